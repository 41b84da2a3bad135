/*
 * Static helpers used across the app: logging analytics events through Firebase Analytics, tying a
 * window-focus listener to a view's attachment, converting dp to pixels, and returning built-in
 * JSON configuration strings. The analytics helpers catch and drop logging exceptions. The JSON
 * methods return fixed text blocks that callers parse themselves.
 */
package com.pelteria.app.huge80sclock.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class Utils {

    /**
     * Cached by event() on its first call and reused by every later call, whatever context they
     * pass.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Fetches the analytics instance on every call and logs the event name at error level after
     * sending. Any exception from the fetch or the send is swallowed, so a failed event never
     * reaches the caller.
     */
    public static void FirebaseEvents(Context mContext, String str_event_name, Bundle bundle_data){
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            firebaseAnalytics.logEvent(str_event_name, bundle_data);
            Log.e("set_FirebaseAnalytics_Events logEvent : "," "+str_event_name);
        }catch (Exception ignored){

        }
    }

    /**
     * Keeps the listener on the window of view only while view is attached, so a view that is
     * recreated leaves no listener behind on the window.
     */
    public static void addWindowFocusListener(View view, ViewTreeObserver.OnWindowFocusChangeListener listener) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The observer is read at attach time, so the listener goes onto the window the
                // view has just joined, and a view attached again gets it back.
                v.getViewTreeObserver().addOnWindowFocusChangeListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removal uses the same listener object, so only the registration added on attach
                // is taken off.
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(listener);
            }
        });
    }

    /**
     * Scales by the system display density, not a given context's. The cast truncates toward zero:
     * 10 dp at density 2.75 gives 27.5, which becomes 27.
     */
    public static int convertDpToPixel(int dp)
    {
        int dps=(int)(dp*Resources.getSystem().getDisplayMetrics().density);
        dp= Math.round(dps);
        return dp;
    }

    public static void event(Context context, String eventName, Bundle bundle, Map<String, String> properties) {
        // The lazy check runs outside the try, so only errors from logEvent itself are ignored.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        try {
            mFirebaseAnalytics.logEvent(eventName, bundle);

        } catch (Exception ignored) {

        }
    }


    /**
     * Fixed JSON with a "data" array of four plan objects, each carrying plan_name, plan_id,
     * plan_description, metric_tag, price_per_metric and an empty highlight_tag.
     */
    public static String getDefaultPlans() {
        return """
                {
                      "data": [
                      {
                      "plan_name": "Floating Clock",
                      "plan_id": "purchase_floating_upgrade",
                      "plan_description": "Floating Clock",
                      "metric_tag": "month",
                      "price_per_metric": "$1",
                      "highlight_tag": ""
                      },
                      {
                      "plan_name": "Widget",
                      "plan_id": "purchase_widget_upgrade",
                      "plan_description": "Add widget",
                      "metric_tag": "month",
                      "price_per_metric": "$1",
                      "highlight_tag": ""
                      },
                      {
                      "plan_name": "Battery Status",
                      "plan_id": "purchase_battery_upgrade",
                      "plan_description": "Show battery status",
                      "metric_tag": "month",
                      "price_per_metric": "$1",
                      "highlight_tag": ""
                      },
                      {
                      "plan_name": "Wallpaper",
                      "plan_id": "purchase_wallpaper_upgrade",
                      "plan_description": "Wallpaper",
                      "metric_tag": "month",
                      "price_per_metric": "$1",
                      "highlight_tag": ""
                      }
                      ]
                      }""";
    }
    public static String getDefaultValue(){
        // Builds a new Utils2 on each call and returns its quick-settings default string
        // unchanged.
        return new Utils2().getQuickSettingsDefaultData();
    }

    /**
     * Fixed JSON with "annual", "lifetime" and "rebound_config" objects; both offer_exists flags
     * are false and the rebound cooldown is given in days (30).
     */
    public static String getRevenueCatConfigValues() {
        String string = """
                {
                  "annual": {
                    "title": "Annual",
                    "highlight_tag": "Best Value",
                    "offer_exists": false,
                    "offer_details": {
                      "strikeout_price": "₹500",
                      "offer_tag": "Save 33%",
                      "offer_validity": "Offer valid till 30th March,2024"
                    },
                    "cta_button_text": "Start 3-day free trial"
                  },
                  "lifetime": {
                    "title": "Lifetime",
                    "highlight_tag": "",
                    "offer_exists": false,
                    "offer_details": {
                      "strikeout_price": "₹900.00",
                      "offer_tag": "Save 33%",
                      "offer_validity": "Offer valid till 30th March,2024"
                    },
                    "cta_button_text": "Buy forever"
                  },
                  "rebound_config": {
                    "offering_id": "rebound_offer",
                    "offer_text": "20% off on annual plan.\\nUpgrade to premium!",
                    "offer_cooldown_days": 30,
                    "pn_img_url": "=",
                    "pn_title": "Your offer is waiting",
                    "pn_message": "20% off on annual plan. Upgrade to premium!"
                  }
                }""";
        return string;
    }
    /**
     * Fixed JSON keyed "standard" and "gold", each holding one plan's id, display name, monthly
     * price, offer discount and highlight tag.
     */
    public static String getUpsellNudgePlansConfigOfflineValues() {
        return """
                {
                  "standard": {
                    "plan_id": "monthly_subscription_without_iap",
                    "offer_discount": "",
                    "offer_validity": "",
                    "plan_name": "Standard",
                    "metric_tag": "month",
                    "price_per_metric": "$1.49",
                    "highlight_tag": ""
                  },
                  "gold": {
                    "plan_id": "monthly_subscription_all_iap",
                    "offer_discount": "35% off",
                    "offer_validity": "",
                    "plan_name": "Annual",
                    "metric_tag": "month",
                    "price_per_metric": "$4.99",
                    "highlight_tag": "Best Value"
                  }
                }""";
    }

}
