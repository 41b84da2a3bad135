/*
 * Shows a bottom sheet that unlocks one extra feature, chosen by the "skuInt" argument, either for
 * a number of hours after a rewarded video or by purchase; index 14 instead offers an all-features
 * bundle in a second layout. onCreateView reads the arguments and preferences, maps skuInt to a
 * title, a preference key and a post-reward action code, and fills prices from lists held on the
 * App singleton. Each buy or subscribe tap opens a new connection on the shared billingClient,
 * queries product details, launches the billing flow and replays owned purchases. Purchase results
 * reach onPurchasesUpdated, which writes unlock flags to SharedPreferences and acknowledges them.
 * The reward path ends in onUserEarnReward, which stores an expiry time and runs the follow-up for
 * the feature; SP and billingClient are set in onCreateView, and the billing and reward methods
 * rely on that.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.FloatingClockService;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.model.RewardConfigModal;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.pelteria.app.huge80sclock.widget_clock.ClockWidget;
import com.pelteria.app.huge80sclock.widget_weather.WeatherWidget;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.beldero.adhelper.core.RewardVideoHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The fragment is also the PurchasesUpdatedListener given to its own BillingClient, so results of
 * launchBillingFlow come back to onPurchasesUpdated in this class.
 */
@SuppressWarnings({"rawtypes", "Convert2Diamond", "unchecked", "ComparatorCombinators", "ResultOfMethodCallIgnored"})
public class ExtraFeatureFragment extends BottomSheetDialogFragment implements PurchasesUpdatedListener {

    // Kept as a field so the asynchronous price callback in updateGoldPlanPrice can rewrite it
    // later; it is only assigned in the single-feature layout, so it stays null for the bundle
    // layout.
    private TextView subPrice;
    // Default SharedPreferences, assigned in onCreateView; holds unlock flags, reward expiry
    // times, the reward config JSON and the gold plan id and name.
    private SharedPreferences SP;

    // Selects what onUserEarnReward does after a finished video: 0 shows a dialog whose OK also
    // closes the sheet, 1 handles the floating clock, 2 enables both widgets, 3 to 5 show hint
    // dialogs, 6 enables the weather widget and closes the sheet.
    private int code;
    private View view;
    // One client per fragment instance, built in onCreateView with this fragment as listener;
    // every button calls startConnection on it again and onDestroy ends the connection.
    private BillingClient billingClient;
    // In-app product ids from App; index skuInt picks a single feature and indexes 14 to 17 pick a
    // bundle variant, and skuTitle is read at the same indexes.
    private List<String> skuList;
    // Subscription ids; a purchase whose id appears here sets the "ackSub" flag once it is
    // acknowledged.
    private List<String> skuSubList;
    // Subscription product id read from "GOLD_PLAN_ID"; used both for the price query and for the
    // subscribe flow.
    private String goldPlanId;
    // Preference key that receives the reward expiry time in milliseconds, for example
    // "floating_one_day" for skuInt 2; it is empty for the bundle.
    private String one_day;
    // Feature index from the arguments; values below 14 use the single-feature layout, other
    // values use the bundle layout.
    private int skuInt;
    // Matched against each reward config entry's product id to choose the hours a video grants.
    String inAppId;
    // Sent as the "action" value of the unlock_feature_action event when the subscribe button is
    // tapped.
    String feature;
    // Sent as the "Feature" parameter of the rewarded-ad event.
    String flurry_feature;
    private String title;
    // Read from App in onCreateView; 0.0 selects bundle index 14, otherwise it picks index 15, 16
    // or 17 by range.
    private double freeMonthsInt = 0.0;
    // Hours granted per finished video; 24 unless the reward config has an entry for inAppId.
    private int watchAdHour = 24;
    private int surveyHour = 24;
    // Hours to add in onUserEarnReward; set to watchAdHour just before the video is shown and 0
    // until then.
    int userGranted = 0;
    // Titles parallel to skuList; the title at the purchased product's index is stored as
    // "productTitle" after acknowledgment.
    private List<String> skuTitle;
    // Stays empty until the product details query returns, so text built from it before then shows
    // an empty price.
    private String gold_plan_formatted_price = "";

    // Returns an instance without arguments, while onCreateView reads skuInt, feature,
    // flurry_feature and in_app_id from getArguments(), so the caller has to set that Bundle
    // before showing the sheet.
    public static ExtraFeatureFragment newInstance() {
        return new ExtraFeatureFragment();
    }

