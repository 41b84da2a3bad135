/*
 * Builds a settings screen whose clock features mostly sit behind one paywall check, with all
 * state read from and written to the default SharedPreferences. onCreateView inflates the layout
 * and binds each control to its preference keys. For a gated feature, a click either opens
 * ExtraFeatureFragment with that feature's identifiers or runs the feature's own toggle or dialog.
 * onResume recolours controls from the same stored flags, shows one-time purchase confirmations,
 * and starts a BillingClient query that refreshes subscription state, the shared credit value in
 * App.getInstance().freeMonthsInt and cached prices. SP is assigned in onCreateView, so onResume
 * and every handler depend on the view having been created first.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.TryRoom_2;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.ClockWallpaperService;
import com.pelteria.app.huge80sclock.FloatingClockService;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.pelteria.app.huge80sclock.widget_clock.ClockWidget;
import com.pelteria.app.huge80sclock.widget_weather.WeatherWidget;
import com.pelteria.app.huge80sclock.network.ServerHost;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.beldero.adhelper.core.NativeAdvancedModelHelper;
import com.beldero.adhelper.utils.NativeAdsSize;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PurchasesUpdatedListener so that each BillingClient built in restoreMyAppPurchase and
 * updatePurchases can take this fragment as its purchase listener.
 */
public class SettingsFrag3 extends Fragment implements PurchasesUpdatedListener {

    private UpdateSettingsFromFrag3 listener;
    /**
     * Default SharedPreferences, assigned at the start of onCreateView. Every click handler,
     * updateColorsPurchases, connect and the billing callbacks read or write it, so none of them
     * may run before onCreateView.
     */
    private SharedPreferences SP;
    /**
     * Coordinates and label of the place picked in the custom-location list. They are fields
     * because the single-choice callback and the OK-button callback run at different times and
     * must share the current pick.
     */
    private double latitudeGeo1;
    private double longitudeGeo1;
    private String addressGeo1;
    /**
     * Set to a fixed 720 in onCreateView rather than measured from the display. The schedule
     * dialog makes each column 35% of it, which gives 720 * 0.35 = 252 pixels whatever the screen
     * size.
     */
    private int widthScreen;
    private TextView wallpaper;
    private SwitchCompat burnSwitch;
    private SwitchCompat batterySwitch;
    private SwitchCompat weatherSwitch;
    private SwitchCompat scheduleNightModeSwitch;
    private TextView preview;
    private TextView sizeTextView;
    private TextView weatherSettings;
    private TextView NightControlSummary;
    private TextView floating, widget;
    private TextView editScheduleNightMode;
    private TextView flipClock;
    private TextView night_control;
    /**
     * Locale for digits and times, used in every String.format and in the hour format here, while
     * locale drives the day names and the language checks.
     */
    private Locale localeForNumbers;
    /**
     * Container the native ad is loaded into. It is assigned in onCreateView, so loadNativeAd only
     * has a target after that.
     */
    private FrameLayout adView;
    /**
     * Pixels per dp from the system display metrics. It scales dp sizes, for example 20 * 2.0 = 40
     * pixel icons on a density-2 screen.
     */
    private float dp;

    /**
     * Stores the listener and the activity directly in the new fragment's fields. Nothing is put
     * into the arguments Bundle.
     */
    public static SettingsFrag3 newInstance(UpdateSettingsFromFrag3 quoteWindowListener, Activity activity) {
        SettingsFrag3 dialog = new SettingsFrag3();
        dialog.activity = activity;
        dialog.listener = quoteWindowListener;
        return dialog;
    }

    private Activity activity;
    private Locale locale;

