/*
 * Splash activity that prepares app-wide settings in the default shared preferences and then
 * routes the user onward. During onCreate it stores the screen size and, when missing, the country
 * code. It also starts a billing connection that records owned products as boolean preferences,
 * and captures a deep link from a Firebase Dynamic Link. Returning users (flag "isPreviewsUser")
 * go straight to moveToHome, while others first fetch Remote Config flags into preferences.
 * moveToHome either waits up to five seconds for an app-open ad, through AdsCountTimer and the
 * ad-loaded callback, or posts a short delay; both lead to startNextActivity, which opens the
 * language picker on first launch and otherwise the clock screen with a saved or default theme and
 * any deep link.
 */
package com.pelteria.app.huge80sclock.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.model.IpResponse;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.model.ThemeModelClass.Background;
import com.pelteria.app.huge80sclock.model.ThemeModelClass.Category;
import com.pelteria.app.huge80sclock.model.ThemeModelClass.Font;
import com.pelteria.app.huge80sclock.model.ThemeModelClass.Lists;
import com.pelteria.app.huge80sclock.newFeature.SelectLanguageActivity;
import com.pelteria.app.huge80sclock.timersetup.util.AllNativeAds;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ironsource.mediationsdk.IronSource;
import com.beldero.adhelper.core.open_ad.OpenAdHelper;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also registered as the billing client's purchases listener, so onPurchasesUpdated receives
 * updates from the billing library as well as the direct call made from the subscription query.
 */
public class SplashScreen extends AppCompatActivity implements PurchasesUpdatedListener {

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    SharedPreferences SP;
    /**
     * Value of the "deeplink" query parameter of an incoming dynamic link. handleFirebaseIntent
     * sets it asynchronously, and it is forwarded to the clock screen only when the intent has no
     * "deeplink" extra of its own and the lookup has finished before startNextActivity runs.
     */
    private String deeplinkUrlFromDynamicLink = null;

    /**
     * Five-second fallback countdown for the app-open ad. It stays null on paths that skip the ad,
     * which is why onPause and onResume check it before use.
     */
    private AdsCountTimer mTimer = null;
    /**
     * Delay in milliseconds before startNextActivity posts its navigation. It is 0 on the ad path
     * and set to 300 when the ad is skipped.
     */
    int postDelay = 0;
    /**
     * Set in onPause and cleared in onResume. While it is true, openActivityWithAd does nothing,
     * so navigation does not start while the activity is hidden; onResume restarts the countdown
     * instead.
     */
    private boolean isActivityPause = false;
    Preferences preferences;
    private BillingClient billingClient;
    private boolean isShouldUpdate = false;

    /**
     * Looks up the device's country from the IP location service asynchronously and caches it
     * under "country". The call runs only while that preference is empty, and a failure stores
     * nothing, so the next launch tries again.
     */
    private void callIpAPI() {
        App.getInstance().getIpApiService().getIpLocation().enqueue(new Callback<IpResponse>() {
            @Override
            public void onFailure(Call<IpResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<IpResponse> call, Response<IpResponse> response) {
                if (response.isSuccessful()) {
                    // The country name guards the write, but the stored value is the upper-cased
                    // country code. For example, a code "us" is saved as "US".
                    if (!response.body().getCountry().isEmpty()) {
                        SP.edit().putString("country", response.body().getCountryCode().toUpperCase()).apply();
                    }
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen_layout);
        // Applies the app's chosen locale right after the layout is set and before any other setup
        // in this method.
        new CustomManager().setLanguage(this);
        SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        preferences = Preferences.getInstance(this);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Starts loading an app-open ad early when online, so moveToHome has a better chance of
        // finding one ready. This callback only logs.
        if (NetworkUtils.isNetworkAvailable(SplashScreen.this)) {
            OpenAdHelper.INSTANCE.safeLoadOpenAd(SplashScreen.this, () -> {
                Log.d("SplashScreenAO", "open ad loaded");
                return Unit.INSTANCE;
            });
        }

        // A zero minimum interval makes every fetchAndActivate in checkAppUpdate go to the server
        // instead of reusing a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Bundled defaults supply values for keys that are read before a fetch succeeds, or when
        // none does.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Runs before navigation is decided, so the dynamic link lookup can finish while config
        // and ads load.
        handleFirebaseIntent();

        // Opens the billing connection. Its results only write preferences and never block or
        // change the navigation below.
        Check_Subscription_Exits_or_not();


        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // The screen size in pixels is stored again on every launch, so later screens read the
        // size of the current display.
        SP.edit().putInt("widthScreen", width).apply();
        SP.edit().putInt("heightScreen", height).apply();

        if (SP.getString("country", "").isEmpty()) {
            callIpAPI();
        }


        // The Firebase Messaging token is only logged here; success and failure both leave state
        // unchanged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    String token = task.getResult();
                    Log.v("FCM", "FCM token ---> " + token);
                } else {
                    Log.v("FCM", "token fetch failed...");
                }
            }
        });

