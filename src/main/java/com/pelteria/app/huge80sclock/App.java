/*
 * Application subclass that sets up process-wide services at startup and holds state that the
 * app's screens share. onCreate configures Firebase, RevenueCat purchases, the CellRebel
 * measurement SDK, Bravovia and Singular. It also registers this object for activity lifecycle
 * callbacks and builds the product and subscription ID lists that billing code reads. Other code
 * reaches the cached weather data, SKU lists and price lists through the static getInstance, which
 * returns null until onCreate has run. The activity callbacks track the current activity and log
 * an ad-request event whenever any activity pauses.
 */
package com.pelteria.app.huge80sclock;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.TryRoom.SavesRestoringPortable;
import com.pelteria.app.huge80sclock.network.ApiInterface;
import com.pelteria.app.huge80sclock.network.ApiService;
import com.pelteria.app.huge80sclock.roomDB.AppDatabase;
import com.pelteria.app.huge80sclock.roomDB.ThemesDao;
import com.pelteria.app.huge80sclock.utils.DataConstants;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataDaily;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataHourly;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataNow;
import com.cellrebel.sdk.CRMeasurementSDK;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import io.bravovia.Bravovia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class App extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate, so getInstance returns null before the framework creates the
     * Application.
     */
    protected static App instance;
    /**
     * Set only by initInstance, so it stays null until that method is called.
     */
    MobileAdsManager mobileAdsManager;
    /**
     * isAppOpenShow becomes true on every activity pause and nothing in this class sets it back to
     * false.
     */
    public boolean isAppOpenShow = false, isTopBannerShow=true;
    /**
     * Weather snapshots shared between screens; each stays null until its setter is called.
     */
    public WeatherDataNow weatherDataNow;
    public WeatherDataHourly weatherDataHourly;
    public WeatherDataDaily weatherDataDaily;
    /**
     * skuList and skuTitle are filled in step in onCreate, so index i of one matches index i of
     * the other; skuSubList holds only subscription IDs.
     */
    public List<String> skuList, skuTitle, skuSubList;
    /**
     * Prices read from Play Billing: in-app entries are {sku, price}, subscription entries a price.
     */
    public List<String[]> skuPriceInAppList = new ArrayList<>();
    /**
     * Subscription prices, one string per entry; this class never fills it.
     */
    public List<String> skuPriceSubList = new ArrayList<>();
    private Preferences prefs;
    /**
     * Last activity that was started or resumed; any activity's destruction clears it, so it can
     * be null while another activity is still on screen.
     */
    private Activity currentActivity;
    public double freeMonthsInt = 0;

    /**
     * Goes through AppDatabase.getInstance on every call rather than caching the DAO here.
     */
    public static ThemesDao getDao(Context ctx) {
        return AppDatabase.getInstance(ctx).themesDao();
    }
    public static App getInstance() {
        return instance;
    }

    /**
     * Fetches RevenueCat customer info asynchronously and lets Preferences record the purchases.
     * Errors are ignored, so stored purchase flags keep their previous values. Needs
     * Purchases.configure and prefs set first, which onCreate does before calling this.
     */
    void checkRevenueCatPurchase() {
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                prefs.markSubsAndIAPsFromCustomerInfo(customerInfo);
            }
            @Override
            public void onError(@NonNull PurchasesError error) {

            }
        });
    }


    /**
     * Each of these three factories builds a new ApiInterface from a different ApiService client
     * on every call.
     */
    public ApiInterface getApiService(){
        ApiService apiService = ApiService.getClient();
        return apiService.create(ApiInterface.class);
    }

    public ApiInterface getIpApiService(){
        ApiService apiService = ApiService.getIpAPIClient();
        return apiService.create(ApiInterface.class);
    }

    public ApiInterface getTimerApiService(){
        ApiService apiService = ApiService.getTimerClient();
        return apiService.create(ApiInterface.class);
    }

    public void initInstance() {
        mobileAdsManager = MobileAdsManager.getInstance(this);
    }
    /**
     * Returns the cached value, or null when no setter has stored one yet.
     */
    public WeatherDataNow getWeatherDataNow() {
        if(weatherDataNow!=null){
            return weatherDataNow;
        }
        return null;
    }
    public WeatherDataHourly getWeatherDataHourly() {
        if(weatherDataHourly!=null){
            return  weatherDataHourly;
        }
        return null;
    }
    public WeatherDataDaily getWeatherDataDaily() {
        return weatherDataDaily;
    }
    public void setWeatherDataNow(WeatherDataNow weatherData) {
        this.weatherDataNow = weatherData;
    }
    public void setWeatherDataHourly(WeatherDataHourly weatherData) {
        this.weatherDataHourly = weatherData;
    }
    public void setWeatherDataDaily(WeatherDataDaily weatherData) {
        this.weatherDataDaily = weatherData;
    }

    @Override
    public void onCreate() {

        // Runs before super.onCreate and before instance is assigned, so it cannot rely on
        // getInstance.
        SavesRestoringPortable.DoSmth(this);
        super.onCreate();
        instance = this;
        // Firebase must be initialised before the messaging token request at the end of this
        // method.
        FirebaseApp.initializeApp(getApplicationContext());

        // Purchases.configure must precede every getSharedInstance call, including the one on the
        // next line and the one in checkRevenueCatPurchase.
        PurchasesConfiguration configuration = new PurchasesConfiguration.Builder(this, getString(R.string.REVENUE_CAT_PUBLIC_API_KEY)).build();
        Purchases.configure(configuration);
        Purchases.getSharedInstance().collectDeviceIdentifiers();
        prefs = Preferences.getInstance(getApplicationContext());


        // From API 28, WebViews in different processes of one app need separate data directories.
        // The suffix is set only when this process's name differs from the package name, so the
        // main process keeps the default directory.
        String processName = null;
        String packageName = getPackageName();
        if (Build.VERSION.SDK_INT >= 28) {
            processName = getProcessName(this);
            if (processName != null) {
                if (!Objects.equals(packageName, processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
        checkRevenueCatPurchase();
        String androidId = null;
        // Any exception from reading ANDROID_ID or starting the SDK is logged, and startup
        // continues.
        try {
            androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            CRMeasurementSDK.init(this, "YOUR_CELLREBEL_CLIENT_KEY", androidId);
        } catch (Exception e) {
            Log.e("CRMeasurementSDK App",e.toString());
        }
        // Registration is what makes the activity callbacks below run at all.
        registerActivityLifecycleCallbacks(this);

        // Building list of available products and themes for in-app purchases.
        skuList = new ArrayList<>();
        // Titles are added in the same order as IDs, e.g. index 0 pairs purchase_battery_upgrade
        // with the battery string; the four all-features IDs share one title.
        skuTitle = new ArrayList<>();
        skuList.add("purchase_battery_upgrade");
        skuTitle.add(getString(R.string.battery));
        skuList.add("purchase_burn_upgrade");
        skuTitle.add(getString(R.string.burn));
        skuList.add("purchase_floating_upgrade");
        skuTitle.add(getString(R.string.floating));
        skuList.add("purchase_shortcut_upgrade");
        skuTitle.add(getString(R.string.shortcut_description));
        skuList.add("purchase_widget_upgrade");
        skuTitle.add(getString(R.string.setWidget));
        skuList.add("purchase_auto_kill_upgrade");
        skuTitle.add(getString(R.string.autoKill));
        skuList.add("purchase_night_controls_upgrade");
        skuTitle.add(getString(R.string.night_control));
        skuList.add("purchase_schedule_night_mode_upgrade");
        skuTitle.add(getString(R.string.schedule_night_mode));
        skuList.add("purchase_preview_upgrade");
        skuTitle.add(getString(R.string.preview_free));
        skuList.add("purchase_set_size_upgrade");
        skuTitle.add(getString(R.string.sizeTextViewTitle));
        skuList.add("purchase_weather_upgrade");
        skuTitle.add(getString(R.string.meteoShow));
        skuList.add("purchase_talking_upgrade");
        skuTitle.add(getString(R.string.talkText));
        skuList.add("purchase_flip_clock_upgrade");
        skuTitle.add(getString(R.string.flipClock));
        skuList.add("purchase_wallpaper_upgrade");
        skuTitle.add(getString(R.string.wallpaper));
        skuList.add("purchase_all_features_upgrade");
        skuTitle.add(getString(R.string.buyAllFeature));
        skuList.add("purchase_all_features_upgrade_1");
        skuTitle.add(getString(R.string.buyAllFeature));
        skuList.add("purchase_all_features_upgrade_2");
        skuTitle.add(getString(R.string.buyAllFeature));
        skuList.add("purchase_all_features_upgrade_3");
        skuTitle.add(getString(R.string.buyAllFeature));
        skuList.add("purchase_premium_themes");
        skuTitle.add(getString(R.string.premiumThemes));

        // Building list of available subscriptions for in-app purchases.
        skuSubList = new ArrayList<>();
        // After the base ID, index n is the offer with n free months, e.g. index 3 is three free
        // months.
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

        Bravovia.initialize(this, DataConstants.BRAVOVIA_APP_KEY, true);

        // The SDK key and secret come from string resources.
        Singular.init(this,
                new SingularConfig(getString(R.string.singular_sdk_key),getString(R.string.singular_sdk_secret)));

        // Only the completion listener does anything: it forwards a successful token to Singular.
        // Exceptions thrown while the listeners are attached are swallowed so startup is not
        // stopped.
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String token) {

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    })
                    .addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {

                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // Failed or cancelled tasks have no result to read, so they skip
                            // setting the token.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            String token = task.getResult();
                            Singular.setFCMDeviceToken(token);

                        }
                    });
        }catch (Exception e){

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update the current activity, so it follows whichever activity
        // reached either state last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Every pause of any activity logs the event. The version is hard-coded and sent both as a
        // Bundle and as a Map, so Utils.event gets it in both forms.
        isAppOpenShow = true;
        Bundle bundle = new Bundle();
        Map<String, String> params = new HashMap<String, String>();
        bundle.putString("app_version", "8.0.4");
        params.put("app_version", "8.0.4");

        Utils.event(App.this, "app_open_ad_requested", bundle, params);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared even when the destroyed activity is not the one stored.
        currentActivity = null;
    }


    /**
     * Matches this process's pid against the running app processes and returns that entry's name.
     * Returns null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