    /**
     * Requests one big-size native ad into adView through NativeAdvancedModelHelper. The callback
     * only logs the string it receives and returns Unit.INSTANCE because the helper takes a Kotlin
     * function that returns Unit.
     */
    private void loadNativeAd() {
        NativeAdvancedModelHelper nativeAdvancedModelHelper = new NativeAdvancedModelHelper(requireActivity());
        nativeAdvancedModelHelper.loadNativeAdvancedAd(NativeAdsSize.Big, 1, adView,
                string -> {
                    Log.d("TAG", "onCreateView: " + string);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both locales come from CustomManager and must be set before any label below is formatted
        // or any language code is compared.
        CustomManager customManager = new CustomManager();
        locale = customManager.setLanguage(requireContext());
        localeForNumbers = customManager.setLocaleForNumbers(requireContext());

        final View rootView = inflater.inflate(R.layout.activity_settings_frag_3, container, false);
        SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        dp = Resources.getSystem().getDisplayMetrics().density;
        // The schedule dialog's column widths come from this constant and not from the real
        // display width.
        widthScreen = 720;

        TextView info = rootView.findViewById(R.id.infoExtraFeatures);
        // The extra-features banner is shown only when neither the subscription flag nor the
        // all-features flag is set and the UI language is not Persian ("fa"). In every other case
        // it is removed from the layout with GONE.
        if (!SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false) &&
                !locale.getLanguage().equals("fa")
        ) {
            info.setVisibility(View.VISIBLE);
            info.setOnClickListener(view -> {
                // The promo dialog closes on an outside touch and only shows an image; there is no
                // purchase action in it.
                final AppCompatDialog dialogPurchase = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialogPurchase.setCanceledOnTouchOutside(true);
                dialogPurchase.setContentView(R.layout.dialog_extra_features);
                ImageView extraImage = dialogPurchase.findViewById(R.id.extraImage);
                // Picks a promo image by language code and falls back to the English image for any
                // other code. "in" is the code Java's Locale reports for Indonesian.
                switch (locale.getLanguage()) {
                    case "ar":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_ara, null));
                        break;
                    case "ru":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_rus, null));
                        break;
                    case "de":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_ger, null));
                        break;
                    case "es":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_esp, null));
                        break;
                    case "fr":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_fr, null));
                        break;
                    case "it":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_ita, null));
                        break;
                    case "pt":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_por, null));
                        break;
                    case "tr":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_tur, null));
                        break;
                    case "ja":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_jap, null));
                        break;
                    case "pl":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_pol, null));
                        break;
                    case "nl":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_ned, null));
                        break;
                    case "in":
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_indo, null));
                        break;
                    default:
                        extraImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.extra_eng, null));
                        break;
                }
                extraImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                dialogPurchase.show();
            });
        } else {
            info.setVisibility(View.GONE);
        }

        // Logs a settings_screen analytics event with section Premium each time the view is
        // created.
        Bundle bundle = new Bundle();
        bundle.putString("section", "Premium");
        Utils.FirebaseEvents(requireActivity(), "settings_screen", bundle);


        ScrollView appBarLayout1 = rootView.findViewById(R.id.scrollSettings);
        adView = rootView.findViewById(R.id.ad_view);
        // re-apply full-size layout params shortly after the window focus changes
        final FrameLayout.LayoutParams prms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Each window focus change creates a new Handler on the calling thread and posts the
        // layout-param reset 350 ms later. The same MATCH_PARENT params object is used for every
        // reset.
        Utils.addWindowFocusListener(appBarLayout1, hasFocus -> new Handler().postDelayed(() -> appBarLayout1.setLayoutParams(prms), 350L));

        Preferences preferences = new Preferences(requireContext());
        // TryRoom_2.DianePie is called only when Preferences.shouldSkipAd returns false.
        if (!preferences.shouldSkipAd()) {
            TryRoom_2.DianePie();
        }

        batterySwitch = rootView.findViewById(R.id.batterySwitch);

        burnSwitch = rootView.findViewById(R.id.burnSwitch);
        weatherSettings = rootView.findViewById(R.id.weatherSettings);
        NightControlSummary = rootView.findViewById(R.id.NightControlSummary);
        preview = rootView.findViewById(R.id.preview);
        sizeTextView = rootView.findViewById(R.id.sizeTextView);
        wallpaper = rootView.findViewById(R.id.wallpaper);
        weatherSwitch = rootView.findViewById(R.id.weatherSwitch);
        floating = rootView.findViewById(R.id.floating);
        widget = rootView.findViewById(R.id.widget);

        night_control = rootView.findViewById(R.id.night_control);
        editScheduleNightMode = rootView.findViewById(R.id.editScheduleNightMode);
        scheduleNightModeSwitch = rootView.findViewById(R.id.scheduleNightModeSwitch);
        // The weather switch and the weather-settings entry are set to GONE here. Their state and
        // listeners are still bound below, but within this fragment's code the views are not made
        // visible again.
        weatherSwitch.setVisibility(View.GONE);
        weatherSettings.setVisibility(View.GONE);

        // A single analytics Bundle shared by every click handler. Each handler overwrites its
        // "action" key before logging, so an event carries only the latest action.
        Bundle purchaseBundle = new Bundle();

        // The switches start from the stored battery and burn flags, which default to off.
        batterySwitch.setChecked(SP.getBoolean("battery", false));
        burnSwitch.setChecked(SP.getBoolean("burn", false));

        batterySwitch.setOnClickListener(view -> {
            purchaseBundle.putString("action", "visualization_pref_battery");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // Gate used by most features: the feature is locked when the current time is past the
            // stored battery_one_day time, none of the single-purchase, subscription or
            // all-features flags is set, and NEW_USER_IAP_PLAN is not 2. With defaults (time 0,
            // flags false, plan 0) it is locked. A stored time later than now, any one of the
            // flags, or plan 2 unlocks it.
            if ((System.currentTimeMillis() > SP.getLong("battery_one_day", 0) &&
                    !SP.getBoolean("purchase_battery_upgrade", false) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                    !SP.getBoolean("purchase_all_features_upgrade", false)) && SP.getInt("NEW_USER_IAP_PLAN", 0) != 2) {
                // The click has already flipped the switch, so it is forced back off before the
                // purchase dialog opens.
                batterySwitch.setChecked(false);
                // ExtraFeatureFragment receives the feature's skuInt, feature name, analytics name
                // and in-app product id as arguments. It is made non-cancelable, so only its own
                // controls close it.
                ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
                Bundle bundleForFeature = new Bundle();
                bundleForFeature.putInt("skuInt", 0);
                bundleForFeature.putString("feature", "battery_switch");
                bundleForFeature.putString("flurry_feature", "VP_Battery_Status");
                bundleForFeature.putString("in_app_id", "purchase_battery_upgrade");
                dialogFragment.setArguments(bundleForFeature);
                dialogFragment.setCancelable(false);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
            } else {
                // The new state is derived from the stored flag, not from the switch, and the
                // switch is then set to match. This keeps the preference and the control from
                // drifting apart.
                if (SP.getBoolean("battery", false)) {
                    SP.edit().putBoolean("battery", false).apply();
                    batterySwitch.setChecked(false);
                } else {
                    SP.edit().putBoolean("battery", true).apply();
                    batterySwitch.setChecked(true);
                }
            }
        });

        burnSwitch.setOnClickListener(view -> {
            purchaseBundle.putString("action", "visualization_pref_burn-in");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // This gate has no NEW_USER_IAP_PLAN term, so only the stored time, the burn purchase
            // flag, the subscription and the all-features flag decide it.
            if ((System.currentTimeMillis() > SP.getLong("burn_one_day", 0) &&
                    !SP.getBoolean("purchase_burn_upgrade", false))
                    && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                    !SP.getBoolean("purchase_all_features_upgrade", false)) {
                burnSwitch.setChecked(false);
                ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
                Bundle bundleForFeature = new Bundle();
                bundleForFeature.putInt("skuInt", 1);
                bundleForFeature.putString("feature", "burn_in");
                bundleForFeature.putString("flurry_feature", "VP_Burn_In");
                bundleForFeature.putString("in_app_id", "purchase_burn_upgrade");
                dialogFragment.setArguments(bundleForFeature);
                dialogFragment.setCancelable(false);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
            } else {
                if (SP.getBoolean("burn", false)) {
                    SP.edit().putBoolean("burn", false).apply();
                    burnSwitch.setChecked(false);
                } else {
                    SP.edit().putBoolean("burn", true).apply();
                    burnSwitch.setChecked(true);
                }
                // Java's precedence reads this as (!burnDialog && burn) || plan == 2. The warning
                // shows when burn-in was just turned on and the box has never been ticked. It also
                // shows on every toggle, including turning burn-in off, whenever NEW_USER_IAP_PLAN
                // is 2.
                if (!SP.getBoolean("burnDialog", false) && SP.getBoolean("burn", false) || SP.getInt("NEW_USER_IAP_PLAN", 0) == 2) {

                    // The warning dialog reuses the dialog_notte layout and fills in its title,
                    // message and checkbox text here.
                    Dialog dialog = new Dialog(getContext(), R.style.PreferencesTheme);
                    dialog.setContentView(R.layout.dialog_notte);

                    TextView title = dialog.findViewById(R.id.titleNotteDialog);
                    TextView message = dialog.findViewById(R.id.messageNotteDialog);
                    CheckBox checkBox = dialog.findViewById(R.id.notteCheckBox);

                    title.setText(getResources().getString(android.R.string.dialog_alert_title));
                    message.setText(getResources().getString(R.string.messageBurn));
                    checkBox.setText(getResources().getString(R.string.textCheckBox));
                    // Ticking the box stores burnDialog true, which suppresses the warning on
                    // later toggles. Unticking before closing clears the flag again.
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked)
                            SP.edit().putBoolean("burnDialog", true).apply();
                        else
                            SP.edit().putBoolean("burnDialog", false).apply();
                    });
                    // findViewById returns a nullable View; requireNonNull makes a missing OK
                    // button fail here instead of later.
                    Objects.requireNonNull((Button) dialog.findViewById(R.id.okDialog)).setOnClickListener(v -> dialog.dismiss());

                    dialog.show();
                }
            }
        });

        floating.setOnClickListener(view -> {
            purchaseBundle.putString("action", "functionalities_pref_floating_clock");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // Same gate shape as the battery switch, keyed on floating_one_day and
            // purchase_floating_upgrade. When locked, no switch state needs resetting because this
            // control is a plain TextView.
            if ((System.currentTimeMillis() > SP.getLong("floating_one_day", 0) &&
                    !SP.getBoolean("purchase_floating_upgrade", false)
                            && !SP.getBoolean("huge_digital_clock_subscription", false)) &&
                    !SP.getBoolean("purchase_all_features_upgrade", false) && SP.getInt("NEW_USER_IAP_PLAN", 0) != 2) {

                ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
                Bundle bundleForFeature = new Bundle();
                bundleForFeature.putInt("skuInt", 2);
                bundleForFeature.putString("feature", "floating_clock");
                bundleForFeature.putString("flurry_feature", "FN_Floating_Clock");
                bundleForFeature.putString("in_app_id", "purchase_floating_upgrade");
                dialogFragment.setArguments(bundleForFeature);
                dialogFragment.setCancelable(false);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
            } else {
                // From API 23 the floating clock needs the draw-over-other-apps permission.
                // Without it, the dialog's OK opens this package's overlay-permission screen and
                // no service is started or stopped.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(view.getContext())) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(view.getContext(), R.style.PreferencesTheme);
                        builder.setTitle(getResources().getString(R.string.floating));
                        builder.setMessage(getResources().getString(R.string.enableServiceText));
                        builder.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, which) -> {
                            final Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + view.getContext().getPackageName()));
                            view.getContext().startActivity(intent);
                        });
                        builder.show();
                    } else {
                        // floatingIsRunning records whether this screen last started the service.
                        // If it is set, it is cleared and FloatingClockService is stopped.
                        // Otherwise it is set, the service is started, and finishAffinity closes
                        // this activity and those below it in the task.
                        if (SP.getBoolean("floatingIsRunning", false)) {
                            SP.edit().putBoolean("floatingIsRunning", false).apply();
                            Intent floatService = new Intent(view.getContext(), FloatingClockService.class);
                            view.getContext().stopService(floatService);
                        } else {
                            SP.edit().putBoolean("floatingIsRunning", true).apply();
                            Intent floatService = new Intent(view.getContext(), FloatingClockService.class);
                            view.getContext().startService(floatService);
                            requireActivity().finishAffinity();
                        }
                    }
                } else {
                    // Below API 23 overlays need no runtime grant, so the same start and stop
                    // toggle runs directly.
                    if (SP.getBoolean("floatingIsRunning", false)) {
                        SP.edit().putBoolean("floatingIsRunning", false).apply();
                        Intent floatService = new Intent(view.getContext(), FloatingClockService.class);
                        view.getContext().stopService(floatService);
                    } else {
                        SP.edit().putBoolean("floatingIsRunning", true).apply();
                        Intent floatService = new Intent(view.getContext(), FloatingClockService.class);
                        view.getContext().startService(floatService);
                        requireActivity().finishAffinity();
                    }
                }
            }
        });

        widget.setOnClickListener(view -> {
            purchaseBundle.putString("action", "functionalities_pref_widget");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // Same gate as the battery switch, keyed on widget_one_day and
            // purchase_widget_upgrade.
            if ((System.currentTimeMillis() > SP.getLong("widget_one_day", 0) && !SP.getBoolean("purchase_widget_upgrade", false)
                    && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                    !SP.getBoolean("purchase_all_features_upgrade", false)) && SP.getInt("NEW_USER_IAP_PLAN", 0) != 2) {

                ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
                Bundle bundleForFeature = new Bundle();
                bundleForFeature.putInt("skuInt", 4);
                bundleForFeature.putString("feature", "widget");
                bundleForFeature.putString("flurry_feature", "FN_Set_Widget");
                bundleForFeature.putString("in_app_id", "purchase_widget_upgrade");
                dialogFragment.setArguments(bundleForFeature);
                dialogFragment.setCancelable(false);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
            } else {
                // When unlocked, this only shows the dialog_set_widget layout with an OK button
                // that closes it. Enabling the widget components happens in updateColorsPurchases.
                final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.setWidget));
                builder.setView(R.layout.dialog_set_widget);
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                builder.show();
            }
        });

        LinearLayout NightControlLayout = rootView.findViewById(R.id.NightControlLayout);

        // In mode 0 the summary shows the static brightness level, default 35, formatted into the
        // nightControlStatic string. Modes 1 and 2 take their text from
        // CustomConstants.nightControls at that index, so the array needs an entry for each stored
        // mode.
        if (SP.getInt("nightControls", 0) == 0) {
            String nightControlStatic = String.format(localeForNumbers, getResources().getString(R.string.nightControlStatic), SP.getInt("notteLum", 35));
            NightControlSummary.setText(nightControlStatic);
        } else {
            NightControlSummary.setText(CustomConstants.nightControls[SP.getInt("nightControls", 0)]);
        }

        NightControlLayout.setOnClickListener(view -> {
            // Same gate as the battery switch, keyed on notteMethod_one_day and
            // purchase_night_controls_upgrade.
            if ((System.currentTimeMillis() > SP.getLong("notteMethod_one_day", 0)
                    && !SP.getBoolean("purchase_night_controls_upgrade", false))
                    && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                    !SP.getBoolean("purchase_all_features_upgrade", false) && SP.getInt("NEW_USER_IAP_PLAN", 0) != 2) {

                ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
                Bundle bundleForFeature = new Bundle();
                bundleForFeature.putInt("skuInt", 6);
                bundleForFeature.putString("feature", "nightmode");
                bundleForFeature.putString("flurry_feature", "CP_Night_Mode");
                bundleForFeature.putString("in_app_id", "purchase_night_controls_upgrade");
                dialogFragment.setArguments(bundleForFeature);
                dialogFragment.setCancelable(false);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
            } else {
                // The Automatic option is hidden when getDefaultSensor returns null for
                // TYPE_LIGHT. On such a device only the static and swipe modes can be chosen.
                SensorManager sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
                Sensor mMagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                boolean supported = mMagnetic != null;
                final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);

                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_night_control);

                RadioGroup radioNightControlGroup = dialog.findViewById(R.id.radioNightControlGroup);
                RadioButton nightControlStatic = dialog.findViewById(R.id.nightControlStatic);
                RadioButton nightControlSwipe = dialog.findViewById(R.id.nightControlSwipe);
                RadioButton nightControlAutomatic = dialog.findViewById(R.id.nightControlAutomatic);
                SeekBar SeekBar = dialog.findViewById(R.id.notteSeekBar);
                if (!supported)
                    nightControlAutomatic.setVisibility(View.GONE);
                else
                    nightControlAutomatic.setVisibility(View.VISIBLE);
                // Restores the radio selection from nightControls. Only the static mode 0 enables
                // the brightness seek bar, because the value it edits is the static level
                // notteLum. Any other stored number leaves no radio checked.
                switch (SP.getInt("nightControls", 0)) {
                    case 0:
                        nightControlStatic.setChecked(true);
                        SeekBar.setEnabled(true);
                        break;
                    case 1:
                        nightControlSwipe.setChecked(true);
                        SeekBar.setEnabled(false);
                        break;
                    case 2:
                        nightControlAutomatic.setChecked(true);
                        SeekBar.setEnabled(false);
                        break;
                }
                // Each choice stores its mode number (0, 1 or 2), refreshes the summary text and
                // sets restartActivity and refreshing_activity. The seek bar is then enabled only
                // for the static mode.
                radioNightControlGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == R.id.nightControlStatic) {
                        SP.edit().putInt("nightControls", 0).apply();
                        NightControlSummary.setText(String.format(localeForNumbers, getResources().getString(R.string.nightControlStatic), SP.getInt("notteLum", 35)));
                        SP.edit().putBoolean("restartActivity", true).apply();
                        SP.edit().putBoolean("refreshing_activity", true).apply();
                        SeekBar.setEnabled(true);
                    } else if (checkedId == R.id.nightControlSwipe) {
                        SP.edit().putInt("nightControls", 1).apply();
                        NightControlSummary.setText(CustomConstants.nightControls[SP.getInt("nightControls", 0)]);
                        SP.edit().putBoolean("restartActivity", true).apply();
                        SP.edit().putBoolean("refreshing_activity", true).apply();
                        SeekBar.setEnabled(false);
                    } else if (checkedId == R.id.nightControlAutomatic) {
                        SP.edit().putInt("nightControls", 2).apply();
                        NightControlSummary.setText(CustomConstants.nightControls[SP.getInt("nightControls", 0)]);
                        SP.edit().putBoolean("restartActivity", true).apply();
                        SP.edit().putBoolean("refreshing_activity", true).apply();
                        SeekBar.setEnabled(false);
                    }
                });

                // allow_below_15 is saved on every change. The seek bar's release handler reads
                // the preference, not this checkbox, so the two agree only because of this write.
                CheckBox allow_below_15 = dialog.findViewById(R.id.allow_below_15);
                allow_below_15.setChecked(SP.getBoolean("allow_below_15", false));
                allow_below_15.setOnCheckedChangeListener((buttonView, isChecked) ->
                        SP.edit().putBoolean("allow_below_15", isChecked).apply());

                Button okDialog = dialog.findViewById(R.id.okDialog);
                SwitchCompat nightSwitch = dialog.findViewById(R.id.nightSwitch);

                // With the master night flag off, the mode radios and the below-15 checkbox are
                // disabled and dimmed to 40% opacity. This flag does not touch the seek bar.
                if (!SP.getBoolean("night", false)) {
                    nightControlStatic.setEnabled(false);
                    nightControlAutomatic.setEnabled(false);
                    nightControlSwipe.setEnabled(false);
                    radioNightControlGroup.setAlpha(0.4F);
                    allow_below_15.setAlpha(0.4F);
                    allow_below_15.setEnabled(false);
                    allow_below_15.setClickable(false);
                } else {
                    nightSwitch.setChecked(true);
                }

                // Writes the night flag on each change and keeps the enabled state and opacity of
                // the dependent controls in step: 1.0 when on, 0.4 when off.
                nightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SP.edit().putBoolean("night", isChecked).apply();
                        if (isChecked) {
                            nightControlStatic.setEnabled(true);
                            nightControlAutomatic.setEnabled(true);
                            nightControlSwipe.setEnabled(true);
                            radioNightControlGroup.setAlpha(1.0F);
                            allow_below_15.setAlpha(1.0F);
                            allow_below_15.setEnabled(true);
                            allow_below_15.setClickable(true);
                        } else {
                            nightControlStatic.setEnabled(false);
                            nightControlAutomatic.setEnabled(false);
                            nightControlSwipe.setEnabled(false);
                            radioNightControlGroup.setAlpha(0.4F);
                            allow_below_15.setAlpha(0.4F);
                            allow_below_15.setEnabled(false);
                            allow_below_15.setClickable(false);
                        }
                    }
                });

                // OK only closes the dialog, because every control in it has already saved its own
                // value.
                Objects.requireNonNull(okDialog).setOnClickListener(v -> dialog.dismiss());
                // Loads the stored level, default 35, before the listener is attached, so this
                // setProgress runs neither the label update nor the clamp. The label is therefore
                // set explicitly on the next line.
                SeekBar.setProgress(SP.getInt("notteLum", 35));
                nightControlStatic.setText(String.format(localeForNumbers, getResources().getString(R.string.nightControlStatic), SeekBar.getProgress()));
                SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Live label update while dragging; nothing is saved until the finger lifts.
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        nightControlStatic.setText(String.format(localeForNumbers, getResources().getString(R.string.nightControlStatic), i));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Clamps and saves on release. With allow_below_15 set, the floor is 1, so 0
                    // becomes 1. Otherwise any value under 15 shows the lumWarning dialog and
                    // snaps to 15, so a release at 8 stores 15. The summary and notteLum then take
                    // the clamped value.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (SP.getBoolean("allow_below_15", false)) {
                            if (seekBar.getProgress() < 1)
                                seekBar.setProgress(1);
                        } else if (seekBar.getProgress() < 15) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                            builder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                            builder.setMessage(getResources().getString(R.string.lumWarning));
                            builder.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialog, which) -> {
                            });
                            builder.show();
                            seekBar.setProgress(15);
                        }
                        NightControlSummary.setText(String.format(localeForNumbers, getResources().getString(R.string.nightControlStatic), seekBar.getProgress()));
                        SP.edit().putInt("notteLum", seekBar.getProgress()).apply();
                    }
                });
                dialog.show();
            }
        });

        // The initial switch and edit-link state come from scheduleNightMode. The edit link is
        // visible, in the enabled colour, only while scheduling is on.
        scheduleNightModeSwitch.setChecked(SP.getBoolean("scheduleNightMode", false));
        if (SP.getBoolean("scheduleNightMode", false)) {
            scheduleNightModeSwitch.setChecked(true);
            editScheduleNightMode.setVisibility(View.VISIBLE);
            editScheduleNightMode.setTextColor(getResources().getColor(R.color.oneDayEnabled));
        } else {
            scheduleNightModeSwitch.setChecked(false);
            editScheduleNightMode.setVisibility(View.GONE);
            editScheduleNightMode.setTextColor(getResources().getColor(R.color.gray));
        }

        scheduleNightModeSwitch.setOnClickListener(view -> {
            purchaseBundle.putString("action", "clock_pref_night_mode");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // Same gate as the battery switch, keyed on schedule_one_day and
            // purchase_schedule_night_mode_upgrade.
            if ((System.currentTimeMillis() > SP.getLong("schedule_one_day", 0) && !SP.getBoolean("purchase_schedule_night_mode_upgrade", false))
                    && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                    !SP.getBoolean("purchase_all_features_upgrade", false) && SP.getInt("NEW_USER_IAP_PLAN", 0) != 2) {
                scheduleNightModeSwitch.setChecked(false);
                ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
                Bundle bundleForFeature = new Bundle();
                bundleForFeature.putInt("skuInt", 7);
                bundleForFeature.putString("feature", "schedule_night_mode");
                bundleForFeature.putString("flurry_feature", "CP_Night_Mode");
                bundleForFeature.putString("in_app_id", "purchase_schedule_night_mode_upgrade");
                dialogFragment.setArguments(bundleForFeature);
                dialogFragment.setCancelable(false);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
            } else {
                // Turning scheduling off hides the edit link. Turning it on shows the link and
                // also sets restartActivity and refreshing_activity, which the off branch leaves
                // untouched.
                if (SP.getBoolean("scheduleNightMode", false)) {
                    SP.edit().putBoolean("scheduleNightMode", false).apply();

                    scheduleNightModeSwitch.setChecked(false);
                    editScheduleNightMode.setVisibility(View.GONE);
                    editScheduleNightMode.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    SP.edit().putBoolean("scheduleNightMode", true).apply();

                    scheduleNightModeSwitch.setChecked(true);
                    editScheduleNightMode.setVisibility(View.VISIBLE);
                    editScheduleNightMode.setTextColor(getResources().getColor(R.color.oneDayEnabled));
                    SP.edit().putBoolean("restartActivity", true).apply();
                    SP.edit().putBoolean("refreshing_activity", true).apply();
                }
            }
        });

        editScheduleNightMode.setOnClickListener(view -> {
            purchaseBundle.putString("action", "clock_pref_edit_night_mode");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // The editor opens when the stored schedule time is still ahead or any of the three
            // purchase flags is set. NEW_USER_IAP_PLAN is not consulted here, and when none of
            // these hold the click does nothing beyond the analytics event.
            if (System.currentTimeMillis() <= SP.getLong("schedule_one_day", 0)
                    || SP.getBoolean("purchase_schedule_night_mode_upgrade", false)
                    || SP.getBoolean("huge_digital_clock_subscription", false)
                    || SP.getBoolean("purchase_all_features_upgrade", false)) {
                final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                // The restart flags are set as soon as the editor opens, before any time is
                // changed.
                SP.edit().putBoolean("restartActivity", true).apply();
                SP.edit().putBoolean("refreshing_activity", true).apply();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_schedule_night_mode);

                // The schedule table is built in code inside this container: a header row, a
                // divider line, then one row per weekday.
                LinearLayout modalita = dialog.findViewById(R.id.schedule_table_layout);

                System.out.println("widthScreen " + widthScreen);

                // The day, deactivation and activation columns are each 35% of widthScreen, which
                // is 252 pixels with 720. Vertical dividers are 1 pixel wide, and the horizontal
                // divider row is 1 pixel high with 10 dp margins above and below.
                LinearLayout.LayoutParams mod = new LinearLayout.LayoutParams((int) (widthScreen * 0.35), LinearLayout.LayoutParams.WRAP_CONTENT);
                mod.setMargins(4, 20, 4, 20);
                LinearLayout.LayoutParams mod2 = new LinearLayout.LayoutParams((int) (widthScreen * 0.35), LinearLayout.LayoutParams.WRAP_CONTENT);
                mod2.setMargins(4, 20, 4, 20);
                LinearLayout.LayoutParams div1 = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                LinearLayout.LayoutParams div2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                div2.setMargins(0, (int) (10 * dp), 0, (int) (10 * dp));

                // Eight rows: index 0 is the header and indices 1 to 7 are Sunday to Saturday,
                // matching the preference keys activation_1 to activation_7 and deactivation_1 to
                // deactivation_7.
                int daysNumber = 8;
                LinearLayout[] linear = new LinearLayout[daysNumber];
                TextView[] dayOfWeek = new TextView[daysNumber];
                View[] divider = new View[daysNumber];
                TextView[] activation = new TextView[daysNumber];
                TextView[] deactivation = new TextView[daysNumber];
                Date[] date_of_week = new Date[daysNumber];
                String[] day_name_locale_short = new String[daysNumber];
                String[] day_name_locale_long = new String[daysNumber];

                new ImageView(getContext()).setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_edit, null));

                // Creates the four views of each row in the accent colour. The layout-param
                // objects are shared by every row, so changing one of them changes all rows.
                for (int i = 0; i < daysNumber; i++) {
                    linear[i] = new LinearLayout(getContext());
                    linear[i].setOrientation(LinearLayout.HORIZONTAL);
                    dayOfWeek[i] = new TextView(getContext());
                    divider[i] = new View(getContext());
                    activation[i] = new TextView(getContext());
                    deactivation[i] = new TextView(getContext());

                    dayOfWeek[i].setTextColor(getResources().getColor(R.color.colorAccent));
                    activation[i].setTextColor(getResources().getColor(R.color.colorAccent));
                    deactivation[i].setTextColor(getResources().getColor(R.color.colorAccent));
                    divider[i].setBackgroundColor(getResources().getColor(R.color.colorAccent));

                    dayOfWeek[i].setLayoutParams(mod);
                    activation[i].setLayoutParams(mod2);
                    deactivation[i].setLayoutParams(mod2);
                    divider[i].setLayoutParams(div1);
                    dayOfWeek[i].setGravity(Gravity.CENTER_HORIZONTAL);
                    activation[i].setGravity(Gravity.CENTER_HORIZONTAL);
                    deactivation[i].setGravity(Gravity.CENTER_HORIZONTAL);
                }

                // Header columns are vertical stacks with the same width as the time columns. Row
                // 0 then lines up as day, divider, deactivation column and activation column.
                LinearLayout onOFF = new LinearLayout(getContext());
                LinearLayout deactivationOnOff = new LinearLayout(getContext());
                onOFF.setOrientation(LinearLayout.VERTICAL);

                deactivationOnOff.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams onOff = new LinearLayout.LayoutParams((int) (widthScreen * 0.35), LinearLayout.LayoutParams.WRAP_CONTENT);
                onOFF.setLayoutParams(onOff);
                deactivationOnOff.setLayoutParams(onOff);
                // In the header, the deactivated label stacks above a sun icon and the activated
                // label stacks above a moon icon.
                dayOfWeek[0].setText(getResources().getString(R.string.night_vision));
                deactivation[0].setText(getResources().getString(R.string.night_summary_deactivated));
                activation[0].setText(getResources().getString(R.string.night_summary_activated));
                onOFF.addView(deactivation[0]);
                deactivationOnOff.addView(activation[0]);

                // Both icons are 20 dp square, centred and tinted white regardless of their
                // drawable colours.
                ImageView moon = new ImageView(getContext());
                ImageView sun = new ImageView(getContext());
                moon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.moon2, null));
                sun.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.sun2, null));
                LinearLayout.LayoutParams onOffIcon = new LinearLayout.LayoutParams((int) (20 * dp), (int) (20 * dp));
                onOffIcon.gravity = Gravity.CENTER;
                moon.setLayoutParams(onOffIcon);
                sun.setLayoutParams(onOffIcon);
                moon.setColorFilter(Color.WHITE);
                sun.setColorFilter(Color.WHITE);

                onOFF.addView(sun);
                deactivationOnOff.addView(moon);

                linear[0].addView(dayOfWeek[0]);
                linear[0].addView(divider[0]);
                linear[0].addView(onOFF);
                linear[0].addView(deactivationOnOff);

                modalita.addView(linear[0]);

                // A full-width accent line separates the header from the weekday rows.
                View div_schedule = new View(getContext());
                div_schedule.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                div_schedule.setLayoutParams(div2);
                modalita.addView(div_schedule);


                // Parses English day names with a US-locale pattern to get one Date per weekday.
                // Only each Date's day of week matters, because it is formatted again in locale to
                // produce the localized names. If parsing fails the error is printed and the
                // remaining slots stay null.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format_day_name = new SimpleDateFormat("EEE", Locale.US);
                SimpleDateFormat format_day_name_locale = new SimpleDateFormat("EEE", locale);
                SimpleDateFormat format_day_name_locale_long = new SimpleDateFormat("EEEE", locale);

                try {
                    date_of_week[1] = format_day_name.parse("Sunday");
                    date_of_week[2] = format_day_name.parse("Monday");
                    date_of_week[3] = format_day_name.parse("Tuesday");
                    date_of_week[4] = format_day_name.parse("Wednesday");
                    date_of_week[5] = format_day_name.parse("Thursday");
                    date_of_week[6] = format_day_name.parse("Friday");
                    date_of_week[7] = format_day_name.parse("Saturday");

                } catch (ParseException e) {
                    System.out.println("problem days " + e);
                }

                SimpleDateFormat format_hours;
                // Display format follows the format preference: default true gives 24-hour H:mm,
                // false gives h:mm with AM/PM. Storage always goes through the HH:mm parser below,
                // so a stored 23:00 shows as 23:00 or 11:00 PM.
                if (SP.getBoolean("format", true)) {
                    format_hours = new SimpleDateFormat("H:mm", localeForNumbers);
                } else {
                    format_hours = new SimpleDateFormat("h:mm a", localeForNumbers);
                }

                @SuppressLint("SimpleDateFormat") SimpleDateFormat parse_hour = new SimpleDateFormat("HH:mm", Locale.US);

                for (int i = 1; i < 8; i++) {
                    // The short name is computed and then replaced by the long name, so each row
                    // ends up showing the long name. Capitalization uppercases the first character
                    // and lowercases the rest, so a lowercase "lundi" becomes "Lundi".
                    day_name_locale_short[i] = format_day_name_locale.format(date_of_week[i]);
                    day_name_locale_short[i] = day_name_locale_short[i].substring(0, 1).toUpperCase() + day_name_locale_short[i].substring(1).toLowerCase();
                    dayOfWeek[i].setText(day_name_locale_short[i]);
                    day_name_locale_long[i] = format_day_name_locale_long.format(date_of_week[i]);
                    day_name_locale_long[i] = day_name_locale_long[i].substring(0, 1).toUpperCase() + day_name_locale_long[i].substring(1).toLowerCase();
                    dayOfWeek[i].setText(day_name_locale_long[i]);
                    try {
                        // Defaults are 7:00 for deactivation and 23:00 for activation when a day
                        // has no stored time. If the stored deactivation string fails to parse,
                        // neither cell of that row gets text, because the activation parse is
                        // skipped too.
                        Date data_deactivation = parse_hour.parse(SP.getString("deactivation_" + i, "7:00"));
                        deactivation[i].setText(format_hours.format(data_deactivation));

                        Date date_activation = parse_hour.parse(SP.getString("activation_" + i, "23:00"));
                        activation[i].setText(format_hours.format(date_activation));
                    } catch (ParseException e) {
                        System.out.println("problema date 1");
                    }

                    // Both time cells carry an edit icon at their end side, which marks them as
                    // tappable.
                    deactivation[i].setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_edit, null), null);
                    activation[i].setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_edit, null), null);
                    // Effectively final copies for the lambdas below, which run later when a time
                    // cell is tapped.
                    int finalI = i;
                    String[] finalDay_name_locale_long = day_name_locale_long;
                    SimpleDateFormat finalFormat_hours = format_hours;

                    // Opens a time picker titled with the day's long name and preset from the
                    // stored deactivation time through a Calendar. The message line shows the
                    // current value in the display format.
                    deactivation[i].setOnClickListener(view1 -> {
                        final AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);

                        dialog1.setCanceledOnTouchOutside(true);
                        dialog1.setContentView(R.layout.dialog_day_on_off_night_mode);
                        TextView message = dialog1.findViewById(R.id.dialog_message);
                        TextView title = dialog1.findViewById(R.id.title_message);
                        TimePicker timePicker = dialog1.findViewById(R.id.timePickerOnOff);

                        timePicker.setIs24HourView(SP.getBoolean("format", false));
                        title.setText(finalDay_name_locale_long[finalI]);
                        try {
                            Date data_deactivation1 = parse_hour.parse(SP.getString("deactivation_" + finalI, "7:00"));
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(data_deactivation1);
                            timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
                            timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
                            message.setText(getResources().getString(R.string.night_summary_deactivated) + ": " + finalFormat_hours.format(data_deactivation1));
                        } catch (ParseException e) {
                            System.out.println("problema date 2");
                        }

                        // Stores hour and minute joined by a colon without padding, so 7 and 5
                        // give "7:5". The lenient HH:mm parser reads that back as 07:05, so the
                        // saved string, the cell text and later reads all agree. The dialog closes
                        // even if parsing fails.
                        Objects.requireNonNull(dialog1.<View>findViewById(R.id.okDialog)).setOnClickListener(view2 -> {
                            String timePickerOnOff = timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute();
                            try {
                                Date data_deactivation1 = parse_hour.parse(timePickerOnOff);
                                deactivation[finalI].setText(finalFormat_hours.format(data_deactivation1));
                                SP.edit().putString("deactivation_" + finalI, timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute()).apply();
                            } catch (ParseException e) {
                                System.out.println("errore parse orario settings deactivation");
                                e.printStackTrace();
                            }
                            dialog1.dismiss();
                        });
                        // Cancel closes the picker without saving anything.
                        Objects.requireNonNull(dialog1.<View>findViewById(R.id.cancelDialog)).setOnClickListener(v -> dialog1.dismiss());
                        dialog1.show();
                    });

                    // Same flow as the deactivation cell but for activation_N. The preset reads
                    // hour and minute through Date's getHours and getMinutes, which give the same
                    // default-time-zone values as the Calendar path.
                    activation[i].setOnClickListener(view1 -> {
                        final AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);

                        dialog1.setCanceledOnTouchOutside(true);
                        dialog1.setContentView(R.layout.dialog_day_on_off_night_mode);
                        TextView message = dialog1.findViewById(R.id.dialog_message);
                        TextView title = dialog1.findViewById(R.id.title_message);
                        TimePicker timePicker = dialog1.findViewById(R.id.timePickerOnOff);

                        timePicker.setIs24HourView(SP.getBoolean("format", false));
                        title.setText(finalDay_name_locale_long[finalI]);
                        try {
                            Date data_activation = parse_hour.parse(SP.getString("activation_" + finalI, "23:00"));
                            timePicker.setCurrentHour(data_activation.getHours());
                            timePicker.setCurrentMinute(data_activation.getMinutes());
                            message.setText(getResources().getString(R.string.night_summary_activated) + ": " + finalFormat_hours.format(data_activation));
                        } catch (ParseException e) {
                            System.out.println("problema date 3");
                        }

                        Objects.requireNonNull(dialog1.<View>findViewById(R.id.okDialog)).setOnClickListener(view2 -> {
                            String timePickerOnOff = timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute();
                            try {
                                Date data_activation = parse_hour.parse(timePickerOnOff);
                                activation[finalI].setText(finalFormat_hours.format(data_activation));
                                SP.edit().putString("activation_" + finalI, timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute()).apply();
                            } catch (ParseException e) {
                                System.out.println("errore parse orario settings activation");
                                e.printStackTrace();
                            }
                            dialog1.dismiss();
                        });
                        Objects.requireNonNull(dialog1.<View>findViewById(R.id.cancelDialog)).setOnClickListener(v -> dialog1.dismiss());
                        dialog1.show();
                    });

                    // The row order day, divider, deactivation, activation matches the header
                    // built above.
                    linear[i].addView(dayOfWeek[i]);
                    linear[i].addView(divider[i]);
                    linear[i].addView(deactivation[i]);
                    linear[i].addView(activation[i]);
                    LinearLayout.LayoutParams paramsSch = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramsSch.gravity = Gravity.CENTER;
                    modalita.setLayoutParams(paramsSch);
                    modalita.addView(linear[i]);
                }

                //OK
                Objects.requireNonNull(dialog.<View>findViewById(R.id.okDialog)).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        });


        sizeTextView.setOnClickListener(view -> {
            purchaseBundle.putString("action", "visualization_pref_text_size");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // Same gate as the battery switch, keyed on size_one_day and
            // purchase_set_size_upgrade.
            if ((System.currentTimeMillis() > SP.getLong("size_one_day", 0)
                    && !SP.getBoolean("purchase_set_size_upgrade", false)) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                    !SP.getBoolean("purchase_all_features_upgrade", false) && SP.getInt("NEW_USER_IAP_PLAN", 0) != 2) {

                ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
                Bundle bundleForFeature = new Bundle();
                bundleForFeature.putInt("skuInt", 9);
                bundleForFeature.putString("feature", "textsize");
                bundleForFeature.putString("flurry_feature", "VP_Set_Size");
                bundleForFeature.putString("in_app_id", "purchase_set_size_upgrade");
                dialogFragment.setArguments(bundleForFeature);
                dialogFragment.setCancelable(false);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
            } else {
                // Four sliders, each saved on release: main time OrarioSize (default 100, floor
                // 25), minutes MinuteSize (default 60, floor 20), seconds secondiSize (default
                // 100, floor 20) and other text AltroSize (default 100, floor 50).
                final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreviewTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_set_size);

                // This local sizeTextView is the dialog's label and shadows the fragment field of
                // the same name inside this block.
                TextView sizeTextView = dialog.findViewById(R.id.sizeTextView);
                TextView sizeTextView2 = dialog.findViewById(R.id.sizeTextView2);
                TextView sizeMinuteView = dialog.findViewById(R.id.sizeMinuteView);
                TextView sizeSecondView = dialog.findViewById(R.id.sizeSecondView);

                SeekBar seekBar = dialog.findViewById(R.id.sizeSeekBar);
                SeekBar seekBarMinute = dialog.findViewById(R.id.sizeSeekBarMinute);
                SeekBar seekBar2 = dialog.findViewById(R.id.sizeSeekBar2);
                SeekBar seekBar3 = dialog.findViewById(R.id.sizeSeekBar3);

                seekBar.setProgress(SP.getInt("OrarioSize", 100));
                sizeTextView.setText(String.format(localeForNumbers, getResources().getString(R.string.sizeTextView), seekBar.getProgress()));
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        sizeTextView.setText(String.format(localeForNumbers, getResources().getString(R.string.sizeTextView), i));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Clamps on release, so a release at 10 becomes 25 before OrarioSize is saved.
                    // Below the floor the stored value is never lower than 25.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (seekBar.getProgress() < 25) {
                            seekBar.setProgress(25);
                        }
                        SP.edit().putInt("OrarioSize", seekBar.getProgress()).apply();
                    }
                });

                seekBarMinute.setProgress(SP.getInt("MinuteSize", 60));
                sizeMinuteView.setText(String.format(localeForNumbers, getResources().getString(R.string.sizeMinuteView), seekBarMinute.getProgress()));
                seekBarMinute.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        sizeMinuteView.setText(String.format(localeForNumbers, getResources().getString(R.string.sizeMinuteView), i));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Clamps the minutes slider to at least 20 before saving MinuteSize.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (seekBar.getProgress() < 20) {
                            seekBar.setProgress(20);
                        }
                        SP.edit().putInt("MinuteSize", seekBar.getProgress()).apply();
                    }
                });

                seekBar3.setProgress(SP.getInt("secondiSize", 100));
                sizeSecondView.setText(String.format(localeForNumbers, getResources().getString(R.string.sizeSecondView), seekBar3.getProgress()));
                seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        sizeSecondView.setText(String.format(localeForNumbers, getResources().getString(R.string.sizeSecondView), i));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Clamps the seconds slider to at least 20 before saving secondiSize.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (seekBar.getProgress() < 20) {
                            seekBar.setProgress(20);
                        }
                        SP.edit().putInt("secondiSize", seekBar.getProgress()).apply();
                    }
                });

                seekBar2.setProgress(SP.getInt("AltroSize", 100));
                sizeTextView2.setText(String.format(localeForNumbers, getResources().getString(R.string.sizeTextView2), seekBar2.getProgress()));
                seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        sizeTextView2.setText(String.format(localeForNumbers, getResources().getString(R.string.sizeTextView2), i));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    // Clamps the other-text slider to at least 50 before saving AltroSize.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (seekBar.getProgress() < 50) {
                            seekBar.setProgress(50);
                        }
                        SP.edit().putInt("AltroSize", seekBar.getProgress()).apply();
                    }
                });

                Button okDialog = dialog.findViewById(R.id.okDialog);
                Button reset = dialog.findViewById(R.id.resetDialog);

                okDialog.setOnClickListener(v -> dialog.dismiss());
                // setProgress runs onProgressChanged, which refreshes the labels, but it does not
                // run onStopTrackingTouch. Each default is therefore also written to SP directly.
                reset.setOnClickListener(v -> {
                    seekBar.setProgress(100);
                    SP.edit().putInt("OrarioSize", 100).apply();
                    seekBarMinute.setProgress(60);
                    SP.edit().putInt("MinuteSize", 60).apply();
                    seekBar3.setProgress(100);
                    SP.edit().putInt("secondiSize", 100).apply();
                    seekBar2.setProgress(100);
                    SP.edit().putInt("AltroSize", 100).apply();
                });
                dialog.show();
            }
        });

        // The hidden weather switch still reflects showMeteo, default off.
        weatherSwitch.setChecked(SP.getBoolean("showMeteo", false));

        weatherSettings.setOnClickListener(v -> {
            purchaseBundle.putString("action", "functionalities_pref_weather_settings");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // Weather options dialog. Each row shows its current value as a summary and saves on
            // every tap; OK only closes the dialog.
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreviewTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_set_meteo);

            LinearLayout setWeatherPositionLayout = dialog.findViewById(R.id.setWeatherPositionLayout);
            LinearLayout temperatureLayout = dialog.findViewById(R.id.temperatureLayout);
            LinearLayout windSpeedLayout = dialog.findViewById(R.id.windSpeedLayout);
            LinearLayout pressureLayout = dialog.findViewById(R.id.pressureLayout);
            TextView windSpeedTextView = dialog.findViewById(R.id.windSpeed);
            TextView setWeatherPositionTextView = dialog.findViewById(R.id.setWeatherPosition);
            TextView temperatureTextView = dialog.findViewById(R.id.temperature);
            TextView pressureTextView = dialog.findViewById(R.id.pressure);
            TextView setWeatherPositionSummary = dialog.findViewById(R.id.setWeatherPositionSummary);
            TextView temperatureSummary = dialog.findViewById(R.id.temperatureSummary);
            TextView pressureSummary = dialog.findViewById(R.id.pressureSummary);
            TextView windSpeedSummary = dialog.findViewById(R.id.windSpeedSummary);
            LinearLayout weatherDesign = dialog.findViewById(R.id.weatherDesignLayout);
            TextView weatherDesignTextView = dialog.findViewById(R.id.weatherDesign);
            TextView weatherDesignSummary = dialog.findViewById(R.id.weatherDesignSummary);

            TextView setWeatherWidget = dialog.findViewById(R.id.setWeatherWidget);
            setWeatherPositionTextView.setText(getResources().getText(R.string.set_weather_position));
            // autoPosition defaults to true, so an unset preference shows Automatic.
            if (SP.getBoolean("autoPosition", true)) {
                setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
            } else {
                setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
            }

            setWeatherPositionLayout.setOnClickListener(view -> {
                final AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setContentView(R.layout.dialog_weather_position);

                // Position sub-dialog: the text field is visible only while the custom option is
                // chosen.
                RadioGroup geoGroup = dialog1.findViewById(R.id.radioPositionGruop);
                RadioButton radioAuto = dialog1.findViewById(R.id.automaticPosition);
                RadioButton radioCustom = dialog1.findViewById(R.id.customPosition);
                EditText editText = dialog1.findViewById(R.id.customPositionEditText);
                TextInputLayout customPosition = dialog1.findViewById(R.id.customPositionTextInputLayout);

                if (SP.getBoolean("autoPosition", true)) {
                    radioAuto.setChecked(true);
                    customPosition.setVisibility(View.GONE);
                } else {
                    radioCustom.setChecked(true);
                    customPosition.setVisibility(View.VISIBLE);
                }

                // Choosing automatic stores autoPosition and zeroes lastLatitude, lastLongitude
                // and updateWeatherForecast, the same keys the custom path fills with real values.
                // Choosing custom only reveals the field; nothing is stored until OK finds a
                // place.
                geoGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == R.id.automaticPosition) {
                        SP.edit().putBoolean("autoPosition", true).apply();
                        SP.edit().putFloat("lastLatitude", 0).apply();
                        SP.edit().putFloat("lastLongitude", 0).apply();
                        SP.edit().putLong("updateWeatherForecast", 0).apply();
                        customPosition.setVisibility(View.GONE);
                        setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                    } else if (checkedId == R.id.customPosition) {
                        customPosition.setVisibility(View.VISIBLE);
                    }
                });

                // The field starts from the last saved custom location, empty if none was ever
                // saved.
                editText.setText(SP.getString("customLocation", ""));
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                Objects.requireNonNull((Button) dialog1.findViewById(R.id.okDialog)).setOnClickListener(v1 -> {
                    // A lookup runs only if the custom field is visible, which means custom is
                    // chosen. With automatic chosen, OK just closes the dialog.
                    if (customPosition.getVisibility() == View.VISIBLE) {
                        // The typed text is URL-encoded into the query. connect returns the
                        // response body, or after an IOException the cached actualWeather string
                        // (empty by default). new JSONObject rejects an empty string, which sends
                        // control to the Geocoder fallback.
                        String wStack = connect("https://api.positionstack.com/v1/forward?access_key=YOUR_POSITIONSTACK_ACCESS_KEY&query=" + Uri.encode(editText.getText().toString()));
                        System.out.println("uso custom");
                        JSONObject geoResponse;
                        try {
                            geoResponse = new JSONObject(wStack);
                            // Builds one list label per result. The loop also sets the coordinates
                            // and label from result 0 on each pass, matching the list's initial
                            // checked index 0.
                            String[] splitGeo = new String[geoResponse.getJSONArray("data").length()];
                            for (int y = 0; y < splitGeo.length; y++) {
                                splitGeo[y] = geoResponse.getJSONArray("data").getJSONObject(y).getString("label");
                                latitudeGeo1 = geoResponse.getJSONArray("data").getJSONObject(0).getDouble("latitude");
                                longitudeGeo1 = geoResponse.getJSONArray("data").getJSONObject(0).getDouble("longitude");
                                addressGeo1 = geoResponse.getJSONArray("data").getJSONObject(0).getString("label");
                            }
                            AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                            builderSingle.setTitle(getResources().getString(R.string.set_weather_position));
                            // Selecting a row copies that result's latitude, longitude and label
                            // into the fields. A malformed entry only logs, leaving the previous
                            // pick in place.
                            builderSingle.setSingleChoiceItems(splitGeo, 0, (dialogInterface, location) -> {
                                try {
                                    latitudeGeo1 = geoResponse.getJSONArray("data").getJSONObject(location).getDouble("latitude");
                                    longitudeGeo1 = geoResponse.getJSONArray("data").getJSONObject(location).getDouble("longitude");
                                    addressGeo1 = geoResponse.getJSONArray("data").getJSONObject(location).getString("label");
                                } catch (JSONException e) {
                                    System.out.println("errore SettingsActivity CustomLocation " + e);
                                }
                            });
                            // A latitude of exactly 0 counts as nothing found: the screen falls
                            // back to automatic and reports position not found. Otherwise the
                            // label and coordinates are saved, updateWeatherForecast is zeroed,
                            // displayedName takes the label, and autoPosition becomes false.
                            builderSingle.setPositiveButton(R.string.dialog_OK, (paramDialogInterface, paramInt) -> {
                                if (latitudeGeo1 != 0) {
                                    System.out.println("latitudeGeo1 != 0.0");
                                    SP.edit().putString("customLocation", addressGeo1).apply();
                                    SP.edit().putFloat("lastLatitude", (float) latitudeGeo1).apply();
                                    SP.edit().putFloat("lastLongitude", (float) longitudeGeo1).apply();
                                    SP.edit().putLong("updateWeatherForecast", 0).apply();
                                    SP.edit().putString("displayedName", addressGeo1).apply();

                                    new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                            .setTitle(getResources().getString(R.string.set_weather_position))
                                            .setMessage(SP.getString("customLocation", ""))
                                            .setPositiveButton(R.string.dialog_OK, null)
                                            .create().show();
                                    SP.edit().putBoolean("autoPosition", false).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
                                } else {
                                    SP.edit().putBoolean("autoPosition", true).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                    radioAuto.setChecked(true);
                                    System.out.println("latitudeGeo1 == 0");

                                    new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                            .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                            .setMessage(getResources().getString(R.string.positionNotFound))
                                            .setPositiveButton(R.string.dialog_OK, null)
                                            .create().show();
                                }
                            });
                            AlertDialog placesDialog = builderSingle.create();
                            placesDialog.show();

                        } catch (JSONException e) {
                            System.out.println("errore SettingsActivity geoWork " + e);
                            // Runs when the response is not usable JSON. The platform Geocoder, if
                            // present, resolves up to 5 matches, and the first is saved with the
                            // same keys as the list path, without asking the user to choose.
                            if (Geocoder.isPresent()) {
                                Geocoder coder = new Geocoder(getContext());
                                try {
                                    List<Address> adresse = coder.getFromLocationName(editText.getText().toString(), 5);
                                    if (adresse != null && adresse.size() > 0) {
                                        Address location = adresse.get(0);
                                        SP.edit().putString("customLocation", adresse.get(0).getAddressLine(0)).apply();
                                        SP.edit().putFloat("lastLatitude", (float) location.getLatitude()).apply();
                                        SP.edit().putFloat("lastLongitude", (float) location.getLongitude()).apply();
                                        SP.edit().putLong("updateWeatherForecast", 0).apply();
                                        SP.edit().putString("displayedName", adresse.get(0).getAddressLine(0)).apply();

                                        new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                                .setTitle(getResources().getString(R.string.set_weather_position))
                                                .setMessage(SP.getString("customLocation", ""))
                                                .setPositiveButton(R.string.dialog_OK, null)
                                                .create().show();
                                        SP.edit().putBoolean("autoPosition", false).apply();
                                        setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
                                    } else {
                                        // No matches leaves the stored settings unchanged and only
                                        // shows the not-found message.
                                        System.out.println("null geo");
                                        new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                                .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                                .setMessage(getResources().getString(R.string.positionNotFound))
                                                .setPositiveButton(R.string.dialog_OK, null)
                                                .create().show();
                                    }
                                } catch (IOException e1) {
                                    // A Geocoder IOException reverts to automatic and shows the
                                    // not-found message followed by the JSON error text, not the
                                    // IOException.
                                    SP.edit().putBoolean("autoPosition", true).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                    radioAuto.setChecked(true);
                                    System.out.println("problema geo " + e1);

                                    new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                            .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                            .setMessage(getResources().getString(R.string.positionNotFound) + "\n" + e)
                                            .setPositiveButton(R.string.dialog_OK, null)
                                            .create().show();
                                }
                            } else {
                                // Without a Geocoder on the device, the screen reverts to
                                // automatic and reports position not found.
                                SP.edit().putBoolean("autoPosition", true).apply();
                                setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                radioAuto.setChecked(true);

                                System.out.println("api.positionstack.com non ha funzionato, e geocoder non c'è");

                                new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                        .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                        .setMessage(getResources().getString(R.string.positionNotFound))
                                        .setPositiveButton(R.string.dialog_OK, null)
                                        .create().show();
                            }
                        }
                    }
                    // The position dialog closes in every case, including after a failed lookup,
                    // while any result dialog stays open.
                    dialog1.dismiss();
                });
                dialog1.show();
            });
            temperatureTextView.setText(getResources().getText(R.string.temperature));
            // Celsius defaults to true. Each tap flips the flag and its summary between Celsius
            // and Fahrenheit.
            if (SP.getBoolean("Celsius", true)) {
                temperatureSummary.setText(getResources().getString(R.string.Celsius));
            } else {
                temperatureSummary.setText(getResources().getString(R.string.Fahrenheit));
            }
            temperatureLayout.setOnClickListener(view -> {
                if (SP.getBoolean("Celsius", true)) {
                    SP.edit().putBoolean("Celsius", false).apply();
                    temperatureSummary.setText(getResources().getString(R.string.Fahrenheit));
                } else {
                    SP.edit().putBoolean("Celsius", true).apply();
                    temperatureSummary.setText(getResources().getString(R.string.Celsius));
                }
            });
            windSpeedTextView.setText(getResources().getText(R.string.speed));
            // units cycles 0 → 1 → 2 → 0 on each tap, shown as kmPerh, mPerh and mpers. Any other
            // stored value leaves the summary unset, and taps then do nothing.
            if (SP.getInt("units", 0) == 0) {
                windSpeedSummary.setText(getResources().getString(R.string.kmPerh));
            } else if (SP.getInt("units", 0) == 1) {
                windSpeedSummary.setText(getResources().getString(R.string.mPerh));
            } else if (SP.getInt("units", 0) == 2) {
                windSpeedSummary.setText(getResources().getString(R.string.mpers));
            }
            windSpeedLayout.setOnClickListener(view -> {
                if (SP.getInt("units", 0) == 0) {
                    SP.edit().putInt("units", 1).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.mPerh));
                } else if (SP.getInt("units", 0) == 1) {
                    SP.edit().putInt("units", 2).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.mpers));
                } else if (SP.getInt("units", 0) == 2) {
                    SP.edit().putInt("units", 0).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.kmPerh));
                }
            });
            pressureTextView.setText(getResources().getText(R.string.pressure_Line));
            // pressure cycles 0 through 4 and back to 0. The opening summary names the five
            // strings directly, while taps index CustomConstants.pressureUnits. For the two to
            // agree, that array must list mBar, atm, Pa, mmHg and inHg in this order.
            if (SP.getInt("pressure", 0) == 0) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitMBar));
            } else if (SP.getInt("pressure", 0) == 1) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitAtm));
            } else if (SP.getInt("pressure", 0) == 2) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitPa));
            } else if (SP.getInt("pressure", 0) == 3) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitMmHg));
            } else if (SP.getInt("pressure", 0) == 4) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitInHg));
            }
            pressureLayout.setOnClickListener(view -> {
                if (SP.getInt("pressure", 0) == 0) {
                    SP.edit().putInt("pressure", 1).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[1]));
                } else if (SP.getInt("pressure", 0) == 1) {
                    SP.edit().putInt("pressure", 2).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[2]));
                } else if (SP.getInt("pressure", 0) == 2) {
                    SP.edit().putInt("pressure", 3).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[3]));
                } else if (SP.getInt("pressure", 0) == 3) {
                    SP.edit().putInt("pressure", 4).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[4]));
                } else if (SP.getInt("pressure", 0) == 4) {
                    SP.edit().putInt("pressure", 0).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[0]));
                }
            });
            weatherDesignTextView.setText(getResources().getText(R.string.MeteoDesign));
            if (SP.getBoolean("MeteoDesign", false)) {
                weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignMinimal));
            } else {
                weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignSketch));
            }
            // MeteoDesign true means Minimal and false means Sketch. Every tap also sets
            // restartActivity and refreshing_activity.
            weatherDesign.setOnClickListener(view -> {
                if (SP.getBoolean("MeteoDesign", false)) {
                    SP.edit().putBoolean("MeteoDesign", false).apply();
                    weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignSketch));
                } else {
                    SP.edit().putBoolean("MeteoDesign", true).apply();
                    weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignMinimal));
                }
                SP.edit().putBoolean("restartActivity", true).apply();
                SP.edit().putBoolean("refreshing_activity", true).apply();
            });

            // Shows the same dialog_set_widget layout used for the clock widget, under the
            // weather-widget title.
            setWeatherWidget.setOnClickListener(view -> {

                final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.weather_widget_text));
                builder.setView(R.layout.dialog_set_widget);
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                builder.show();
            });
            Objects.requireNonNull((Button) dialog.findViewById(R.id.okDialogMeteo)).setOnClickListener(v1 -> dialog.dismiss());
            dialog.show();
        });


        wallpaper.setOnClickListener(view -> {
            purchaseBundle.putString("action", "functionalities_pref_wallpaper");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", purchaseBundle);

            // Same gate as the battery switch, keyed on wallpaper_one_day and
            // purchase_wallpaper_upgrade.
            if ((System.currentTimeMillis() > SP.getLong("wallpaper_one_day", 0) &&
                    !SP.getBoolean("purchase_wallpaper_upgrade", false)) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                    !SP.getBoolean("purchase_all_features_upgrade", false) && SP.getInt("NEW_USER_IAP_PLAN", 0) != 2) {
                ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
                Bundle bundleForFeature = new Bundle();
                bundleForFeature.putInt("skuInt", 13);
                bundleForFeature.putString("feature", "wallpaper");
                bundleForFeature.putString("flurry_feature", "FN_Set_Wallpaper");
                bundleForFeature.putString("in_app_id", "purchase_wallpaper_upgrade");
                dialogFragment.setArguments(bundleForFeature);
                dialogFragment.setCancelable(false);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
            } else {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                builder.setMessage(getResources().getString(R.string.removeWallpaper));
                // Opens the system live-wallpaper chooser with ClockWallpaperService preselected.
                // If starting it throws, for example when no activity handles the intent, the
                // noService dialog is shown instead.
                builder.setPositiveButton(R.string.dialog_OK, (dialog, which) -> {
                    final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getContext(), ClockWallpaperService.class));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(getContext(), R.style.PreferencesTheme);
                        builder1.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                        builder1.setMessage(getResources().getString(R.string.noService));
                        builder1.setPositiveButton(R.string.dialog_OK, null);
                        builder1.show();
                    }
                });
                builder.show();
            }
        });

        View dividerAllFeature = rootView.findViewById(R.id.dividerAllFeature);
        TextView buyAllFeature = rootView.findViewById(R.id.buyAllFeature);
        // The Pro-package check sets visibility first, but the if/else below sets both views in
        // every case, so its result is what the screen shows. The buy-all entry is hidden only
        // when the subscription or all-features flag is set.
        try {
            requireActivity().getPackageManager().getPackageInfo("com.pelteria.app.huge80sclockPro", PackageManager.GET_ACTIVITIES);
            buyAllFeature.setVisibility(View.GONE);
            dividerAllFeature.setVisibility(View.GONE);
        } catch (PackageManager.NameNotFoundException e) {
            buyAllFeature.setVisibility(View.VISIBLE);
            dividerAllFeature.setVisibility(View.VISIBLE);
        }
        if ((SP.getBoolean("huge_digital_clock_subscription", false) || SP.getBoolean("purchase_all_features_upgrade", false))) {
            buyAllFeature.setVisibility(View.GONE);
            dividerAllFeature.setVisibility(View.GONE);
        } else {
            buyAllFeature.setVisibility(View.VISIBLE);
            dividerAllFeature.setVisibility(View.VISIBLE);
        }

        buyAllFeature.setOnClickListener(v -> {
            // The all-features offer passes skuInt 14 and the feature name "all" but no in_app_id,
            // unlike the single-feature offers.
            ExtraFeatureFragment dialogFragment = ExtraFeatureFragment.newInstance();
            Bundle bundleForFeature = new Bundle();
            bundleForFeature.putInt("skuInt", 14);
            bundleForFeature.putString("feature", "all");
            bundleForFeature.putString("flurry_feature", "All");
            dialogFragment.setArguments(bundleForFeature);
            dialogFragment.setCancelable(false);
            dialogFragment.show(requireActivity().getSupportFragmentManager(), "ExtraFeature");
        });


        return rootView;
    }

    /**
     * Callback type handed to newInstance; it carries one text argument.
     */
    public interface UpdateSettingsFromFrag3 {
        public void onUpdateSettingsFromFrag3(String text);
    }

    /**
     * Receives updates from both BillingClients built here, since each uses this fragment as its
     * listener, and also the in-app query results forwarded by restoreMyAppPurchase. The body is
     * empty, so those results end here.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    }

    /**
     * Repaints each gated control: colorAccent while locked, oneDayEnabled once the stored time is
     * ahead or a purchase flag is set. These conditions have no NEW_USER_IAP_PLAN term, unlike
     * most click gates. It runs on every resume, so colours update after a purchase dialog closes.
     */
    private void updateColorsPurchases() {

        if (System.currentTimeMillis() > SP.getLong("battery_one_day", 0) &&
                !SP.getBoolean("purchase_battery_upgrade", false) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)) {
            batterySwitch.setTextColor(getResources().getColor(R.color.colorAccent));
            // A locked battery switch is also unchecked. The unlocked branch leaves its checked
            // state as onCreateView set it.
            batterySwitch.setChecked(false);
        } else {
            batterySwitch.setTextColor(getResources().getColor(R.color.oneDayEnabled));
        }
        if ((System.currentTimeMillis() > SP.getLong("burn_one_day", 0) &&
                !SP.getBoolean("purchase_burn_upgrade", false)
        ) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)) {
            burnSwitch.setTextColor(getResources().getColor(R.color.colorAccent));
            burnSwitch.setChecked(false);
        } else {
            burnSwitch.setTextColor(getResources().getColor(R.color.oneDayEnabled));
            // Unlocked burn-in shows its stored flag, while locked burn-in is always shown
            // unchecked.
            burnSwitch.setChecked(SP.getBoolean("burn", false));
        }
        if ((System.currentTimeMillis() > SP.getLong("floating_one_day", 0) &&
                !SP.getBoolean("purchase_floating_upgrade", false))
                && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)
        ) {
            floating.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            floating.setTextColor(getResources().getColor(R.color.oneDayEnabled));
        }
        if ((System.currentTimeMillis() > SP.getLong("widget_one_day", 0) && !SP.getBoolean("purchase_widget_upgrade", false)
        ) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)
        ) {
            widget.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            widget.setTextColor(getResources().getColor(R.color.oneDayEnabled));
            // An unlocked widget feature enables the ClockWidget and WeatherWidget components.
            // DONT_KILL_APP keeps the running process, and the call repeats on each resume while
            // the feature stays unlocked.
            PackageManager pm = requireActivity().getApplicationContext().getPackageManager();
            pm.setComponentEnabledSetting(new ComponentName(requireActivity().getApplicationContext(), ClockWidget.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(requireActivity().getApplicationContext(), WeatherWidget.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        if ((System.currentTimeMillis() > SP.getLong("notteMethod_one_day", 0) &&
                !SP.getBoolean("purchase_night_controls_upgrade", false)) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)
        ) {
            night_control.setTextColor(getResources().getColor(R.color.colorAccent));
            NightControlSummary.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            night_control.setTextColor(getResources().getColor(R.color.oneDayEnabled));
            NightControlSummary.setTextColor(getResources().getColor(R.color.oneDayEnabled));
        }
        if ((System.currentTimeMillis() > SP.getLong("schedule_one_day", 0) &&
                !SP.getBoolean("purchase_schedule_night_mode_upgrade", false)) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)
        ) {
            scheduleNightModeSwitch.setTextColor(getResources().getColor(R.color.colorAccent));
            // Locked scheduling always hides the edit link. Unlocked, the link follows
            // scheduleNightMode.
            editScheduleNightMode.setVisibility(View.GONE);
            editScheduleNightMode.setTextColor(getResources().getColor(R.color.gray));
        } else {
            scheduleNightModeSwitch.setTextColor(getResources().getColor(R.color.oneDayEnabled));
            if (SP.getBoolean("scheduleNightMode", false)) {
                editScheduleNightMode.setVisibility(View.VISIBLE);
                editScheduleNightMode.setTextColor(getResources().getColor(R.color.oneDayEnabled));
            } else {
                editScheduleNightMode.setVisibility(View.GONE);
                editScheduleNightMode.setTextColor(getResources().getColor(R.color.gray));
            }
        }

        // preview is only recoloured here; no click handler is attached to it in this fragment.
        if ((System.currentTimeMillis() > SP.getLong("preview_one_day", 0) && !SP.getBoolean("purchase_preview_upgrade", false)
        ) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)
        ) {
            preview.setTextColor(getResources().getColor(R.color.colorAccent));

        } else {
            preview.setTextColor(getResources().getColor(R.color.oneDayEnabled));
        }

        if ((System.currentTimeMillis() > SP.getLong("size_one_day", 0)
                && !SP.getBoolean("purchase_set_size_upgrade", false)) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)
        ) {
            sizeTextView.setTextColor(getResources().getColor(R.color.colorAccent));

        } else {
            sizeTextView.setTextColor(getResources().getColor(R.color.oneDayEnabled));
        }
        if ((System.currentTimeMillis() > SP.getLong("wallpaper_one_day", 0) && !SP.getBoolean("purchase_wallpaper_upgrade", false)
        ) && !SP.getBoolean("huge_digital_clock_subscription", false) &&
                !SP.getBoolean("purchase_all_features_upgrade", false)
        ) {
            wallpaper.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            wallpaper.setTextColor(getResources().getColor(R.color.oneDayEnabled));
        }
    }

    /**
     * Fetches url on the calling thread and returns the body with line breaks dropped, since lines
     * are appended without separators. The URL first passes through ServerHost.url, and the
     * connection is wrapped by Firebase Performance instrumentation with 10-second connect and
     * read timeouts.
     */
    private String connect(final String url) {
        Handler handler = new Handler();
        handler.removeCallbacksAndMessages(null);
        try {
            URL nUrl = new URL(ServerHost.url(url));
            HttpURLConnection hUrl = (HttpURLConnection) FirebasePerfUrlConnection.instrument(nUrl.openConnection());
            hUrl.setConnectTimeout(10000);
            hUrl.setReadTimeout(10000);
            InputStream inputStream = hUrl.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder builder = new StringBuilder();

            String inA;
            while ((inA = bufferedReader.readLine()) != null) {
                builder.append(inA);
            }

            bufferedReader.close();
            hUrl.disconnect();
            // Success clears internetScarso. An IOException sets it and returns the stored
            // actualWeather string, empty by default, so callers must handle a body that is not
            // the response they asked for.
            SP.edit().putBoolean("internetScarso", false).apply();
            return builder.toString();
        } catch (IOException e) {
            System.out.println("url error Settings " + e);
            SP.edit().putBoolean("internetScarso", true).apply();
            return SP.getString("actualWeather", "");
        }
    }

    /**
     * Shows a simple dialog with the app's icon and name and one OK button, and logs the message.
     * Any exception, such as getString on a detached fragment, is swallowed, so a failed alert is
     * silent.
     */
    void alert(String message) {
        try {
            AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
            bld.setIcon(R.mipmap.ic_launcher);
            bld.setTitle(getString(R.string.app_name));
            bld.setMessage(message);
            bld.setPositiveButton(getString(R.string.dialog_OK), null);
            Log.e("TAG", "Showing alert dialog: " + message);
            bld.create().show();
        } catch (Exception e) {
            // nothing
        }
    }

    /**
     * Refreshes gate colours first, then shows each purchase confirmation at most once, and
     * finally starts a billing query through updatePurchases.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateColorsPurchases();
        System.out.println("passo da qui onResume");
        // The premium confirmation appears when ack or purchase_premium_themes is set and
        // isShowPremium is not. The flag is written before the dialog shows, so a later resume
        // skips it even if this one was never read.
        if (!SP.getBoolean("isShowPremium", false) && (SP.getBoolean("ack", false) || SP.getBoolean("purchase_premium_themes", false))) {
            System.out.println("arrivo qui 4");
            SP.edit().putBoolean("isShowPremium", true).apply();
            final AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.PreferencesTheme).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(getResources().getString(R.string.purchaseDialog));
            // The message starts with the stored productTitle, empty by default, followed by a
            // blank line and the confirmation text.
            dialog.setMessage(SP.getString("productTitle", "") + "\n\n" + getResources().getString(R.string.purchaseDialogOk));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.dialog_OK),
                    (dialog1, which) -> {
                    });
            dialog.show();
            System.out.println("arrivo qui 5");
        }
        // The subscription confirmation follows the same once-only pattern, keyed on
        // isShowSubscription and shown for either the subscription or the all-features flag.
        if (!SP.getBoolean("isShowSubscription", false) && (SP.getBoolean("huge_digital_clock_subscription", false) || SP.getBoolean("purchase_all_features_upgrade", false))) {
            System.out.println("arrivo qui sub 5");
            SP.edit().putBoolean("isShowSubscription", true).apply();
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(getContext(), R.style.PreferencesTheme).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(getResources().getString(R.string.purchaseDialog));
            dialog.setMessage(getResources().getString(R.string.purchaseDialogSubOk));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.dialog_OK),
                    (dialog1, which) -> {
                    });
            System.out.println("arrivo qui sub 6");
            dialog.show();
        }
        updatePurchases();
    }

    /**
     * Connects a new BillingClient on each call and, once setup reports OK, queries subscription
     * history, in-app purchases and both price lists. Every result arrives in an asynchronous
     * callback.
     */
    public void restoreMyAppPurchase() {
        final BillingClient billingClient = BillingClient.newBuilder(requireActivity())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Any setup code other than OK ends here silently; no queries run and no alert is
                // shown.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // subscription
                    billingClient.queryPurchaseHistoryAsync(
                            BillingClient.SkuType.SUBS,
                            (billingResult1, list) -> {
                                // Subscription history decides alreadySub and shows a matching
                                // alert on the UI thread, since billing callbacks may arrive off
                                // it. A null list sets nothing and shows nothing. The in-app query
                                // then forwards its results to onPurchasesUpdated.
                                if (list != null) {
                                    if (list.size() > 0) {
                                        SP.edit().putBoolean("alreadySub", true).apply();
                                        requireActivity().runOnUiThread(() -> alert("Your subscription has been restore successfully!"));
                                    } else {
                                        SP.edit().putBoolean("alreadySub", false).apply();
                                        requireActivity().runOnUiThread(() -> alert("There is no active subscription on this device. Buy now!"));
                                    }
                                }
                            });
                    // iapp
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, list) -> onPurchasesUpdated(billingResult1, list));
                    try {
                        requireActivity().getPackageManager().getPackageInfo("com.pelteria.app.huge80sclockPro", PackageManager.GET_ACTIVITIES);
                        // With the Pro package installed, six is added to freeMonthsInt and the
                        // sum is then capped at 6.0, so 1.5 becomes 7.5 and is cut to 6.0.
                        App.getInstance().freeMonthsInt = App.getInstance().freeMonthsInt + 6;
                    } catch (PackageManager.NameNotFoundException e) {
                        //nothing
                    }
                    if (App.getInstance().freeMonthsInt > 6.0) {
                        App.getInstance().freeMonthsInt = 6.0;
                    }
                    SkuDetailsParams skuDetailsParams1 = SkuDetailsParams.newBuilder()
                            .setSkusList(App.getInstance().skuList)
                            .setType(BillingClient.SkuType.INAPP).build();
                    billingClient.querySkuDetailsAsync(skuDetailsParams1, (billingResult12, list) -> {
                        if (billingResult12.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Keeps only details whose sku is in App's skuList and stores each as
                            // a two-element array of sku then formatted price. Entries are
                            // appended without clearing the list, so repeated calls add repeated
                            // pairs.
                            for (int y = 0; y < list.size(); y++) {
                                for (int i = 0; i < App.getInstance().skuList.size(); i++) {
                                    if (App.getInstance().skuList.get(i).equals(list.get(y).getSku())) {
                                        String[] temp = new String[]{list.get(y).getSku(), list.get(y).getPrice()};
                                        App.getInstance().skuPriceInAppList.add(temp);
                                    }
                                }
                            }
                        } else {
                            System.out.println("problema prezzi in app " + billingResult12.getResponseCode());
                        }
                    });


                    SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                            .setSkusList(App.getInstance().skuSubList)
                            .setType(BillingClient.SkuType.SUBS).build();
                    billingClient.querySkuDetailsAsync(skuDetailsParams, (billingResult13, list) -> {
                        if (billingResult13.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Only the first returned subscription's price is appended to
                            // skuPriceSubList.
                            App.getInstance().skuPriceSubList.add(list.get(0).getPrice());
                        } else {
                            System.out.println("problema prezzi sub " + billingResult13.getResponseCode());
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Runs the same connection and price queries as restoreMyAppPurchase, but shows no alerts.
     * Instead of forwarding owned in-app products, it tallies them into freeMonthsInt.
     */
    public void updatePurchases() {
        final BillingClient billingClient = BillingClient.newBuilder(requireActivity())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // subscription
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (billingResult1, list) -> {
                        // alreadySub becomes true when any subscription purchase is in the history
                        // and false when the history is empty. A null list leaves it unchanged.
                        if (list != null) {
                            if (list.size() > 0) {
                                SP.edit().putBoolean("alreadySub", true).apply();
                            } else {
                                SP.edit().putBoolean("alreadySub", false).apply();
                            }
                        }
                    });
                    // iapp
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, list) -> {
                        // Each owned purchase adds credit by its first sku: 0.5 for any product in
                        // the first two groups and 0.75 for widget or weather, so battery plus
                        // widget adds 1.25. Products outside these lists add nothing.
                        for (int i = 0; i < list.size(); i++) {
                            String product = list.get(i).getSkus().get(0);
                            if (product.equals("purchase_battery_upgrade") || product.equals("purchase_shortcut_upgrade")
                                    || product.equals("purchase_auto_kill_upgrade") || product.equals("purchase_preview_upgrade") ||
                                    product.equals("purchase_wallpaper_upgrade")) {
                                App.getInstance().freeMonthsInt = App.getInstance().freeMonthsInt + 0.5;
                            }
                            if (product.equals("purchase_burn_upgrade") || product.equals("purchase_floating_upgrade")
                                    || product.equals("purchase_night_controls_upgrade") || product.equals("purchase_schedule_night_mode_upgrade")
                                    || product.equals("purchase_set_size_upgrade") || product.equals("purchase_flip_clock_upgrade")
                                    || product.equals("purchase_talking_upgrade")) {
                                App.getInstance().freeMonthsInt = App.getInstance().freeMonthsInt + 0.5;
                            }
                            if (product.equals("purchase_widget_upgrade") || product.equals("purchase_weather_upgrade")) {
                                App.getInstance().freeMonthsInt = App.getInstance().freeMonthsInt + 0.75;
                            }
                        }
                    });
                    // The Pro-package bonus and the cap at 6 run right after the in-app query is
                    // started, so the callback's additions above can arrive after the cap has been
                    // applied.
                    try {
                        requireActivity().getPackageManager().getPackageInfo("com.pelteria.app.huge80sclockPro", PackageManager.GET_ACTIVITIES);
                        App.getInstance().freeMonthsInt = App.getInstance().freeMonthsInt + 6;
                    } catch (PackageManager.NameNotFoundException e) {
                        //nothing
                        System.out.println("non c'era " + e);
                    }
                    if (App.getInstance().freeMonthsInt > 6) {
                        App.getInstance().freeMonthsInt = 6.0;
                    }
                    SkuDetailsParams skuDetailsParams1 = SkuDetailsParams.newBuilder()
                            .setSkusList(App.getInstance().skuList)
                            .setType(BillingClient.SkuType.INAPP).build();
                    // Price caching is the same as in restoreMyAppPurchase: matching in-app pairs
                    // and the first subscription price are appended to App's lists.
                    billingClient.querySkuDetailsAsync(skuDetailsParams1, (billingResult12, list) -> {
                        if (billingResult12.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (int y = 0; y < list.size(); y++) {
                                for (int i = 0; i < App.getInstance().skuList.size(); i++) {
                                    if (App.getInstance().skuList.get(i).equals(list.get(y).getSku())) {
                                        String[] temp = new String[]{list.get(y).getSku(), list.get(y).getPrice()};
                                        App.getInstance().skuPriceInAppList.add(temp);
                                    }
                                }
                            }
                        } else {
                            System.out.println("problema prezzi in app " + billingResult12.getResponseCode());
                        }
                    });


                    SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                            .setSkusList(App.getInstance().skuSubList)
                            .setType(BillingClient.SkuType.SUBS).build();
                    billingClient.querySkuDetailsAsync(skuDetailsParams, (billingResult13, list) -> {
                        if (billingResult13.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            App.getInstance().skuPriceSubList.add(list.get(0).getPrice());
                        } else {
                            System.out.println("problema prezzi sub " + billingResult13.getResponseCode());
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is only logged; the next onResume builds a new client.
                System.out.println("onBillingServiceDisconnected Settings 1");
            }
        });
    }
}