        // Users already marked with "isPreviewsUser" skip the Remote Config fetch and continue
        // with whatever flags earlier launches stored.
        if (SP.getBoolean("isPreviewsUser", false)) {
            moveToHome();
        } else {
            checkAppUpdate();
        }

    }

    /**
     * When online, fetches Remote Config, copies the flags and config strings into shared
     * preferences under local keys, and then calls moveToHome. When offline, it calls moveToHome
     * at once.
     */
    private void checkAppUpdate() {
        if (NetworkUtils.isNetworkAvailable(SplashScreen.this)) {
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            // An unsuccessful task does nothing here because the failure listener
                            // below handles it, so moveToHome runs once on either outcome.
                            if (task.isSuccessful()) {

                                String rewardConfig = mFirebaseRemoteConfig.getValue("RewardConfig").asString();
                                String countryConfig = mFirebaseRemoteConfig.getValue("CountryConfig").asString();
                                String surveyConfig = mFirebaseRemoteConfig.getValue("SurveyPartnerConfig").asString();
                                String otherExtraConfig = mFirebaseRemoteConfig.getValue("OtherExtraConfig").asString();
                                boolean isGridVsList = mFirebaseRemoteConfig.getBoolean("GridVsListDialog");
                                boolean isIronSourceEnable = mFirebaseRemoteConfig.getBoolean("IronSourceEnable");
                                boolean isNewSettingEnable = mFirebaseRemoteConfig.getBoolean("NewSettingEnable");
                                boolean isAppOpenAdsSplash = mFirebaseRemoteConfig.getBoolean("AppOpenOnSplash");

                                SP.edit().putString("rewardConfig", rewardConfig).apply();
                                SP.edit().putString("countryConfig", countryConfig).apply();
                                SP.edit().putString("surveyConfig", surveyConfig).apply();
                                SP.edit().putBoolean("gridvalistdialog", isGridVsList).apply();
                                SP.edit().putBoolean("ironsourceenable", isIronSourceEnable).apply();
                                SP.edit().putBoolean("newsettingenable", isNewSettingEnable).apply();
                                // moveToHome reads this back with a default of true, so when no
                                // fetch has ever succeeded the splash still tries to show an
                                // app-open ad.
                                SP.edit().putBoolean("appapenansplash", isAppOpenAdsSplash).apply();

                                SP.edit().putString("otherExtraConfig", otherExtraConfig).apply();

                                moveToHome();

                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            moveToHome();
                        }
                    });
        } else {
            moveToHome();
        }
    }

    /**
     * Asks Firebase Dynamic Links whether the launching intent carries a pending link and, if so,
     * keeps its "deeplink" query parameter. Both listeners are scoped to this activity, so they
     * are dropped once it stops.
     */
    @SuppressLint("WrongConstant")
    private void handleFirebaseIntent() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            try {
                                // Get deep link from result (may be null if no link is found)
                                Uri deepLink = pendingDynamicLinkData.getLink();
                                // Any exception here, such as from a null link, is logged and
                                // leaves the field null.
                                deeplinkUrlFromDynamicLink = deepLink.getQueryParameter("deeplink");
                            } catch (Exception e) {
                                Log.d("TAG", "onSuccess: " + e.getLocalizedMessage());
                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("TAG", "getDynamicLink:onFailure", e);
                    }
                });
    }

    /**
     * Cancelling stops onFinish from firing while the activity is hidden; onResume starts the
     * countdown again.
     */
    @Override
    protected void onPause() {
        isActivityPause = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onPause();
    }


    AcknowledgePurchaseResponseListener ackPurchase = billingResult -> billingResult.getResponseCode();

    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
                if (purchases.get(0).getProducts().get(0).equals(App.getInstance().skuSubList.get(0))) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        SP.edit().putBoolean("ackSub", true).apply();
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);
                        }
                    }
                }
        }
    }


    /**
     * Chooses between waiting for an app-open ad and going straight on. The ad path needs a
     * network, a non-pro user and the "appapenansplash" flag. It then races the ad-loaded callback
     * against a 5000 ms AdsCountTimer, and either one calls openActivityWithAd. Otherwise
     * navigation is posted after 300 ms.
     */
    private void moveToHome() {
        if (NetworkUtils.isNetworkAvailable(this) && !preferences.isProUser() && SP.getBoolean("appapenansplash", true)) {
            OpenAdHelper.INSTANCE.safeLoadOpenAd(this, () -> {
                Log.d("SplashScreenAO", "open ad loaded");
                mTimer.cancel();
                openActivityWithAd();
                return Unit.INSTANCE;
            });
            startTimer(5000L);
        } else {
            postDelay = 300;
            startNextActivity();
        }
    }

    /**
     * Shows the app-open ad if one is loaded and navigates once it is closed. Without a network or
     * a loaded ad, it navigates at once. The whole step is skipped while paused, leaving the timer
     * restarted by onResume to call it again.
     */
    private void openActivityWithAd() {
        if (!isActivityPause) {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext()) &&
                    OpenAdHelper.INSTANCE.isAdAvailable()) {
                OpenAdHelper.INSTANCE.isShowOpenAd(SplashScreen.this, () -> {
                    Log.d("SplashScreenAO", "ad closed now....");
                    startNextActivity();
                    return Unit.INSTANCE;
                });
            } else {
                Log.d("SplashScreenAO", "ad's not available, IG");
                startNextActivity();
            }
        }
    }

    /**
     * Posts the routing step after postDelay ms on a Handler bound to the calling thread's looper.
     * Before the next screen opens, non-pro users get a native banner ad preloaded and, if
     * enabled, IronSource initialised.
     */
    @SuppressLint("WrongConstant")
    private void startNextActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!preferences.isProUser()) {
                    AllNativeAds.NativeBannerAdLoad(SplashScreen.this);
                    if (preferences.isIronSourceEnable()) {
                        IronSource.init(SplashScreen.this, "YOUR_IRONSOURCE_APP_KEY");
                    }
                }

                String lastSelectedThemesData = preferences.getLastSelectedThemesData();
                boolean isNewLanguageShow = SP.getBoolean("isNewLanguageShow", false);
                // The first time "isNewLanguageShow" is false, the flag is set and the language
                // picker opens instead of the clock. That route carries no deep link, and every
                // later launch takes the clock branch.
                if (!isNewLanguageShow) {
                    SP.edit().putBoolean("isNewLanguageShow", true).apply();
                    startActivity(new Intent(SplashScreen.this, SelectLanguageActivity.class)
                            .putExtra("fromSetting", false));
                    finish();
                } else {
                    // A saved theme is a JSON string that Gson parses into a Lists object, passed
                    // on as the Serializable extra "data".
                    if (lastSelectedThemesData != null) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ThemeModelClass.Lists>() {
                        }.getType();
                        Lists selectedThemesList1 = gson.fromJson(lastSelectedThemesData, listType);

                        Intent intent = new Intent(SplashScreen.this, DigitalClockScreen.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("data", selectedThemesList1);
                        intent.putExtras(mBundle);
                        // An incoming "deeplink" extra takes precedence over the dynamic link
                        // value. Either one is forwarded under the key "deepLink", with a capital
                        // L.
                        String deeplink = getIntent().getStringExtra("deeplink");
                        if (deeplink != null) {
                            intent.putExtra("deepLink", deeplink);
                        } else if (deeplinkUrlFromDynamicLink != null) {
                            intent.putExtra("deepLink", deeplinkUrlFromDynamicLink);
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        // With no saved theme, the clock gets a built-in default: id 0, category
                        // "Custom", a black background and the font values set below. It is sent
                        // the same way as a saved theme.
                        Lists lists = new Lists();
                        Background background = new Background();
                        Category category = new Category();
                        Font font = new Font();
                        category.setType("Custom");
                        font.setFamily("Poppins#FF0200");
                        font.setColor("#FF0200");
                        background.setColor("#000000");
                        lists.setId(0);
                        lists.setBackground(background);
                        lists.setCategory(category);
                        lists.setFont(font);



                        Intent intent = new Intent(SplashScreen.this, DigitalClockScreen.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("data", lists);
                        intent.putExtras(mBundle);
                        String deeplink = getIntent().getStringExtra("deeplink");

                        if (deeplink != null) {
                            intent.putExtra("deepLink", deeplink);
                        } else if (deeplinkUrlFromDynamicLink != null) {
                            intent.putExtra("deepLink", deeplinkUrlFromDynamicLink);
                        }
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, postDelay);
    }

    /**
     * Countdown used only for its end: onTick is empty and the one-second interval has no effect.
     * onFinish continues to openActivityWithAd when the ad did not load in time.
     */
    private class AdsCountTimer extends CountDownTimer {
        public AdsCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            openActivityWithAd();
        }
    }

    /**
     * Replaces any earlier timer reference with a new countdown of fTime ms that ticks once per
     * second, and starts it.
     */
    private void startTimer(Long fTime) {
        mTimer = new AdsCountTimer(fTime, 1000);
        mTimer.start();
    }

    /**
     * Builds a billing client with pending purchases enabled and this activity as its listener.
     * After a successful setup, it queries subscriptions and one-time purchases. Owned product ids
     * are stored as true boolean preferences so other screens can check them by id.
     */
    public void Check_Subscription_Exits_or_not() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult setupResult) {
                if (setupResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query product details here
                    if (billingClient.isReady()) {
                        SkuDetailsParams params2 = SkuDetailsParams.newBuilder()
                                .setSkusList(App.getInstance().skuSubList)
                                .setType(BillingClient.SkuType.SUBS)
                                .build();
                        billingClient.querySkuDetailsAsync(params2, (billingResult, skuDetailsList) -> {
                            billingResult.getResponseCode();
                        });


                        // Only the first returned subscription's product ids are stored, and this
                        // step does not check purchase state. The result is then handed to
                        // onPurchasesUpdated.
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, list) -> {
                            if (!list.isEmpty()) {
                                Log.d("SSBillingDebug", "SUBS billing result and list size-->" + billingResult + " " + list.size() + "--product-->" + list.get(0).getProducts().get(0));
                                for (String sku : list.get(0).getProducts()) {
                                    SP.edit().putBoolean(sku, true).apply();
                                }
                            }
                            onPurchasesUpdated(billingResult, list);

                        });

                        // Each one-time purchase in the PURCHASED state marks all its product ids
                        // as true and sets "ack"; pending purchases are skipped.
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, list) -> {
                            Log.d("SSBillingDebug", "IN-APP billing result and list size-->" + billingResult + " " + list.size());
                            for (int i = 0; i < list.size(); i++) {
                                Log.d("SSBillingDebug", list.get(i).toString());
                                List<String> products = list.get(i).getProducts();
                                if (list.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    Log.d("SSBillingDebug", "purchased state--> " + list.get(i).getPurchaseState());
                                    Log.d("SSBillingDebug", "purchased state const--> 1");
                                    Iterator<String> iterator = products.iterator();
                                    while (iterator.hasNext()) {
                                        String sku = iterator.next();
                                        SP.edit().putBoolean(sku, true).apply();
                                        SP.edit().putBoolean("ack", true).apply();
                                        Log.d("SSBillingDebug", "purchased state--> purchased for --->" + sku);
                                        // Buying "purchase_premium_themes" also stores a display
                                        // title for it under "productTitle".
                                        if (sku.equals("purchase_premium_themes")) {
                                            SP.edit().putString("productTitle", "Premium Themes").apply();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }

            // On disconnect the connection is closed rather than retried, so no further queries
            // run until the next splash launch creates a new client.
            @Override
            public void onBillingServiceDisconnected() {
                if (billingClient != null)
                    billingClient.endConnection();

            }
        });
    }


    /**
     * Receives the billing result and purchases, both from the billing library and from the
     * subscription query callback. It reads only the first product id of the first purchase and
     * writes no preferences.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if ((list != null) && (list.size() > 0)) {
            String SUBS_PRODUCT_ID = list.get(0).getProducts().get(0);
            if (((!SUBS_PRODUCT_ID.equals(App.getInstance().skuSubList.get(0)))
                    || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || (list == null))
                    && ((!SUBS_PRODUCT_ID.equals(App.getInstance().skuSubList.get(0)))
                    || billingResult.getResponseCode() != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                    && SUBS_PRODUCT_ID.equals(App.getInstance().skuSubList.get(0))) {
                billingResult.getResponseCode();
            }
        }
    }

    /**
     * Called when the activity will start interacting with the user.  At this
     * point your activity is at the top of its activity stack, with user
     * input going to it.
     *
     * <p>This is a good place to begin animations, open exclusive-access
     * devices (such as the camera), etc.
     *
     * <p>Derived classes must call through to the super class's implementation
     * of this method.  If they do not, an exception will be thrown.</p>
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only a resume that follows a pause restarts the timer. CountDownTimer.start() begins the
        // full countdown again rather than continuing where it stopped, so a returning user gets
        // another full five seconds before the ad fallback.
        if (isActivityPause) {
            isActivityPause = false;
            if (mTimer != null) {
                mTimer.start();
            }
        }
    }


}
