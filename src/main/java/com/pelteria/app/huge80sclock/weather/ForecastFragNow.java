/*
 * Builds the current-weather screen from the WeatherDataNow and hourly data that App holds, and
 * formats each value by the unit choices kept in the default SharedPreferences. A gear icon opens
 * a settings dialog. There the user cycles the temperature, wind-speed and pressure units, or sets
 * the weather position. The position is either automatic, from the last fused location, or found
 * by a text search sent through connect, with the platform Geocoder as a fallback when the reply
 * cannot be parsed. Every choice is written to that same preferences store. A position change also
 * stores the coordinates and sets "updateWeatherForecast" to 0. The displayed values are read
 * once, while onCreateView builds the view.
 */
package com.pelteria.app.huge80sclock.weather;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataNow;
import com.pelteria.app.huge80sclock.network.ServerHost;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment with no constructor arguments. All state is loaded in onCreateView, and the dialog
 * listeners created there keep using it.
 */
public class ForecastFragNow extends Fragment {
    /**
     * Applies the app language to the context and supplies the Locale used for every number and
     * time format on this screen.
     */
    private final CustomManager customManager = new CustomManager();
    /**
     * Snapshot taken from App when the view is created, and it may be null. Each block that reads
     * it either checks for null first or sits inside a try that catches NullPointerException.
     */
    private WeatherDataNow weatherDataNow;
    /**
     * Assigned in onCreateView before any listener exists, so connect and every dialog callback
     * can rely on it being set.
     */
    private SharedPreferences SP;
    /**
     * Wind arrow found in onCreateView and adjusted later by the delayed runnable in moveWind.
     */
    private ImageView windDirection;

