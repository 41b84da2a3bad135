/*
 * Shows an exit confirmation bottom sheet. onCreateView finds the views, opens the preferences and
 * then calls resumeNativeAd, which decides whether the ad area is shown and sets up a native ad
 * loader. The ad area starts visible with a loading label and a hidden ad view. It is hidden
 * entirely when a new-user plan or freemium time applies, when Preferences says to skip ads, when
 * there is no network, or when loading fails. A loaded ad is kept in currentNativeAd and destroyed
 * in onDestroy. Yes ends the dialog, the activity, its affinity and the process, while No only
 * dismisses.
 */
package com.pelteria.app.huge80sclock.fragments;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.PinkiePie;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

public class ExitFragment extends BottomSheetDialogFragment {
    private TemplateView adView;
    private Preferences preferences;
    private LinearLayout linearLayoutAdContainer;
    private TextView textViewAdLoading;
    /**
     * Default shared preferences, assigned in onCreateView before resumeNativeAd reads them
     * through shouldSkipAdForNewUXP.
     */
    private SharedPreferences SP;
    /**
     * Holds the ad shown in adView so onDestroy can release it; it stays null unless
     * onNativeAdLoaded runs while the fragment is added.
     */
    private NativeAd currentNativeAd;

    /**
     * Resets the container to its loading state first, so each early return below only needs to
     * hide the container.
     */
    private void resumeNativeAd() {
        linearLayoutAdContainer.setVisibility(View.VISIBLE);
        textViewAdLoading.setVisibility(View.VISIBLE);
        adView.setVisibility(View.GONE);
        if (shouldSkipAdForNewUXP()) {
            linearLayoutAdContainer.setVisibility(View.GONE);
            return;
        }
        if (preferences.shouldSkipAd() || !NetworkUtils.isNetworkAvailable(requireContext())) {
            linearLayoutAdContainer.setVisibility(View.GONE);
            return;
        }

        new AdLoader.Builder(requireContext(), preferences.getNativeAdUnit())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Revenue is reported in whole currency units: getValueMicros counts
                        // millionths, so 1,500,000 micros becomes 1.5.
                        OnPaidEventListener onPaidEventListener = adValue -> Singular.adRevenue(new SingularAdData("AdMob",adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0));
                        // The callback can arrive after the sheet is gone, and onDestroy may
                        // already have run; destroying the ad here keeps it from being held with
                        // nothing left to release it.
                        if (!isAdded()) {
                            nativeAd.destroy();
                            return;
                        }

                        currentNativeAd = nativeAd;
                        nativeAd.setOnPaidEventListener(onPaidEventListener);
                        textViewAdLoading.setVisibility(View.GONE);
                        adView.setVisibility(View.VISIBLE);
                        adView.setNativeAd(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load hides the whole container, the loading label included.
                        linearLayoutAdContainer.setVisibility(View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        new AdRequest.Builder().build();
        PinkiePie.DianePie();
    }

    /**
     * True when NEW_USER_IAP_PLAN holds any nonzero value, or when freemium_expiration_millis lies
     * in the future. Both default to 0, so missing keys never cause a skip; an expiry of now plus
     * 60000 ms skips the ad for the next minute.
     */
    private boolean shouldSkipAdForNewUXP() {
        String uxpFreemiumTime = "freemium_expiration_millis";
        long freemiumMillis = SP.getLong(uxpFreemiumTime, 0);

        String newUserIapPlan = "NEW_USER_IAP_PLAN";
        int uxpPlanVal = SP.getInt(newUserIapPlan, 0);

        return uxpPlanVal != 0 || freemiumMillis > System.currentTimeMillis();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exit, container, false);
        SP = PreferenceManager.getDefaultSharedPreferences(requireContext());
        AppCompatTextView YesButton = view.findViewById(R.id.txtYes);
        AppCompatTextView NoButton = view.findViewById(R.id.txtNo);
        adView = view.findViewById(R.id.ad_view);
        linearLayoutAdContainer = view.findViewById(R.id.ll_ad_container_exit_fragment);
        textViewAdLoading = view.findViewById(R.id.tv_ad_loading_exit_fragment);
        preferences = new Preferences(requireContext());

        // Runs only after the views, SP and preferences are all assigned, because resumeNativeAd
        // uses each of them.
        resumeNativeAd();

        // finish closes this activity, finishAffinity closes the activities below it with the same
        // affinity, and System.exit(0) then ends the process.
        YesButton.setOnClickListener(view1 -> {
            dismiss();
            requireActivity().finish();
            requireActivity().finishAffinity();
            System.exit(0);
        });
        NoButton.setOnClickListener(view1 -> dismiss());
        return view;
    }

    @Override
    public void onDestroy() {
        // The null check covers a skipped or failed ad, and clearing the field keeps a later call
        // from destroying the same ad twice.
        if (currentNativeAd != null) {
            currentNativeAd.destroy();
            currentNativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
