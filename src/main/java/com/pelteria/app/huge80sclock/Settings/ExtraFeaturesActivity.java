/*
 * Shows an unlock screen for one paid feature, chosen by the "skuInt" intent extra, or for the
 * all-features bundle when skuInt is 14 or more. onCreate maps skuInt to a title, a preference key
 * and a reward code. It then wires buttons for a rewarded video, a one-time in-app purchase and a
 * subscription, using SKU ids, titles and cached prices held by the App singleton. A completed
 * video grants the feature for one day through onUserEarnReward. Each purchase button connects the
 * BillingClient, queries SKU details and launches the billing flow. Both new and already-owned
 * purchases arrive in onPurchasesUpdated, which writes unlock flags to the default
 * SharedPreferences and acknowledges each purchase.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.res.ResourcesCompat;

import com.PinkiePie;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.FloatingClockService;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.pelteria.app.huge80sclock.widget_clock.ClockWidget;
import com.pelteria.app.huge80sclock.widget_weather.WeatherWidget;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.beldero.adhelper.core.RewardVideoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Implements PurchasesUpdatedListener because onCreate builds the BillingClient with
 * setListener(this), so results of every launched billing flow come back to onPurchasesUpdated in
 * this activity.
 */
public class ExtraFeaturesActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    private RewardedAd rewardedAd;
    private RewardedAdLoadCallback adLoadCallback;

    /**
     * Built once in onCreate; each purchase button calls startConnection on it again before
     * querying SKU details, so a click works whether or not an earlier connection is still alive.
     */
    private BillingClient billingClient;
    /**
     * Taken from the intent extras; feature is sent as the "action" value of the
     * "unlock_feature_action" analytics event when the subscription button is tapped.
     */
    String feature;
    String flurry_feature;
    /**
     * Shared with App rather than copied. skuList is indexed directly by skuInt (0 to 13) and by
     * the bundle variants 14 to 17, so it needs at least 18 entries for every path here to work.
     * skuTitle is read at the same index as skuList, so the two lists must stay parallel.
     */
    private List<String> skuList;
    private List<String> skuSubList;
    private List<String> skuTitle;
    /**
     * A double taken from App. It is shown to the user as a whole month count, picks the
     * subscription SKU through an int cast and picks one of the four bundle SKUs in the
     * all-features layout.
     */
    private double freeMonthsInt = 0;
    private int skuInt;
    private SharedPreferences SP;

    /**
     * Set together by the skuInt switch in onCreate. one_day is the preference key that stores the
     * reward expiry, and code picks which follow-up onUserEarnReward runs. A skuInt outside 0 to
     * 14 leaves title and one_day null and code at 0.
     */
    private String title;
    private String one_day;
    private int code;

    /**
     * Registers two callbacks that do nothing and return Unit.INSTANCE, as the Kotlin function
     * types of RewardVideoHelper require, then asks the helper to load a video. It runs in
     * onCreate and again after each show, so a fresh ad is requested every time one is used.
     */
    private void loadRewardedAd() {
        RewardVideoHelper.INSTANCE.setUpRewardAdListeners(this, this, params -> Unit.INSTANCE, params -> Unit.INSTANCE);
        RewardVideoHelper.INSTANCE.safeLoadRewardVideoAd(this);
    }

    /**
     * Grants the feature for one day and then runs the follow-up chosen by code. For example,
     * skuInt 4 sets one_day to "widget_one_day" and code to 2, so this stores an expiry and a
     * "widget_one_day_just_ended" flag, enables ClockWidget and shows the earned-reward dialog.
     */
    private void onUserEarnReward() {
        // The expiry is now plus 24 * 60 * 60 * 1000 = 86,400,000 ms. Both keys are written before
        // the switch below, so the reward is recorded even when the overlay-permission dialog
        // returns early.
        SP.edit().putLong(one_day, System.currentTimeMillis() + 24 * 60 * 60 * 1000).apply();
        SP.edit().putBoolean(one_day + "_just_ended", true).apply();
        AlertDialog.Builder alert2 = new AlertDialog.Builder(this, R.style.PreferencesTheme);
        // Code 0 only confirms the reward and closes. Codes 3, 4 and 5 add a hint saying where to
        // find the feature. Codes 2 and 6 enable a widget receiver. Code 1 starts the floating
        // clock service.
        switch (code) {
            case 0:
                alert2.setTitle(title);
                alert2.setMessage(String.format(getResources().getString(R.string.earnedRewardText), title));
                alert2.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> finish());
                alert2.show();
                break;
            case 1:
                // From API 23 the floating clock needs permission to draw over other apps. Without
                // it, the dialog's OK closes this screen and opens the overlay settings page for
                // this package, and the method returns before the service is started.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(this)) {
                        AlertDialog.Builder alert22 = new AlertDialog.Builder(this, R.style.PreferencesTheme);
                        alert22.setTitle(getResources().getString(R.string.floating));
                        alert22.setMessage(getResources().getString(R.string.enableServiceText));
                        alert22.setPositiveButton(getResources().getString(android.R.string.ok),
                                (dialogInterface, which) -> {
                                    finish();
                                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:" + getPackageName())));
                                });
                        alert22.show();
                        return;
                    }
                }
                // Reached when the permission is granted or the device is below API 23. This
                // branch shows no dialog and does not call finish.
                Intent intent = new Intent(this, FloatingClockService.class);
                startService(intent);
                break;
            case 2:
                // Turning the ClockWidget receiver on makes the widget available. DONT_KILL_APP
                // asks the package manager not to kill the running app because of this component
                // change.
                ComponentName receiver = new ComponentName(getApplicationContext(), ClockWidget.class);
                PackageManager pm = getPackageManager();
                pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                alert2.setTitle(title);
                alert2.setMessage(String.format(getResources().getString(R.string.earnedRewardText), title));
                alert2.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> finish());
                alert2.show();
                break;
            case 3:
                alert2.setTitle(getResources().getString(R.string.shortcut_description));
                alert2.setMessage(String.format(getResources().getString(R.string.earnedRewardText), getResources().getString(R.string.shortcut_description)) + "\n\n" + getResources().getString(R.string.goToShortcut));
                alert2.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> finish());
                alert2.show();
                break;
            case 4:
                alert2.setTitle(getResources().getString(R.string.preview_free));
                alert2.setMessage(String.format(getResources().getString(R.string.earnedRewardText), getResources().getString(R.string.preview_free)) + "\n\n" + getResources().getString(R.string.goToPreview));
                alert2.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> finish());
                alert2.show();
                break;
            case 5:
                alert2.setTitle(getResources().getString(R.string.flipClock));
                alert2.setMessage(String.format(getResources().getString(R.string.earnedRewardText), getResources().getString(R.string.flipClock)) + "\n\n" + getResources().getString(R.string.goToFonts));
                alert2.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> finish());
                alert2.show();
                break;
            case 6:
                // Reuses the receiver and pm variables declared in case 2, which is allowed
                // because a whole switch shares one scope. This case enables WeatherWidget and
                // closes the screen without a dialog.
                receiver = new ComponentName(getApplicationContext(), WeatherWidget.class);
                pm = getPackageManager();
                pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait on every API level except Build.VERSION_CODES.O (API
        // 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SP = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing extra gives 0, which is the battery feature.
        skuInt = getIntent().getIntExtra("skuInt", 0);
        feature = getIntent().getStringExtra("feature");
        flurry_feature = getIntent().getStringExtra("flurry_feature");
        System.out.println("skuInt " + skuInt);
        List<String[]> skuPriceInAppList;
        List<String> skuPriceSubList;

        // These are read once from the App singleton. Prices come in two shapes: each in-app entry
        // is a String pair of [sku id, price text], and subscription prices are plain strings.
        skuPriceInAppList = App.getInstance().skuPriceInAppList;
        skuPriceSubList = App.getInstance().skuPriceSubList;
        freeMonthsInt = App.getInstance().freeMonthsInt;
        skuList = App.getInstance().skuList;
        skuTitle = App.getInstance().skuTitle;
        skuSubList = App.getInstance().skuSubList;

        // Starts loading a video now, so one may already be loaded by the time the reward button
        // is tapped.
        loadRewardedAd();

        // enablePendingPurchases is part of the builder chain before build(). Purchases that are
        // still pending fail the PURCHASED check in onPurchasesUpdated, so they set no flags.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        SP.getInt("widthScreen", 300);
        // Maps each feature index to its title, its reward key and its follow-up code. Several
        // features share code 0, which only confirms the reward. Case 14 is the bundle; its empty
        // one_day key is never used because the bundle layout has no reward button.
        switch (skuInt) {
            case 0:
                title = getResources().getString(R.string.battery);
                one_day = "battery_one_day";
                code = 0;
                break;
            case 1:
                title = getResources().getString(R.string.burn);
                one_day = "burn_one_day";
                code = 0;
                break;
            case 2:
                title = getResources().getString(R.string.floating);
                one_day = "floating_one_day";
                code = 1;
                break;
            case 3:
                title = getResources().getString(R.string.shortcut_description);
                one_day = "shortcut_one_day";
                code = 3;
                break;
            case 4:
                title = getResources().getString(R.string.widget);
                one_day = "widget_one_day";
                code = 2;
                break;
            case 5:
                title = getResources().getString(R.string.autoKill);
                one_day = "autoKill_one_day";
                code = 0;
                break;
            case 6:
                title = getResources().getString(R.string.notteTextView);
                one_day = "notteMethod_one_day";
                code = 0;
                break;
            case 7:
                title = getResources().getString(R.string.schedule_night_mode);
                one_day = "schedule_one_day";
                code = 0;
                break;
            case 8:
                title = getResources().getString(R.string.preview_free);
                one_day = "preview_one_day";
                code = 4;
                break;
            case 9:
                title = getResources().getString(R.string.sizeTextViewTitle);
                one_day = "size_one_day";
                code = 0;
                break;
            case 10:
                title = getResources().getString(R.string.meteoShow);
                one_day = "meteo_one_day";
                code = 6;
                break;
            case 11:
                title = getResources().getString(R.string.talkText);
                one_day = "talk_one_day";
                code = 0;
                break;
            case 12:
                title = getResources().getString(R.string.flipClock);
                one_day = "flip_clock_one_day";
                code = 5;
                break;
            case 13:
                title = getResources().getString(R.string.wallpaper);
                one_day = "wallpaper_one_day";
                code = 0;
                break;
            case 14:
                title = getResources().getString(R.string.buyAllFeature);
                one_day = "";
                code = 0;
                break;
        }

        // Indexes 0 to 13 get the single-feature layout with reward, purchase and subscription
        // options. Index 14 and above get the bundle layout, which offers only the one-time
        // purchase.
        if (skuInt<14) {
            setContentView(R.layout.activity_extra_features);
            LinearLayout rewardedVideo = findViewById(R.id.rewardedVideo);
            LinearLayout subscriptionAll = findViewById(R.id.subscriptionAll);
            TextView rewarded_title = findViewById(R.id.rewarded_title);
            ImageView whySub = findViewById(R.id.whySub);
            TextView freeMonths = findViewById(R.id.freeMonths);
            ImageView image_widget_icon = findViewById(R.id.image_widget_icon);
            ImageView closeDialog = findViewById(R.id.closeDialog);
            TextView textPreview = findViewById(R.id.textPreview);

            // Calls finish and then onBackPressed. Both end this activity.
            closeDialog.setOnClickListener(v -> {
                finish();
                onBackPressed();
            });

            // The "layerType" preference picks how the icon is drawn: 0 uses a software layer, 1 a
            // hardware layer and 2 no layer. Any other value leaves the view's default.
            int prefValueLayer = SP.getInt("layerType", 0);

            switch (prefValueLayer) {
                case 0:
                    image_widget_icon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    break;
                case 1:
                    image_widget_icon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    break;
                case 2:
                    image_widget_icon.setLayerType(View.LAYER_TYPE_NONE, null);
                    break;

            }

            // Cases 5 and 11 use generic drawables, so they are tinted #00BCD4 with SRC_ATOP,
            // which colours only the icon's opaque pixels. The other cases use their own artwork
            // without a tint.
            switch (skuInt) {
                case 0:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_battery, null));

                    break;
                case 1:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_burn, null));

                    break;
                case 2:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_floating, null));

                    break;
                case 3:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_shortcut, null));

                    break;
                case 4:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_widget, null));

                    break;
                case 5:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_battery_charging_20_black_24dp, null));
                    image_widget_icon.setColorFilter(Color.parseColor("#00BCD4"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case 6:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_night, null));

                    break;
                case 7:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_scheduling, null));

                    break;
                case 8:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_preview, null));

                    break;
                case 9:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.buy_widget_icon3, null));

                    break;
                case 10:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tw02d, null));

                    break;
                case 11:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_volume_up_black_24dp, null));
                    image_widget_icon.setColorFilter(Color.parseColor("#00BCD4"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case 12:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_flip, null));
                    break;
                case 13:
                    image_widget_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.wallpaper, null));
                    break;
            }
            rewarded_title.setText(title);

            // The callback runs onUserEarnReward only when the helper reports true. loadRewardedAd
            // is called right after showRewardVideoAd returns, so the next video is requested
            // straight away.
            rewardedVideo.setOnClickListener(view -> {
                Map<String, String> params = new HashMap<>();
                params.put("Feature", flurry_feature);
                PinkiePie.DianePie();

                RewardVideoHelper.INSTANCE.showRewardVideoAd(this, rewarded -> {
                    if (rewarded) {
                        onUserEarnReward();
                    }
                    return Unit.INSTANCE;
                });
                loadRewardedAd();

            });

            LinearLayout buyFeature = findViewById(R.id.buyFeature);
            TextView inAppPrice = findViewById(R.id.inAppPrice);
            buyFeature.setVisibility(View.VISIBLE);

            // An empty price list means prices are not loaded: the price is hidden and the button
            // turns gray, but it stays clickable. Otherwise the loop finds the entry whose id
            // equals skuList.get(skuInt) and shows its price text, passed through
            // replaceArabicNumbs when arabicNumbers reports true and the "numeri" preference is
            // on.
            if (skuPriceInAppList.size() > 0) {
                inAppPrice.setVisibility(View.VISIBLE);

                for (int i = 0; i < skuList.size(); i++) {
                    if (skuPriceInAppList.get(i)[0].equals(skuList.get(skuInt))) {
                        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                            String numeriArabi = new arabicNumbers().replaceArabicNumbs(skuPriceInAppList.get(i)[1]);
                            inAppPrice.setText(numeriArabi);
                        } else {
                            inAppPrice.setText(skuPriceInAppList.get(i)[1]);

                        }
                    }
                }
                buyFeature.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_green, null));

            } else {
                inAppPrice.setVisibility(View.GONE);
                buyFeature.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_gray, null));

            }
            // The click starts the purchase chain: connect, check OK and isReady, query INAPP
            // details for the whole skuList, pick the entry for this feature and launch the
            // billing flow. Each failed step shows an alert instead: a bad setup response shows
            // "unavailable" with the debug message, and the other failures show "noData".
            buyFeature.setOnClickListener(v -> billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (billingClient.isReady()) {
                            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                                    .setSkusList(skuList)
                                    .setType(BillingClient.SkuType.INAPP)
                                    .build();

                            billingClient.querySkuDetailsAsync(skuDetailsParams,
                                    (billingResult1, skuDetailsList) -> {
                                        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            int position = 0;
                                            // Scans the returned details for the selected SKU. If
                                            // no id matches, position stays 0 and the first
                                            // returned product is offered.
                                            for (int j = 0; j < skuList.size(); j++) {
                                                if (skuDetailsList.get(j).getSku().equals(skuList.get(skuInt))) {
                                                    position = j;
                                                }
                                            }
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(position))
                                                    .build();
                                            billingClient.launchBillingFlow(ExtraFeaturesActivity.this, flowParams);
                                        } else {
                                            System.out.println("querySkuDetailsAsync non OK 4 " + billingResult1);
                                            androidx.appcompat.app.AlertDialog.Builder alert2 = new androidx.appcompat.app.AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                                            alert2.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                            alert2.setMessage(getResources().getString(R.string.noData));
                                            alert2.setPositiveButton(getResources().getString(android.R.string.ok), null);
                                            alert2.show();
                                        }

                                    });

                            // Runs next to the details query and passes the purchases the account
                            // already owns through onPurchasesUpdated. This lets a purchase that
                            // was never acknowledged still unlock the feature and be acknowledged.
                            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                                    (billingResult2, list) -> onPurchasesUpdated(billingResult2, list));
                        } else {
                            System.out.println("billing not ready 5");
                            androidx.appcompat.app.AlertDialog.Builder alert2 = new androidx.appcompat.app.AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                            alert2.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                            alert2.setMessage(getResources().getString(R.string.noData));
                            alert2.setPositiveButton(getResources().getString(android.R.string.ok), null);
                            alert2.show();
                        }

                    } else {
                        System.out.println("The BillingClient is not ready 61 " + billingResult.getResponseCode());
                        AlertDialog.Builder alert = new AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                        alert.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                        alert.setMessage(String.format(getResources().getString(R.string.unavailable), billingResult.getDebugMessage()));
                        alert.setPositiveButton(getResources().getString(android.R.string.ok), null);
                        alert.show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println("onBillingServiceDisconnected Settings7");
                }
            }));
            TextView subPrice = findViewById(R.id.subPrice);
            // The subscription price is always the first entry of the subscription price list,
            // inserted into the subPrice string. It uses the same "numeri" digit replacement as
            // the in-app price. The button turns orange when a price exists and gray when none
            // does.
            if (skuPriceSubList.size() > 0) {
                subPrice.setVisibility(View.VISIBLE);
                if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    String numeriArabi = new arabicNumbers().replaceArabicNumbs(skuPriceSubList.get(0));

                    subPrice.setText(String.format(getResources().getString(R.string.subPrice), numeriArabi));

                } else {
                    subPrice.setText(String.format(getResources().getString(R.string.subPrice), skuPriceSubList.get(0)));
                }
                subscriptionAll.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_orange, null));
            } else {
                subPrice.setVisibility(View.GONE);
                subscriptionAll.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_gray, null));
            }
            try {
                // Before billing, this logs the "unlock_feature_action" event with the requested
                // feature. The purchase chain matches the in-app one but queries SUBS details for
                // skuSubList.
                subscriptionAll.setOnClickListener(view -> {

                    //analytics remarketing/params
                    Bundle bundle = new Bundle();
                    bundle.putString("action", feature);
                    Utils.FirebaseEvents(this, "unlock_feature_action", bundle);
                    Map<String, String> params = new HashMap<>();
                    params.put("Name", flurry_feature);

                    PinkiePie.DianePie();
                    billingClient.startConnection(new BillingClientStateListener() {

                        @Override
                        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (billingClient.isReady()) {
                                    SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                                            .setSkusList(skuSubList)
                                            .setType(BillingClient.SkuType.SUBS)
                                            .build();
                                    billingClient.querySkuDetailsAsync(skuDetailsParams,
                                            (billingResult1, skuDetailsList) -> {
                                                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                    int position = 0;
                                                    for (int j = 0; j < skuSubList.size(); j++) {
                                                        // freeMonthsInt chooses the subscription product: 0
                                                        // selects skuSubList index 0, and 2.5 is cast to
                                                        // index 2. skuSubList therefore needs more than
                                                        // (int) freeMonthsInt entries.
                                                        if (skuDetailsList.get(j).getSku().equals(skuSubList.get((int) freeMonthsInt))) {
                                                            position = j;
                                                        }
                                                    }
                                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                            .setSkuDetails(skuDetailsList.get(position))
                                                            .build();
                                                    billingClient.launchBillingFlow(ExtraFeaturesActivity.this, flowParams);
                                                } else {
                                                    System.out.println("querySkuDetailsAsync non OK Sub 8 " + billingResult1);
                                                    androidx.appcompat.app.AlertDialog.Builder alert2 = new androidx.appcompat.app.AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                                                    alert2.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                                    alert2.setMessage(getResources().getString(R.string.noData));
                                                    alert2.setPositiveButton(getResources().getString(android.R.string.ok), null);
                                                    alert2.show();
                                                }
                                            });

                                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                                            (billingResult2, list) -> onPurchasesUpdated(billingResult2, list));
                                } else {
                                    System.out.println("billing not ready sub 9");
                                    androidx.appcompat.app.AlertDialog.Builder alert2 = new androidx.appcompat.app.AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                                    alert2.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                    alert2.setMessage(getResources().getString(R.string.noData));
                                    alert2.setPositiveButton(getResources().getString(android.R.string.ok), null);
                                    alert2.show();
                                }

                            } else {
                                System.out.println("The BillingClient is not ready sub 10 " + billingResult.getResponseCode());
                                AlertDialog.Builder alert = new AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                                alert.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                alert.setMessage(String.format(getResources().getString(R.string.unavailable), billingResult.getDebugMessage()));
                                alert.setPositiveButton(getResources().getString(android.R.string.ok), null);
                                alert.show();
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            System.out.println("onBillingServiceDisconnected Settings 11");
                        }
                    });
                });
            } catch (NullPointerException exception) {
                System.out.println("onBillingSetupFinished problem Settings");
            }

            // The badge appears only when freeMonthsInt exceeds 0.99 and "alreadySub" is false.
            // For example, 1.0 shows a count of 1, 3.7 shows 3 through the plural resource, and
            // 0.5 hides the badge. Numbers are formatted with the locale from
            // CustomManager.setLocaleForNumbers.
            if (freeMonthsInt > 0.99 && !SP.getBoolean("alreadySub", false)) {
                freeMonths.setVisibility(View.VISIBLE);
                freeMonths.setText(String.format(new CustomManager().setLocaleForNumbers(this),
                        getResources().getQuantityString(R.plurals.freeMonths,
                                (int) Math.floor(freeMonthsInt)),
                        (int) Math.floor(freeMonthsInt)));
            } else {
                freeMonths.setVisibility(View.GONE);
            }

            // Opens an explanation dialog that closes when its OK button is tapped or when the
            // user touches outside it.
            whySub.setOnClickListener(v -> {
                AppCompatDialog dialog = new AppCompatDialog(this, R.style.InAppTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_why_sub);
                dialog.setTitle(getResources().getString(R.string.whySubTitle));
                Button ok = dialog.findViewById(R.id.okDialog);
                ok.setOnClickListener(v1 -> dialog.dismiss());
                dialog.show();
            });
        } else {
            setContentView(R.layout.activity_extra_features_all);
            TextView rewarded_title = findViewById(R.id.rewarded_title);

            rewarded_title.setText(title);
            TextView inAppPrice = findViewById(R.id.inAppPrice);
            TextView inAppPriceOld = findViewById(R.id.inAppPriceOld);
            LinearLayout buyFeature = findViewById(R.id.buyFeature);
            ImageView closeDialog = findViewById(R.id.closeDialog);

            closeDialog.setOnClickListener(v -> {
                finish();
                onBackPressed();
            });

            // Picks the bundle SKU from freeMonthsInt: 0 keeps 14, any value up to 1.5 (for
            // example 1) gives 15, above 1.5 up to 3 (for example 2.5) gives 16, and anything
            // higher gives 17.
            int allFeaturesSku = 14;
            if (freeMonthsInt != 0) {
                if (freeMonthsInt <= 1.5) {
                    allFeaturesSku = 15;
                } else if (freeMonthsInt <= 3) {
                    allFeaturesSku = 16;
                } else
                    allFeaturesSku = 17;
            }
            // allFeaturesSku is reassigned above, so it is not effectively final and the lambdas
            // below cannot capture it. This copy can be captured.
            int buy_all_sku_int = allFeaturesSku;

            if (skuPriceInAppList.size() > 0) {
                inAppPrice.setVisibility(View.VISIBLE);

                for (int i = 0; i < skuList.size(); i++) {
                    if (skuPriceInAppList.get(i)[0].equals(skuList.get(buy_all_sku_int))) {
                        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                            String numeriArabi = new arabicNumbers().replaceArabicNumbs(skuPriceInAppList.get(i)[1]);
                            inAppPrice.setText(numeriArabi);
                        } else {
                            inAppPrice.setText(skuPriceInAppList.get(i)[1]);
                        }

                        // Once the selected bundle's price is found, this looks for the
                        // "purchase_all_features_upgrade" entry. If that is the selected SKU, the
                        // old price is hidden. Otherwise its price is shown struck through next to
                        // the selected variant's price.
                        for (int j = 0; j < skuList.size(); j++) {
                            if (skuPriceInAppList.get(j)[0].equals("purchase_all_features_upgrade")) {
                                if (skuPriceInAppList.get(j)[0].equals(skuList.get(buy_all_sku_int))) {
                                    inAppPriceOld.setVisibility(View.GONE);
                                } else {
                                    inAppPriceOld.setVisibility(View.VISIBLE);
                                    if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                                        String numeriArabi = new arabicNumbers().replaceArabicNumbs(skuPriceInAppList.get(j)[1]);
                                        inAppPriceOld.setText(numeriArabi);
                                    } else {
                                        inAppPriceOld.setText(skuPriceInAppList.get(j)[1]);
                                    }
                                    inAppPriceOld.setPaintFlags(inAppPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                            }
                        }
                    }
                }
                buyFeature.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_green, null));

            } else {
                inAppPrice.setVisibility(View.GONE);
                inAppPriceOld.setVisibility(View.GONE);
                buyFeature.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_gray, null));

            }
            // Same chain as the single-feature purchase, but the billing flow is launched for
            // skuList.get(buy_all_sku_int), so the bundle variant chosen by freeMonthsInt is the
            // one sold.
            buyFeature.setOnClickListener(v -> billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (billingClient.isReady()) {
                            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                                    .setSkusList(skuList)
                                    .setType(BillingClient.SkuType.INAPP)
                                    .build();

                            billingClient.querySkuDetailsAsync(skuDetailsParams,
                                    (billingResult1, skuDetailsList) -> {
                                        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            int position = 0;
                                            for (int j = 0; j < skuList.size(); j++) {
                                                if (skuDetailsList.get(j).getSku().equals(skuList.get(buy_all_sku_int))) {
                                                    position = j;
                                                }
                                            }
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(position))
                                                    .build();
                                            billingClient.launchBillingFlow(ExtraFeaturesActivity.this, flowParams);
                                        } else {
                                            System.out.println("querySkuDetailsAsync non OK 5 " + billingResult1);
                                            androidx.appcompat.app.AlertDialog.Builder alert2 = new androidx.appcompat.app.AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                                            alert2.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                            alert2.setMessage(getResources().getString(R.string.noData));
                                            alert2.setPositiveButton(getResources().getString(android.R.string.ok), null);
                                            alert2.show();
                                        }

                                    });

                            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                                    (billingResult2, list) -> onPurchasesUpdated(billingResult2, list));
                        } else {
                            System.out.println("billing not ready 8 " + billingResult);
                            androidx.appcompat.app.AlertDialog.Builder alert2 = new androidx.appcompat.app.AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                            alert2.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                            alert2.setMessage(getResources().getString(R.string.noData));
                            alert2.setPositiveButton(getResources().getString(android.R.string.ok), null);
                            alert2.show();
                        }

                    } else {
                        System.out.println("The BillingClient is not ready 6 " + billingResult);
                        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(ExtraFeaturesActivity.this, R.style.PreferencesTheme);
                        alert.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                        alert.setMessage(String.format(getResources().getString(R.string.unavailable), billingResult.getDebugMessage()));
                        alert.setPositiveButton(getResources().getString(android.R.string.ok), null);
                        alert.show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println("onBillingServiceDisconnected Settings7");
                }
            }));
        }
    }

    /**
     * Handles results from launched flows and from the owned-purchase queries. A null list does
     * nothing. The billing result's response code is not checked here; each purchase is judged
     * only by its own state and acknowledgement.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(list.get(i).getPurchaseToken())
                                .build();
                Purchase purchase = list.get(i);
                // Only the first product id of each purchase is used for the flags and list
                // lookups below.
                String productId = purchase.getSkus().get(0);
                boolean isAcknowledged = purchase.isAcknowledged();
                System.out.println("productId nel onPurchasesUpdated " + productId + " " + isAcknowledged);
                // Purchases that are already acknowledged or not yet PURCHASED are skipped. An
                // already-acknowledged owned purchase therefore sets no flags here.
                if (!isAcknowledged && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Any product id containing "huge_digital_clock_subscription" sets one shared
                    // flag with that fixed key. Other ids use the product id itself as the key.
                    // The bundle upgrade also sets its own fixed key.
                    if (productId.contains("huge_digital_clock_subscription"))
                        SP.edit().putBoolean("huge_digital_clock_subscription", true).apply();
                    else SP.edit().putBoolean(productId, true).apply();

                    if (productId.contains("purchase_all_features_upgrade"))
                        SP.edit().putBoolean("purchase_all_features_upgrade", true).apply();

                    System.out.println("acknowledgePurchaseParams " + acknowledgePurchaseParams);
                    System.out.println("list.get(i).getPurchaseToken() [redacted]");

                    // The callback sets its flags whatever response code the acknowledgement
                    // returns. "ackSub" is set when the product is in skuSubList. For an in-app
                    // product it sets "ack", stores that product's title from the parallel
                    // skuTitle list and closes the screen.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult2 -> {
                        System.out.println("segnalo l'acquisto " + billingResult2.getResponseCode());

                        for (int j = 0; j < skuSubList.size(); j++) {
                            if (skuSubList.get(j).equals(productId)) {
                                SP.edit().putBoolean("ackSub", true).apply();
                            }
                        }

                        for (int j = 0; j < skuList.size(); j++) {
                            if (skuList.get(j).equals(productId)) {
                                String featureTitle = skuTitle.get(j);
                                System.out.println("arrivo qui 1 " + featureTitle);
                                SP.edit().putBoolean("ack", true).apply();
                                SP.edit().putString("productTitle", featureTitle).apply();
                                finish();
                            }
                        }

                    });

                }

            }

        }

    }
}
