/*
 * Shows a three-column grid of clock themes, paged from the server, with a locally built Custom
 * item at the front, and falls back to themes cached through the Room DAO when offline. The
 * connectivity receiver drives the loading: on a connected broadcast it wipes the cache, clears
 * the adapter, builds a BillingClient, queries purchases and prices, and requests page 1, after
 * which scrolling fetches further pages through getFreshThemes. On a disconnected broadcast with
 * an empty adapter it shows the cached themes instead. Billing results from IAPHelper and
 * BillingClient are written into preferences, and those flags decide whether Premium themes are
 * relabelled Paid and whether an ad is shown. A tapped theme either opens the purchase dialog or
 * is stored as the last selection before DigitalClockScreen opens, and rewarded themes are tracked
 * as expiry times that are pruned at startup.
 */
package com.pelteria.app.huge80sclock.themes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TryRoom_2;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.InAppBilling.Security;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.activity.StartAsProActivity;
import com.pelteria.app.huge80sclock.fragments.PurchaseFragment;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.roomDB.AppExecutors;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.DataConstants;
import com.pelteria.app.huge80sclock.utils.IAPHelper;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.SpacesItemDecoration;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.installations.FirebaseInstallations;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.beldero.adhelper.core.NativeAdvancedModelHelper;
import com.beldero.adhelper.utils.NativeAdsSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click callback, as the Firebase in-app message click listener and as the
 * PurchasesUpdatedListener that setOnlineData passes to each new BillingClient.
 */