    /**
     * Downloads a whole response body as a string. The address comes from ServerHost.url applied
     * to the given string. On success it clears the "internetScarso" flag and returns the body. On
     * IOException it sets the flag and returns the stored "actualWeather" string instead. The
     * caller parses the result as JSON, so a fallback without a "data" array, or one that is not
     * JSON, sends the caller into its Geocoder branch.
     */
    private String connect(final String File) {
        Handler handler = new Handler();
        try {
            handler.removeCallbacksAndMessages(null);
            final URL url = new URL(ServerHost.url(File));
            // The connection is wrapped by Firebase Performance instrumentation, and the casts
            // that follow assume an HTTP(S) address. Connect and read each time out after 10
            // seconds, and a timeout surfaces as the IOException handled below.
            final URLConnection urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection());
            ((HttpURLConnection) urlConnection).setConnectTimeout(10000);
            ((HttpURLConnection) urlConnection).setReadTimeout(10000);
            final InputStream inputStream = urlConnection.getInputStream();
            BufferedReader hus = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder result = new StringBuilder();
            String line;
            try {
                // readLine strips line terminators, so a multi-line body is joined into one line.
                // That is harmless for the JSON this text is parsed as.
                while ((line = hus.readLine()) != null) {
                    result.append(line);
                }
            } finally {
                // Runs even when reading fails, so the stream is closed and the connection
                // released before the exception reaches the outer catch.
                hus.close();
                ((HttpURLConnection) urlConnection).disconnect();
            }
            // Records a successful download for any code that reads this flag.
            SP.edit().putBoolean("internetScarso", false).apply();
            return result.toString();
        } catch (IOException e) {
            System.out.println("url error Settings " + e);
            SP.edit().putBoolean("internetScarso", true).apply();
            // The second argument is only the default used when "actualWeather" has never been
            // stored.
            return SP.getString("actualWeather", "");
        }
    }

    /**
     * Points the wind arrow after a 100 ms delay, by which time the layout has usually been
     * measured. getHeight returns 0 before layout, which would give no offset. The arrow is
     * rotated to degree plus 180, so a wind from 90 degrees draws at 270. It is lifted by a
     * quarter of the container height using integer division, so a 301 px row gives -75. A reading
     * of exactly 0 degrees hides the arrow.
     */
    private void moveWind(final LinearLayout spazio) {
        final Handler handlerWind = new Handler();
        handlerWind.postDelayed(() -> {
            if (weatherDataNow.getWind().getDeg() != 0) {
                windDirection.setVisibility(View.VISIBLE);
                windDirection.setRotation(weatherDataNow.getWind().getDeg() + 180);
                windDirection.setTranslationY(-(spazio.getHeight() / 4));
            } else {
                windDirection.setVisibility(View.GONE);
            }
        }, 100);
    }

    /**
     * These are fields rather than locals because the single-choice and OK lambdas reassign them,
     * and lambdas cannot assign captured locals. They live for the life of the fragment, and each
     * search resets latitudeGeo1 to 0 first.
     */
    private double latitudeGeo1;
    private double longitudeGeo1;
    /**
     * Null until the first search result is read. The OK handler reads it only after the latitude
     * check passes, which needs at least one result to have been loaded.
     */
    private String addressGeo1;

    /**
     * Returns a bare instance with no arguments Bundle, because everything the fragment shows
     * comes from App and preferences.
     */
    public static ForecastFragNow newInstance() {
        return new ForecastFragNow();
    }

    /**
     * Order matters here. The layout is inflated, data and locale are loaded, preferences are
     * bound and the thread policy is relaxed. Only then are the views filled and the settings
     * listeners wired. Later steps use localeLanguage and SP, so they cannot run earlier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.forecast_frag_now, container, false);

        // The values shown are whatever App holds at this moment. Nothing here re-reads them
        // later.
        weatherDataNow = App.getInstance().getWeatherDataNow();

        customManager.setLanguage(view.getContext());
        // localeLanguage is passed to every String.format and SimpleDateFormat below, so decimal
        // separators and AM/PM markers follow the app language rather than the device default.
        Locale localeLanguage = customManager.setLocaleForNumbers(view.getContext());

        SP = PreferenceManager.getDefaultSharedPreferences(view.getContext());

        // permitAll lifts StrictMode limits for the whole calling thread, not just this fragment.
        // That lets connect and Geocoder.getFromLocationName run inside click listeners on the
        // main thread without a policy violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Only the first weather entry picks the background. Day and night codes share one
        // drawable for the 03, 04, 09 and 11 groups, and have separate drawables for the others. A
        // code not listed reaches the default branch, which throws IllegalStateException out of
        // onCreateView.
        if (weatherDataNow != null && weatherDataNow.getWeather() != null) {
            Drawable icon = null;
            switch (weatherDataNow.getWeather().get(0).getIcon()) {
                case "01d":
                    icon = view.getResources().getDrawable(R.drawable.tw01d);
                    break;
                case "01n":
                    icon = view.getResources().getDrawable(R.drawable.tw01n);
                    break;
                case "02d":
                    icon = view.getResources().getDrawable(R.drawable.tw02d);
                    break;
                case "02n":
                    icon = view.getResources().getDrawable(R.drawable.tw02n);
                    break;
                case "03d":
                case "03n":
                    icon = view.getResources().getDrawable(R.drawable.tw03d);
                    break;
                case "04d":
                case "04n":
                    icon = view.getResources().getDrawable(R.drawable.tw04d);
                    break;
                case "09d":
                case "09n":
                    icon = view.getResources().getDrawable(R.drawable.tw09d);
                    break;
                case "10d":
                    icon = view.getResources().getDrawable(R.drawable.tw10d);
                    break;
                case "10n":
                    icon = view.getResources().getDrawable(R.drawable.tw10n);
                    break;
                case "11d":
                case "11n":
                    icon = view.getResources().getDrawable(R.drawable.tw11d);
                    break;
                case "13d":
                    icon = view.getResources().getDrawable(R.drawable.tw13d);
                    break;
                case "13n":
                    icon = view.getResources().getDrawable(R.drawable.tw13n);
                    break;
                case "50d":
                    icon = view.getResources().getDrawable(R.drawable.tw50d);
                    break;
                case "50n":
                    icon = view.getResources().getDrawable(R.drawable.tw50n);
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + weatherDataNow.getWeather().get(0).getIcon());
            }
            ImageView backgroundNow = view.findViewById(R.id.now_background);

            // The icon fills the background crop-scaled at half opacity. The hardware layer lets
            // the alpha be drawn by the GPU rather than redrawn in software.
            backgroundNow.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundNow.setImageDrawable(icon);
            backgroundNow.setAlpha(0.5f);
            backgroundNow.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        @SuppressLint("SetTextI18n") TextView address = view.findViewById(R.id.address);
        @SuppressLint("SetTextI18n") TextView statusWeather = view.findViewById(R.id.statusWeather);
        @SuppressLint("SetTextI18n") TextView tempDialog = view.findViewById(R.id.tempDialog);
        @SuppressLint("SetTextI18n") TextView tempPerc = view.findViewById(R.id.temp_perc);
        @SuppressLint("SetTextI18n") TextView sunrise = view.findViewById(R.id.sunrise);
        @SuppressLint("SetTextI18n") TextView sunset = view.findViewById(R.id.sunset);
        @SuppressLint("SetTextI18n") TextView wind = view.findViewById(R.id.wind);
        windDirection = view.findViewById(R.id.windDirection);
        @SuppressLint("SetTextI18n") TextView pressure = view.findViewById(R.id.pressure);
        @SuppressLint("SetTextI18n") TextView humidity = view.findViewById(R.id.humidity);
        @SuppressLint("SetTextI18n") TextView updatedAt = view.findViewById(R.id.updated_at);
        @SuppressLint("SetTextI18n") TextView visibility = view.findViewById(R.id.visibility);
        @SuppressLint("SetTextI18n") TextView uvi = view.findViewById(R.id.uvi);
        @SuppressLint("SetTextI18n") TextView cloud = view.findViewById(R.id.cloud);
        @SuppressLint("SetTextI18n") TextView rain = view.findViewById(R.id.rain);
        @SuppressLint("SetTextI18n") TextView pop = view.findViewById(R.id.pop);
        ImageView settingsWeather = view.findViewById(R.id.settingsWeather);

        // "displayedName" is written by the position search below. The empty default shows a blank
        // label until one succeeds.
        address.setText(SP.getString("displayedName", ""));

        if (weatherDataNow != null) {
            // Upper-cases the first character and lower-cases the rest, so "light RAIN" becomes
            // "Light rain". The description needs at least one character for substring(0, 1).
            statusWeather.setText(weatherDataNow.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + weatherDataNow.getWeather().get(0).getDescription().substring(1).toLowerCase());
        }

        // Tints the gear icon grey. On click it turns 60 degrees around its centre over 300 ms,
        // and the settings dialog is only built in onAnimationEnd, so it appears after the turn
        // finishes.
        settingsWeather.setColorFilter(getResources().getColor(R.color.dialogGrey));
        settingsWeather.setOnClickListener(view1 -> {
            RotateAnimation rotate = new RotateAnimation(0, 60, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setInterpolator(new LinearInterpolator());

            settingsWeather.startAnimation(rotate);
            rotate.setAnimationListener(new Animation.AnimationListener() {
                @TargetApi(27)
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @TargetApi(27)
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Touching outside does not close this dialog. It is closed by okDialogMeteo,
                    // which also opens ForecastActivity.
                    final AppCompatDialog settings = new AppCompatDialog(getContext(), R.style.PreviewTheme);
                    settings.setCanceledOnTouchOutside(false);
                    settings.setContentView(R.layout.dialog_set_meteo);

                    LinearLayout setWeatherPositionLayout = settings.findViewById(R.id.setWeatherPositionLayout);
                    LinearLayout temperatureLayout = settings.findViewById(R.id.temperatureLayout);
                    LinearLayout windSpeedLayout = settings.findViewById(R.id.windSpeedLayout);
                    LinearLayout pressureLayout = settings.findViewById(R.id.pressureLayout);
                    TextView windSpeed = settings.findViewById(R.id.windSpeed);
                    TextView pressure = settings.findViewById(R.id.pressure);
                    TextView setWeatherPosition = settings.findViewById(R.id.setWeatherPosition);
                    TextView temp = settings.findViewById(R.id.temperature);
                    TextView pressureSummary = settings.findViewById(R.id.pressureSummary);
                    TextView setWeatherPositionSummary = settings.findViewById(R.id.setWeatherPositionSummary);
                    TextView temperatureSummary = settings.findViewById(R.id.temperatureSummary);
                    TextView windSpeedSummary = settings.findViewById(R.id.windSpeedSummary);
                    LinearLayout weatherDesignLayout = settings.findViewById(R.id.weatherDesignLayout);
                    TextView setWeatherWidget = settings.findViewById(R.id.setWeatherWidget);

                    // The design section of the shared layout is hidden on this screen.
                    weatherDesignLayout.setVisibility(View.GONE);

                    setWeatherPosition.setText(getResources().getText(R.string.set_weather_position));

                    // autoPosition defaults to true, so a fresh install reports automatic
                    // positioning.
                    if (SP.getBoolean("autoPosition", true)) {
                        setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                    } else {
                        setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
                    }
                    // Opens the position chooser, which can be closed by an outside touch. Nothing
                    // is stored for a custom position until OK succeeds.
                    setWeatherPositionLayout.setOnClickListener(v -> {
                        final AppCompatDialog weatherPositionDialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                        weatherPositionDialog.setCanceledOnTouchOutside(true);
                        weatherPositionDialog.setContentView(R.layout.dialog_weather_position);

                        RadioGroup radioPositionGruop = weatherPositionDialog.findViewById(R.id.radioPositionGruop);
                        RadioButton automaticPosition = weatherPositionDialog.findViewById(R.id.automaticPosition);
                        RadioButton customPosition = weatherPositionDialog.findViewById(R.id.customPosition);
                        EditText customPositionEditText = weatherPositionDialog.findViewById(R.id.customPositionEditText);
                        TextInputLayout customPositionTextInputLayout = weatherPositionDialog.findViewById(R.id.customPositionTextInputLayout);

                        // The radio state is set before the change listener is attached, so this
                        // initial setChecked does not trigger the location request.
                        if (SP.getBoolean("autoPosition", true)) {
                            automaticPosition.setChecked(true);
                            customPositionTextInputLayout.setVisibility(View.GONE);
                        } else {
                            customPosition.setChecked(true);
                            customPositionTextInputLayout.setVisibility(View.VISIBLE);
                        }

                        assert radioPositionGruop != null;
                        // Choosing automatic stores the flag at once. It then asks asynchronously
                        // for the last known location and hides the text field. Choosing custom
                        // only reveals the text field.
                        radioPositionGruop.setOnCheckedChangeListener((group, checkedId) -> {
                            if (checkedId == R.id.automaticPosition) {
                                SP.edit().putBoolean("autoPosition", true).apply();

                                FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
                                // The success callback can deliver null when no last location is
                                // known. In that case no coordinates are stored and the previous
                                // ones stay.
                                mFusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                                    if (location != null) {
                                        double latitude = location.getLatitude();
                                        double longitude = location.getLongitude();

                                        // Coordinates are narrowed to float for storage. Setting
                                        // "updateWeatherForecast" to 0 marks the forecast as
                                        // needing a refresh, and the same key feeds the updated-at
                                        // label on this screen.
                                        SP.edit().putFloat("lastLatitude", (float) latitude).apply();
                                        SP.edit().putFloat("lastLongitude", (float) longitude).apply();
                                        SP.edit().putLong("updateWeatherForecast", 0L).apply();
                                    }
                                });

                                customPositionTextInputLayout.setVisibility(View.GONE);

                                setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                            } else if (checkedId == R.id.customPosition) {
                                customPositionTextInputLayout.setVisibility(View.VISIBLE);
                            }
                        });

                        // Prefills the text field with the last saved custom location, or leaves
                        // it empty.
                        customPositionEditText.setText(SP.getString("customLocation", ""));

                        assert customPositionEditText != null;
                        customPositionEditText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });

                        Button okDialog = weatherPositionDialog.findViewById(R.id.okDialog);

                        assert okDialog != null;
                        // OK runs a search only while the custom field is visible. In automatic
                        // mode the radio listener has already saved everything, so OK just closes
                        // the dialog.
                        okDialog.setOnClickListener(view -> {
                            if (customPositionTextInputLayout.getVisibility() == View.VISIBLE) {
                                // The typed text is percent-encoded into the query, so "New York"
                                // is sent as New%20York. The request runs synchronously on the
                                // main thread, which the relaxed thread policy permits.
                                final String geoWork = connect("https://api.positionstack.com/v1/forward?access_key=YOUR_POSITIONSTACK_ACCESS_KEY&query=" + Uri.encode(customPositionEditText.getText().toString()));

                                System.out.println("uso custom");
                                try {
                                    // If the reply is not JSON, or lacks a "data" array, or a
                                    // result lacks "label", "latitude" or "longitude", a
                                    // JSONException jumps straight to the Geocoder fallback below.
                                    final JSONObject obj = new JSONObject(geoWork);
                                    // One label per result, in reply order. This array becomes the
                                    // single-choice list.
                                    String[] nomiLocationArray = new String[obj.getJSONArray("data").length()];
                                    latitudeGeo1 = 0;
                                    for (int x = 0; x < obj.getJSONArray("data").length(); x++) {
                                        nomiLocationArray[x] = obj.getJSONArray("data").getJSONObject(x).getString("label");
                                        // Every pass resets the coordinates and label to element
                                        // 0, so the first result is the default pick. This matches
                                        // the preselected index 0 in setSingleChoiceItems. With an
                                        // empty "data" array the loop never runs, the dialog lists
                                        // nothing, and latitudeGeo1 stays at the 0 set above.
                                        latitudeGeo1 = obj.getJSONArray("data").getJSONObject(0).getDouble("latitude");
                                        longitudeGeo1 = obj.getJSONArray("data").getJSONObject(0).getDouble("longitude");
                                        addressGeo1 = obj.getJSONArray("data").getJSONObject(0).getString("label");
                                    }

                                    //risultati ricerca
                                    AlertDialog.Builder geoPositionBuilders = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                                    geoPositionBuilders.setTitle(getResources().getString(R.string.set_weather_position));
                                    // Index 0 is preselected to match the defaults loaded by the
                                    // loop. Tapping a row copies that result's coordinates and
                                    // label into the fields but does not close the list. If that
                                    // result cannot be read, the previous pick stays in the
                                    // fields.
                                    geoPositionBuilders.setSingleChoiceItems(nomiLocationArray, 0, (dialog, which) -> {
                                        try {
                                            final JSONObject geoData = obj.getJSONArray("data").getJSONObject(which);

                                            latitudeGeo1 = geoData.getDouble("latitude");
                                            longitudeGeo1 = geoData.getDouble("longitude");
                                            addressGeo1 = geoData.getString("label");

                                        } catch (JSONException e) {
                                            System.out.println("errore SettingsActivity CustomLocation " + e);
                                        }
                                    });
                                    // A latitude of exactly 0 is taken as no result. With an empty
                                    // "data" array the value stays 0, so this takes the not-found
                                    // branch.
                                    geoPositionBuilders.setPositiveButton(R.string.dialog_OK, (dialog, which) -> {
                                        if (latitudeGeo1 != 0) {
                                            System.out.println("latitudeGeo1 != 0.0");

                                            // The chosen label, coordinates and reset refresh time
                                            // are saved together, then the app switches to custom
                                            // mode.
                                            SP.edit().putString("customLocation", addressGeo1).apply();
                                            SP.edit().putFloat("lastLatitude", (float) latitudeGeo1).apply();
                                            SP.edit().putFloat("lastLongitude", (float) longitudeGeo1).apply();
                                            SP.edit().putLong("updateWeatherForecast", 0L).apply();

                                            // The title label is replaced only by a non-empty
                                            // label, so an empty one keeps the previous name.
                                            if (!addressGeo1.isEmpty()) {
                                                SP.edit().putString("displayedName", addressGeo1).apply();
                                            }

                                            AlertDialog.Builder confirmedPosBuilders = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                                            confirmedPosBuilders.setTitle(getResources().getString(R.string.set_weather_position));
                                            // The confirmation reads the label back from
                                            // preferences, so it shows exactly what was saved.
                                            confirmedPosBuilders.setMessage(SP.getString("customLocation", ""));
                                            confirmedPosBuilders.setPositiveButton(R.string.dialog_OK, null);
                                            AlertDialog confirmedPosDialog = confirmedPosBuilders.create();

                                            confirmedPosDialog.show();
                                            SP.edit().putBoolean("autoPosition", false).apply();
                                            setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
                                        } else {
                                            // The search found nothing, so the app falls back to
                                            // automatic mode. Checking the automatic button fires
                                            // the radio group listener as well, which also stores
                                            // the flag and requests the last known location.
                                            SP.edit().putBoolean("autoPosition", true).apply();
                                            setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                            automaticPosition.setChecked(true);
                                            System.out.println("latitudeGeo1 == 0");

                                            AlertDialog.Builder notgeoBuilders = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                                            notgeoBuilders.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                            notgeoBuilders.setMessage(getResources().getString(R.string.positionNotFound));
                                            notgeoBuilders.setPositiveButton(R.string.dialog_OK, null);
                                            AlertDialog notgeoDialog = notgeoBuilders.create();

                                            notgeoDialog.show();
                                        }
                                    });
                                    AlertDialog geoPositionDialog = geoPositionBuilders.create();
                                    geoPositionDialog.show();

                                } catch (JSONException ignore) {
                                    System.out.println("errore SettingsActivity geoWork " + ignore);

                                    if (Geocoder.isPresent()) {
                                        Geocoder gc = new Geocoder(getContext());
                                        try {
                                            // Asks for up to 5 matches but uses only the first.
                                            // This blocking lookup also runs on the main thread.
                                            List<Address> positionGeo = gc.getFromLocationName(customPositionEditText.getText().toString(), 5);

                                            if (positionGeo != null && positionGeo.size() > 0) {
                                                Address locationGeo = positionGeo.get(0);

                                                // SharedPreferences treats putString with a null
                                                // value as removing the key, so a null address line
                                                // clears "customLocation".
                                                SP.edit().putString("customLocation", positionGeo.get(0).getAddressLine(0)).apply();
                                                SP.edit().putFloat("lastLatitude", (float) locationGeo.getLatitude()).apply();
                                                SP.edit().putFloat("lastLongitude", (float) locationGeo.getLongitude()).apply();
                                                SP.edit().putLong("updateWeatherForecast", 0L).apply();

                                                // getAddressLine(0) may return null. In that case
                                                // "displayedName" is left as it was.
                                                if (positionGeo.get(0).getAddressLine(0) != null && !positionGeo.get(0).getAddressLine(0).isEmpty()) {
                                                    SP.edit().putString("displayedName", positionGeo.get(0).getAddressLine(0)).apply();
                                                }

                                                AlertDialog.Builder confirmedPosBuilders = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                                                confirmedPosBuilders.setTitle(getResources().getString(R.string.set_weather_position));
                                                confirmedPosBuilders.setMessage(SP.getString("customLocation", ""));
                                                confirmedPosBuilders.setPositiveButton(R.string.dialog_OK, null);
                                                AlertDialog confirmedPosDialog = confirmedPosBuilders.create();
                                                confirmedPosDialog.show();

                                                SP.edit().putBoolean("autoPosition", false).apply();
                                                setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
                                            } else {
                                                System.out.println("null geo");
                                                AlertDialog.Builder notgeoBuilders = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                                                notgeoBuilders.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                                notgeoBuilders.setMessage(getResources().getString(R.string.positionNotFound));
                                                notgeoBuilders.setPositiveButton(R.string.dialog_OK, null);
                                                AlertDialog notgeoDialog = notgeoBuilders.create();

                                                notgeoDialog.show();
                                            }
                                        } catch (IOException e) {
                                            // The Geocoder lookup failed. The app reverts to
                                            // automatic mode, and the message appends the text of
                                            // the earlier JSONException.
                                            SP.edit().putBoolean("autoPosition", true).apply();
                                            setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                            automaticPosition.setChecked(true);
                                            System.out.println("problema geo " + e);

                                            AlertDialog.Builder notgeoBuilders = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                                            notgeoBuilders.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                            notgeoBuilders.setMessage(getResources().getString(R.string.positionNotFound) + "\n" + ignore);
                                            notgeoBuilders.setPositiveButton(R.string.dialog_OK, null);
                                            AlertDialog notgeoDialog = notgeoBuilders.create();

                                            notgeoDialog.show();
                                        }
                                    } else {
                                        SP.edit().putBoolean("autoPosition", true).apply();
                                        setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                        automaticPosition.setChecked(true);

                                        System.out.println("api.positionstack.com non ha funzionato, e geocoder non c'è");

                                        AlertDialog.Builder notgeoBuilders = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                                        notgeoBuilders.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                        notgeoBuilders.setMessage(getResources().getString(R.string.positionNotFound));
                                        notgeoBuilders.setPositiveButton(R.string.dialog_OK, null);
                                        AlertDialog notgeoDialog = notgeoBuilders.create();

                                        notgeoDialog.show();
                                    }
                                }
                            }
                            // Runs after any result dialog has been shown. Those dialogs are built
                            // on the activity, so they stay open after this one closes.
                            weatherPositionDialog.dismiss();
                        });
                        weatherPositionDialog.show();
                    });

                    temp.setText(getResources().getText(R.string.temperature));

                    // Each tap flips "Celsius" and updates the summary. The default is Celsius.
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

                    windSpeed.setText(getResources().getText(R.string.speed));

                    // "units" is 0 for kilometres, 1 for the values below scaled by 0.621371, and
                    // 2 for metres per second. Taps cycle 0, 1, 2, 0. A stored value outside 0 to
                    // 2 matches no branch, so the summary stays unset and taps do nothing.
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

                    pressure.setText(getResources().getText(R.string.pressure_Line));

                    // "pressure" holds an index from 0 to 4, and taps cycle it in that order back
                    // to 0. The initial summary uses the named string resources, and after a tap
                    // the label comes from CustomConstants.pressureUnits at the new index.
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

                    // Shows a static layout in an alert with only an OK button. No preference is
                    // read or written.
                    setWeatherWidget.setOnClickListener(view -> {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                        dialogBuilder.setTitle(getResources().getString(R.string.weather_widget_text));
                        dialogBuilder.setView(R.layout.dialog_set_widget);
                        dialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                        dialogBuilder.show();
                    });

                    Button okDialogMeteo = settings.findViewById(R.id.okDialogMeteo);

                    assert okDialogMeteo != null;
                    // Opens ForecastActivity first and then closes the settings dialog.
                    okDialogMeteo.setOnClickListener(v -> {
                        startActivity(new Intent(requireActivity(), ForecastActivity.class));
                        settings.dismiss();
                    });

                    settings.show();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        });

        // All these views share one try. A NullPointerException, for example from a null
        // weatherDataNow or hourly data, skips every line after the one that failed. So a missing
        // UV index still leaves the lines above it filled.
        try {
            if (SP.getInt("units", 0) == 0) {
                // Visibility is in metres and shown in kilometres. For example, 10000 becomes 10.0
                // km, in unit 1 it becomes 10 × 0.621371 = 6.21371, and in unit 2 it shows the
                // whole-metre integer.
                visibility.setText(String.format(localeLanguage, getResources().getString(R.string.visibilityKm), (float) weatherDataNow.getVisibility() / 1000));
            } else if (SP.getInt("units", 0) == 1) {
                visibility.setText(String.format(localeLanguage, getResources().getString(R.string.visibilityM), (((float) weatherDataNow.getVisibility() / 1000) * 0.621371)));
            } else if (SP.getInt("units", 0) == 2) {
                visibility.setText(String.format(localeLanguage, getResources().getString(R.string.visibilityMeter), (int) weatherDataNow.getVisibility()));
            }

            if (SP.getBoolean("Celsius", true)) {
                tempDialog.setText(String.format(localeLanguage, getResources().getString(R.string.Ce), weatherDataNow.getMain().getTemp()));
            } else {
                // Converts Celsius to Fahrenheit as C × 1.8 + 32, so 20 becomes 68.0. The
                // feels-like value below uses the same formula.
                tempDialog.setText(String.format(localeLanguage, getResources().getString(R.string.Fa), (((weatherDataNow.getMain().getTemp()) * 1.8) + (double) 32)));
            }
            if (SP.getBoolean("Celsius", true)) {
                tempPerc.setText(String.format(localeLanguage, getResources().getString(R.string.Ce), (weatherDataNow.getMain().getFeels_like())));
            } else {
                tempPerc.setText(
                        String.format(localeLanguage, getResources().getString(R.string.Fa), ((weatherDataNow.getMain().getFeels_like()) * 1.8 + (double) 32)));
            }
            // The raw pressure is scaled per unit. Taking 1013 as an example, index 0 shows 1013,
            // index 1 shows 1013 × 0.000987 ≈ 0.9998 and index 2 shows 101300. The int cast
            // happens before the multiply by 100. Index 3 shows 759.75 and index 4 shows about
            // 29.91.
            if (SP.getInt("pressure", 0) == 0) {
                pressure.setText(String.format(localeLanguage, getResources().getString(R.string.pressureBar), (int) weatherDataNow.getMain().getPressure()));
            } else if (SP.getInt("pressure", 0) == 1) {
                pressure.setText(String.format(localeLanguage, getResources().getString(R.string.pressureAtm), (weatherDataNow.getMain().getPressure() * 0.000987)));
            } else if (SP.getInt("pressure", 0) == 2) {
                pressure.setText(String.format(localeLanguage, getResources().getString(R.string.pressurePa), (int) weatherDataNow.getMain().getPressure() * 100));
            } else if (SP.getInt("pressure", 0) == 3) {
                pressure.setText(String.format(localeLanguage, getResources().getString(R.string.pressureMmHg), (double) (weatherDataNow.getMain().getPressure() * 0.75)));
            } else if (SP.getInt("pressure", 0) == 4) {
                pressure.setText(String.format(localeLanguage, getResources().getString(R.string.pressureInHg), (double) (weatherDataNow.getMain().getPressure() * 0.02953)));
            }
            // This format resource is also reused for cloud cover and rain probability.
            humidity.setText(String.format(localeLanguage, getResources().getString(R.string.humidity), (int) weatherDataNow.getMain().getHumidity()));
            // The UV index comes from the first hourly entry. "%.0f" rounds it to a whole number,
            // so 4.6 shows as 5.
            uvi.setText(String.format(localeLanguage, "%.0f", (App.getInstance().getWeatherDataHourly().getHourly().get(0).getUvi())));// %.0f x arrotondare
        } catch (
                ArrayIndexOutOfBoundsException | NullPointerException e) {
            System.out.println("forecastNow error uvi " + e);
        }
        if (weatherDataNow != null) {
            // Cloud cover sits outside the try, so it is shown even when the block above stopped
            // early.
            cloud.setText(String.format(localeLanguage, view.getResources().getString(R.string.humidity), (weatherDataNow.getClouds().getAll())));
        }
        boolean rainHint = false;
        try {
            // Rain probability is scaled to percent and rounded to the nearest multiple of 5. For
            // example, 0.38 gives 38 / 5 = 7.6, which rounds to 8 and then multiplies to 40.
            int rainPerc = Math.round(App.getInstance().getWeatherDataHourly().getHourly().get(0).getPop() * 100 / 5) * 5;//si arrotonda ai multipli di 5
            pop.setText(String.format(localeLanguage, getResources().getString(R.string.humidity), rainPerc));
            // When no rain was measured in the last hour but rain is still possible, "<0.1" is
            // shown. rainHint then stops the block below from overwriting it with 0.
            if (weatherDataNow.getRain().getH1() == 0 && rainPerc > 0) {
                rain.setText(String.format(localeLanguage, "<%.1f", (double) 0.1));
                rainHint = true;
            }
        } catch (
                ArrayIndexOutOfBoundsException | NullPointerException e) {
            System.out.println("forecastNow error rainPerc " + e);
        }
        if (weatherDataNow != null && !rainHint) {
            // Rain in millimetres is shown for units 0 and 2. Unit 1 converts it to inches, so 5
            // mm becomes 0.19685.
            if (SP.getInt("units", 0) == 0 || SP.getInt("units", 0) == 2) {
                rain.setText(String.format(localeLanguage, view.getResources().getString(R.string.rainmm), (weatherDataNow.getRain().getH1())));
            } else if (SP.getInt("units", 0) == 1) {
                rain.setText(String.format(localeLanguage, view.getResources().getString(R.string.rainin), (weatherDataNow.getRain().getH1() * 0.0393701)));
            }
        }

        SimpleDateFormat sdf;
        // "format" true gives 24-hour "H:mm", and false gives 12-hour "h:mm a" with an AM/PM
        // marker from localeLanguage.
        if (SP.getBoolean("format", true)) {
            sdf = new SimpleDateFormat("H:mm", localeLanguage);
        } else {
            sdf = new SimpleDateFormat("h:mm a", localeLanguage);
        }
        // The formatter works in GMT, and the location's timezone offset in seconds is added to
        // each instant first. The times shown are therefore wall-clock times at the forecast
        // location, whatever the device zone. An offset of 3600 moves every time forward one hour.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        System.out.println();

        if (weatherDataNow != null) {
            // The cast to long applies to the sum before the multiply by 1000, so seconds become
            // milliseconds in long arithmetic without int overflow.
            sunrise.setText(
                    sdf.format(new Date((long) (weatherDataNow.getSys().getSunrise() + weatherDataNow.getTimezone()) * 1000)));
            sunset.setText(
                    sdf.format(new Date((long) (weatherDataNow.getSys().getSunset() + weatherDataNow.getTimezone()) * 1000)));

            if (SP.getBoolean("noGPS", false)) {
                // "updateWeatherForecast" is already in milliseconds, so only the offset is
                // scaled. After a position change has stored 0, this shows the offset alone, so
                // 3600 shows as 1:00. When the "noGPS" flag is set, a label is appended in
                // parentheses.
                updatedAt.setText(String.format(localeLanguage, getResources().getString(R.string.updatedAt),
                        sdf.format(new Date(SP.getLong("updateWeatherForecast", 0L) + (long) (weatherDataNow.getTimezone()) * 1000))) + " (" + getResources().getString(R.string.noGPS) + ")");
            } else {
                updatedAt.setText(String.format(localeLanguage, getResources().getString(R.string.updatedAt),
                        sdf.format(new Date(SP.getLong("updateWeatherForecast", 0L) + (long) (weatherDataNow.getTimezone()) * 1000))));
            }

            // Wind speed in metres per second is multiplied by 3.6 for km/h, so 5 becomes 18.0.
            // Unit 1 then scales that by 0.621371 to give 11.18, and unit 2 shows the raw value.
            if (SP.getInt("units", 0) == 0) {
                wind.setText(String.format(localeLanguage, getResources().getString(R.string.kmh), ((weatherDataNow.getWind().getSpeed()) * 3.6)));
            } else if (SP.getInt("units", 0) == 1) {
                wind.setText(String.format(localeLanguage, getResources().getString(R.string.mph), (((weatherDataNow.getWind().getSpeed()) * 3.6) * 0.621371)));
            } else if (SP.getInt("units", 0) == 2) {
                wind.setText(String.format(localeLanguage, getResources().getString(R.string.ms), (weatherDataNow.getWind().getSpeed())));
            }

            // Runs last, inside the null check, so the arrow's delayed runnable always has
            // weatherDataNow and the wind row to work with.
            moveWind((LinearLayout) view.findViewById(R.id.layoutWind));
        }
        return view;
    }
}
