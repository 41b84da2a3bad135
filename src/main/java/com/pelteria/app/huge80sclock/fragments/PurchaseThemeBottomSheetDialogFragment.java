/*
 * Bottom sheet offering three ways to unlock premium themes: a one-time purchase, the lifetime
 * package of the current offering, and a rewarded ad. onCreateView wires the four buttons to
 * onClick and reads the reward config JSON to set the reward hours and the visibility of the
 * watch-ad option. It also requests RevenueCat offerings, which fill in the prices and are stored
 * for the purchase methods. A completed purchase saves CustomerInfo through Preferences and then
 * calls grantThemeReward on the listener passed to newInstance. The fragment needs arguments,
 * because onCreateView reads the "feature" string from them.
 */
package com.pelteria.app.huge80sclock.fragments;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.PinkiePie;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.model.RewardConfigModal;
import com.pelteria.app.huge80sclock.model.Rewards;
import com.pelteria.app.huge80sclock.newFeature.newThemes.NewThemeActivity;
import com.pelteria.app.huge80sclock.newFeature.newThemes.seeAllTheme.SeeAllThemeActivity;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PurchaseThemeBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    View view;
    /**
     * Hours per reward path; both default to 24 and are replaced from the unlock_themes entry of
     * the reward config. userGranted takes watchAdHour when watch_ad is tapped and is the value
     * handed to the host activity.
     */
    int watchAdHour = 24, surveyHour = 24, userGranted = 0;
    /**
     * Null until the getOfferings callback from onCreateView arrives; both purchase methods return
     * early while it is null, so a tap before then does nothing.
     */
    Offerings offerings;
    Preferences preferences;
    Context mContext;
    String rewardJson, feature;
    RewardConfigModal rewardConfigModal;
    /**
     * Set only by the constructor, which newInstance calls; it is used after a purchase completes.
     */
    private PurchaseListener mListener;
    private RewardedAd rewardedAd;
    private SharedPreferences SP;

    PurchaseThemeBottomSheetDialogFragment(PurchaseListener purchaseListener) {
        this.mListener = purchaseListener;
    }

    /**
     * initiating item one time purchase for premium themes
     */
    private void initOneTimePurchase() {

        // This reads the offerings stored by the getOfferings callback in onCreateView.
        // Without offerings, the "purchase_premium_themes" offering or its lifetime package, this
        // just returns.
        if (offerings == null || offerings.getOffering("purchase_premium_themes") == null) return;
        // requireNonNull cannot fail here, because the check above already returned on a missing
        // offering.
        com.revenuecat.purchases.Package currentLifetimeProduct = Objects.requireNonNull(offerings.getOffering("purchase_premium_themes")).getLifetime();
        if (currentLifetimeProduct == null) {
            return;
        }
        PurchaseParams purchaseParams = new PurchaseParams.Builder(requireActivity(), currentLifetimeProduct).build();
        // On completion, entitlements are saved from CustomerInfo before the listener grants the
        // reward; errors reach an empty onError, so the sheet stays open with no message.
        Purchases.getSharedInstance().purchase(purchaseParams, new PurchaseCallback() {
            @Override
            public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                Preferences.getInstance(requireContext()).markSubsAndIAPsFromCustomerInfo(customerInfo);
                mListener.grantThemeReward();
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError, boolean b) {

            }
        });
    }


    private void loadRewardAd() {
        new AdRequest.Builder().build();
        requireContext();
        preferences.getRewardAdUnit();
        // Keeps rewardedAd in step with the ad's state: null after a failed load, a failed show or
        // a dismissal, and the loaded ad otherwise. onClick checks this field before showing.
        new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Checks the host type because userEarnReward is called only on
                        // NewThemeActivity or SeeAllThemeActivity; any other host gets no reward,
                        // but the sheet still dismisses.
                        if (requireActivity() instanceof NewThemeActivity){
                            ((NewThemeActivity)requireActivity()).userEarnReward(userGranted);
                        }else if (requireActivity() instanceof SeeAllThemeActivity){
                            ((SeeAllThemeActivity)requireActivity()).userEarnReward(userGranted);
                        }
                        dismiss();
                        // Clearing the field after dismissal means the same ad is not shown twice;
                        // a watch_ad tap does nothing until another ad is stored.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
                RewardedAd loadedAd = rewardedAd;
                OnPaidEventListener onPaidEventListener = adValue -> Singular.adRevenue(new SingularAdData("AdMob",adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0));
            }
        };
        PinkiePie.DianePie();
    }

    public static PurchaseThemeBottomSheetDialogFragment newInstance(PurchaseListener purchaseListener) {
        return new PurchaseThemeBottomSheetDialogFragment(purchaseListener);
    }


    /**
     * Restarts the app: it builds a task-clearing intent for the package's launch activity, starts
     * it, and then ends the current process with exit(0).
     */
    public static void triggerRebirth(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        final ComponentName componentName = intent.getComponent();
        final Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Follows the same flow as initOneTimePurchase but buys the current offering's lifetime
     * package. On success it shows an OK dialog that ignores outside touches, and grantThemeReward
     * runs only when OK is pressed.
     */
    public void initSubPurchase() {
        if (offerings == null || offerings.getCurrent() == null) return;
        com.revenuecat.purchases.Package currentLifetimeProduct = offerings.getCurrent().getLifetime();
        if (currentLifetimeProduct == null) {
            return;
        }
        PurchaseParams purchaseParams = new PurchaseParams.Builder(requireActivity(), currentLifetimeProduct).build();
        Purchases.getSharedInstance().purchase(purchaseParams, new PurchaseCallback() {
            @Override
            public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                Preferences.getInstance(requireContext()).markSubsAndIAPsFromCustomerInfo(customerInfo);
                // runOnUiThread makes sure the dialog is created on the main thread, whichever
                // thread delivers the purchase callback.
                requireActivity().runOnUiThread(() -> {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.PreferencesTheme).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setTitle(getResources().getString(R.string.purchaseDialog));
                    alertDialog.setMessage(getResources().getString(R.string.purchaseDialogSubOk));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.dialog_OK), (dialog, which) -> {
                        mListener.grantThemeReward();
                    });
                    alertDialog.show();
                });
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError, boolean b) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Bundle serves the analytics event of whichever button matched; a click has a single
        // id, so at most one branch runs.
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.close_image) {
            dismiss();
            bundle.putString("action", "Cancel");
            Utils.FirebaseEvents((AppCompatActivity) requireActivity(), "unlock_feature_action", bundle);
        }
        if (v.getId() == R.id.buy_now) {
            bundle.putString("action", "Buy Feature");
            Utils.FirebaseEvents((AppCompatActivity) requireActivity(), "unlock_feature_action", bundle);
            // Without a network, NetworkUtils shows its dialog instead of starting the purchase,
            // and the event above is still logged.
            if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                initOneTimePurchase();
            } else {
                NetworkUtils.networkDialog(requireActivity());
            }
        }
        if (v.getId() == R.id.subscribe) {
            bundle.putString("action", "Subscribe");
            Utils.FirebaseEvents((AppCompatActivity) requireActivity(), "unlock_feature_action", bundle);
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                initSubPurchase();
            } else {
                NetworkUtils.networkDialog(requireActivity());
            }
        }
        if (v.getId() == R.id.watch_ad) {
            // Unlike the purchase buttons, this branch logs its event only when online; when
            // offline it shows a toast instead.
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                bundle.putString("action", "ads");
                Map<String, String> params = new HashMap<>();
                params.put("action", "ads");
                Utils.event(requireContext(), "unlock_feature_action", bundle, params);

                // Set before the ad is shown, so the dismissal callback reports the configured
                // hours, for example 12 when the unlock_themes entry sets rewardedAd to 12.
                userGranted = watchAdHour;
                if (rewardedAd != null) {
                    requireActivity();
                    OnUserEarnedRewardListener onUserEarnedRewardListener = rewardItem -> {

                    };
                    PinkiePie.DianePie();
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        preferences = Preferences.getInstance(requireActivity());
        SP = PreferenceManager.getDefaultSharedPreferences(requireActivity());

        view = inflater.inflate(R.layout.purchase_fragment_layout, container, false);
        view.findViewById(R.id.close_image).setOnClickListener(this);
        view.findViewById(R.id.buy_now).setOnClickListener(this);
        view.findViewById(R.id.subscribe).setOnClickListener(this);
        view.findViewById(R.id.watch_ad).setOnClickListener(this);

        feature = getArguments().getString("feature");
        TextView buyNowAmount = view.findViewById(R.id.amount);
        TextView subAmount = view.findViewById(R.id.subAmount);
        // An empty string means no config. Both the parsing below and the visibility block later
        // are then skipped, leaving the 24-hour defaults and the layout's own visibility.
        rewardJson = SP.getString("rewardConfig", "");
        loadRewardAd();
        if (!rewardJson.isEmpty()) {
            Gson gson = new Gson();
            rewardConfigModal = gson.fromJson(rewardJson, RewardConfigModal.class);
            List<Rewards> rewardsList = rewardConfigModal.getRewardsList();
            // Takes the first entry whose product id is unlock_themes and ignores any later
            // duplicates; if no entry matches, the defaults stay.
            for (int i = 0; i < rewardsList.size(); i++) {
                if (rewardsList.get(i).getProductId().equals("unlock_themes")) {
                    watchAdHour = rewardsList.get(i).getRewardedAd();
                    surveyHour = rewardsList.get(i).getSurvey();
                    break;
                }
            }
        }

        // Prices arrive asynchronously. Until the callback runs, the amount views keep their
        // layout text, and after an error they never change.
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                PurchaseThemeBottomSheetDialogFragment.this.offerings = offerings;
                // subAmount shows the current offering's lifetime price and buyNowAmount the
                // purchase_premium_themes price. These match the packages that initSubPurchase and
                // initOneTimePurchase buy.
                if (offerings.getCurrent() != null) {
                    if (offerings.getCurrent().getLifetime() != null) {
                        subAmount.setText(offerings.getCurrent().getLifetime().getProduct().getPrice().getFormatted());
                    }
                }
                Offering pp = offerings.getOffering("purchase_premium_themes");
                if (pp != null) {
                    if (pp.getLifetime() != null) {
                        buyNowAmount.setText(pp.getLifetime().getProduct().getPrice().getFormatted());
                    }
                }
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError) {

            }
        });
        if (!rewardJson.isEmpty()) {
            // A configured rewardedAd of 0 hides the watch-ad option and its label; any other
            // value shows them along with free_lay, which this block never hides.
            if (watchAdHour == 0) {
                view.findViewById(R.id.watch_ad).setVisibility(View.GONE);
                view.findViewById(R.id.try_for_free).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.watch_ad).setVisibility(View.VISIBLE);
                view.findViewById(R.id.free_lay).setVisibility(View.VISIBLE);
                view.findViewById(R.id.try_for_free).setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Implemented by whoever calls newInstance; grantThemeReward is called once a purchase has
     * completed.
     */
    public interface PurchaseListener {
        void grantThemeReward();
    }

}