public class ThemesScreen extends AppCompatActivity implements ThemesListAdapter.onItemClick, FirebaseInAppMessagingClickListener
        , PurchasesUpdatedListener {
    private RecyclerView themes_recycler;
    private ThemesListAdapter themesListAdapter;
    private ProgressBar progressBar;
    private RecyclerView.LayoutManager recyclerViewLayoutManager;

    // Index from which pagination starts
    private int pageStart = 1;
    /**
     * 1-based page number sent to getThemesList. It is raised before a next-page request and
     * lowered again when that request fails, so the next scroll asks for the same page again. The
     * receiver resets it to 1 on reconnect.
     */
    private int currentPage = 1;
    // Indicates if footer ProgressBar is shown (i.e. next page is loading)
    private boolean isLoading = false;
    // If current page is the last page (Pagination will stop after this page load)
    private boolean isLastPage = false;
    // Total number of pages reported by the server
    private int totalPages = 1;
    private Snackbar snackBar;
    private ConstraintLayout mainLayout;
    private SharedPreferences SP;
    /**
     * Id of the last tapped theme, as a string. userEarnReward uses it both as the entry appended
     * to "showIDS" and as the preferences key holding that theme's expiry time.
     */
    private String selectId = "";
    public int userGranted = 24;
    FrameLayout adView;
    private boolean isSurveyComplete = false;
    private boolean countryAvailable = true;
    /**
     * Stays true until the first IronSource banner failure. That first failure schedules one retry
     * through resumeNativeAd, and any later failure falls back to the native ad.
     */
    private Boolean isIronSourceFirstAdLoaded = true;
    private IronSourceBannerLayout bannerAdView;
    LinearLayout llAdContainer;
    TextView tvAdLoading;
    Preferences preferences;
    private IAPHelper iapHelper;
    /**
     * Replaced as a whole by each onSkuListResponse rather than merged.
     */
    private HashMap<String, SkuDetails> skuDetailsHashMap = new HashMap<>();

    /**
     * Receives IAPHelper's results. It is built at field initialisation, so it exists before
     * onCreate hands it to the helper.
     */
    private IAPHelper.IAPHelperListener iapHelperListener = new IAPHelper.IAPHelperListener() {
        @Override
        public void onPurchaseCompleted(Purchase purchase) throws IOException {
            // The signature is checked against the order JSON. A pass marks the user pro and a
            // fail marks them regular. Unlike isVerifiedPurchase, an exception here is not caught
            // and leaves this method.
            if (Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY",
                    purchase.getOriginalJson(), purchase.getSignature())) {
                Toast.makeText(getApplicationContext(), "Purchase Successful. Please restart the app.", Toast.LENGTH_SHORT).show();
                setProUser();
            } else {
                Toast.makeText(getApplicationContext(), "Purchase verification failed", Toast.LENGTH_SHORT).show();
                setRegularUser();
            }
        }

        @Override
        public void onPurchaseHistoryResponse(List<Purchase> purchasedItems) {
            // A null list clears both the pro and the product flags. An empty list clears only the
            // pro flag and leaves the product flag as it was.
            if (purchasedItems != null) {
                if (purchasedItems.size() > 0) {
                    boolean isRegularUser = true;
                    for (Purchase purchase : purchasedItems) {
                        boolean verified = isVerifiedPurchase(purchase);
                        // Two separate checks can each mark the user pro and set "ackSub": this
                        // one reads getProducts and requires the PURCHASED state, and the next
                        // reads getSkus with no state check. Both compare the first SKU with the
                        // first subscription SKU, and either one keeps isRegularUser false.
                        if (verified && purchase.getProducts().get(0).equals(App.getInstance().skuSubList.get(0))
                                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            setProUser();
                            Log.d("ThemesData", "this might be causing issues 1...");
                            SP.edit().putBoolean("ackSub", true).apply();
                            isRegularUser = false;
                        }
                        if (verified && purchase.getSkus().get(0).equals(App.getInstance().skuSubList.get(0))) {
                            Log.d("ThemesData", "this might be causing issues 2...");
                            setProUser();
                            SP.edit().putBoolean("ackSub", true).apply();
                            isRegularUser = false;
                        }
                        // The product flag is rewritten for every purchase, so the last purchase
                        // in the list decides it. For example, the list [index-18 SKU, any other
                        // SKU] ends with the product marked not bought.
                        if (verified && purchase.getSkus().get(0).equals(App.getInstance().skuList.get(18))) {
                            setProductBuy();
                        } else {
                            setProductnotBuy();
                        }
                    }
                    // Reached as a regular user only when no verified purchase matched the
                    // subscription SKU.
                    if (isRegularUser) {
                        setRegularUser();
                    }
                } else {
                    setRegularUser();
                }
            } else {
                setRegularUser();
                setProductnotBuy();
            }
        }

        @Override
        public void onSkuListResponse(HashMap<String, SkuDetails> skuDetails) {
            skuDetailsHashMap = skuDetails;
        }
    };

    /**
     * Any exception thrown while verifying counts as an unverified purchase.
     */
    private boolean isVerifiedPurchase(Purchase purchase) {
        try {
            return Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY",
                    purchase.getOriginalJson(), purchase.getSignature());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * "showIDS" is a comma-separated list of theme ids, and each id is also a long preference
     * holding its expiry in epoch millis. An id whose expiry has passed, or which has no stored
     * value (default 0), is dropped. For example, "5,9" with 5 expired becomes "9". The per-id
     * long entries themselves are left in preferences.
     */
    private void checkSavedIDSExpiryDate() {

        String existingIds = SP.getString("showIDS", "");
        if (!existingIds.isEmpty()) {
            List<String> idArr = new ArrayList<String>(Arrays.asList(existingIds.split(",")));

            idArr.removeIf(iidmain -> {
                if (System.currentTimeMillis() > SP.getLong(iidmain, 0)) {
                    return true;
                }
                return false;
            });

            // An empty string is written when every id has expired, so the isEmpty checks
            // elsewhere see no list.
            if (idArr.isEmpty())
                SP.edit().putString("showIDS", "").apply();
            else
                SP.edit().putString("showIDS", String.join(",", idArr)).apply();
        }
    }

    /**
     * Builds the Custom theme entry with id 0, category "Custom", a red font on a black
     * background, and the color appended to the font family string after the name. getThemsesList
     * and setOfflineData put it first, and it is the only item shown when the first page is empty
     * or fails.
     */
    private ThemeModelClass.Lists getCustomizeItem() {
        ThemeModelClass.Lists datum = new ThemeModelClass.Lists();
        ThemeModelClass.Background background = new ThemeModelClass.Background();
        ThemeModelClass.Category category = new ThemeModelClass.Category();
        ThemeModelClass.Font font = new ThemeModelClass.Font();

        category.setType("Custom");

        font.setFamily("Poppins" + "#FF0200");
        font.setColor("#FF0200");
        background.setColor("#000000");

        datum.setId(0);
        datum.setBackground(background);
        datum.setCategory(category);
        datum.setFont(font);
        return datum;
    }

    /**
     * Loads currentPage. isNext is true when the pagination listener calls this, and only then is
     * the footer loading row removed and the page rolled back on failure. Every successful page is
     * written to the DAO on the disk executor, whether or not it is empty.
     */
    private void getFreshThemes(boolean isNext) {
        Log.d("WorkManger", "work result called : ");
        Call<ThemeModelClass> call = App.getInstance().getApiService().getThemesList(currentPage);
        call.enqueue(new Callback<ThemeModelClass>() {
            @Override
            public void onResponse(Call<ThemeModelClass> call, final Response<ThemeModelClass> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        {
                            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    App.getDao(getApplicationContext()).insertThemes(response.body().getData().getList());
                                }
                            });
                            if (response.body().getData().getList().size() > 0) {
                                if (isNext) {
                                    themesListAdapter.removeLoading();
                                    isLoading = false;
                                }
                                List<ThemeModelClass.Lists> results = response.body().getData().getList();

                                // With the subscription flag or the premium-themes flag set,
                                // "Premium" categories are changed to "Paid" in place on the
                                // response objects before they reach the adapter.
                                if (SP.getBoolean("huge_digital_clock_subscription", false) || SP.getBoolean("purchase_premium_themes", false)) {
                                    List<ThemeModelClass.Lists> listfinalData = new ArrayList<>();
                                    for (ThemeModelClass.Lists lists : results) {
                                        if (lists.getCategory().getType().equals("Premium")) {
                                            lists.getCategory().setType("Paid");
                                        }
                                        listfinalData.add(lists);
                                    }
                                    themesListAdapter.addAll(listfinalData);
                                } else {
                                    themesListAdapter.addAll(results);
                                }

                                // For example, with totalPages 3, currentPage 3 marks the last
                                // page and adds no footer, while currentPage 2 adds the loading
                                // footer so another scroll can trigger page 3. The isNext branch
                                // tests != and the other branch tests <.
                                totalPages = response.body().getData().getTotalPages();
                                if (currentPage == totalPages) {
                                    isLastPage = true;
                                    isLoading = false;
                                }

                                if (isNext) {
                                    if (currentPage != totalPages) {
                                        themesListAdapter.addLoading();
                                    } else {
                                        isLastPage = true;
                                    }
                                } else {
                                    if (currentPage < totalPages) {
                                        themesListAdapter.addLoading();
                                    } else {
                                        isLastPage = true;
                                    }
                                }
                            } else {
                                // An empty page ends pagination. It also clears the footer and
                                // loading flag when it came from a scroll.
                                if (isNext) {
                                    themesListAdapter.removeLoading();
                                    isLoading = false;
                                    isLastPage = true;
                                }
                                themesListAdapter.addAll(Collections.emptyList());
                                themesListAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (isNext) {
                        // On an unsuccessful HTTP response to a scroll request, the page number is
                        // rolled back so the next scroll re-requests it. A non-scroll call changes
                        // nothing here.
                        themesListAdapter.removeLoading();
                        isLoading = false;
                        currentPage -= 1;
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a null data object, is only
                    // logged.
                    Log.d("TAG", "onResponse: " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<ThemeModelClass> call, Throwable t) {
                // On a network failure, a scroll request is rolled back the same way as an
                // unsuccessful response, and a toast is shown for every failure.
                if (isNext) {
                    themesListAdapter.removeLoading();
                    isLoading = false;
                    currentPage -= 1;
                }
                Toast.makeText(ThemesScreen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the first page. The progress bar is hidden on any outcome. The Custom item is
     * prepended to a non-empty page, and only a non-empty page is cached. It neither adds the
     * loading footer nor reads totalPages. An unsuccessful HTTP response leaves the adapter empty,
     * while a network failure shows only the Custom item.
     */
    private void getThemsesList() {
        Log.d("WorkManger", "work result called : ");
        Call<ThemeModelClass> call = App.getInstance().getApiService().getThemesList(currentPage);
        call.enqueue(new Callback<ThemeModelClass>() {
            @Override
            public void onResponse(Call<ThemeModelClass> call, final Response<ThemeModelClass> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getData().getList().size() > 0) {
                            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    App.getDao(getApplicationContext()).insertThemes(response.body().getData().getList());
                                }
                            });
                            List<ThemeModelClass.Lists> lists = new ArrayList<>();
                            lists.add(getCustomizeItem());
                            lists.addAll(response.body().getData().getList());
                            // Uses the same Premium-to-Paid relabelling as getFreshThemes. The
                            // Custom item passes through unchanged because its category is
                            // "Custom".
                            if (SP.getBoolean("huge_digital_clock_subscription", false) || SP.getBoolean("purchase_premium_themes", false)) {
                                List<ThemeModelClass.Lists> listfinalData = new ArrayList<>();
                                for (ThemeModelClass.Lists listsForPaid : lists) {
                                    if (listsForPaid.getCategory().getType().equals("Premium")) {
                                        listsForPaid.getCategory().setType("Paid");
                                    }
                                    listfinalData.add(listsForPaid);
                                }
                                themesListAdapter.addAll(listfinalData);
                            } else {
                                themesListAdapter.addAll(lists);
                            }

                        } else {
                            themesListAdapter.add(getCustomizeItem());
                            themesListAdapter.notifyDataSetChanged();
                        }


                    }
                } catch (Exception e) {
                    Log.d("TAG", "onResponse: " + e.toString());
                }

            }

            @Override
            public void onFailure(Call<ThemeModelClass> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                themesListAdapter.add(getCustomizeItem());
                themesListAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Decides the ad area. The container starts visible with the loading text. It is hidden for
     * subscribers, all-features buyers, or when shouldSkipAd is true. Otherwise a native ad is
     * used when IronSource is disabled, and an IronSource banner when it is enabled. The native
     * callback shows adView whatever isSuccessful is.
     */
    private void resumeNativeAd() {
        llAdContainer.setVisibility(View.VISIBLE);
        adView.setVisibility(View.GONE);
        tvAdLoading.setVisibility(View.VISIBLE);
        if (SP.getBoolean("huge_digital_clock_subscription", false) || SP.getBoolean("purchase_all_features_upgrade", false)) {
            llAdContainer.setVisibility(View.GONE);
        } else {
            if (preferences.shouldSkipAd()) {
                llAdContainer.setVisibility(View.GONE);
            } else {
                if (!preferences.isIronSourceEnable()) {
                    NativeAdvancedModelHelper nativeAdvancedModelHelper = new NativeAdvancedModelHelper(this);
                    nativeAdvancedModelHelper.loadNativeAdvancedAd(NativeAdsSize.Medium, 2, adView, isSuccessful -> {
                        tvAdLoading.setVisibility(View.GONE);
                        adView.setVisibility(View.VISIBLE);
                        return Unit.INSTANCE;
                    });
                } else {
                    bannerAdView = IronSource.createBanner(this, ISBannerSize.BANNER);
                    // The banner's size in dp is converted to pixels for the layout params, and
                    // the banner is inserted at index 0 of adView, centred horizontally.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.convertDpToPixel(bannerAdView.getSize().getWidth()), Utils.convertDpToPixel(bannerAdView.getSize().getHeight()));
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    params.setMargins(0, 0, 0, 0);
                    adView.addView(bannerAdView, 0, params);
                    bannerAdView.setBannerListener(new BannerListener() {
                        @Override
                        public void onBannerAdLoaded() {
                            // Called after a banner ad has been successfully loaded
                            tvAdLoading.setVisibility(View.GONE);
                            adView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onBannerAdLoadFailed(IronSourceError error) {
                            // Called after a banner has attempted to load an ad but failed.
                            if (isIronSourceFirstAdLoaded) {
                                isIronSourceFirstAdLoaded = false;
                                final Handler handler = new Handler();
                                final Runnable timeout = new Runnable() {
                                    @Override
                                    public void run() {
                                        adView.removeView(bannerAdView);
                                        IronSource.destroyBanner(bannerAdView);
                                        resumeNativeAd();
                                    }
                                };
                                handler.postDelayed(timeout, 500);
                            } else {
                                NativeAdvancedModelHelper nativeAdvancedModelHelper = new NativeAdvancedModelHelper(ThemesScreen.this);
                                nativeAdvancedModelHelper.loadNativeAdvancedAd(NativeAdsSize.Medium, 2, adView, isSuccessful -> {
                                    tvAdLoading.setVisibility(View.GONE);
                                    adView.setVisibility(View.VISIBLE);
                                    return Unit.INSTANCE;
                                });
                            }

                        }

                        @Override
                        public void onBannerAdClicked() {
                            // Called after a banner has been clicked.
                        }

                        @Override
                        public void onBannerAdScreenPresented() {
                            // Called when a banner is about to present a full screen content.
                        }

                        @Override
                        public void onBannerAdScreenDismissed() {
                            // Called after a full screen content has been dismissed
                        }

                        @Override
                        public void onBannerAdLeftApplication() {
                            // Called when a user would be taken out of the application context.
                        }
                    });
                    TryRoom_2.DianePie();
                }
            }
        }

    }

    /**
     * preferences and the IAPHelper are created before super.onCreate, and the SharedPreferences
     * field SP is assigned only afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        List<String> skuList = App.getInstance().skuList;
        List<String> skuSubList = App.getInstance().skuSubList;
        // Billing may answer at once (no Play Store), and the answer writes through preferences.
        preferences = Preferences.getInstance(this);
        iapHelper = new IAPHelper(this, iapHelperListener, skuSubList, skuList);
        super.onCreate(savedInstanceState);
        new CustomManager().setLanguage(this);
        setContentView(R.layout.themes_screen);
        SP = PreferenceManager.getDefaultSharedPreferences(this);
        mainLayout = findViewById(R.id.main);
        themes_recycler = findViewById(R.id.themes_recycler);
        progressBar = findViewById(R.id.progress);
        llAdContainer = findViewById(R.id.ll_ad_container);
        tvAdLoading = findViewById(R.id.tv_ad_loading);
        // check the first time or second time
        if (!SP.getBoolean("isPreviewsUser", false)) {
            DataConstants.isFirstTime = true;
        } else {
            DataConstants.isFirstTime = false;
        }
        adView = findViewById(R.id.adView);
        // Indefinite snackbar, shown by the receiver while there is no connection and dismissed
        // when a connection returns.
        snackBar = Snackbar.make(mainLayout, getString(R.string.net_dissconnect_msg),
                Snackbar.LENGTH_INDEFINITE);

        // The installation id is only logged.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String firebaseInstanceId = task.getResult();
                Log.d("Installations", "Installation ID: " + firebaseInstanceId);
            } else {
                Log.e("Installations", "Unable to get Installation ID");
            }
        });
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.main_color)));
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setElevation(0);
        View view = getSupportActionBar().getCustomView();
        preferences = Preferences.getInstance(this);

        // Register Receiver for Internet Connectivity Listener
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // No list load starts directly in onCreate; the receiver starts it. CONNECTIVITY_ACTION is
        // a sticky broadcast, so the current state is delivered right after registration.
        // onReceive runs on the main thread after onCreate returns, by which time the adapter
        // assigned below exists.
        registerReceiver(networkReceiver, intentFilter);

        // Expired reward ids are pruned before the adapter is created.
        checkSavedIDSExpiryDate();
        ImageButton back = view.findViewById(R.id.action_bar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView purchaseBtn = view.findViewById(R.id.purchaseBtn);
        purchaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThemesScreen.this, StartAsProActivity.class));
            }
        });
        themesListAdapter = new ThemesListAdapter(ThemesScreen.this, this);
        themes_recycler.setAdapter(themesListAdapter);
        themes_recycler.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, which is what lets setOnlineData cast it
        // for PaginationScrollListener.
        recyclerViewLayoutManager = new GridLayoutManager(this, 3);
        themes_recycler.setLayoutManager(recyclerViewLayoutManager);
        // The ad choice is made once per activity creation. Later purchases during this screen do
        // not hide it.
        resumeNativeAd();
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space_10);
        themes_recycler.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed only when IronSource is enabled, matching the only path that
        // creates it.
        if (snackBar.isShown()) {
            snackBar.dismiss();
        }
        if (bannerAdView != null && preferences.isIronSourceEnable()) {
            IronSource.destroyBanner(bannerAdView);
        }
        // Both billing connections are ended inside a try whose catch ignores everything.
        // billingClient exists only after setOnlineData has run, so a null client throws here
        // before iapHelper.endConnection is reached.
        try {
            billingClient.endConnection();
            iapHelper.endConnection();
        } catch (Exception e) {
        }
        unregisterReceiver(networkReceiver);
        finish();
        super.onDestroy();
    }

    /**
     * Grants temporary access to the last tapped theme. The expiry is now plus userGranteddata
     * hours; for example, 24 at 10:00 gives 10:00 the next day. The id is appended to "showIDS" (a
     * repeated id is appended again) and its expiry key is overwritten with the newest time. The
     * adapter then re-reads preferences and redraws.
     */
    public void userEarnReward(int userGranteddata){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.HOUR_OF_DAY, userGranteddata);

        if (SP.getString("showIDS", "").isEmpty())
            SP.edit().putString("showIDS", selectId).apply();
        else
            SP.edit().putString("showIDS", SP.getString("showIDS", "") + "," + selectId).apply();
        SP.edit().putLong(selectId, calendar.getTimeInMillis()).apply();
        themesListAdapter.updatePref();
        themesListAdapter.notifyDataSetChanged();
    }

    /**
     * isPro is checked first, so a pro item opens the purchase dialog even if isCustom is also
     * true. The selected id is recorded before any branch so that a later userEarnReward applies
     * to this theme.
     */
    @Override
    public void onItemClick(boolean isPro, boolean isCustom, ThemeModelClass.Lists data) {
        selectId = String.valueOf(data.getId());
        if (isPro) {
            // The purchase dialog cannot be dismissed by tapping outside it or pressing back. It
            // receives the category name as "feature", and the same name is logged as a premium
            // theme_page_action event.
            PurchaseFragment purchaseFragment = PurchaseFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("feature", data.getCategoryName());
            purchaseFragment.setArguments(bundle);
            purchaseFragment.setCancelable(false);
            purchaseFragment.show(getSupportFragmentManager(), "PurchaseFragment");
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "premium");
            bundle1.putString("title", data.getCategoryName());
            Utils.FirebaseEvents(this, "theme_page_action", bundle1);


        } else if (isCustom) {
            // The Custom path stores the theme and flags and opens the clock screen, but keeps
            // this activity alive.
            preferences.putBoolean("refreshing_activity", true);
            Intent i = new Intent(this, DigitalClockScreen.class);
            Bundle b = new Bundle();
            b.putSerializable("data", data);
            preferences.putLastSelectedTheme(data);
            preferences.putBoolean("isCustom", true);
            // The first Custom selection sets "FirstTime", and every later one sets "notFirst"
            // instead.
            if (!preferences.getBoolean("FirstTime")) {
                preferences.putBoolean("FirstTime", true);
            } else {
                preferences.putBoolean("notFirst", true);
            }
            i.putExtras(b);
            // Any theme selection clears "showThemeExpire" before the clock screen opens.
            SP.edit().putBoolean("showThemeExpire", false).apply();
            startActivity(i);

        } else {
            preferences.putBoolean("refreshing_activity", true);
            Intent i = new Intent(this, DigitalClockScreen.class);
            Bundle b = new Bundle();
            b.putSerializable("data", data);
            preferences.putLastSelectedTheme(data);
            preferences.putBoolean("isCustom", false);
            i.putExtras(b);
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "free");
            bundle1.putString("title", data.getCategoryName());
            Utils.FirebaseEvents(this, "theme_page_action", bundle1);
            SP.edit().putBoolean("showThemeExpire", false).apply();
            startActivity(i);
            // The free-theme path finishes this activity and, through finishAffinity, the
            // activities below it in the task with the same affinity, while the newly started
            // clock screen remains.
            finish();
            finishAffinity();
        }
    }

    @Override
    protected void onPause() {
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {

        action.getActionUrl();
        inAppMessage.getCampaignMetadata();
    }

    /**
     * These four wrappers write the pro-user and product-bought flags that the billing listeners
     * compute into Preferences.
     */
    private void setProUser() {
        preferences.setPrefsProUser(true);
    }

    private void setRegularUser() {
        preferences.setPrefsProUser(false);
    }

    private void setProductBuy() {
        preferences.setProductBuy(true);
    }

    private void setProductnotBuy() {
        preferences.setProductBuy(false);
    }

    /**
     * Rebuilt by every setOnlineData call. purchaseFeature needs it to be non-null.
     */
    private BillingClient billingClient;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

    }

    /**
     * Connects the client and, only on an OK setup, launches independent async queries:
     * subscription history, owned in-app purchases, a check for the installed pro package, and
     * price lookups for in-app and subscription SKUs. Their results go to preferences and to App's
     * shared lists, not to this screen's views.
     */
    public void purchaseFeature() {

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {


                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    //Controllo Sub Purchase
                    billingClient.queryPurchaseHistoryAsync("subs", (result, list) -> {
                        // "alreadySub" is written only when the history list is non-null. A null
                        // list leaves the previous value in place.
                        if (list != null) {
                            if (list.size() > 0) {
                                SP.edit().putBoolean("alreadySub", true).apply();
                            } else {
                                SP.edit().putBoolean("alreadySub", false).apply();
                            }
                        }
                    });
                    //Reading Purchase already acquired
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, list) -> {

                        // itemName starts as " " so that the equality check below fails unless a
                        // PURCHASED SKU matched. A SKU must both contain and exactly equal
                        // "purchase_premium_themes"; for example, "purchase_premium_themes_x"
                        // passes contains but fails equals. The flag is only ever set true here,
                        // never cleared.
                        String itemName = " ";

                        if (list.size() > 0) {

                            for (int i = 0; i < list.size(); i++) {

                                Purchase purchases = list.get(i);
                                String itemUPCGot = purchases.getSkus().get(0);

                                if (itemUPCGot.contains("purchase_premium_themes")) {
                                    if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        itemName = itemUPCGot;
                                    }
                                }

                            }
                        }


                        if (itemName.equals("purchase_premium_themes")) {
                            SP.edit().putBoolean("purchase_premium_themes", true).apply();
                        }
                    });


                    try {
                        // When a package with that name is installed, 6 is added to freeMonthsInt,
                        // and the next check caps the result at 6. For example, 0 becomes 6, and 6
                        // becomes 12 and is then cut back to 6, so repeated calls stay at 6.
                        getPackageManager().getPackageInfo("com.pelteria.app.huge80sclockPro", PackageManager.GET_ACTIVITIES);
                        App.getInstance().freeMonthsInt = App.getInstance().freeMonthsInt + 6;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if(App.getInstance().freeMonthsInt > 6){
                        App.getInstance().freeMonthsInt = 6;
                    }

                    // INAPPS
                    SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                            .setSkusList(App.getInstance().skuList)
                            .setType(BillingClient.SkuType.INAPP)
                            .build();
                    billingClient.querySkuDetailsAsync(skuDetailsParams,
                            (result, skuDetailsList) -> {

                                // Process the result.
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    // Every returned detail whose SKU is in skuList appends a
                                    // [sku, price] pair to App's shared list. Each reconnect runs
                                    // this query again and appends again.
                                    for (int i = 0; i < skuDetailsList.size(); i++) {
                                        for (int j = 0; j < App.getInstance().skuList.size(); j++) {
                                            if (App.getInstance().skuList.get(j).equals(skuDetailsList.get(i).getSku())) {
                                                String[] tempSkuArray = {skuDetailsList.get(i).getSku(), skuDetailsList.get(i).getPrice()};
                                                App.getInstance().skuPriceInAppList.add(tempSkuArray);
                                            }
                                        }
                                    }
                                } else {
                                    System.out.println("problema prezzi in app " +
                                            result.getResponseCode());
                                }
                            });


                    // SUBS
                    skuDetailsParams = SkuDetailsParams.newBuilder()
                            .setSkusList(App.getInstance().skuSubList)
                            .setType(BillingClient.SkuType.SUBS)
                            .build();
                    billingClient.querySkuDetailsAsync(skuDetailsParams,
                            (result, skuDetailsList) -> {

                                // Process the result.
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    // Only the first returned subscription's price is recorded.
                                    App.getInstance().skuPriceSubList.add(skuDetailsList.get(0).getPrice());
                                } else {
                                    System.out.println("problema prezzi sub " +
                                            result.getResponseCode());
                                }
                            });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                System.out.println("onBillingServiceDisconnected Settings 1");
            }
        });

    }

    /**
     * Reads every cached theme on the disk executor and hands the result to the main thread. There
     * it puts the Custom item first, followed by any cached themes, hides the progress bar and
     * redraws.
     */
    public void setOfflineData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final List<ThemeModelClass.Lists> data = App.getDao(getApplicationContext()).loadAllThemes();
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null && data.size() > 0) {
                            themesListAdapter.add(getCustomizeItem());
                            themesListAdapter.addAll(data);
                        } else {
                            themesListAdapter.add(getCustomizeItem());

                        }
                        progressBar.setVisibility(View.GONE);
                        themesListAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }


    private void setOnlineData() {
        {
            {
                // A new client is built on each call with this activity as its purchase listener
                // and pending purchases enabled. purchaseFeature must run after it, because it
                // dereferences the field.
                billingClient = BillingClient.newBuilder(this)
                        .setListener(this)
                        .enablePendingPurchases()
                        .build();
                purchaseFeature();

                getThemsesList();
                // Attaches the pagination listener that feeds getFreshThemes. Its page-count,
                // last-page and loading answers come from this activity's fields.
                themes_recycler.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) recyclerViewLayoutManager) {
                    @Override
                    public int getTotalPageCount() {
                        return totalPages;
                    }

                    @Override
                    public boolean isLastPage() {
                        return isLastPage;
                    }

                    @Override
                    public boolean isLoading() {
                        return isLoading;
                    }

                    @Override
                    protected void loadMoreItems() {
                        // isLoading is set before the page is raised so that the listener does not
                        // request another page while this one is in flight. getFreshThemes clears
                        // it once the page is handled or fails.
                        isLoading = true;
                        currentPage += 1;
                        Log.i("TAG", "isLoading? " + isLoading + " currentPage " + currentPage);
                        getFreshThemes(true);
                    }
                });
            }
        }
    }

    /**
     * Intents without extras are ignored. When connected, it resets to page 1, wipes the DAO cache
     * on the disk executor, empties the adapter and reloads from the server. When disconnected, it
     * shows cached themes only if the adapter is empty, and it shows the snackbar in either case.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    progressBar.setVisibility(View.VISIBLE);
                    currentPage = 1;
                    snackBar.dismiss();
                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            App.getDao(getApplicationContext()).delete();
                        }
                    });
                    themesListAdapter.clearList();
                    setOnlineData();
                } else {
                    // A list that is already showing, whether online or cached, is kept while
                    // offline rather than being replaced.
                    if (themesListAdapter.getItemCount() == 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        setOfflineData();
                    }
                    snackBar.show();
                }
            }
        }
    };
}
