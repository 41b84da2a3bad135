/*
 * Fills a RecyclerView with one row per day of forecast and opens a detail dialog when a row is
 * tapped. Each row shows the date, description, rounded high and low, chance of precipitation,
 * rain and an icon, using the unit, clock and language settings read from default
 * SharedPreferences. Data moves from the dailyWeather list through onBindViewHolder into
 * bindDailyView, which calls setWeatherIcon for both the row and the dialog. The click handler
 * stores the dialog's wind arrow in the windDirectionIcon field, and a delayed task reads it back.
 * Text-size scales learned in the dialog are saved in SharedPreferences and applied again each
 * time a dialog opens.
 */
package com.pelteria.app.huge80sclock.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.weather.models.DailyList;
import com.pelteria.app.huge80sclock.weather.models.Weather;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WeatherDailyAdapter extends RecyclerView.Adapter<WeatherDailyAdapter.ViewHolder> {
    /**
     * Days are read from this list by position when a row is bound, and its size is the item
     * count.
     */
    public ArrayList<DailyList> dailyWeather;
    /**
     * Shared by every holder, and overwritten on each tap with the arrow from the newest dialog;
     * the task posted by compactor2 reads it about 100 ms later, so it rotates whichever arrow was
     * stored last.
     */
    private ImageView windDirectionIcon;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * Called on every bind, so preferences, locales and formatters are read again each time
         * and the click listener set here replaces the one from the previous bind of this recycled
         * view.
         */
        public void bindDailyView(int position) {
            DailyList currentDay = dailyWeather.get(position);
            // Captured by the click listener and by compactor, which both read unit settings and
            // stored text scales from it.
            SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(itemView.getContext());
            CustomManager cMan = new CustomManager();
            // The first locale formats day and month names; the second is passed to every numeric
            // String.format and to the clock formatter.
            Locale localeDefault = cMan.setLanguage(itemView.getContext());
            Locale localNumbers = cMan.setLocaleForNumbers(itemView.getContext());

            // System density converts the dp sizes below into pixels, e.g. at density 2.0 the 70
            // dp icon becomes 140 px.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            float density = dm.density;

            WindowManager wm = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Screen width in pixels, used only to size the dialog.
            int width = size.x;

            SimpleDateFormat dfDate = new SimpleDateFormat("EEEE d MMM", localeDefault);
            SimpleDateFormat df;
            // "format" defaults to true, which selects the 24-hour pattern, e.g. "17:05" rather
            // than "5:05 PM".
            if (SP.getBoolean("format", true))
                df = new SimpleDateFormat("H:mm", localNumbers);
            else
                df = new SimpleDateFormat("h:mm a", localNumbers);

            TextView txtDayDate = itemView.findViewById(R.id.dayDate);
            TextView txtDayDescription = itemView.findViewById(R.id.dayDescription);
            TextView txtDayMax = itemView.findViewById(R.id.dayTMax);
            TextView txtDayMin = itemView.findViewById(R.id.dayTmin);
            TextView txtPop = itemView.findViewById(R.id.dayPop);
            TextView txtRain = itemView.findViewById(R.id.dayRain);

            // dt plus the timezone offset taken from the app's hourly data is in seconds; the
            // 1000L makes the product a long in milliseconds so the int seconds cannot overflow.
            // The Date is then formatted in the device's time zone.
            txtDayDate.setText(dfDate.format(new Date(1000L * (currentDay.getDt() + App.getInstance().getWeatherDataHourly().getTimezone_offset()))));
            // Only the first weather entry is used, so the day must have at least one.
            txtDayDescription.setText(currentDay.getWeather().get(0).getDescription());

            if (SP.getBoolean("Celsius", true)) {
                // Math.round returns a long, and it is passed as a double to the format string.
                // For example, a max of 21.4 shows as 21.
                txtDayMax.setText(String.format(localNumbers, itemView.getResources().getString(R.string.CeShort), (double) Math.round(currentDay.getTemp().getMax())));
                txtDayMin.setText(String.format(localNumbers, itemView.getResources().getString(R.string.CeShort), (double) Math.round(currentDay.getTemp().getMin())));
            } else {
                // Fahrenheit is derived as C × 1.8 + 32 before rounding, e.g. 21.4 gives 70.52 and
                // then 71.
                txtDayMax.setText(String.format(localNumbers, itemView.getResources().getString(R.string.FaShort), (double) Math.round(currentDay.getTemp().getMax() * 1.8 + 32)));
                txtDayMin.setText(String.format(localNumbers, itemView.getResources().getString(R.string.FaShort), (double) Math.round(currentDay.getTemp().getMin() * 1.8 + 32)));
            }

            // Chance of precipitation is a fraction, e.g. 0.37 becomes 37 through truncation; a
            // zero value hides the view.
            if (currentDay.getPop() != 0) {
                txtPop.setVisibility(View.VISIBLE);
                txtPop.setText(String.format(localNumbers, itemView.getResources().getString(R.string.perc), (int) (currentDay.getPop() * 100)));
            } else
                txtPop.setVisibility(View.GONE);

            if (currentDay.getRain() != 0) {
                txtRain.setVisibility(View.VISIBLE);
                // Units 0 and 2 show millimetres as stored; unit 1 converts to inches, e.g. 2.5 mm
                // × 0.0393701 ≈ 0.098 in. Any other value leaves the previous text.
                if (SP.getInt("units", 0) == 0 || SP.getInt("units", 0) == 2)
                    txtRain.setText(String.format(localNumbers, itemView.getResources().getString(R.string.rainmm), currentDay.getRain()));
                else if (SP.getInt("units", 0) == 1)
                    txtRain.setText(String.format(localNumbers, itemView.getResources().getString(R.string.rainin), (currentDay.getRain() * 0.0393701)));
            } else {
                // No rain amount but a nonzero chance still shows a trace label of "< 0.1" in the
                // chosen unit; with neither, the rain view is hidden.
                if (currentDay.getPop() != 0) {
                    txtRain.setVisibility(View.VISIBLE);
                    if (SP.getInt("units", 0) == 0 || SP.getInt("units", 0) == 2)
                        txtRain.setText(String.format(localNumbers, "< %.1f ", 0.1) + itemView.getResources().getString(R.string.mm));
                    else
                        txtRain.setText(String.format(localNumbers, "< %.1f ", 0.1) + itemView.getResources().getString(R.string.inch));
                } else
                    txtRain.setVisibility(View.GONE);
            }
            final ImageView img = itemView.findViewById(R.id.dayIcon);
            String drawable = currentDay.getWeather().get(0).getIcon();

            // The icon code is kept in drawable so the dialog can show the same image later.
            setWeatherIcon(itemView.getContext(), drawable, img);

            img.setBackgroundColor(Color.TRANSPARENT);

            // The icon is shifted 20 dp toward the right in left-to-right layouts and toward the
            // left in right-to-left ones.
            if (itemView.getResources().getConfiguration().getLayoutDirection() == androidx.core.view.ViewCompat.LAYOUT_DIRECTION_RTL)
                img.setTranslationX(-20 * density);
            else
                img.setTranslationX(20 * density);
            img.setTranslationY(0);
            // Layout params are changed in place without requestLayout; the new 70 dp size takes
            // effect when the row is next laid out.
            img.getLayoutParams().height = (int) (70 * density);
            img.getLayoutParams().width = (int) (70 * density);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap; touching outside it dismisses it.
                    final AppCompatDialog dialog = new AppCompatDialog(itemView.getContext(), R.style.PreferencesTheme);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.dialog_weather_forecast);
                    Window w = dialog.getWindow();
                    w.setGravity(Gravity.CENTER);
                    // Seven-eighths of the screen width, e.g. 1080 px gives 945 px, with height
                    // fitting the content.
                    w.setLayout(width * 7 / 8, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LocationManager locationManager = (LocationManager) itemView.getContext().getSystemService(Context.LOCATION_SERVICE);

                    final ImageView img = dialog.findViewById(R.id.statusWeatherIconDialog);
                    TextView txtLocationDialog = dialog.findViewById(R.id.address);
                    TextView txtDescription = dialog.findViewById(R.id.statusWeather);
                    TextView txtSunrise = dialog.findViewById(R.id.sunrise);
                    TextView txtSunset = dialog.findViewById(R.id.sunset);
                    TextView txtWind = dialog.findViewById(R.id.wind);
                    // Stored in the adapter field rather than a local so the delayed task in
                    // compactor2 can reach it.
                    windDirectionIcon = dialog.findViewById(R.id.windDirection);
                    TextView txtPressure = dialog.findViewById(R.id.pressure);
                    TextView txtHumidity = dialog.findViewById(R.id.humidity);
                    TextView txtPop = dialog.findViewById(R.id.pop);
                    TextView txtDayNow = dialog.findViewById(R.id.dayNow);
                    LinearLayout layoutWind = dialog.findViewById(R.id.layoutWind);
                    TextView txtCloud = dialog.findViewById(R.id.cloud);
                    TextView txtWind_Line = dialog.findViewById(R.id.wind_Line);
                    TextView txtPressure_Line = dialog.findViewById(R.id.pressure_Line);
                    TextView txtHumidity_Line = dialog.findViewById(R.id.humidity_Line);
                    TextView txtSunrise_Line = dialog.findViewById(R.id.sunrise_Line);
                    TextView txtSunset_Line = dialog.findViewById(R.id.sunset_Line);
                    TextView txtPop_Line = dialog.findViewById(R.id.pop_line);
                    TextView txtCloud_Line = dialog.findViewById(R.id.cloud_line);
                    TextView txtRain_Line = dialog.findViewById(R.id.rain_line);
                    TextView txtRain_ = dialog.findViewById(R.id.rain);

                    // Each choice scales the stored pressure by a fixed factor: 1013 gives about
                    // 1.0 atm with 0.000987, 101300 Pa with 100, about 760 with 0.75, and about
                    // 29.9 with 0.02953. A value above 4 leaves the text unset.
                    if (SP.getInt("pressure", 0) == 0)
                        txtPressure.setText(String.format(localNumbers, itemView.getResources().getString(R.string.pressureBar), currentDay.getPressure()));
                    else if (SP.getInt("pressure", 0) == 1)
                        txtPressure.setText(String.format(localNumbers, itemView.getResources().getString(R.string.pressureAtm), currentDay.getPressure() * 0.000987));
                    else if (SP.getInt("pressure", 0) == 2)
                        txtPressure.setText(String.format(localNumbers, itemView.getResources().getString(R.string.pressurePa), currentDay.getPressure() * 100));
                    else if (SP.getInt("pressure", 0) == 3)
                        txtPressure.setText(String.format(localNumbers, itemView.getResources().getString(R.string.pressureMmHg), currentDay.getPressure() * 0.75));
                    else if (SP.getInt("pressure", 0) == 4)
                        txtPressure.setText(String.format(localNumbers, itemView.getResources().getString(R.string.pressureInHg), (currentDay.getPressure() * 0.02953)));
                    txtHumidity.setText(String.format(localNumbers, itemView.getResources().getString(R.string.humidity), currentDay.getHumidity()));
                    // Always shown here, unlike the row, which hides a zero chance.
                    txtPop.setText(String.format(localNumbers, itemView.getResources().getString(R.string.perc), (int) (currentDay.getPop() * 100)));
                    // Sunrise and sunset seconds become milliseconds and use the 12- or 24-hour
                    // formatter chosen above, with no timezone offset added.
                    txtSunrise.setText(df.format(new Date(currentDay.getSunrise() * 1000L)));
                    txtSunset.setText(df.format(new Date(currentDay.getSunset() * 1000L)));
                    // Unlike the row date, no timezone offset is added here before formatting.
                    txtDayNow.setText(dfDate.format(new Date(currentDay.getDt() * 1000L)));
                    // Speed is multiplied by 3.6 for km/h and then by 0.621371 for mph, e.g. 5
                    // gives 18 km/h or about 11.2 mph. Unit 2 shows the raw value.
                    if (SP.getInt("units", 0) == 0) {
                        txtWind.setText(String.format(localNumbers, itemView.getResources().getString(R.string.kmh), currentDay.getSpeed() * 3.6));
                    } else if (SP.getInt("units", 0) == 1) {
                        txtWind.setText(String.format(localNumbers, itemView.getResources().getString(R.string.mph), (currentDay.getSpeed() * 3.6) * 0.621371));
                    } else if (SP.getInt("units", 0) == 2)
                        txtWind.setText(String.format(localNumbers, itemView.getResources().getString(R.string.ms), currentDay.getSpeed()));
                    // Falls back to an empty label when no place name has been saved.
                    txtLocationDialog.setText(SP.getString("displayedName", ""));
                    // Cloud cover uses the same percentage format resource as humidity.
                    txtCloud.setText(String.format(localNumbers, itemView.getResources().getString(R.string.humidity), currentDay.getClouds()));
                    // Same unit rule as the row's rain text, but a zero amount is still printed.
                    if (SP.getInt("units", 0) == 0 || SP.getInt("units", 0) == 2)
                        txtRain_.setText(String.format(localNumbers, itemView.getResources().getString(R.string.rainmm), currentDay.getRain()));
                    else if (SP.getInt("units", 0) == 1)
                        txtRain_.setText(String.format(localNumbers, itemView.getResources().getString(R.string.rainin), (currentDay.getRain() * 0.0393701)));

                    setWeatherIcon(itemView.getContext(), drawable, img);
                    txtDescription.setText(currentDay.getWeather().get(0).getDescription());

                    TextView txtMorn = dialog.findViewById(R.id.TMorn);
                    TextView txtDay = dialog.findViewById(R.id.TDay);
                    TextView txtEve = dialog.findViewById(R.id.TEve);
                    TextView txtNight = dialog.findViewById(R.id.TNight);

                    TextView lineMorning = dialog.findViewById(R.id.lineMorning);
                    TextView lineDay = dialog.findViewById(R.id.lineDay);
                    TextView lineEvening = dialog.findViewById(R.id.lineEvening);
                    TextView lineNight = dialog.findViewById(R.id.lineNight);

                    lineMorning.setText(itemView.getResources().getString(R.string.lineMorning));
                    lineDay.setText(itemView.getResources().getString(R.string.lineDay));
                    lineEvening.setText(itemView.getResources().getString(R.string.lineEvening));
                    lineNight.setText(itemView.getResources().getString(R.string.lineNight));

                    // Feels-like values are passed unrounded to the Ce and Fa formats; Fahrenheit
                    // uses the same × 1.8 + 32 conversion.
                    if (SP.getBoolean("Celsius", true)) {
                        txtMorn.setText(String.format(localNumbers, itemView.getResources().getString(R.string.Ce), currentDay.getFeels_like().getMorn()));
                        txtDay.setText(String.format(localNumbers, itemView.getResources().getString(R.string.Ce), currentDay.getFeels_like().getDay()));
                        txtEve.setText(String.format(localNumbers, itemView.getResources().getString(R.string.Ce), currentDay.getFeels_like().getEve()));
                        txtNight.setText(String.format(localNumbers, itemView.getResources().getString(R.string.Ce), currentDay.getFeels_like().getNight()));
                    } else {
                        txtMorn.setText(String.format(localNumbers, itemView.getResources().getString(R.string.Fa), (currentDay.getFeels_like().getMorn() * 1.8 + 32)));
                        txtDay.setText(String.format(localNumbers, itemView.getResources().getString(R.string.Fa), (currentDay.getFeels_like().getDay() * 1.8 + 32)));
                        txtEve.setText(String.format(localNumbers, itemView.getResources().getString(R.string.Fa), (currentDay.getFeels_like().getEve() * 1.8 + 32)));
                        txtNight.setText(String.format(localNumbers, itemView.getResources().getString(R.string.Fa), (currentDay.getFeels_like().getNight() * 1.8 + 32)));
                    }

                    // Each call sets the text size now and posts a wrap check. All of these checks
                    // run after dialog.show() below.
                    compactor(txtDescription);
                    compactor(txtSunrise);
                    compactor(txtSunset);
                    compactor(txtWind);
                    compactor(txtPressure);
                    compactor(txtHumidity);
                    // Only positions the wind arrow; the layout's text is left unchanged.
                    compactor2(layoutWind);
                    compactor(txtWind_Line);
                    compactor(txtPressure_Line);
                    compactor(txtHumidity_Line);
                    compactor(txtSunrise_Line);
                    compactor(txtSunset_Line);
                    compactor(txtPop_Line);
                    compactor(txtRain_Line);
                    compactor(txtCloud_Line);

                    // The checks posted above run at least 100 ms after this call, by which time
                    // the dialog views can report line counts and heights.
                    dialog.show();
                }

                // Applies the stored scale for this text; if it still wraps, shrinks it by 5% and stores the new scale
                private void compactor(final TextView textView) {
                    // The stored scale is keyed by the shown text, so each distinct string keeps
                    // its own factor, starting at 1. For example, if a scale of 0.95 is stored, 20
                    // px becomes 19 px.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            textView.getTextSize() * SP.getFloat("autoSizeText" + textView.getText(), 1));
                    // The delay lets the TextView lay out before getLineCount is read. If it still
                    // spans more than one line, the saved scale drops by 5% (0.95 → 0.9025) and
                    // the size shrinks again, so later dialogs start smaller.
                    new Handler().postDelayed(() -> {
                        if (textView.getLineCount() > 1) {
                            SP.edit().putFloat("autoSizeText" + textView.getText(),
                                    SP.getFloat("autoSizeText" + textView.getText(), 1) * 0.95f).apply();

                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    textView.getTextSize() * 0.95f);
                        }
                    }, 100L);
                }

                private void compactor2(final LinearLayout linearLayout) {
                    new Handler().postDelayed(() -> {
                        // The arrow is turned 180 degrees from the wind bearing, e.g. 90 gives
                        // 270.
                        windDirectionIcon.setRotation(180 + currentDay.getDeg());
                        windDirectionIcon.setVisibility(View.VISIBLE);
                        // The height is divided as an int before the cast, e.g. 50 px gives 12 and
                        // a 12 px shift upward.
                        windDirectionIcon.setTranslationY(-(float) (linearLayout.getHeight() / 4));
                    }, 100L);
                }
            });
        }
    }

    /**
     * OpenWeather-style icon codes end in d or n. Clear and few-clouds, codes 01 and 02, plus 10
     * have separate day and night images, and the other codes share the day image. Any other
     * string matches no case and the ImageView keeps its current image, while a null code throws
     * from the switch.
     */
    private void setWeatherIcon(Context context, String drawable, ImageView imageView) {
        switch (drawable) {
            case "01d":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w01d, null));
                break;
            case "01n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w01n, null));
                break;
            case "02d":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w02d, null));
                break;
            case "02n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w02n, null));
                break;
            case "03d":
            case "03n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w03d, null));
                break;
            case "04d":
            case "04n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w04d, null));
                break;
            case "09d":
            case "09n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w09d, null));
                break;
            case "10d":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w10d, null));
                break;
            case "10n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w10n, null));
                break;
            case "11d":
            case "11n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w11d, null));
                break;
            case "13d":
            case "13n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w13d, null));
                break;
            case "50d":
            case "50n":
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.w50d, null));
                break;
        }
    }

    /**
     * The caller's list is stored as is, not copied, so rows show its contents at bind time.
     */
    public WeatherDailyAdapter(ArrayList<DailyList> dailyWeather) {
        this.dailyWeather = dailyWeather;
    }

    @Override
    public int getItemCount() {
        return dailyWeather.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All view filling is done in the holder, which reads the day from the adapter's list.
        holder.bindDailyView(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because the RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_daily, parent, false));
    }

}
