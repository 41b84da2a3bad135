/*
 * Wraps the app's default SharedPreferences in one shared instance that holds launch flags, unit,
 * currency and coin selections, cached server responses, theme JSON, ad unit ids and purchase
 * state. Each setter commits its own edit with apply(), so the write reaches memory at once and
 * disk later, and each getter supplies its own default when the key is absent. Ad and premium
 * checks combine three sources: the integer NEW_USER_IAP_PLAN, which
 * markSubsAndIAPsFromCustomerInfo sets from RevenueCat entitlements (0 none, 1 standard, 2 gold),
 * boolean flags keyed by product identifier, and a freemium expiration timestamp compared with the
 * current clock.
 */
package com.pelteria.app.huge80sclock.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.google.gson.Gson;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class Preferences {

    /**
     * Private keys are reached only through this class's typed getters and setters.
     */
    private static final String PREFS_FIRST_TIME_LAUNCH = "first_time_launch";
    private static final String PREFS_LAST_CONVERSION = "last_conversion";
    private static final String PREFS_LAST_FROM_UNIT = "last_from_unit";
    private static final String PREFS_LAST_TO_UNIT = "last_to_unit";

    /**
     * Public keys let other classes read or write the same slots directly through
     * getPreferences(), getBoolean or putBoolean.
     */
    public static final String PREFS_INTERSTITIAL_FRQ = "app_setting_int_freq";
    public static final String PREFS_THEME = "pref_theme";

    public static final String PREFS_LAST_CAPTURED_TIME = "app_last_captured_time";

    public static final String PREFS_FOR_BILL_BOX_SHOWCASE = "app_bill_showcase";
    public static final String PREFS_FOR_SIP_SHOWCASE = "app_sip_showcase";
    public static final String PREFS_FOR_CREATE_INV_SHWCASE = "app_create_invoice_showcase";
    public static final String PREFS_FOR_INTERSITIAL_SHOW = "app_intersitial_showed";

    public static final String PREFS_MIGRATE = "migrate";

    /**
     * Same string as the literal "pro_user" that isProUser reads, so setPrefsProUser(true) is
     * enough to make a user pro.
     */
    public static final String PREFS_PRO_USER = "pro_user";
    public static final String PREFS_AD_FREE_USER = "ad_free_user";

    public static final String PREFS_APP_UPDT_DATA = "app_update_data";
    public static final String PREFS_APP_LAST_UPDT = "app_last_update";

    public static final String PREFS_CURR_DATA = "currency_data";
    public static final String PREFS_CURR_LAST_UPDT = "currency_last_update";
    public static final String PREFS_CURR_FROM_INDEX = "from_currency_index";
    public static final String PREFS_CURR_TO_INDEX = "to_currency_index";

    public static final String PREFS_COIN_DATA = "coin_data";
    public static final String PREFS_COIN_LAST_UPDT = "coin_last_update";
    public static final String PREFS_COIN_FROM_INDEX = "from_coin_index";
    public static final String PREFS_COIN_TO_INDEX = "to_coin_index";
    public static final String PREFS_AD_FREE_START_TIME = "ad_free_start_time";

    public static final String PREFS_FOR_ADS_UNIT_LIST = "app_ads_unit_list";
    public static final String BgMusic_BaseUrl = "BgMusic_BaseUrl";
    public static final String FinishMusic_BaseUrl = "FinishMusic_BaseUrl";
    public static final String PREFS_SOFT_UPDATE = "soft_update_config";

    /**
     * Backs setProductBuy and isProductNotBuy.
     */
    public static final String BUY_THEME = "buy_theme";
    public static final String IS_PRODUCT_PURCHASE = "is_product_purchase";
    public static final String IS_APP_UPDATE_CLICKED = "is_app_update_clicked";
    public static final String IS_FEEDBACK_DONE = "is_feedback_done";
    public static final String First_time = "First_time";
    public static final String Passing_milliseconds = "passing_milliseconds";
    public static final String Passing_model = "Passing_model";
    public static final String APP_OPENED_COUNT = "app_opened_count";
    public static final String SPLASH_BANNER_AD_UNIT = "splash_banner_ad_unit";
    public static final String INTERSTITIAL_AD_UNIT = "interstitial_ad_unit";
    public static final String NATIVE_AD_UNIT = "native_ad_unit";
    public static final String REWARD_AD_UNIT = "reward_ad_unit";
    /**
     * These two keys hold Gson JSON written by putThemesData and putLastSelectedTheme.
     */
    public static final String THEMES_JSON_DATA = "themes_json_data";
    public static final String LAST_SELECTED_THEMES_JSON_DATA = "last_selected_themes_json_data";
    public static final String KEY_help = "KEY_help";
    public static final String KEY_help_One_TIME_Display = "KEY_help_One_TIME_Display";

    private SharedPreferences mPrefs;
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static Preferences mInstance;

    /**
     * Instances built here read the same default preferences file as the singleton, so values
     * agree across them.
     */
    public Preferences(Context ctx) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public SharedPreferences getPreferences() {
        return mPrefs;
    }

    /**
     * The first call fixes the instance and binds it to the application context, so no Activity is
     * retained; the context passed on later calls is ignored.
     */
    public static Preferences getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Preferences(context.getApplicationContext());
        }
        return mInstance;
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is stored.
        return mPrefs.getBoolean(PREFS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        mPrefs.edit().putBoolean(PREFS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public int getLastConversion() {
        return mPrefs.getInt(PREFS_LAST_CONVERSION, 0);
    }

    public void setLastConversion(int conversionId) {
        mPrefs.edit().putInt(PREFS_LAST_CONVERSION, conversionId).apply();
    }

    public int getLastFromConversion() {
        return mPrefs.getInt(PREFS_LAST_FROM_UNIT, 0);
    }

    public void setLastFromConversion(int conversionId) {
        mPrefs.edit().putInt(PREFS_LAST_FROM_UNIT, conversionId).apply();
    }

    public int getLastToConversion() {
        // Defaults to 1 while the from-unit defaults to 0, so a first conversion starts with two
        // different units.
        return mPrefs.getInt(PREFS_LAST_TO_UNIT, 1);
    }

    public void setLastToConversion(int conversionId) {
        mPrefs.edit().putInt(PREFS_LAST_TO_UNIT, conversionId).apply();
    }

    public void putAppOpenedCount(int conversionId) {
        mPrefs.edit().putInt(APP_OPENED_COUNT, conversionId).apply();
    }

    public int getAppOpenedCount() {
        return mPrefs.getInt(APP_OPENED_COUNT, 0);
    }

    public int getInterstitialFrq() {
        // Returns 0 until a frequency has been stored.
        return mPrefs.getInt(PREFS_INTERSTITIAL_FRQ, 0);
    }

    public void putInterstitialFreq(int data) {
        mPrefs.edit().putInt(PREFS_INTERSTITIAL_FRQ, data).apply();
    }

    public void putLastCapturedTime(String time) {
        mPrefs.edit().putString(PREFS_LAST_CAPTURED_TIME, time).apply();
    }

    public String getLastCapturedTime() {
        return mPrefs.getString(PREFS_LAST_CAPTURED_TIME, "");
    }

    public void setPrefsShowCaseBill(boolean showed) {
        mPrefs.edit().putBoolean(PREFS_FOR_BILL_BOX_SHOWCASE, showed).apply();
    }

    public boolean isShowingBill() {
        return mPrefs.getBoolean(PREFS_FOR_BILL_BOX_SHOWCASE, false);
    }

    public void setPrefsShowCaseSIP(boolean showed) {
        mPrefs.edit().putBoolean(PREFS_FOR_SIP_SHOWCASE, showed).apply();
    }

    public boolean isShowingSIP() {
        return mPrefs.getBoolean(PREFS_FOR_SIP_SHOWCASE, false);
    }

    public void setPrefsShowCaseCreateINV(boolean showed) {
        mPrefs.edit().putBoolean(PREFS_FOR_CREATE_INV_SHWCASE, showed).apply();
    }

    public boolean isShowingCreateINV() {
        return mPrefs.getBoolean(PREFS_FOR_CREATE_INV_SHWCASE, false);
    }

    public void setPrefsShowIntersitial(boolean showed) {
        mPrefs.edit().putBoolean(PREFS_FOR_INTERSITIAL_SHOW, showed).apply();
    }

    public boolean isShowedIntersitial() {
        return mPrefs.getBoolean(PREFS_FOR_INTERSITIAL_SHOW, false);
    }

    public String getMigrate() {
        return mPrefs.getString(PREFS_MIGRATE, "");
    }

    public void setMigrate(String str) {
        mPrefs.edit().putString(PREFS_MIGRATE, str).apply();
    }

    public String getAppUpdateResponse() {
        return mPrefs.getString(PREFS_APP_UPDT_DATA, "");
    }

    public void setAppUpdateResponse(String str) {
        mPrefs.edit().putString(PREFS_APP_UPDT_DATA, str).apply();
    }

    /**
     * Uses the PREFS_APP_LAST_UPDT key; 0 means no time has been stored.
     */
    public long getLastShowThemeTime() {
        return mPrefs.getLong(PREFS_APP_LAST_UPDT, 0);
    }

    public void setLastShowThemeTime(long timeInMilli) {
        mPrefs.edit().putLong(PREFS_APP_LAST_UPDT, timeInMilli).apply();
    }

    /**
     * Any one of four stored values makes a user pro. For example, NEW_USER_IAP_PLAN 2 (gold)
     * returns true, while plan 1 (standard) alone returns false. The boolean keys can also be set
     * by the product-identifier loop in markSubsAndIAPsFromCustomerInfo whenever an identifier
     * equals one of these strings.
     */
    public boolean isProUser() {
        return mPrefs.getBoolean("purchase_all_features_upgrade", false)
                || mPrefs.getBoolean("pro_user", false)
                || mPrefs.getBoolean("huge_digital_clock_subscription", false)
                || mPrefs.getInt("NEW_USER_IAP_PLAN", 0) == 2;
    }

    public boolean isAdFreeUser() {
        return mPrefs.getBoolean(PREFS_AD_FREE_USER, false);
    }

    /**
     * The "IronSourceEnable" remote-config flag, stored by SplashScreen; false until it is fetched.
     */
    public boolean isIronSourceEnable() {
        return mPrefs.getBoolean("ironsourceenable", false);
    }

    /**
     * Ads are skipped for pro users, for any nonzero plan, or while freemium time remains. For
     * example, with plan 0, no pro flags and a freemium expiration one hour ahead, this returns
     * true; once that time passes it returns false.
     */
    public boolean shouldSkipAd(){
        return isProUser() || mPrefs.getInt("NEW_USER_IAP_PLAN", 0) == 1 || shouldSkipAdForNewUXP();
    }

    private boolean shouldSkipAdForNewUXP(){
        // A missing expiration reads as 0, which is always in the past, so no freemium time
        // counts.
        long freemiumExpirationTime = mPrefs.getLong("freemium_expiration_millis", 0);

        // The comparison is strict: an expiration equal to the current millisecond no longer
        // counts as active.
        return (mPrefs.getInt("NEW_USER_IAP_PLAN", 0) != 0) || freemiumExpirationTime > System.currentTimeMillis();
    }

    public boolean hasNewUxAdFreePlan(){
        // True for both standard (1) and gold (2).
        return (mPrefs.getInt("NEW_USER_IAP_PLAN", 0) != 0);
    }

    public boolean isIAPUser(){
        // Plan 2 is covered through isProUser, so any nonzero plan or a pro flag qualifies.
        return isProUser() || mPrefs.getInt("NEW_USER_IAP_PLAN", 0) == 1;
    }

    public void setAdFreeUser(boolean val) {
        mPrefs.edit().putBoolean(PREFS_AD_FREE_USER, val).apply();
    }

    public long getAdFreeStartTime() {
        return mPrefs.getLong(PREFS_AD_FREE_START_TIME, 0);
    }

    public void setAdFreeStartTime(long value) {
        mPrefs.edit().putLong(PREFS_AD_FREE_START_TIME, value).apply();
    }

    public void setPrefsProUser(boolean val) {
        mPrefs.edit().putBoolean(PREFS_PRO_USER, val).apply();
    }

    public String getCurrencyResponse() {
        return mPrefs.getString(PREFS_CURR_DATA, "");
    }

    public void setCurrencyResponse(String str) {
        mPrefs.edit().putString(PREFS_CURR_DATA, str).apply();
    }

    public long getCurrencyLastUpdateDate() {
        return mPrefs.getLong(PREFS_CURR_LAST_UPDT, 0);
    }

    public void setCurrencyLastUpdateDate(long timeInMilli) {
        mPrefs.edit().putLong(PREFS_CURR_LAST_UPDT, timeInMilli).apply();
    }

    public int getToCurrencyIndex() {

        // Default index 31 for the target currency and 11 for the source (below), so the two start
        // on different entries until the user picks.
        return mPrefs.getInt(PREFS_CURR_TO_INDEX, 31);
    }

    public void setToCurrencyIndex(int index) {
        mPrefs.edit().putInt(PREFS_CURR_TO_INDEX, index).apply();
    }

    public int getFromCurrencyIndex() {
        return mPrefs.getInt(PREFS_CURR_FROM_INDEX, 11);
    }

    public void setFromCurrencyIndex(int index) {
        mPrefs.edit().putInt(PREFS_CURR_FROM_INDEX, index).apply();
    }

    public String getCoinResponse() {
        return mPrefs.getString(PREFS_COIN_DATA, "");
    }

    public void setCoinResponse(String str) {
        mPrefs.edit().putString(PREFS_COIN_DATA, str).apply();
    }

    public long getCoinLastUpdateDate() {
        return mPrefs.getLong(PREFS_COIN_LAST_UPDT, 0);
    }

    public void setCoinLastUpdateDate(long timeInMilli) {
        mPrefs.edit().putLong(PREFS_COIN_LAST_UPDT, timeInMilli).apply();
    }

    /**
     * Coin indexes default to 1 for the target and 0 for the source, so they start apart as well.
     */
    public int getToCoinIndex() {
        return mPrefs.getInt(PREFS_COIN_TO_INDEX, 1);
    }

    public void setToCoinIndex(int index) {
        mPrefs.edit().putInt(PREFS_COIN_TO_INDEX, index).apply();
    }

    public int getFromCoinIndex() {
        return mPrefs.getInt(PREFS_COIN_FROM_INDEX, 0);
    }

    public void setFromCoinIndex(int index) {
        mPrefs.edit().putInt(PREFS_COIN_FROM_INDEX, index).apply();
    }

    public void putAdsUnitList(String data) {
        mPrefs.edit().putString(PREFS_FOR_ADS_UNIT_LIST, data).apply();
    }

    public String getAdsUnitList() {
        return mPrefs.getString(PREFS_FOR_ADS_UNIT_LIST, "");
    }

    public String getSoftUpdateConfig() {
        return mPrefs.getString(PREFS_SOFT_UPDATE, "");
    }

    public void setSoftUpdateConfig(String str) {
        mPrefs.edit().putString(PREFS_SOFT_UPDATE, str).apply();
    }

    public void setProductBuy(boolean val) {
        mPrefs.edit().putBoolean(BUY_THEME, val).apply();
    }

    /**
     * Returns exactly what setProductBuy last stored under BUY_THEME, false if it was never set.
     */
    public boolean isProductNotBuy() {
        return mPrefs.getBoolean(BUY_THEME, false);
    }

    public boolean isFeedbackDone() {
        return mPrefs.getBoolean(IS_FEEDBACK_DONE, false);
    }

    public void setFeedbackDone(boolean isDone) {
        mPrefs.edit().putBoolean(IS_FEEDBACK_DONE, isDone).apply();
    }

    public void putFirstTime(boolean data) {
        mPrefs.edit().putBoolean(First_time, data).apply();
    }

    public boolean getFirstTime() {
        return mPrefs.getBoolean(First_time, false);
    }

    public void putsave_milliseconds(long data) {
        mPrefs.edit().putLong(Passing_milliseconds, data).apply();
    }

    public long getsave_milliseconds() {
        return mPrefs.getLong(Passing_milliseconds, 0);
    }

    public void setPassing_model(String data) {
        mPrefs.edit().putString(Passing_model, data).apply();
    }

    public String getPassing_model() {
        return mPrefs.getString(Passing_model, "");
    }

    /**
     * Generic access to any boolean key; the getter below defaults to false.
     */
    public void putBoolean(String key, boolean isDone) {
        mPrefs.edit().putBoolean(key, isDone).apply();
    }
    public boolean getBoolean(String key) {
        return mPrefs.getBoolean(key,false);
    }


    /**
     * Returns the same object as getPreferences().
     */
    public SharedPreferences getmPrefs() {
        return mPrefs;
    }

    public String getBgMusic_BaseUrl() {
        // Both music URL getters default to "none", not an empty string, so callers compare
        // against that text.
        return mPrefs.getString(BgMusic_BaseUrl, "none");
    }

    public String getFinishMusic_BaseUrl() {
        return mPrefs.getString(FinishMusic_BaseUrl, "none");
    }

    public void setBgMusic_BaseUrl(String BgMusic_BaseUrl) {
        mPrefs.edit().putString(Preferences.BgMusic_BaseUrl, BgMusic_BaseUrl).apply();
    }

    public void setFinishMusic_BaseUrl(String FinishMusic_BaseUrl) {
        mPrefs.edit().putString(Preferences.FinishMusic_BaseUrl, FinishMusic_BaseUrl).apply();
    }

    /**
     * A missing timestamp reads as 0, so a user who never had freemium counts as expired. At the
     * exact expiration millisecond this returns false while shouldSkipAdForNewUXP also returns
     * false.
     */
    public boolean hasFreemiumExpired(){
        return mPrefs.getLong("freemium_expiration_millis", 0) < System.currentTimeMillis();
    }

    public boolean isEligibleForReboundOffer(){
        // Eligible once the stored cooldown end is in the past; a user with no stored cooldown is
        // eligible immediately.
        return mPrefs.getLong("rebound_offer_cooldown_millis", 0) < System.currentTimeMillis();
    }

    /**
     * Turns the active RevenueCat entitlements into local flags. Gold wins when both plans are
     * active, and the plan resets to 0 when neither is, so each call fully replaces
     * NEW_USER_IAP_PLAN. The flags are read later by isProUser, shouldSkipAd and isIAPUser.
     */
    public void markSubsAndIAPsFromCustomerInfo(CustomerInfo customerInfo){
        // Access active entitlements map from CustomerInfo
        Map<String, EntitlementInfo> activeEntitlements = customerInfo.getEntitlements().getActive();
        // Entitlement names (the map keys) decide the plan level; product identifiers are used
        // only in the loop below.
        Set<String> entitlementNames = activeEntitlements.keySet();

        if (entitlementNames.contains("gold_plan")){
            getmPrefs().edit().putInt("NEW_USER_IAP_PLAN", 2).apply();
        }else if (entitlementNames.contains("standard_plan")){
            getmPrefs().edit().putInt("NEW_USER_IAP_PLAN", 1).apply();
        }else {
            getmPrefs().edit().putInt("NEW_USER_IAP_PLAN", 0).apply();
        }

        //RevenueCat
        for (EntitlementInfo entitlementInfo : activeEntitlements.values()){
            Log.d("RevCatActive", entitlementInfo.getProductIdentifier());
            // Each active entitlement's product identifier becomes a true boolean key. This loop
            // writes only true, so it never clears a flag set on an earlier call.
            mPrefs.edit().putBoolean(entitlementInfo.getProductIdentifier(), true).apply();
        }
        Log.d("RevCat", entitlementNames.toString());
    }

    /**
     * Gson serializes the single theme to JSON so it survives restarts; getLastSelectedThemesData
     * returns that raw string.
     */
    public void putLastSelectedTheme(ThemeModelClass.Lists lists) {
        Gson gson = new Gson();
        String themesJson = gson.toJson(lists);
        mPrefs.edit().putString(LAST_SELECTED_THEMES_JSON_DATA, themesJson).apply();
    }

    public String getLastSelectedThemesData() {
        // Defaults to null, not "" as the other string getters do, so callers must null-check
        // before parsing.
        return mPrefs.getString(LAST_SELECTED_THEMES_JSON_DATA, null);
    }

    /**
     * The whole list is stored as one JSON array string and replaces any earlier list.
     */
    public void putThemesData(List<ThemeModelClass.Lists> list) {
        Gson gson = new Gson();
        String themesJson = gson.toJson(list);
        mPrefs.edit().putString(THEMES_JSON_DATA, themesJson).apply();
    }

    public String getThemesData() {
        // Returns null when putThemesData has never run.
        return mPrefs.getString(THEMES_JSON_DATA, null);
    }

    /**
     * Each ad-unit getter returns the stored unit id, or a fixed built-in id when none has been
     * stored.
     */
    public String getInterstitialAdUnit() {
        return mPrefs.getString(INTERSTITIAL_AD_UNIT, "ca-app-pub-0000000000000000~0000000000");
    }

    public String getNativeAdUnit() {
        return mPrefs.getString(NATIVE_AD_UNIT, "ca-app-pub-0000000000000000~0000000000");
    }

    public String getRewardAdUnit() {
        return mPrefs.getString(REWARD_AD_UNIT, "ca-app-pub-0000000000000000~0000000000");
    }

    public String getSplashBannerAdUnit() {
        return mPrefs.getString(SPLASH_BANNER_AD_UNIT, "ca-app-pub-0000000000000000~0000000000");
    }

}