    // Android recreates fragments through the public no-argument constructor, so one has to exist.
    public ExtraFeatureFragment() {
    }


    // Connects the billing client, asks for the gold plan as a subscription product and writes the
    // formatted price of the first pricing phase of its first offer into subPrice.
    private void updateGoldPlanPrice() {

        final BillingClientStateListener[] billingClientStateListener = new BillingClientStateListener[1];
        billingClientStateListener[0] = new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Any setup result other than OK skips the query, leaving the price text as it
                // was.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    ImmutableList prodList = ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(goldPlanId)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build());

                    QueryProductDetailsParams qParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(prodList)
                            .build();

                    billingClient.queryProductDetailsAsync(qParams,
                            (billingResult1, productDetailsList) -> {
                                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    // Only one product id is requested, so the loop sets the price
                                    // once per returned product, and a later product would
                                    // overwrite an earlier one.
                                    for (ProductDetails productDetails : productDetailsList) {
                                        // get the first pricing phase of the gold plan
                                        ProductDetails.PricingPhase pricingPhase = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
                                        gold_plan_formatted_price = pricingPhase.getFormattedPrice();
                                        Log.d("NewBillingUx", "updated gold_plan_formatted_price->" + gold_plan_formatted_price);
                                        // The query callback may arrive off the main thread, so
                                        // the view change is posted to the UI thread; it replaces
                                        // the text onCreateView set, which may have been built
                                        // from the still-empty price.
                                        requireActivity().runOnUiThread(() -> {
                                            // The bundle layout has no subscription price view, so
                                            // only the single-feature layout is updated.
                                            if (skuInt < 14) {
                                                if (subPrice != null) {
                                                    subPrice.setText(String.format(getResources().getString(R.string.subPrice), gold_plan_formatted_price));
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                }
            }
        };
        // startConnection returns at once; the query above only runs once setup reports back to
        // the listener.
        billingClient.startConnection(billingClientStateListener[0]);

    }

    // Builds the sheet: applies language settings, reads arguments and config, picks the feature's
    // title, key and action code, then inflates one of two layouts and wires its buttons to the
    // reward and billing flows.
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Language and number locale are applied before any getString call below, so titles and
        // price labels come out in the chosen language.
        CustomManager customManager = new CustomManager();
        customManager.setLanguage(requireContext());
        customManager.setLocaleForNumbers(requireContext());

        // SP is assigned here and read by the listeners and by onPurchasesUpdated and
        // onUserEarnReward.
        SP = PreferenceManager.getDefaultSharedPreferences(requireContext());

        // A missing "skuInt" key falls back to 0, the first feature.
        skuInt = getArguments().getInt("skuInt", 0);
        feature = getArguments().getString("feature");
        flurry_feature = getArguments().getString("flurry_feature");
        inAppId = getArguments().getString("in_app_id");

        System.out.println("skuInt " + skuInt);

        // The plan id falls back to the built-in subscription id when the preference is absent.
        goldPlanId = SP.getString("GOLD_PLAN_ID", "monthly_subscription_all_iap");

        // The reward config is JSON in preferences; an empty value skips parsing and keeps both
        // 24-hour defaults.
        String rewardConfig = SP.getString("rewardConfig", "");

        if(!rewardConfig.isEmpty()){
            Gson gson = new Gson();
            RewardConfigModal rewardConfigModal = gson.fromJson(rewardConfig, RewardConfigModal.class);

            // The first entry whose product id equals inAppId wins and the loop breaks; with no
            // match the defaults stay.
            for (int i =0 ; i < rewardConfigModal.getRewardsList().size(); i++){
                if(rewardConfigModal.getRewardsList().get(i).getProductId().equals(inAppId)){
                    watchAdHour = rewardConfigModal.getRewardsList().get(i).getRewardedAd();
                    surveyHour = rewardConfigModal.getRewardsList().get(i).getSurvey();
                    break;
                }
            }

        }

        // Each inAppPriceList entry is used as a pair, index 0 being a product id compared with
        // skuList and index 1 the price text shown.
        final List<String[]> inAppPriceList = App.getInstance().skuPriceInAppList;
        final List<String> subPriceList = App.getInstance().skuPriceSubList;
        freeMonthsInt = App.getInstance().freeMonthsInt;

        skuList = App.getInstance().skuList;
        skuTitle = App.getInstance().skuTitle;
        skuSubList = App.getInstance().skuSubList;

        // The listener is this fragment, so purchases made through any launchBillingFlow call
        // below end up in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(requireContext()).setListener(this).enablePendingPurchases().build();

        SP.getInt("widthScreen", 300);

        // The price query starts before the layout is inflated; its callback null-checks subPrice
        // for that reason.
        updateGoldPlanPrice();

        // Maps skuInt to title, expiry key and post-reward code; for example skuInt 4 gives
        // "widget_one_day" and code 2, so a finished video enables the widget components. A value
        // outside 0 to 14 leaves title and one_day null and code 0.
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
                title = getResources().getString(R.string.night_control);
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
            // The bundle gets no expiry key because its layout offers only the purchase button and
            // no video.
            case 14:
                title = getResources().getString(R.string.buyAllFeature);
                one_day = "";
                code = 0;
                break;
        }
        // Indexes 0 to 13 show the single-feature sheet with price, subscription and video
        // options.
        if(skuInt < 14) {
            view = inflater.inflate(R.layout.purchase_fragment_layout, container, false);

            TextView amount = view.findViewById(R.id.amount);
            subPrice = view.findViewById(R.id.subAmount);
            TextView text = view.findViewById(R.id.title);
            TextView all = view.findViewById(R.id.all_themes);
            TextView dur = view.findViewById(R.id.duration_ads);
            ImageView closeImage = view.findViewById(R.id.close_image);
            TextView ad_free = view.findViewById(R.id.ad_free);

            // The plan label comes from "GOLD_PLAN_NAME", with a fixed fallback when unset.
            ad_free.setText(SP.getString("GOLD_PLAN_NAME", "Gold Plan"));

            view.findViewById(R.id.watch_ad).setVisibility(View.VISIBLE);

            text.setText(title);
            all.setText(getString(R.string.buyFeature));
            // For example watchAdHour 6 shows "6" followed by the localized hours word.
            dur.setText(watchAdHour + " " + getString(R.string.hours));


            // With prices loaded, the entry whose id equals skuList.get(skuInt) supplies the price
            // text, and a later match overwrites an earlier one; Arabic digits are used only when
            // the locale supports them and the "numeri" preference is true.
            if(inAppPriceList.size() > 0 ) {
                amount.setVisibility(View.VISIBLE);
                for (int i = 0; i < skuList.size(); i++) {
                    if (inAppPriceList.get(i)[0].equals(skuList.get(skuInt)) ) {
                        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                            amount.setText(new arabicNumbers().replaceArabicNumbs(inAppPriceList.get(i)[1]));
                        }else{
                            amount.setText(inAppPriceList.get(i)[1]);
                        }
                    }
                }
            }else{
                // Without loaded prices the price view is hidden, but the buy button stays active.
                amount.setVisibility(View.GONE);
            }

            // The Arabic-digit branch formats the first entry of subPriceList, the other branch
            // the gold plan price field, which updateGoldPlanPrice may overwrite later.
            if(subPriceList.size() > 0) {
                subPrice.setVisibility(View.VISIBLE);
                if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    String num = new arabicNumbers().replaceArabicNumbs(subPriceList.get(0));
                    subPrice.setText(String.format(getResources().getString(R.string.subPrice), num));
                }else{
                    String num = gold_plan_formatted_price;
                    subPrice.setText(String.format(getResources().getString(R.string.subPrice), num));
                }
            }else{
                subPrice.setVisibility(View.GONE);
            }


            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Needs a network connection; otherwise only a toast is shown and no event is logged.
            view.findViewById(R.id.watch_ad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(NetworkUtils.isNetworkAvailable(requireContext())) {

                        Map<String, String> articleParams = new HashMap<>();
                        Bundle params = new Bundle();
                        articleParams.put("Feature", flurry_feature);
                        params.putString("Feature", flurry_feature);
                        Utils.event(requireContext(), "Watched_Rewarded_Ad ", params, articleParams);
                        // userGranted is set before the video starts so onUserEarnReward adds the
                        // configured hours, for example 24 from the default.
                        userGranted = watchAdHour;

                        // The callback is a Kotlin function, hence the Unit return; the reward is
                        // only granted when the video reports it finished.
                        RewardVideoHelper.INSTANCE.showRewardVideoAd(requireActivity(), isFinished -> {
                            if(isFinished){
                                onUserEarnReward();
                            }
                            return Unit.INSTANCE;
                        });
                    }else{
                        Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Each tap opens a new connection, queries every in-app product in skuList and buys
            // the one at skuInt.
            view.findViewById(R.id.buy_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final BillingClientStateListener[] billingClientStateListener = new BillingClientStateListener[1];

                    billingClientStateListener[0] = new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                            boolean ready = billingClient.isReady();
                            if (ready) {
                                // All in-app ids are queried at once, and the matching detail is
                                // found by comparing ids below.
                                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
                                billingClient.querySkuDetailsAsync(params, (billingResult12, skuDetailsList) -> {
                                    if (billingResult12.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        // tempInt stays 0 when no returned detail matches, so the
                                        // first returned product would be launched.
                                        int tempInt = 0;
                                        for (int j = 0; j < skuList.size(); j++) {
                                            if (skuDetailsList.get(j).getSku().equals(skuList.get(skuInt))) {
                                                tempInt = j;
                                            }
                                        }

                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(tempInt))
                                                .build();
                                        // The outcome of the purchase arrives asynchronously in
                                        // onPurchasesUpdated through the client's listener.
                                        billingClient.launchBillingFlow(requireActivity(), billingFlowParams);

                                    } else {
                                        System.out.println("querySkuDetailsAsync non OK 4 " + billingResult12);

                                        // A failed details query, an unready client and a failed
                                        // setup each end in a plain alert; only the setup failure
                                        // adds the library's debug message.
                                        AlertDialog.Builder dialog1 = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                                        dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                        dialog1.setMessage(getResources().getString(R.string.noData));
                                        dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                                        dialog1.show();
                                    }
                                });
                                // Runs without waiting for the details query; owned in-app
                                // purchases are passed to onPurchasesUpdated, which acts only on
                                // purchased, unacknowledged ones, so earlier purchases left
                                // unacknowledged are also granted here.
                                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                                        (billingResult1, list) -> ExtraFeatureFragment.this.onPurchasesUpdated(billingResult1, list));
                            } else {
                                System.out.println("billing not ready 5");
                                AlertDialog.Builder dialog1 = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                                dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                dialog1.setMessage(getResources().getString(R.string.noData));
                                dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                                dialog1.show();
                            }
                        } else {
                            System.out.println("The BillingClient is not ready 61 " + billingResult.getResponseCode());
                            android.app.AlertDialog.Builder dialog1 = new android.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                            dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                            dialog1.setMessage(String.format(getResources().getString(R.string.unavailable),billingResult.getDebugMessage()));
                            dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                            dialog1.show();
                        }
                    }
                        @Override
                        public void onBillingServiceDisconnected() {
                            System.out.println("onBillingServiceDisconnected Settings7");
                        }
                    };
                    billingClient.startConnection(billingClientStateListener[0]);
                }
            });


            // If the inflated layout has no subscribe view, findViewById returns null and the
            // resulting NullPointerException is caught and logged, leaving the sheet usable
            // without that button.
            try{
                view.findViewById(R.id.subscribe).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The event is sent before billing starts, so it is logged even if the
                        // subscription flow later fails.
                        Bundle bundle = new Bundle();
                        bundle.putString("action", feature);
                        Utils.FirebaseEvents(requireActivity() , "unlock_feature_action", bundle);

                        initiateSubBilling();

                    }
                });
            }catch (NullPointerException k){
                System.out.println("onBillingSetupFinished problem Settings");
            }


        } else {
            // Index 14 shows the all-features sheet with a single buy button.
            view = inflater.inflate(R.layout.activity_extra_features_all, container, false);

            TextView titleTextView = view.findViewById(R.id.rewarded_title);
            TextView inAppPrice = view.findViewById(R.id.inAppPrice);
            TextView inAppPriceOld = view.findViewById(R.id.inAppPriceOld);
            LinearLayout buyFeature = view.findViewById(R.id.buyFeature);
            ImageView closeDialog = view.findViewById(R.id.closeDialog);


            titleTextView.setText(title);

            closeDialog.setOnClickListener((v) -> dismiss());

            // Picks the bundle product by freeMonthsInt: 0.0 gives 14, up to 1.5 gives 15, up to
            // 3.0 gives 16, anything larger gives 17; for example 2.0 selects index 16 and 1.0
            // selects 15.
            int buy_all_sku_int = 14;
            if(freeMonthsInt != 0.0){
                if(freeMonthsInt <= 1.5){
                    buy_all_sku_int = 15;
                }else if(freeMonthsInt <= 3.0){
                    buy_all_sku_int = 16;
                }else{
                    buy_all_sku_int = 17;
                }
            }


            // The price of the chosen bundle product is shown first, then the plain upgrade
            // product's price as the old price.
            if(inAppPriceList.size() > 0 ) {
                inAppPrice.setVisibility(View.VISIBLE);

                for (int i = 0; i < skuList.size(); i++) {
                    if (inAppPriceList.get(i)[0].equals(skuList.get(buy_all_sku_int)) ) {
                        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                            inAppPrice.setText(new arabicNumbers().replaceArabicNumbs(inAppPriceList.get(i)[1]));
                        }else{
                            inAppPrice.setText(inAppPriceList.get(i)[1]);
                        }

                        // When the chosen bundle is not the "purchase_all_features_upgrade"
                        // product, that product's price is shown struck through as the old price;
                        // when it is that product, the old price is hidden.
                        for (int j = 0; j < skuList.size(); j++) {
                            if (inAppPriceList.get(j)[0].equals("purchase_all_features_upgrade")) {
                                if (!inAppPriceList.get(j)[0].equals(skuList.get(buy_all_sku_int))) {
                                    inAppPriceOld.setVisibility(View.VISIBLE);

                                    if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                                        inAppPriceOld.setText(new arabicNumbers().replaceArabicNumbs(inAppPriceList.get(j)[1]));
                                    }else{
                                        inAppPriceOld.setText(inAppPriceList.get(j)[1]);
                                    }

                                    // OR-ing the flag keeps the existing paint flags while adding
                                    // the strike-through.
                                    inAppPriceOld.setPaintFlags(inAppPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    inAppPriceOld.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                // The green background marks loaded prices and gray marks none; the click handler
                // below is attached in both cases.
                buyFeature.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_green, null));
            }else{
                inAppPrice.setVisibility(View.GONE);
                inAppPriceOld.setVisibility(View.GONE);
                buyFeature.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_gray, null));
            }

            // A final copy is needed because the lambda below captures it.
            final int buy_all_sku_int_final = buy_all_sku_int;
            // Same connect, query and launch sequence as the single-feature buy button, but
            // matched against the bundle product chosen above.
            buyFeature.setOnClickListener((v) -> {


                final BillingClientStateListener[] billingClientStateListener = new BillingClientStateListener[1];
                billingClientStateListener[0] = new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                            boolean ready = billingClient.isReady();
                            if (ready) {
                                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
                                billingClient.querySkuDetailsAsync(params, (billingResult1, skuDetailsList) -> {
                                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        int tempInt = 0;
                                        for (int j = 0; j < skuList.size(); j++) {
                                            // tempInt stays 0 when no returned detail matches the
                                            // bundle id, so the first returned product would be
                                            // used.
                                            if (skuDetailsList.get(j).getSku().equals(skuList.get(buy_all_sku_int_final))) {
                                                tempInt = j;
                                            }
                                        }

                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(tempInt))
                                                .build();
                                        billingClient.launchBillingFlow(requireActivity(), billingFlowParams);

                                    } else {
                                        System.out.println("querySkuDetailsAsync non OK 5 " + billingResult1);

                                        AlertDialog.Builder dialog1 = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                                        dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                        dialog1.setMessage(getResources().getString(R.string.noData));
                                        dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                                        dialog1.show();
                                    }
                                });
                                // Owned in-app purchases are replayed into onPurchasesUpdated
                                // alongside the details query.
                                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                                        (billingResult12, list) -> ExtraFeatureFragment.this.onPurchasesUpdated(billingResult12, list));
                            } else {
                                System.out.println("billing not ready 8 " + billingResult);
                                AlertDialog.Builder dialog1 = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                                dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                dialog1.setMessage(getResources().getString(R.string.noData));
                                dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                                dialog1.show();
                            }
                        } else {
                            System.out.println("The BillingClient is not ready 6 " + billingResult);
                            AlertDialog.Builder dialog1 = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                            dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                            dialog1.setMessage(String.format(getResources().getString(R.string.unavailable),billingResult.getDebugMessage()));
                            dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                            dialog1.show();
                        }
                    }
                    @Override
                    public void onBillingServiceDisconnected() {
                        System.out.println("onBillingServiceDisconnected Settings7");
                    }
                };
                billingClient.startConnection(billingClientStateListener[0]);
            });

        }
        return view;
    }


    // Ends the billing connection with the fragment; any exception, including a client that was
    // never built, is printed and ignored.
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //DESTROY BILLING SERVICE
            billingClient.endConnection();
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    //BILLING UPDATES
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {

        // Called by the billing library after a flow and by the queryPurchasesAsync callbacks in
        // this class; a null list does nothing.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {

                // Acknowledgment parameters are built for each purchase token, though they are
                // only sent for purchases that pass the check below.
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(list.get(i).getPurchaseToken())
                        .build();

                Purchase purchase = list.get(i);
                // Only the first product id of each purchase is considered.
                String productId = purchase.getSkus().get(0);
                boolean ack = purchase.isAcknowledged();

                System.out.println("productId nel onPurchasesUpdated " +  productId + " " + ack);

                // Acknowledged and pending purchases are skipped, so replayed purchases are not
                // granted or acknowledged twice.
                if (!ack && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    // Matching uses contains, and the gold plan test comes first; any other id
                    // that matches neither check sets a flag under its own id.
                    if (productId.contains(goldPlanId)) {
                        SP.edit().putInt("NEW_USER_IAP_PLAN", 2).apply();
                    } else if (productId.contains("huge_digital_clock_subscription")) {
                        SP.edit().putBoolean("huge_digital_clock_subscription", true).apply();
                    } else {
                        SP.edit().putBoolean(productId, true).apply();

                    }

                    // Checked separately so the shared all-features flag is also set when the
                    // product id merely contains that text.
                    if (productId.contains("purchase_all_features_upgrade")) {
                        SP.edit().putBoolean("purchase_all_features_upgrade", true).apply();
                    }

                    System.out.println("acknowledgePurchaseParams " + acknowledgePurchaseParams);
                    System.out.println("list.get(i).getPurchaseToken() " + list.get(i).getPurchaseToken());

                    // Flags above are written before acknowledgment and whatever code it returns;
                    // the callback then sets "ackSub" for subscription ids, and for in-app ids
                    // stores "ack" and the title at the same skuList index, then closes the sheet.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult1 -> {
                        System.out.println("segnalo l'acquisto " + billingResult1.getResponseCode());
                        for (int i1 = 0; i1 < skuSubList.size(); i1++) {
                            if (skuSubList.get(i1).equals(productId)) {
                                SP.edit().putBoolean("ackSub", true).apply();
                            }
                        }
                        for (int i1 = 0; i1 < skuList.size(); i1++) {
                            if (skuList.get(i1).equals(productId)) {
                                String itemName = skuTitle.get(i1);
                                System.out.println("arrivo qui 1 " + itemName);
                                SP.edit().putBoolean("ack", true).apply();
                                SP.edit().putString("productTitle", itemName).apply();
                                dismiss();
                            }
                        }
                    });
                }
            }
        }
    }

    // Starts the subscription flow for the gold plan: connect, query it as a subscription, launch
    // with the first returned detail and replay owned subscriptions into onPurchasesUpdated.
    private void initiateSubBilling(){
        for (String s : skuSubList) {
            Log.d("NewBillingUx", "sku sub list item->" + s);
        }
        final BillingClientStateListener[] billingClientStateListener = new BillingClientStateListener[1];
        billingClientStateListener[0] = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    boolean ready = billingClient.isReady();
                    if (ready) {
                        // The query contains only goldPlanId, so the first returned detail is
                        // taken as that plan.
                        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(new ArrayList<>(Collections.singleton(goldPlanId))).setType(BillingClient.SkuType.SUBS).build();
                        billingClient.querySkuDetailsAsync(params, (billingResult1, skuDetailsList) -> {
                            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                billingClient.launchBillingFlow(requireActivity(), billingFlowParams);

                            } else {
                                System.out.println("querySkuDetailsAsync non OK Sub 8 " + billingResult1);
                                AlertDialog.Builder dialog1 = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                                dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                dialog1.setMessage(getResources().getString(R.string.noData));
                                dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                                dialog1.show();
                            }
                        });
                        // Owned subscriptions are replayed so an unacknowledged one is granted and
                        // acknowledged here too.
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                                (billingResult12, list) -> ExtraFeatureFragment.this.onPurchasesUpdated(billingResult12, list));
                    } else {
                        System.out.println("billing not ready sub 9");
                        AlertDialog.Builder dialog1 = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                        dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                        dialog1.setMessage(getResources().getString(R.string.noData));
                        dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                        dialog1.show();
                    }
                } else {
                    System.out.println("The BillingClient is not ready sub 10 " + billingResult.getResponseCode());
                    android.app.AlertDialog.Builder dialog1 = new android.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                    dialog1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                    dialog1.setMessage(String.format(getResources().getString(R.string.unavailable),billingResult.getDebugMessage()));
                    dialog1.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                    dialog1.show();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                System.out.println("onBillingServiceDisconnected Settings 11");
            }

        };
        billingClient.startConnection(billingClientStateListener[0]);
    }

    private void initiateSubBillingForNewUsers(){}
    // Grants the feature for userGranted hours after a finished video, then runs the follow-up
    // chosen by code.
    public void onUserEarnReward(){

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Calendar.add rolls the date forward as needed; for example 22:00 plus 24 hours stores
        // 22:00 on the next day.
        cal.add(Calendar.HOUR_OF_DAY, userGranted);

        // The expiry is stored in milliseconds under the feature's key, for example
        // "meteo_one_day" for skuInt 10.
        SP.edit().putLong(one_day, cal.getTimeInMillis()).apply();
        // The flag key is the feature key plus "_just_ended", for example
        // "burn_one_day_just_ended".
        SP.edit().putBoolean(one_day +"_just_ended", true).apply();
        SP.edit().putBoolean("showExtendDialog", true).apply();

        android.app.AlertDialog.Builder builder =  new android.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
        switch (code) {
            case 0:
                builder.setTitle(title);
                builder.setMessage(String.format(getResources().getString(R.string.earnedRewardText), title));
                // Only here and in case 6 is the sheet itself closed; the other cases close just
                // their own dialog.
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, id) -> dismiss());
                builder.show();

                break;
            case 1:
                // Without overlay permission the user is sent to the system overlay settings for
                // this package, and the floating clock service is started only when the permission
                // is already granted.
                if (!Settings.canDrawOverlays(requireContext())) {
                    android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                    builder1.setTitle(getResources().getString(R.string.floating));
                    builder1.setMessage(getResources().getString(R.string.enableServiceText));
                    builder1.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, id) -> {
                        dialog.dismiss();

                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName()));
                        startActivity(intent);

                    });
                    builder1.show();

                }else{

                    Intent intent = new Intent(requireContext(), FloatingClockService.class);
                    requireContext().startService(intent);

                }
                break;
            case 2:

                // Both widget components are enabled, and DONT_KILL_APP keeps the running app
                // alive during the change.
                PackageManager pm = requireContext().getPackageManager();
                pm.setComponentEnabledSetting(new ComponentName(requireContext(),
                                ClockWidget.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                pm.setComponentEnabledSetting(new ComponentName(requireContext(),
                                WeatherWidget.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                builder.setTitle(title);
                builder.setMessage(String.format(getResources().getString(R.string.earnedRewardText), title));
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, id) -> dialog.dismiss());
                builder.show();
                break;
            case 3:

                android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                builder2.setTitle(getResources().getString(R.string.shortcut_description));
                builder2.setMessage(String.format(getResources().getString(R.string.earnedRewardText), getResources().getString(R.string.shortcut_description)) + "\n\n" + getResources().getString(R.string.goToShortcut));
                builder2.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, id) -> dialog.dismiss());
                builder2.show();


                break;
            case 4:

                android.app.AlertDialog.Builder builder3 = new android.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                builder3.setTitle(getResources().getString(R.string.preview_free));
                builder3.setMessage(String.format(getResources().getString(R.string.earnedRewardText), getResources().getString(R.string.preview_free)) + "\n\n" + getResources().getString(R.string.goToPreview));
                builder3.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, id) -> dialog.dismiss());
                builder3.show();


                break;
            case 5:

                android.app.AlertDialog.Builder builder4 = new android.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);
                builder4.setTitle(getResources().getString(R.string.flipClock));
                builder4.setMessage(String.format(getResources().getString(R.string.earnedRewardText), getResources().getString(R.string.flipClock)) + "\n\n" + getResources().getString(R.string.goToFonts));
                builder4.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, id) -> dialog.dismiss());
                builder4.show();

                break;
            case 6:

                // Only the weather widget is enabled here, and the sheet closes without a dialog.
                requireContext().getPackageManager().setComponentEnabledSetting(new ComponentName(requireContext(),
                                WeatherWidget.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                dismiss();

                break;
        }
    }
}
