/*
 * Shows a bottom sheet that offers to unlock a feature by a one-time in-app purchase, a
 * subscription or a rewarded video ad, and handles the Google Play Billing results. onCreateView
 * builds the sheet. It reads the reward configuration JSON from default shared preferences to set
 * the ad hours, copies SKU ids, titles and prices from the App singleton into the price labels,
 * and creates the BillingClient with this fragment as its listener. Clicks lead to doPayment,
 * doPaymentSubs or the rewarded-ad helper, and every purchase result ends in onPurchasesUpdated,
 * which writes unlock flags, acknowledges the purchase and offers an app restart. onCreateView
 * must run before any billing call, because it sets SP, the SKU lists and billingClient.
 */
package com.pelteria.app.huge80sclock.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.model.RewardConfigModal;
import com.pelteria.app.huge80sclock.model.Rewards;
import com.pelteria.app.huge80sclock.newFeature.newThemes.NewThemeActivity;
import com.pelteria.app.huge80sclock.newFeature.newThemes.seeAllTheme.SeeAllThemeActivity;
import com.pelteria.app.huge80sclock.themes.ThemesScreen;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.beldero.adhelper.core.RewardVideoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class PurchaseFragment extends BottomSheetDialogFragment implements View.OnClickListener, PurchasesUpdatedListener
{
    /**
     * Read from the "feature" fragment argument in onCreateView; it stays null when the fragment
     * has no arguments.
     */
    String feature;
    View view;
    /**
     * Copied from the App singleton in onCreateView; purchaseFeature adjusts the singleton's
     * value, not this copy.
     */
    private double freeMonthsInt = 0;
    /**
     * These point at the App singleton's lists once onCreateView has run. skuTitle is read with
     * the same index as a matching skuList entry, so the two lists must stay parallel.
     */
    private List<String> skuList, skuTitle, skuSubList;
    /**
     * Position in skuList of the one-time product that doPayment buys, so skuList must hold at
     * least 19 entries for that lookup.
     */
    private int skuInt = 18;
    /**
     * Index into skuSubList whose entry onCreateView compares against to decide whether the
     * subscription price is shown.
     */
    int buy_all_sku_int = 0;
    int purchase_theme_int = 16;
    Preferences preferences;
    Context mContext;
    private BillingClient billingClient;

    /**
     * Both default to 24 hours and are replaced by the "unlock_themes" entry of the reward config
     * when one exists.
     */
    int watchAdHour = 24;
    int surveyHour  = 24;

    /**
     * Hours handed to the host activity's userEarnReward; it is set from watchAdHour when the ad
     * button is clicked, before the ad is shown.
     */
    int userGranted = 0;

    /**
     * Parsed from the "rewardConfig" preference string; it stays null when that string is empty.
     */
    RewardConfigModal rewardConfigModal;

    String rewardJson;

    /**
     * Buys one in-app product. The method connects, asks for details of every SKU in skuList,
     * picks the returned entry whose SKU equals skuList[skuInt] and launches the purchase flow for
     * it. In the same connection it queries owned in-app purchases and passes them to
     * onPurchasesUpdated, so earlier purchases are also flagged and acknowledged. Setup failure, a
     * client that is not ready or a failed details query each end in an error dialog instead of a
     * purchase.
     */
    private void doPayment()
    {
        this.billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingServiceDisconnected()
            {
                // Only logs: there is no reconnect, so a later click starts a fresh connection.
                System.out.println("onBillingServiceDisconnected Settings7");
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult)
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    // The BillingClient is ready. You can query purchases here.
                    if (PurchaseFragment.this.billingClient.isReady())
                    {
                        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                .setSkusList(skuList)
                                .setType(BillingClient.SkuType.INAPP).build();

                        // The details and purchase queries are both started here without waiting
                        // on each other, so their callbacks can arrive in either order.
                        PurchaseFragment.this.billingClient.querySkuDetailsAsync(params, (result, list) ->
                        {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                            {
                                // This local skuInt shadows the field and defaults to 0, so the
                                // first returned entry is bought when no SKU matches.
                                int skuInt = 0;
                                // The returned list is indexed with skuList's positions, so this
                                // relies on the query returning one entry for each requested SKU.
                                for (int i = 0; i < skuList.size(); i++)
                                {
                                    // When more than one entry matches, the last match wins.
                                    if (list.get(i).getSku().equals(skuList.get(PurchaseFragment.this.skuInt)))
                                    {
                                        skuInt = i;
                                    }
                                }

                                BillingFlowParams billingFlowParams =
                                        BillingFlowParams.newBuilder().setSkuDetails(list.get(skuInt)).build();

                                PurchaseFragment.this.billingClient.launchBillingFlow(getActivity(), billingFlowParams);
                            }
                            else
                            {
                                System.out.println("querySkuDetailsAsync non OK 4 " + result);
                                AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseFragment.this.getActivity(), R.style.PreferencesTheme);
                                builder.setTitle(PurchaseFragment.this.getResources().getString(android.R.string.dialog_alert_title));
                                builder.setMessage(PurchaseFragment.this.getResources().getString(R.string.noData));
                                builder.setPositiveButton(PurchaseFragment.this.getResources().getString(R.string.dialog_OK), null);
                                builder.show();
                            }
                        });
                        // Owned purchases run through the same handler as new ones, which restores
                        // their flags in SP.
                        PurchaseFragment.this.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                                (billingResult12, list) -> PurchaseFragment.this.onPurchasesUpdated(billingResult12, list));
                    }
                    else
                    {
                        System.out.println("billing not ready 5");
                        AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseFragment.this.getActivity(), R.style.PreferencesTheme);
                        builder.setTitle(PurchaseFragment.this.getResources().getString(android.R.string.dialog_alert_title));
                        builder.setMessage(PurchaseFragment.this.getResources().getString(R.string.noData));
                        builder.setPositiveButton(PurchaseFragment.this.getResources().getString(R.string.dialog_OK), null);
                        builder.show();
                    }
                }
                else
                {
                    System.out.println("The BillingClient is not ready 61 " + billingResult.getResponseCode());
                    // The "unavailable" string is a format pattern; the library's debug message
                    // fills its placeholder before the dialog is shown.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(PurchaseFragment.this.getActivity(), R.style.PreferencesTheme);
                    builder.setTitle(PurchaseFragment.this.getResources().getString(android.R.string.dialog_alert_title));
                    String mes = String.format(PurchaseFragment.this.getResources().getString(R.string.unavailable), billingResult.getDebugMessage());
                    builder.setMessage(mes);
                    builder.setPositiveButton(PurchaseFragment.this.getResources().getString(R.string.dialog_OK), null);
                    builder.show();
                }
            }
        });
    }

    /**
     * Creates the fragment with no arguments; a caller that wants the "feature" value must set the
     * arguments itself.
     */
    public static PurchaseFragment newInstance() {
        return new PurchaseFragment();
    }



    // Restarts the app from its launch activity and kills the current process.
    public static void triggerRebirth(Context context) {
        // getLaunchIntentForPackage gives the launcher entry, and makeRestartActivityTask clears
        // the task. exit(0) then ends the process, so in-memory state such as the App singleton's
        // lists is rebuilt and new preference flags are read again on relaunch.
        Intent intent = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
        context.startActivity(intent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Default shared preferences, assigned in onCreateView. They hold the unlock flags keyed by
     * product id, plus "ack", "ackSub", "alreadySub", "productTitle", "rewardConfig" and "numeri".
     */
    private SharedPreferences SP;
    /**
     * Shows a one-button dialog titled with the app name. Any exception while building or showing
     * it is caught and only logged, so callers never see a failure.
     */
    public void alert(String msg) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setIcon(R.mipmap.ic_launcher);
            alertDialog.setTitle(getString(R.string.app_name));
            alertDialog.setMessage(msg);

            alertDialog.setPositiveButton(getString(R.string.dialog_OK), null);
            Log.e("TAG", "Showing alert dialog: " + msg);
            AlertDialog dialog = alertDialog.create();
            dialog.show();

        } catch (Exception e) {
            Log.d("TAG", "alert: ");
            System.out.println("Alert not working");
        }
    }



    /**
     * Subscription version of doPayment. It queries SUBS details for skuSubList, buys the entry
     * matching skuSubList[0] and feeds owned subscriptions to onPurchasesUpdated. Because it uses
     * requireActivity, it throws IllegalStateException if the fragment is no longer attached when
     * a callback arrives.
     */
    public void doPaymentSubs()
    {
        this.billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingServiceDisconnected()
            {
                System.out.println("onBillingServiceDisconnected Settings 11");
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult)
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    // The BillingClient is ready. You can query purchases here.
                    if (PurchaseFragment.this.billingClient.isReady())
                    {
                        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                .setSkusList(skuSubList)
                                .setType(BillingClient.SkuType.SUBS).build();

                        PurchaseFragment.this.billingClient.querySkuDetailsAsync(params, (result, list) ->
                        {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                            {
                                // The default of 0 falls back to the first returned entry. As in
                                // doPayment, the returned list is indexed by skuSubList's
                                // positions and the last match wins.
                                int skuSubInt = 0;
                                for (int i = 0; i < skuSubList.size(); i++)
                                {
                                    if (list.get(i).getSku().equals(skuSubList.get(0)))
                                    {
                                        skuSubInt = i;
                                    }
                                }

                                BillingFlowParams skuSub =
                                        BillingFlowParams.newBuilder().setSkuDetails(list.get(skuSubInt)).build();
                                PurchaseFragment.this.billingClient.launchBillingFlow(requireActivity(), skuSub);
                            }
                            else
                            {
                                System.out.println("querySkuDetailsAsync non OK Sub 8 " + result);
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                                builder.setTitle(PurchaseFragment.this.getResources().getString(android.R.string.dialog_alert_title));
                                builder.setMessage(PurchaseFragment.this.getResources().getString(R.string.noData));
                                builder.setPositiveButton(PurchaseFragment.this.getResources().getString(R.string.dialog_OK), null);
                                builder.show();
                            }
                        });
                        // Owned subscriptions reach onPurchasesUpdated here, which is how a
                        // reinstall sets "ackSub" again.
                        PurchaseFragment.this.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                                (billingResult1, list) -> PurchaseFragment.this.onPurchasesUpdated(billingResult1, list));
                    }
                    else
                    {
                        System.out.println("billing not ready sub 9");
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                        builder.setTitle(PurchaseFragment.this.getResources().getString(android.R.string.dialog_alert_title));
                        builder.setMessage(PurchaseFragment.this.getResources().getString(R.string.noData));
                        builder.setPositiveButton(PurchaseFragment.this.getResources().getString(R.string.dialog_OK), null);
                        builder.show();
                    }
                }
                else
                {
                    System.out.println("The BillingClient is not ready sub 10 " + billingResult.getResponseCode());
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                    builder.setTitle(PurchaseFragment.this.getResources().getString(android.R.string.dialog_alert_title));
                    String mes = String.format(PurchaseFragment.this.getResources().getString(R.string.unavailable), billingResult.getDebugMessage());
                    builder.setMessage(mes);
                    builder.setPositiveButton(PurchaseFragment.this.getResources().getString(R.string.dialog_OK), null);
                    builder.show();
                }
            }
        });
    }


    /**
     * The view ids are distinct, so at most one of these independent branches runs per click. Each
     * branch logs an "unlock_feature_action" event whose "action" value names the choice.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();

        if (view.getId() == R.id.close_image)
        {
            // The sheet closes at once, and the cancel event is logged afterwards.
            dismiss();
            bundle.putString("action", "Cancel");
            Utils.FirebaseEvents((AppCompatActivity) requireActivity(), "unlock_feature_action", bundle);
        }

        if (view.getId() == R.id.buy_now)
        {
            bundle.putString("action", "Buy Feature");
            Utils.FirebaseEvents((AppCompatActivity) requireActivity(), "unlock_feature_action", bundle);
            // Billing starts only with a network; otherwise the shared network dialog is shown and
            // nothing is bought.
            if (NetworkUtils.isNetworkAvailable(getActivity()))
            {
                doPayment();
            }
            else
            {
                NetworkUtils.networkDialog(requireActivity());
            }
        }

        if (view.getId() == R.id.subscribe)
        {
            bundle.putString("action", "Subscribe");
            Utils.FirebaseEvents((AppCompatActivity) requireActivity(), "unlock_feature_action", bundle);
            if (NetworkUtils.isNetworkAvailable(getActivity()))
            {
                doPaymentSubs();
            }
            else
            {
                NetworkUtils.networkDialog(requireActivity());
            }
        }

        if (view.getId() == R.id.watch_ad)
        {
            // Without a network the ad is not requested and only a toast is shown.
            if(NetworkUtils.isNetworkAvailable(requireContext())){

                bundle.putString("action", "ads");
                Map<String, String> params = new HashMap<>();
                params.put("action", "ads");
                Utils.event(requireContext(), "unlock_feature_action", bundle, params);
                // The hours are captured at click time, so the reward callback hands over the
                // configured value. With the default config that is 24.
                userGranted = watchAdHour;
                // The helper takes a Kotlin function, which is why the lambda must return
                // Unit.INSTANCE.
                RewardVideoHelper.INSTANCE.showRewardVideoAd(requireActivity(), rewarded -> {


                    if(rewarded){

                        // Any host other than NewThemeActivity or SeeAllThemeActivity is cast to
                        // ThemesScreen, so the sheet must be shown from one of these three
                        // activities or the cast throws.
                        if(requireActivity() instanceof NewThemeActivity){
                            ((NewThemeActivity) requireActivity()).userEarnReward(userGranted);
                        }else if(requireActivity() instanceof SeeAllThemeActivity){
                            ((SeeAllThemeActivity) requireActivity()).userEarnReward(userGranted);
                        }else {
                            ((ThemesScreen) requireActivity()).userEarnReward(userGranted);
                        }

                        // The sheet closes only after a reward; if the ad ends without a reward,
                        // it stays open.
                        dismiss();

                    }


                    return Unit.INSTANCE;

                });

            }else {

                Toast.makeText(requireContext() , getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

            }

        }

    }

    /**
     * Order matters here: SP must be set before the reward config is read, and the SKU lists must
     * be copied from App before the price labels are filled. The BillingClient is built here as
     * well, so every payment path depends on this method having run.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        mContext = getContext();
        SP = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        this.view = inflater.inflate(R.layout.purchase_fragment_layout, container, false);

        view.findViewById(R.id.close_image).setOnClickListener(this);
        view.findViewById(R.id.buy_now).setOnClickListener(this);
        view.findViewById(R.id.subscribe).setOnClickListener(this);
        view.findViewById(R.id.watch_ad).setOnClickListener(this);
        if (getArguments() != null)
        {
            this.feature = getArguments().getString("feature");
        }

        TextView amount       = this.view.findViewById(R.id.amount);
        TextView subAmount    = this.view.findViewById(R.id.subAmount);
        TextView durationAds  = this.view.findViewById(R.id.duration_ads);

        // An empty default means no config. The hours then stay at 24 and the ad views keep the
        // visibility set in the layout.
        rewardJson = SP.getString("rewardConfig", "");


        if(!rewardJson.isEmpty()){

            // Gson maps the stored JSON onto RewardConfigModal, and the loop below reads its
            // rewards list.
            rewardConfigModal = new Gson().fromJson(rewardJson, RewardConfigModal.class);

            List<Rewards> rewardsList = rewardConfigModal.getRewardsList();

            // The first entry with product id "unlock_themes" supplies both values, and the break
            // ignores any later duplicates.
            for (int i = 0; i < rewardsList.size(); i++) {

                if(rewardsList.get(i).getProductId().equals("unlock_themes")){

                    watchAdHour = rewardsList.get(i).getRewardedAd();
                    surveyHour  = rewardsList.get(i).getSurvey();

                    break;
                }
            }
        }

        if(!rewardJson.isEmpty()) {

            // A config value of 0 hours hides the ad button and its "try for free" label; any
            // other value makes them and free_lay visible.
            if (watchAdHour == 0) {
                this.view.findViewById(R.id.watch_ad).setVisibility(View.GONE);
                this.view.findViewById(R.id.try_for_free).setVisibility(View.GONE);
            }else{
                this.view.findViewById(R.id.watch_ad).setVisibility(View.VISIBLE);
                this.view.findViewById(R.id.free_lay).setVisibility(View.VISIBLE);
                this.view.findViewById(R.id.try_for_free).setVisibility(View.VISIBLE);
            }

        }

        // Shows the hours followed by the localized word, for example "24 " plus the hours string.
        durationAds.setText(watchAdHour+ " " +getString(R.string.hours));

        preferences = Preferences.getInstance(requireActivity());

        // These price lists are filled by purchaseFeature's detail queries. skuPriceInAppList
        // holds [sku, price] pairs, and skuPriceSubList holds plain prices.
        List<String[]> skuPriceList = App.getInstance().skuPriceInAppList;
        List<String> skuPriceSubList = App.getInstance().skuPriceSubList;
        this.freeMonthsInt = App.getInstance().freeMonthsInt;
        this.skuList = App.getInstance().skuList;
        this.skuTitle = App.getInstance().skuTitle;
        this.skuSubList = App.getInstance().skuSubList;

        // With this fragment as the listener, results of launched purchase flows arrive in
        // onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(requireActivity()).setListener(this).enablePendingPurchases().build();

        // The whole price block depends on a subscription price existing, so without one the
        // in-app amount label is not filled either.
        if (skuPriceSubList.size() > 0)
        {
            subAmount.setVisibility(View.VISIBLE);
            // The last iteration decides subAmount's visibility. With skuSubList
            // ["huge_digital_clock_subscription"], i=0 equals entry 0 and the label is hidden.
            // With two entries, i=1 differs from entry 0 and the label shows skuPriceSubList[0].
            for (int i = 0; i < skuSubList.size(); i++)
            {
                if (skuSubList.get(0).equals("huge_digital_clock_subscription"))
                {
                    if (!skuSubList.get(i).equals(skuSubList.get(buy_all_sku_int)))
                    {
                        subAmount.setVisibility(View.VISIBLE);
                        // The converted digits are used only when the locale's numbers are Arabic
                        // and the "numeri" preference is true.
                        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false) == true)
                        {
                            subAmount.setText(new arabicNumbers().replaceArabicNumbs(skuPriceSubList.get(0)));
                        }
                        else
                        {
                            // The plain case wraps the price in the "subPrice" format string; the
                            // Arabic-digit case shows the converted price alone.
                            subAmount.setText(String.format(getResources().getString(R.string.subPrice), skuPriceSubList.get(0)));
                        }
                    }
                    else
                    {
                        subAmount.setVisibility(View.GONE);
                    }
                }
            }

            for (int i = 0; i < skuPriceList.size(); i++)
            {
                // Index 0 of each pair is the SKU and index 1 is its price. Only the
                // "purchase_premium_themes" price is shown.
                if (skuPriceList.get(i)[0].equals("purchase_premium_themes"))
                {
                    amount.setVisibility(View.VISIBLE);
                    if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false) == true)
                    {
                        amount.setText(new arabicNumbers().replaceArabicNumbs(skuPriceList.get(i)[1]));
                    }
                    else
                    {
                        amount.setText(skuPriceList.get(i)[1]);
                    }
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroy()
    {
        // Any exception from ending the connection is swallowed, including the
        // NullPointerException raised when onCreateView never built the client.
        super.onDestroy();
        try
        {
            this.billingClient.endConnection();
        }
        catch (Exception e)
        {}
    }

    /**
     * Called both by the billing library after a launched flow and directly with the results of
     * purchase queries. A null list is ignored. The first SKU of each purchase is treated as its
     * product id.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list)
    {
        if (list != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                // The acknowledge request is built from this purchase's token before the branches
                // below use it.
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(list.get(i).getPurchaseToken()).build();
                Purchase purchase = list.get(i);
                String productId = purchase.getSkus().get(0);
                boolean isAcknowledged = purchase.isAcknowledged();

                System.out.println("productId nel onPurchasesUpdated " + productId + " " + isAcknowledged);
                // Flags are written only for purchases that are not yet acknowledged. Acknowledged
                // ones skip straight to acknowledging again and showing the success dialog.
                if (!isAcknowledged)
                {
                    // The subscription flag is true only for the subscription in PURCHASED state.
                    // Any other unacknowledged purchase, such as a pending one or a themes
                    // purchase, writes false.
                    if (productId.contains("huge_digital_clock_subscription") && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                    {
                        SP.edit().putBoolean("huge_digital_clock_subscription", true).apply();
                    }
                    else
                    {
                        SP.edit().putBoolean("huge_digital_clock_subscription", false).apply();
                    }

                    // Any product id found in skuList gets a true flag under its own id, whatever
                    // its purchase state.
                    for (int r = 0; r < App.getInstance().skuList.size(); r++)
                    {
                        if (App.getInstance().skuList.get(r).equals(productId))
                        {
                            SP.edit().putBoolean(productId, true).apply();
                        }
                    }

                    if (productId.contains("purchase_premium_themes"))
                    {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                        {
                            SP.edit().putBoolean("purchase_premium_themes", true).apply();
                        }
                    }

                    // When the result code says the item is already owned, the whole list is
                    // scanned. The subscription sets "ackSub" and shows the restore alert, and the
                    // current product sets "ack".
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                    {
                        for (int j = 0; j < list.size(); j++)
                        {
                            String productIds = list.get(j).getSkus().get(0);
                            if (productIds.equals("huge_digital_clock_subscription"))
                            {
                                SP.edit().putBoolean("ackSub", true).apply();
                                requireActivity().runOnUiThread(() -> alert("Your subscription has been restore successfully!"));
                            }
                            if (productIds.equals(productId))
                            {
                                SP.edit().putBoolean("ack", true).apply();
                            }
                        }
                    }

                    int responseSub = billingResult.getResponseCode();
                    System.out.println("acknowledgePurchaseParams " + acknowledgePurchaseParams);
                    System.out.println("list.get(i).getPurchaseToken() " + list.get(i).getPurchaseToken());

                    // The loops in the callback run whatever response code the acknowledgement
                    // returns. Subscription ids show the subscription dialog, and in-app ids store
                    // their title and show the purchase dialog.
                    this.billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult15 ->
                    {
                        System.out.println("segnalo l'acquisto " + billingResult15.getResponseCode());

                        for (int i1 = 0; i1 < skuSubList.size(); i1++)
                        {
                            if (skuSubList.get(i1).equals(productId))
                            {
                                SP.edit().putBoolean("ackSub", true).apply();
                                requireActivity().runOnUiThread(() ->
                                {
                                    // Touching outside does not close this dialog, and OK restarts
                                    // the app through triggerRebirth so the new flags take effect.
                                    android.app.AlertDialog dialog9 = new android.app.AlertDialog.Builder(getContext(), R.style.PreferencesTheme).create();
                                    dialog9.setCanceledOnTouchOutside(false);
                                    dialog9.setTitle(getResources().getString(R.string.purchaseDialog));
                                    dialog9.setMessage(getResources().getString(R.string.purchaseDialogSubOk));
                                    dialog9.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.dialog_OK), (DialogInterface.OnClickListener) (dialog1, which) -> triggerRebirth(mContext));
                                    System.out.println("arrivo qui sub 6");
                                    dialog9.show();
                                });
                            }
                        }

                        for (int i1 = 0; i1 < skuList.size(); i1++)
                        {
                            if (skuList.get(i1).equals(productId))
                            {
                                // The title comes from skuTitle at the matched index, is stored as
                                // "productTitle" and is read back for the dialog message.
                                String str = skuTitle.get(i1);
                                System.out.println("arrivo qui 1 " + str);
                                SP.edit().putBoolean("ack", true).apply();
                                SP.edit().putString("productTitle", str).apply();

                                requireActivity().runOnUiThread(() ->
                                {
                                    android.app.AlertDialog dialog2 = new android.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme).create();
                                    dialog2.setCanceledOnTouchOutside(false);
                                    dialog2.setTitle(getResources().getString(R.string.purchaseDialog));
                                    dialog2.setMessage(SP.getString("productTitle", "") + "\n\n" + getResources().getString(R.string.purchaseDialogOk));
                                    dialog2.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.dialog_OK), (DialogInterface.OnClickListener) (dialog1, which) -> triggerRebirth(mContext));
                                    dialog2.show();
                                });
                            }
                        }
                    });

                }
                else
                {
                    // Even an already acknowledged purchase is acknowledged again. Its callback
                    // shows the same subscription or purchase dialogs but builds them directly,
                    // without runOnUiThread.
                    this.billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult16 ->
                    {
                        System.out.println("segnalo l'acquisto " + billingResult16.getResponseCode());

                        for (int i12 = 0; i12 < skuSubList.size(); i12++)
                        {
                            if (skuSubList.get(i12).equals(productId))
                            {
                                SP.edit().putBoolean("ackSub", true).apply();

                                android.app.AlertDialog dialog9 = new android.app.AlertDialog.Builder(getContext(), R.style.PreferencesTheme).create();
                                dialog9.setCanceledOnTouchOutside(false);
                                dialog9.setTitle(getResources().getString(R.string.purchaseDialog));
                                dialog9.setMessage(getResources().getString(R.string.purchaseDialogSubOk));
                                dialog9.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.dialog_OK), (DialogInterface.OnClickListener) (dialog1, which) -> triggerRebirth(mContext));
                                System.out.println("arrivo qui sub 6");
                                dialog9.show();
                            }
                        }

                        for (int i12 = 0; i12 < skuList.size(); i12++)
                        {
                            if (skuList.get(i12).equals(productId))
                            {
                                String str = skuTitle.get(i12);
                                System.out.println("arrivo qui 1 " + str);
                                SP.edit().putBoolean("ack", true).apply();
                                SP.edit().putString("productTitle", str).apply();

                                AlertDialog dialog2 = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme).create();
                                dialog2.setCanceledOnTouchOutside(false);
                                dialog2.setTitle(getResources().getString(R.string.purchaseDialog));
                                dialog2.setMessage(SP.getString("productTitle", "") + "\n\n" + getResources().getString(R.string.purchaseDialogOk));
                                dialog2.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.dialog_OK), (DialogInterface.OnClickListener) (dialog1, which) -> triggerRebirth(mContext));
                                dialog2.show();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Refreshes stored state from Play in one connection: it checks the subscription history,
     * restores owned in-app purchases and fills the App singleton's price lists. It also adds free
     * months when a certain package is installed. It does nothing further when setup fails.
     */
    public void purchaseFeature()
    {
        this.billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingServiceDisconnected()
            {
                System.out.println("onBillingServiceDisconnected Settings 1");
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult)
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    PurchaseFragment.this.billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (billingResult13, list) ->
                    {
                        // With a null list, "alreadySub" is left as it is and no alert appears.
                        // With a list of any size, even a record that is no longer active counts
                        // as restored.
                        if (list != null)
                        {
                            if (list.size() > 0)
                            {
                                SP.edit().putBoolean("alreadySub", true).apply();
                                requireActivity().runOnUiThread(() -> PurchaseFragment.this.alert("Your subscription has been restore successfully!"));
                            }
                            else
                            {
                                SP.edit().putBoolean("alreadySub", false).apply();
                                requireActivity().runOnUiThread(() -> PurchaseFragment.this.alert("There is no active subscription on this device. Buy now!"));
                            }
                        }
                    });
                    // Owned in-app purchases are restored by running them through
                    // onPurchasesUpdated.
                    PurchaseFragment.this.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult14, list) -> PurchaseFragment.this.onPurchasesUpdated(billingResult14, list));
                    try
                    {
                        // Finding the named package adds 6 months. Example: 0 becomes 6, and 3
                        // becomes 9, which the cap below brings back to 6.
                        requireActivity().getPackageManager().getPackageInfo("com.pelteria.app.huge80sclockPro",
                                PackageManager.GET_ACTIVITIES);
                        App.getInstance().freeMonthsInt += 6;
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {}
                    // The cap keeps the singleton's free months at no more than 6.
                    if (App.getInstance().freeMonthsInt > 6)
                    {
                        App.getInstance().freeMonthsInt = 6;
                    }

                    SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(App.getInstance().skuList)
                            .setType(BillingClient.SkuType.INAPP).build();
                    PurchaseFragment.this.billingClient.querySkuDetailsAsync(skuDetailsParams, (result, list) ->
                    {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        {
                            // Each returned entry is matched against every skuList id, and the
                            // pair is then taken from position r of the returned list. For skuList
                            // [a,b] with results [a,b], this adds a's and b's prices, so the pairs
                            // line up only when the results follow skuList's order.
                            for (int i = 0; i < App.getInstance().skuList.size(); i++)
                            {
                                for (int r = 0; r < App.getInstance().skuList.size(); r++)
                                {
                                    if (App.getInstance().skuList.get(r).equals(list.get(i).getSku()))
                                    {
                                        String[] skuPrice = new String[] {list.get(r).getSku(), list.get(r).getPrice()};
                                        // Pairs are appended, never replaced, so each call adds
                                        // another set of entries to the singleton list.
                                        App.getInstance().skuPriceInAppList.add(skuPrice);
                                    }
                                }
                            }

                        }
                        else
                        {
                            System.out.println("problema prezzi in app " + result.getResponseCode());
                        }
                    });

                    SkuDetailsParams skuSubDetailsParams = SkuDetailsParams.newBuilder().setSkusList(App.getInstance().skuSubList)
                            .setType(BillingClient.SkuType.SUBS).build();
                    PurchaseFragment.this.billingClient.querySkuDetailsAsync(skuSubDetailsParams, (result, list) ->
                    {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        {
                            // Only the first returned subscription's price is kept, and it is
                            // appended on every successful call.
                            App.getInstance().skuPriceSubList.add(list.get(0).getPrice());
                        }
                        else
                        {
                            System.out.println("problema prezzi sub " + result.getResponseCode());
                        }
                    });
                }
            }
        });
    }
}
