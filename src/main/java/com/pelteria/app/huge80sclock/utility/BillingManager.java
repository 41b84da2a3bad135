/*
 * Sells the app's extra features through Google Play Billing and grants 24-hour trial unlocks for
 * watching a rewarded ad, recording every entitlement as a flag in the default SharedPreferences.
 * updatePurchases fills the shared state: the owned-purchase credit in freeMonthsInt, the
 * alreadySub preference, and the in-app and subscription price lists. rewardBuySubscribeFunction
 * assigns the context, the product-ID lists and a new billing client, then shows either a
 * single-feature dialog or the all-features dialog whose buttons launch purchase flows. Completed
 * purchases come back through onPurchasesUpdated, which sets the flags and acknowledges each
 * purchase. Prices and free-month offers appear in a dialog only if updatePurchases' asynchronous
 * queries finished before that dialog was built.
 */
package com.pelteria.app.huge80sclock.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.TryRoom_2;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelteria.app.huge80sclock.FloatingClockService;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.widget_clock.ClockWidget;
import com.pelteria.app.huge80sclock.widget_weather.WeatherWidget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the PurchasesUpdatedListener of every billing client it builds, so purchase
 * results from either public entry point are handled by onPurchasesUpdated on this same instance.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Activity passed to rewardBuySubscribeFunction; onPurchasesUpdated reads preferences through
     * it, so that method must have run on this instance first.
     */
    private Context context;
    /**
     * Replaced by a new client on each call to rewardBuySubscribeFunction or updatePurchases; the
     * button listeners read the field when clicked, so they use whichever client was built last.
     */
    private BillingClient billingClient;
    /**
     * Product IDs in a fixed order: indices 0 to 13 are the single features matched by skuInt and
     * the image switch, and indices 14 to 17 are the all-features variants chosen by
     * buy_all_sku_int.
     */
    private List<String> skuList;
    /**
     * Display titles parallel to skuList, so skuTitle.get(j) names the product at skuList.get(j);
     * both lists must be grown together.
     */
    private List<String> skuTitle;
    /**
     * Subscription IDs where index n is the variant with n free months (index 0 is the base
     * subscription); the subscribe button indexes it with (int) freeMonthsInt.
     */
    private List<String> skuSubList;
    /**
     * Pairs of {productId, formatted price} appended by updatePurchases; an empty list makes the
     * dialogs hide prices and grey out the buy buttons.
     */
    private final List<String[]> skuPriceInAppList = new ArrayList<>();
    /**
     * Subscription prices from updatePurchases; the dialogs show only element 0.
     */
    private final List<String> skuPriceSubList = new ArrayList<>();
    /**
     * Credit in months earned from owned in-app purchases and the installed package checked in
     * updatePurchases, in steps of 0.5 or 0.75, which is why it is a double; it picks the
     * discounted subscription and all-features variants.
     */
    private double freeMonthsInt = 0;
    /**
     * Each is created by rewardBuySubscribeFunction and dismissed from billing callbacks once a
     * purchase or purchase query completes.
     */
    private AppCompatDialog getFeatureDialog, getAllFeatureDialog;


    private RewardedAd rewardedAd;
    private RewardedAdLoadCallback adLoadCallback;
    /**
     * Builds a rewarded-ad load callback that stores the loaded ad in rewardedAd; it does so
     * unless both the subscription flag and the all-features flag are already true.
     */
    public void initializeReward(Context context){

        final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(context);
        // The negated OR equals "not both": with the subscription flag true and the all-features
        // flag false the callback is still built.
        if (!(SP.getBoolean("huge_digital_clock_subscription", false))
                || !(SP.getBoolean("purchase_all_features_upgrade", false))) {

            adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    System.out.println("onRewardedAdFailedToLoad Settings " + adError);

                }

                @Override
                public void onAdLoaded(RewardedAd mRewardedAd) {
                    // Keeps the loaded ad so the ad button in the feature dialog can test for it.
                    rewardedAd = mRewardedAd;


                }
            };
            new AdRequest.Builder().build();
            TryRoom_2.DianePie();

        }

    }

    /**
     * Handles purchase lists both from the billing library and from the queryPurchasesAsync
     * callbacks below, which pass their results straight in; it decides by the list alone and
     * never reads billingResult's response code.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        // Uses the context field rather than a parameter, so rewardBuySubscribeFunction must have
        // assigned it before any purchase update arrives.
        final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(context);

        // A null list, as on a cancelled or failed flow, leaves every flag unchanged.
        if (list != null) {

            for (int i = 0; i < list.size(); i++) {

                // Built from this purchase's token; it is used only if the purchase passes the
                // state check below.
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(list.get(i).getPurchaseToken())
                                .build();

                final Purchase purchase = list.get(i);

                // Only the first product ID of each purchase is read, so a purchase carrying
                // several products is flagged under the first one alone.
                String productId = purchase.getSkus().get(0);

                boolean ack = purchase.isAcknowledged();

                System.out.println("productId nel onPurchasesUpdated " + productId + " " + ack);
                // Purchases already acknowledged or still pending are skipped, so a pending
                // purchase gets no flag until it is reported again as PURCHASED and not yet
                // acknowledged.
                if (!ack && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    // Every subscription variant sets the single base flag, for example
                    // "huge_digital_clock_subscription_3_free_months" sets
                    // "huge_digital_clock_subscription"; any other product is flagged under its
                    // own ID, such as "purchase_burn_upgrade".
                    if (productId.contains("huge_digital_clock_subscription")) {
                        SP.edit().putBoolean("huge_digital_clock_subscription", true).apply();
                    } else {
                        SP.edit().putBoolean(productId, true).apply();
                    }

                    // An all-features variant such as "purchase_all_features_upgrade_2" was
                    // flagged under its own ID above and also sets the base all-features flag,
                    // which initializeReward checks.
                    if (productId.contains("purchase_all_features_upgrade")) {
                        SP.edit().putBoolean("purchase_all_features_upgrade", true).apply();
                    }

                    System.out.println("acknowledgePurchaseParams " + acknowledgePurchaseParams);
                    System.out.println("list.get(i).getPurchaseToken() " + list.get(i).getPurchaseToken());

                    String finalProductId = productId;

                    // The callback runs after the billing service answers; it matches the product
                    // ID against both lists, and these lists must already have been built by
                    // rewardBuySubscribeFunction.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult1 -> {

                        System.out.println("segnalo l'acquisto " + billingResult1.getResponseCode());

                        // An exact match against skuList finds the parallel title; for example
                        // "purchase_weather_upgrade" at index 10 stores skuTitle.get(10) as
                        // productTitle.
                        for (int j = 0; j < skuList.size(); j++) {
                            if (skuList.get(j).equals(finalProductId)) {

                                String title = skuTitle.get(j);

                                System.out.println("arrivo qui 1 " + title);

                                // Marks that an in-app acknowledgement completed, next to the
                                // title of the bought product.
                                SP.edit().putBoolean("ack", true).apply();

                                SP.edit().putString("productTitle", title).apply();

                                System.out.println("arrivo qui 2");

                                // Closes the single-feature dialog once its product is bought; the
                                // all-features dialog is not touched here.
                                if (getFeatureDialog != null) {
                                    System.out.println("arrivo qui 21");
                                    if (getFeatureDialog.isShowing()) {
                                        System.out.println("arrivo qui 22");
                                        getFeatureDialog.dismiss();
                                        System.out.println("arrivo qui 23");
                                    }
                                }

                                System.out.println("arrivo qui 300");
                                System.out.println("arrivo qui 302 " + context);
                                System.out.println("arrivo qui 303");
                            }
                        }

                        // Subscription IDs match only exactly here, unlike the contains test
                        // above, and set the separate ackSub flag.
                        for (int j = 0; j < skuSubList.size(); j++) {
                            if (skuSubList.get(j).equals(finalProductId)) {


                                SP.edit().putBoolean("ackSub", true).apply();

                                System.out.println("arrivo qui sub 2");
                                System.out.println("arrivo qui sub 3");
                            }
                        }

                    });
                }
            }
        }

    }

    /**
     * Shows the unlock dialog for the product at skuList index skuInt; one_day is the preference
     * key for the 24-hour reward, title a string resource, code the follow-up action after the
     * reward, and the two optional TextViews are recoloured once the reward is earned.
     */
    public void rewardBuySubscribeFunction(final Activity context, final String one_day, final int title, final int code, final TextView colorView1, final TextView colorView2, int skuInt){

        // Stored for onPurchasesUpdated, which has no context parameter of its own.
        this.context = context;
        // Rebuilt on every call; the order below fixes the index meaning of skuInt, of the image
        // switch and of buy_all_sku_int, so an insertion shifts all three.
        skuList = new ArrayList<>();
        skuTitle = new ArrayList<>();
        skuList.add("purchase_battery_upgrade");
        skuTitle.add(context.getString(R.string.battery));

        skuList.add("purchase_burn_upgrade");
        skuTitle.add(context.getString(R.string.burn));

        skuList.add("purchase_floating_upgrade");
        skuTitle.add(context.getString(R.string.floating));

        skuList.add("purchase_shortcut_upgrade");
        skuTitle.add(context.getString(R.string.shortcut_description));

        skuList.add("purchase_widget_upgrade");
        skuTitle.add(context.getString(R.string.setWidget));

        skuList.add("purchase_auto_kill_upgrade");
        skuTitle.add(context.getString(R.string.autoKill));

        skuList.add("purchase_night_controls_upgrade");
        skuTitle.add(context.getString(R.string.night_control));

        skuList.add("purchase_schedule_night_mode_upgrade");
        skuTitle.add(context.getString(R.string.schedule_night_mode));

        skuList.add("purchase_preview_upgrade");
        skuTitle.add(context.getString(R.string.preview_free));

        skuList.add("purchase_set_size_upgrade");
        skuTitle.add(context.getString(R.string.sizeTextViewTitle));

        skuList.add("purchase_weather_upgrade");
        skuTitle.add(context.getString(R.string.meteoShow));

        skuList.add("purchase_talking_upgrade");
        skuTitle.add(context.getString(R.string.talkText));

        skuList.add("purchase_flip_clock_upgrade");
        skuTitle.add(context.getString(R.string.flipClock));

        skuList.add("purchase_wallpaper_upgrade");
        skuTitle.add(context.getString(R.string.wallpaper));

        // Indices 14 to 17 are the all-features product and its discounted variants, all shown
        // with the same title.
        skuList.add("purchase_all_features_upgrade");
        skuTitle.add(context.getString(R.string.buyAllFeature));

        skuList.add("purchase_all_features_upgrade_1");
        skuTitle.add(context.getString(R.string.buyAllFeature));

        skuList.add("purchase_all_features_upgrade_2");
        skuTitle.add(context.getString(R.string.buyAllFeature));

        skuList.add("purchase_all_features_upgrade_3");
        skuTitle.add(context.getString(R.string.buyAllFeature));



        // The nth entry gives n free months, so (int) freeMonthsInt of 0 to 6 selects a real
        // product and freeMonthsInt is capped at 6 in updatePurchases.
        skuSubList = new ArrayList<>();
        skuSubList.add("huge_digital_clock_subscription");
        skuSubList.add("huge_digital_clock_subscription_1_free_month");
        skuSubList.add("huge_digital_clock_subscription_2_free_months");
        skuSubList.add("huge_digital_clock_subscription_3_free_months");
        skuSubList.add("huge_digital_clock_subscription_4_free_months");
        skuSubList.add("huge_digital_clock_subscription_5_free_months");
        skuSubList.add("huge_digital_clock_subscription_6_free_months");
        skuSubList.add("huge_digital_clock_subscription_7_free_months");
        skuSubList.add("huge_digital_clock_subscription_8_free_months");
        skuSubList.add("huge_digital_clock_subscription_9_free_months");


        // A fresh client with this object as listener; pending purchases must be enabled for this
        // builder to produce a client.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();

        final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(context);

        // With the default of 300 the dialog is at least 240 pixels wide and the feature image 90
        // pixels wide.
        final int widthScreen = SP.getInt("widthScreen", 300);

        // Indices 0 to 13 get the single-feature dialog with ad, buy and subscribe options; 14 and
        // above get the all-features dialog.
        if(skuInt < 14) {

            getFeatureDialog = new AppCompatDialog(context, R.style.InAppTheme);
            getFeatureDialog.setCanceledOnTouchOutside(true);
            getFeatureDialog.setContentView(R.layout.dialog_pro_features);
            getFeatureDialog.getWindow().getDecorView().setMinimumWidth((int) ((double) widthScreen * 0.8d));

            LinearLayout ad = getFeatureDialog.findViewById(R.id.rewardedVideo);
            LinearLayout buy = getFeatureDialog.findViewById(R.id.subscriptionAll);
            TextView rewardTitle = getFeatureDialog.findViewById(R.id.rewarded_title);
            ImageView whySub = getFeatureDialog.findViewById(R.id.whySub);
            TextView freemonthsTextView = getFeatureDialog.findViewById(R.id.freeMonths);
            ImageView featureImage = getFeatureDialog.findViewById(R.id.image_widget_icon);
            TextView previewText = getFeatureDialog.findViewById(R.id.textPreview);

            // Image per feature in skuList order; cases 5 and 11 use plain icons tinted with a
            // colour filter, and values outside 0 to 13 leave the layout's default image.
            switch (skuInt) {
                case 0:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_battery));
                    break;
                case 1:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_burn));
                    break;
                case 2:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_floating));
                    break;
                case 3:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_shortcut));
                    break;
                case 4:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_widget));
                    break;
                case 5:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_battery_charging_20_black_24dp));
                    featureImage.setColorFilter(Color.parseColor("#00BCD4"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case 6:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_night));
                    break;
                case 7:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_scheduling));
                    break;
                case 8:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_preview));
                    break;
                case 9:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.buy_widget_icon3));
                    break;
                case 10:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tw02d));
                    break;
                case 11:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
                    featureImage.setColorFilter(Color.parseColor("#00BCD4"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case 12:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.extra_flip));
                    break;
                case 13:
                    featureImage.setImageDrawable(context.getResources().getDrawable(R.drawable.wallpaper));
                    break;
            }
            featureImage.getLayoutParams().width = (int) ((double) widthScreen * 0.3d);

            // Preference 0 selects software rendering, 1 hardware and 2 none; any other value
            // keeps the view's default layer type.
            int rendering = SP.getInt("layerType", 0);
            switch (rendering) {
                case 0:
                    featureImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    break;
                case 1:
                    featureImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    break;
                case 2:
                    featureImage.setLayerType(View.LAYER_TYPE_NONE, null);
                    break;
            }


            rewardTitle.setText( context.getResources().getString(title));
            // Each click builds a reward listener that grants the trial, runs the action picked by
            // code and closes the dialog.
            ad.setOnClickListener(v -> {

                OnUserEarnedRewardListener rewardListener = rewardItem -> {
                    // Grants one day of access: the key stores now plus 86,400,000 ms (24 × 60 ×
                    // 60 × 1000), so a reward at time T stays valid until T + 86,400,000.
                    SP.edit().putLong(one_day, System.currentTimeMillis() + 86400000L).apply();
                    // Either view may be null; only the views supplied are recoloured.
                    if (colorView1 != null) {
                        colorView1.setTextColor(context.getResources().getColor(R.color.oneDayEnabled));
                    }
                    if (colorView2 != null) {
                        colorView2.setTextColor(context.getResources().getColor(R.color.oneDayEnabled));
                    }
                    // A second flag, under the key with "_just_ended" appended, is set next to the
                    // expiry time.
                    SP.edit().putBoolean(one_day + "_just_ended", true).apply();

                    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PreferencesTheme);


                    // code 0 shows the reward message; 1 starts the floating clock or asks for
                    // overlay permission; 2 enables both widget components and shows the message;
                    // 3, 4 and 5 add a hint to the message; 6 enables the weather widget with no
                    // message; other values do nothing further.
                    switch (code) {
                        case 0:
                            builder.setTitle(context.getResources().getString(title));
                            builder.setMessage(String.format(context.getResources().getString(R.string.earnedRewardText), context.getResources().getString(title)));
                            builder.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);
                            builder.show();
                            break;
                        // From API 23 (M) drawing over other apps needs user consent; without it
                        // the service is not started, and the dialog only opens the permission
                        // screen.
                        case 1:
                            //inizia il servizio
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !Settings.canDrawOverlays(context)) {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.PreferencesTheme);
                                builder1.setTitle(context.getResources().getString(R.string.floating));
                                builder1.setMessage(context.getResources().getString(R.string.enableServiceText));
                                builder1.setPositiveButton(context.getResources().getString(R.string.dialog_OK), (dialog2, which) -> {

                                    // Opens the system overlay-permission page for this package;
                                    // the service is started only in the else branch, so it does
                                    // not run from this path.
                                    Intent overlayPermissionIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                                    context.startActivity(overlayPermissionIntent);


                                });
                                builder1.show();
                            } else {
                                Intent iAlintent = new Intent(context, FloatingClockService.class);
                                context.startService(iAlintent);

                            }
                            break;
                        case 2:
                            PackageManager pm = context.getPackageManager();
                            ComponentName componentName = new ComponentName(context.getApplicationContext(), ClockWidget.class);
                            // DONT_KILL_APP keeps the app process alive while the widget
                            // receiver's enabled state changes.
                            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                            ComponentName componentName1 = new ComponentName(context.getApplicationContext(), WeatherWidget.class);
                            pm.setComponentEnabledSetting(componentName1, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                            builder.setTitle(context.getResources().getString(title));
                            builder.setMessage(String.format(context.getResources().getString(R.string.earnedRewardText), context.getResources().getString(title)));
                            builder.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);
                            builder.show();
                            break;
                        case 3:
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.PreferencesTheme);
                            builder1.setTitle(context.getResources().getString(R.string.shortcut_description));
                            builder1.setMessage(String.format(context.getResources().getString(R.string.earnedRewardText), context.getResources().getString(R.string.shortcut_description)) + "\n\n" + context.getResources().getString(R.string.goToShortcut));
                            builder1.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);
                            builder1.show();
                            break;
                        case 4:
                            AlertDialog.Builder builder11 = new AlertDialog.Builder(context, R.style.PreferencesTheme);
                            builder11.setTitle(context.getResources().getString(R.string.preview_free));
                            builder11.setMessage(String.format(context.getResources().getString(R.string.earnedRewardText), context.getResources().getString(R.string.preview_free)) + "\n\n" + context.getResources().getString(R.string.goToPreview));
                            builder11.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);
                            builder11.show();
                            break;
                        case 5:
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(context, R.style.PreferencesTheme);
                            builder2.setTitle(context.getResources().getString(R.string.flipClock));
                            builder2.setMessage(String.format(context.getResources().getString(R.string.earnedRewardText), context.getResources().getString(R.string.flipClock)) + "\n\n" + context.getResources().getString(R.string.goToFonts));
                            builder2.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);
                            builder2.show();
                            break;

                        case 6:
                            PackageManager pm1 = context.getPackageManager();
                            ComponentName componentName2 = new ComponentName(context.getApplicationContext(), WeatherWidget.class);
                            pm1.setComponentEnabledSetting(componentName2, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                            break;
                    }

                    // Runs after every code, including values with no case.
                    getFeatureDialog.dismiss();


                };


                if (rewardedAd != null) {
                    TryRoom_2.DianePie();
                }
                new AdRequest.Builder().build();
                TryRoom_2.DianePie();
            });


            // The button stays clickable even without a price; the click queries product details
            // itself.
            LinearLayout buyFeature = getFeatureDialog.findViewById(R.id.buyFeature);
            buyFeature.setVisibility(View.VISIBLE);
            TextView inApp = getFeatureDialog.findViewById(R.id.inAppPrice);
            // Prices exist only after updatePurchases' in-app query completed; if several entries
            // share the product ID, each match sets the text, so the last one shows.
            if (skuPriceInAppList.size() > 0) {
                inApp.setVisibility(View.VISIBLE);
                for (int i = 0; i < skuPriceInAppList.size(); i++) {
                    // skuInt indexes skuList directly, so skuInt 2 shows the price stored for
                    // "purchase_floating_upgrade".
                    if (skuPriceInAppList.get(i)[0].equals(skuList.get(skuInt))) {
                        // The price goes through replaceArabicNumbs only when isArabicNumbs() is
                        // true and the "numeri" preference is on; otherwise it is shown as the
                        // store returned it.
                        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                            inApp.setText(new arabicNumbers().replaceArabicNumbs(skuPriceInAppList.get(i)[1]));
                        } else {
                            inApp.setText(skuPriceInAppList.get(i)[1]);
                        }
                    }
                }
                buyFeature.setBackground(context.getResources().getDrawable(R.drawable.dialog_green));
            }else{
                inApp.setVisibility(View.GONE);
                buyFeature.setBackground(context.getResources().getDrawable(R.drawable.dialog_gray));
            }


            // Each click opens a new connection and asks for details of the whole skuList, then
            // launches the flow for the product at skuInt.
            buyFeature.setOnClickListener(v -> billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println("onBillingServiceDisconnected Settings7");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    // A failed setup shows the "unavailable" message with the billing result's
                    // debug text.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                        if (billingClient.isReady()) {

                            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
                            billingClient.querySkuDetailsAsync(params, (billingResult12, list) -> {

                                if (billingResult12.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    int skuToGet = 0;
                                    // Keeps the last matching index; with no match skuToGet stays
                                    // 0 and the first returned product is used.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getSku().equals(skuList.get(skuInt))) {
                                            skuToGet = i;
                                        }
                                    }
                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(skuToGet)).build();
                                    billingClient.launchBillingFlow(context, billingFlowParams);


                                } else {

                                    System.out.println("querySkuDetailsAsync non OK 4 " + billingResult12);

                                    final androidx.appcompat.app.AlertDialog.Builder builderNO = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.PreferencesTheme);

                                    builderNO.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                                    builderNO.setMessage(context.getResources().getString(R.string.noData));

                                    builderNO.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);

                                    builderNO.show();

                                }
                            });

                            // Runs alongside the details query; owned purchases not yet
                            // acknowledged go through onPurchasesUpdated to be flagged and
                            // acknowledged, and the dialog closes once this query returns,
                            // whatever it found.
                            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, list) -> {

                                onPurchasesUpdated(billingResult1, list);

                                if (getFeatureDialog != null) {
                                    System.out.println("arrivo qui 31");
                                    if (getFeatureDialog.isShowing()) {
                                        System.out.println("arrivo qui 32");
                                        getFeatureDialog.dismiss();
                                        System.out.println("arrivo qui 33");
                                    }
                                }

                            });

                        } else {
                            System.out.println("billing not ready 5");
                            androidx.appcompat.app.AlertDialog.Builder buildeG = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.PreferencesTheme);
                            buildeG.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                            buildeG.setMessage(context.getResources().getString(R.string.noData));
                            buildeG.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);
                            buildeG.show();

                        }

                    } else {
                        System.out.println("The BillingClient is not ready 61 " + billingResult.getResponseCode());

                        final AlertDialog.Builder builderH = new AlertDialog.Builder(context, R.style.PreferencesTheme);

                        builderH.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                        builderH.setMessage(String.format(context.getResources().getString(R.string.unavailable), billingResult.getDebugMessage()));

                        builderH.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);

                        builderH.show();
                    }
                }
            }));

            // Shows the first subscription price in the subPrice string; as with in-app prices, it
            // appears only if updatePurchases' query has completed.
            TextView subPrice = getFeatureDialog.findViewById(R.id.subPrice);
            if (skuPriceSubList.size() > 0) {
                subPrice.setVisibility(View.VISIBLE);

                if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {

                    String subPriceFix = new arabicNumbers().replaceArabicNumbs(skuPriceSubList.get(0));
                    subPrice.setText(String.format(context.getResources().getString(R.string.subPrice), subPriceFix));
                } else {
                    subPrice.setText(String.format(context.getResources().getString(R.string.subPrice), skuPriceSubList.get(0)));
                }
                buy.setBackground(context.getResources().getDrawable(R.drawable.dialog_orange));
            }else{
                subPrice.setVisibility(View.GONE);
                buy.setBackground(context.getResources().getDrawable(R.drawable.dialog_gray));
            }

            // Only covers setting the listener, such as a null button; exceptions thrown later
            // inside the click or billing callbacks are not caught here.
            try {
                buy.setOnClickListener(v -> billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {

                        System.out.println("onBillingServiceDisconnected Settings 11");
                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {


                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            if (billingClient.isReady()) {


                                // Queries every subscription variant, then picks the one matching
                                // the current credit.
                                SkuDetailsParams params1 = SkuDetailsParams.newBuilder().setSkusList(skuSubList).setType(BillingClient.SkuType.SUBS).build();

                                billingClient.querySkuDetailsAsync(params1, (billingResult14, list) -> {

                                    //A questo punto ho i miei SKUDetails

                                    if (billingResult14.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                                        int skuToGet = 0;

                                        for (int i = 0; i < list.size(); i++) {
                                            // The cast truncates: a credit of 2.75 gives index 2,
                                            // "huge_digital_clock_subscription_2_free_months";
                                            // with no match the first returned product is bought.
                                            if (list.get(i).getSku().equals(skuSubList.get((int) freeMonthsInt))) {
                                                skuToGet = i;
                                            }
                                        }


                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(skuToGet)).build();
                                        billingClient.launchBillingFlow(context, billingFlowParams);

                                    } else {

                                        System.out.println("querySkuDetailsAsync non OK Sub 8 " + billingResult14);


                                        final androidx.appcompat.app.AlertDialog.Builder buildeR = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.PreferencesTheme);

                                        buildeR.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                                        buildeR.setMessage(context.getResources().getString(R.string.noData));

                                        buildeR.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);

                                        buildeR.show();

                                    }


                                });

                                // Same purpose as the in-app query: subscriptions bought but not
                                // yet acknowledged are flagged, and the dialog closes.
                                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult13, list) -> {

                                    onPurchasesUpdated(billingResult13, list);

                                    if (getFeatureDialog != null) {
                                        System.out.println("arrivo qui sub 31");
                                        if (getFeatureDialog.isShowing()) {
                                            System.out.println("arrivo qui sub 32");
                                            getFeatureDialog.dismiss();
                                            System.out.println("arrivo qui sub 33");
                                        }
                                    }


                                });

                            } else {
                                System.out.println("billing not ready sub 9");

                                androidx.appcompat.app.AlertDialog.Builder buildeB = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.PreferencesTheme);
                                buildeB.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                                buildeB.setMessage(context.getResources().getString(R.string.noData));
                                buildeB.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);
                                buildeB.show();

                            }
                        } else {


                            System.out.println("The BillingClient is not ready sub 10 " + billingResult.getResponseCode());

                            final AlertDialog.Builder builderM = new AlertDialog.Builder(context, R.style.PreferencesTheme);

                            builderM.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                            builderM.setMessage(String.format(context.getResources().getString(R.string.unavailable), billingResult.getDebugMessage()));

                            builderM.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);

                            builderM.show();

                        }
                    }
                }));
            } catch (NullPointerException ne) {
                System.out.println("onBillingSetupFinished problem Settings");
            }

            // The 0.99 threshold shows the offer only for at least one whole month, and only to
            // users whose alreadySub is not true.
            if (freeMonthsInt > 0.99 && !SP.getBoolean("alreadySub", false)) {
                freemonthsTextView.setVisibility(View.VISIBLE);
                // The month count is floored for both plural choice and number, so 1.75 reads as 1
                // month; the format locale comes from CustomManager.setLocaleForNumbers.
                freemonthsTextView.setText(String.format(new CustomManager().setLocaleForNumbers(context), context.getResources().getQuantityString(R.plurals.freeMonths, (int) Math.floor(freeMonthsInt)), (int) Math.floor(freeMonthsInt)));
            } else {
                freemonthsTextView.setVisibility(View.GONE);
            }

            // Opens an explainer dialog whose OK button closes it.
            whySub.setOnClickListener(v -> {
                final AppCompatDialog dialog1 = new AppCompatDialog(context, R.style.InAppTheme);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setContentView(R.layout.dialog_why_sub);
                dialog1.setTitle(context.getResources().getString(R.string.whySubTitle));
                Button okDialog = dialog1.findViewById(R.id.okDialog);
                okDialog.setOnClickListener(clickedView -> dialog1.dismiss());
                dialog1.show();
            });

            // Showing a dialog on an activity that is finishing can fail with a bad window token,
            // so it is skipped then.
            if (!context.isFinishing()) {
                getFeatureDialog.show();
            }
        }else{

            // The all-features dialog has no ad option; it sells one bundle variant chosen by the
            // free-month credit.
            getAllFeatureDialog = new AppCompatDialog(context, R.style.InAppTheme);
            getAllFeatureDialog.setCanceledOnTouchOutside(true);
            getAllFeatureDialog.setContentView(R.layout.dialog_all_features);
            getAllFeatureDialog.getWindow().getDecorView().setMinimumWidth((int) ((double) widthScreen * 0.8d));

            TextView rewardTitle = getAllFeatureDialog.findViewById(R.id.rewarded_title);
            rewardTitle.setText( context.getResources().getString(title));

            TextView inApp = getAllFeatureDialog.findViewById(R.id.inAppPrice);
            TextView inAppOld = getAllFeatureDialog.findViewById(R.id.inAppPriceOld);

            LinearLayout buyFeature = getAllFeatureDialog.findViewById(R.id.buyFeature);

            // The credit picks the bundle: 0 gives index 14, up to 1.5 gives 15, up to 3 gives 16,
            // and above 3 gives 17; for example 2.0 selects "purchase_all_features_upgrade_2".
            final int buy_all_sku_int;
            if(freeMonthsInt == 0){
                buy_all_sku_int = 14;
            }else if(freeMonthsInt <= 1.5){
                buy_all_sku_int = 15;
            }else if(freeMonthsInt <= 3){
                buy_all_sku_int = 16;
            }else{
                buy_all_sku_int = 17;
            }

            // For the chosen variant's price, the base bundle's price (index 14) is looked up and
            // shown struck through as the old price when the two differ.
            if (skuPriceInAppList.size() > 0) {
                inApp.setVisibility(View.VISIBLE);
                for (int i = 0; i < skuPriceInAppList.size(); i++) {
                    if (skuPriceInAppList.get(i)[0].equals(skuList.get(buy_all_sku_int))) {
                        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                            inApp.setText(new arabicNumbers().replaceArabicNumbs(skuPriceInAppList.get(i)[1]));
                        } else {
                            inApp.setText(skuPriceInAppList.get(i)[1]);
                        }
                        for (int j = 0; j < skuPriceInAppList.size(); j++) {
                            if (skuPriceInAppList.get(j)[0].equals(skuList.get(14))) {

                                // With no credit the chosen variant is index 14 itself, so the old
                                // price is hidden rather than repeating the current one.
                                if (!skuPriceInAppList.get(j)[0].equals(skuList.get(buy_all_sku_int))) {
                                    inAppOld.setVisibility(View.VISIBLE);
                                    if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                                        inAppOld.setText(new arabicNumbers().replaceArabicNumbs(skuPriceInAppList.get(j)[1]));
                                    } else {
                                        inAppOld.setText(skuPriceInAppList.get(j)[1]);
                                    }
                                    // ORs in the strike-through flag so the view's other paint
                                    // flags are kept.
                                    inAppOld.setPaintFlags(inAppOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    inAppOld.setVisibility(View.GONE);
                                }
                            }
                        }
                    }


                }
                buyFeature.setBackground(context.getResources().getDrawable(R.drawable.dialog_green));
            }else{
                inApp.setVisibility(View.GONE);
                inAppOld.setVisibility(View.GONE);
                buyFeature.setBackground(context.getResources().getDrawable(R.drawable.dialog_gray));
            }

            // Same connect, query and launch sequence as the single-feature button, but buys the
            // bundle variant fixed when the dialog was built.
            buyFeature.setOnClickListener(v -> billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println("onBillingServiceDisconnected Settings7");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                        if (billingClient.isReady()) {

                            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
                            billingClient.querySkuDetailsAsync(params, (billingResult12, list) -> {


                                if (billingResult12.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    int skuToGet = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        // buy_all_sku_int was fixed when the dialog was built, so
                                        // credit added afterwards does not change which variant is
                                        // bought.
                                        if (list.get(i).getSku().equals(skuList.get(buy_all_sku_int))) {
                                            skuToGet = i;
                                        }
                                    }
                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(skuToGet)).build();
                                    billingClient.launchBillingFlow(context, billingFlowParams);


                                } else {

                                    System.out.println("querySkuDetailsAsync non OK 5 " + billingResult12);

                                    final androidx.appcompat.app.AlertDialog.Builder builderNO = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.PreferencesTheme);

                                    builderNO.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                                    builderNO.setMessage(context.getResources().getString(R.string.noData));

                                    builderNO.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);

                                    builderNO.show();

                                }
                            });

                            // Closes the all-features dialog after owned purchases are processed,
                            // whether or not any were found.
                            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, list) -> {

                                onPurchasesUpdated(billingResult1, list);

                                if (getAllFeatureDialog != null) {
                                    System.out.println("arrivo qui 54");
                                    if (getAllFeatureDialog.isShowing()) {
                                        System.out.println("arrivo qui 55");
                                        getAllFeatureDialog.dismiss();
                                        System.out.println("arrivo qui 56");
                                    }
                                }
                            });

                        } else {
                            System.out.println("billing not ready 8 " + billingResult);
                            androidx.appcompat.app.AlertDialog.Builder buildeG = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.PreferencesTheme);
                            buildeG.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                            buildeG.setMessage(context.getResources().getString(R.string.noData));
                            buildeG.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);
                            buildeG.show();
                        }
                    }else {
                        System.out.println("The BillingClient is not ready 6 " + billingResult);

                        final androidx.appcompat.app.AlertDialog.Builder builderH = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.PreferencesTheme);

                        builderH.setTitle(context.getResources().getString(android.R.string.dialog_alert_title));
                        builderH.setMessage(String.format(context.getResources().getString(R.string.unavailable), billingResult.getDebugMessage()));

                        builderH.setPositiveButton(context.getResources().getString(R.string.dialog_OK), null);

                        builderH.show();
                    }
                }
            }));

            if (!context.isFinishing()) {
                getAllFeatureDialog.show();
            }

        }
    }

    /**
     * Builds a new billing client and, after a successful connection, starts queries that fill
     * alreadySub, freeMonthsInt and the two price lists; the callbacks run later, so the dialog
     * shows these values only if it is built after they finish.
     */
    public void updatePurchases(final Context context){

        final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(context);

        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                System.out.println("onBillingServiceDisconnected Settings 1");

            }

            @Override
            public void onBillingSetupFinished(final BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // Any subscription in the purchase history, even one that has ended, sets
                    // alreadySub; an empty history clears it, and a null list leaves it as it was.
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (billingResult1, list) -> {

                        if(list != null) {
                            if (list.size() > 0) {
                                SP.edit().putBoolean("alreadySub", true).apply();
                            } else {
                                SP.edit().putBoolean("alreadySub", false).apply();
                            }
                        }
                    });
                    // Adds credit per owned in-app product: 0.5 for most features and 0.75 for the
                    // widget and weather ones; for example battery, burn and widget give 0.5 + 0.5
                    // + 0.75 = 1.75.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, list) -> {

                        for(int j = 0; j < list.size(); j++){

                            Purchase purchase = list.get(j);

                            // Only the first product ID of each purchase earns credit; the
                            // all-features products and unlisted IDs add nothing.
                            String purchaseSKU = purchase.getSkus().get(0);

                            if(
                                purchaseSKU.equals("purchase_battery_upgrade") ||
                                purchaseSKU.equals("purchase_shortcut_upgrade") ||
                                purchaseSKU.equals("purchase_auto_kill_upgrade") ||
                                purchaseSKU.equals("purchase_preview_upgrade") ||
                                purchaseSKU.equals("purchase_wallpaper_upgrade")
                            ){
                                freeMonthsInt += 0.5;
                            }

                            if(
                                purchaseSKU.equals("purchase_burn_upgrade") ||
                                purchaseSKU.equals("purchase_floating_upgrade") ||
                                purchaseSKU.equals("purchase_night_controls_upgrade") ||
                                purchaseSKU.equals("purchase_schedule_night_mode_upgrade") ||
                                purchaseSKU.equals("purchase_set_size_upgrade") ||
                                purchaseSKU.equals("purchase_flip_clock_upgrade") ||
                                purchaseSKU.equals("purchase_talking_upgrade")
                            ){
                                freeMonthsInt += 0.5;
                            }


                            if(
                                purchaseSKU.equals("purchase_widget_upgrade") ||
                                purchaseSKU.equals("purchase_weather_upgrade")
                            ){
                                freeMonthsInt += 0.75;
                            }

                        }


                    });


                    // getPackageInfo throws NameNotFoundException when the named package is not
                    // installed, so the bonus is added only when it is present.
                    try {
                        // Owners of the Pro app get the maximum bonus
                        context.getPackageManager().getPackageInfo("com.pelteria.app.huge80sclockPro", PackageManager.GET_ACTIVITIES);
                        freeMonthsInt += 6;
                    } catch (PackageManager.NameNotFoundException e) {
                        System.out.println("non c'era " + e);
                    }

                    // Keeps the credit at most 6, the largest index with a matching free-month
                    // subscription; for example 6 plus 1.75 becomes 6.
                    if(freeMonthsInt > 6){
                        freeMonthsInt = 6;
                    }


                    // Uses the skuList built by rewardBuySubscribeFunction, so that method must
                    // have run on this instance first.
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
                    billingClient.querySkuDetailsAsync(params, (billingResult13, list) -> {

                        if (billingResult13.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            // Each returned product whose ID is in skuList becomes an {ID, price}
                            // pair; the list is only appended to here, never cleared.
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < skuList.size(); j++) {
                                    if (skuList.get(j).equals(list.get(i).getSku())) {

                                        String[] skuPrice = new String[2];
                                        skuPrice[0] = list.get(i).getSku();
                                        skuPrice[1] = list.get(i).getPrice();
                                        skuPriceInAppList.add(skuPrice);


                                    }
                                }
                            }

                        } else {
                            System.out.println("problema prezzi in app " + billingResult13.getResponseCode());
                        }

                    });

                    SkuDetailsParams params1 = SkuDetailsParams.newBuilder().setSkusList(skuSubList).setType(BillingClient.SkuType.SUBS).build();
                    // Only the first returned subscription price is stored, and it is the one both
                    // dialogs show.
                    billingClient.querySkuDetailsAsync(params1, (billingResult14, list) -> {

                        if (billingResult14.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            skuPriceSubList.add(list.get(0).getPrice());

                            //A questo punto ho il mio prezzo sub

                        } else {
                            System.out.println("problema prezzi sub " + billingResult14.getResponseCode());

                        }
                    });


                }
            }
        });
    }
}
