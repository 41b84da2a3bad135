/*
 * Binds a list of hourly forecast entries to RecyclerView rows of four kinds (temperature, rain,
 * humidity, wind), chosen per item from the model's view type. onBindViewHolder first refreshes
 * the shared state (preferences, display density, number locale, time format) and then calls the
 * matching ViewHolder bind method, which reads that state. So the fields must be set before any
 * bind method or createBitmap runs. Temperature, humidity and wind rows work out a value range
 * t1..t2 and ask createBitmap for one slice of an area graph. Each slice's edges are averaged with
 * the neighbouring hours, so adjacent rows join into one continuous curve.
 */
package com.pelteria.app.huge80sclock.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.weather.models.HourlyWeather;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WeatherHourlyAdapter extends RecyclerView.Adapter<WeatherHourlyAdapter.ViewHolder> {
    /**
     * Every bind method indexes this whole list, including get(0) for the graph range, so it must
     * not be empty while rows are bound.
     */
    public ArrayList<HourlyWeather> hourlyWeathers;
    /**
     * Assigned only in onBindViewHolder; the bind methods and createBitmap read it, so they depend
     * on that method having run first.
     */
    private SharedPreferences SP;

    /**
     * getItemViewType maps the model's view type 1, 2 and 3 to rain, humidity and wind; any other
     * value falls back to TYPE_TEMP.
     */
    final int TYPE_TEMP = 0;
    final int TYPE_RAIN = 1;
    final int TYPE_HUMIDITY = 2;
    final int TYPE_WIND = 3;

    private final CustomManager customManager = new CustomManager();
    /**
     * Lower and upper bounds of the graph scale, overwritten by each bind method just before
     * calling createBitmap.
     */
    private double t1;
    private double t2;

    /**
     * These three are rebuilt on every onBindViewHolder call, so preference or locale changes show
     * up on the next bind.
     */
    private Locale localeForNumbers;
    private float dp;
    private SimpleDateFormat simpleDateFormat;

    public WeatherHourlyAdapter(ArrayList<HourlyWeather> hourlyWeathers) {
        this.hourlyWeathers = hourlyWeathers;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Temperature is treated as Celsius; when "Celsius" is false it becomes value*1.8+32, e.g.
         * 20.0 is shown as "68.0".
         */
        public void bindTempView(int position) {
            HourlyWeather currentHourlyWeather = hourlyWeathers.get(position);
            TextView textView = itemView.findViewById(R.id.value_textView);
            ImageView iconView = itemView.findViewById(R.id.icon_imageView);
            TextView dayTextView = itemView.findViewById(R.id.time_textView);
            ImageView imageViewHourly = itemView.findViewById(R.id.graphView);
            // getTime is treated as seconds since the epoch, and multiplying by 1000 gives the
            // milliseconds Date expects.
            dayTextView.setText(simpleDateFormat.format(new Date(currentHourlyWeather.getTime() * 1000)));
            if (SP.getBoolean("Celsius", true)) {
                textView.setText(String.format(localeForNumbers, "%.1f", currentHourlyWeather.getValue()));
            } else {
                textView.setText((String.format(localeForNumbers, "%.1f", ((currentHourlyWeather.getValue() * 1.8) + 32))));
            }

            // Only 01, 02 and 10 have separate night drawables; the other codes share the day
            // image, and an unmatched code leaves the ImageView as it was.
            switch (currentHourlyWeather.getIcon()) {
                case "01d":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w01d, null));
                    break;
                case "01n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w01n, null));
                    break;
                case "02d":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w02d, null));
                    break;
                case "02n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w02n, null));
                    break;
                case "03d":
                case "03n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w03d, null));
                    break;
                case "04d":
                case "04n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w04d, null));
                    break;
                case "50d":
                case "50n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w50d, null));
                    break;
                case "09d":
                case "09n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w09d, null));
                    break;
                case "10d":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w10d, null));
                    break;
                case "10n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w10n, null));
                    break;
                case "11d":
                case "11n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w11d, null));
                    break;
                case "13d":
                case "13n":
                    iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.w13d, null));
                    break;
                default:
                    break;
            }
            // Scans the whole list on every bind for its maximum (t2) and minimum (t1); for values
            // 12, 18 and 15 the graph spans 12..18.
            t2 = hourlyWeathers.get(0).getValue();
            for (int h = 1; h < hourlyWeathers.size(); h++) {
                if (hourlyWeathers.get(h).getValue() > t2) {
                    t2 = hourlyWeathers.get(h).getValue();
                }
            }
            t1 = hourlyWeathers.get(0).getValue();
            for (int h = 1; h < hourlyWeathers.size(); h++) {
                if (hourlyWeathers.get(h).getValue() < t1) t1 = hourlyWeathers.get(h).getValue();
            }

            imageViewHourly.setImageBitmap(createBitmap(itemView.getContext(), t1, t2,
                    hourlyWeathers, position));
        }

        public void bindWindView(int position) {
            HourlyWeather currentHourlyWeather = hourlyWeathers.get(position);
            TextView textView = itemView.findViewById(R.id.value_textView);
            ImageView iconView = itemView.findViewById(R.id.icon_imageView);
            TextView dayTextView = itemView.findViewById(R.id.time_textView);
            ImageView imageViewHourly = itemView.findViewById(R.id.graphView);

            dayTextView.setText(simpleDateFormat.format(new Date(currentHourlyWeather.getTime() * 1000)));
            // Units 0 multiplies by 3.6, e.g. 5 gives "18"; unit 1 also multiplies by 0.621371, so
            // 5 gives "11"; unit 2 shows the raw value with one decimal; any other setting leaves
            // the text unchanged.
            if (SP.getInt("units", 0) == 0) {
                textView.setText((String.format(localeForNumbers, "%.0f", currentHourlyWeather.getValue() * 3.6)));
            } else if (SP.getInt("units", 0) == 1) {
                textView.setText((String.format(localeForNumbers, "%.0f", currentHourlyWeather.getValue() * 3.6 * 0.621371)));
            } else if (SP.getInt("units", 0) == 2) {
                textView.setText(String.format(localeForNumbers, "%.1f", currentHourlyWeather.getValue()));
            }

            iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(),
                    R.drawable.ic_navigation_black_24dp, null));

            // Sets the arrow rotation after a delay instead of here.
            windDirection(iconView, currentHourlyWeather);

            t2 = hourlyWeathers.get(0).getValue();
            for (int h = 1; h < hourlyWeathers.size(); h++) {
                if (hourlyWeathers.get(h).getValue() > t2)
                    t2 = hourlyWeathers.get(h).getValue();
            }
            // The wind graph baseline is fixed at zero rather than at the list minimum, so slices
            // show absolute speed up to the hourly maximum.
            t1 = 0;

            imageViewHourly.setImageBitmap(createBitmap(itemView.getContext(), t1,
                    t2, hourlyWeathers, position));
        }

        public void bindHumidityView(int position) {
            HourlyWeather currentHourlyWeather = hourlyWeathers.get(position);
            TextView textView = itemView.findViewById(R.id.value_textView);
            TextView dayTextView = itemView.findViewById(R.id.time_textView);
            ImageView imageViewHourly = itemView.findViewById(R.id.graphView);

            dayTextView.setText(simpleDateFormat.format(new Date(currentHourlyWeather.getTime() * 1000)));

            // The humidity string resource is used as the format pattern, and the cast truncates
            // the value, e.g. 67.9 is shown as 67.
            textView.setText(String.format(localeForNumbers, itemView.getResources()
                    .getString(R.string.humidity), (int) currentHourlyWeather.getValue()));

            // Fixed 0..100 scale, so slices from different forecasts stay comparable.
            t2 = 100.0;
            t1 = 0.0;

            imageViewHourly.setImageBitmap(createBitmap(itemView.getContext(), t1, t2,
                    hourlyWeathers, position));
        }

        /**
         * Unlike the other row kinds, no graph bitmap is drawn here; only the time, the rounded
         * percentage and a dimmed drop icon are set.
         */
        public void bindRainView(int position) {
            HourlyWeather currentHourlyWeather = hourlyWeathers.get(position);
            TextView textView = itemView.findViewById(R.id.value_textView);
            ImageView iconView = itemView.findViewById(R.id.icon_imageView);
            TextView dayTextView = itemView.findViewById(R.id.time_textView);

            dayTextView.setText(simpleDateFormat.format(new Date(currentHourlyWeather.getTime() * 1000)));

            // Scales by 100 and rounds to the nearest multiple of 5, e.g. 0.37 gives 37/5=7.4,
            // rounded to 7, which gives 35.
            int tempRainProbability = Math.round(currentHourlyWeather.getValue() * 100 / 5) * 5;

            textView.setText(String.format(localeForNumbers, itemView.getResources().getString(R.string.humidity), tempRainProbability));

            // Raw value thresholds 0.26, 1, 5 and 10 pick one of five drop images, with the last
            // one for 10 and above.
            if (currentHourlyWeather.getValue() < 0.26)
                iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.drop_04, null));
            else if (currentHourlyWeather.getValue() < 1)
                iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.drop_14, null));
            else if (currentHourlyWeather.getValue() < 5)
                iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.drop_24, null));
            else if (currentHourlyWeather.getValue() < 10)
                iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.drop_34, null));
            else
                iconView.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.drop_44, null));
            iconView.setAlpha(0.3f);
        }
    }

    /**
     * Draws one 80dp-wide slice of an area graph for the item at position, scaled so that t1..t2
     * maps onto the bitmap height.
     */
    private Bitmap createBitmap(Context context, double t1, double t2, ArrayList<HourlyWeather> hourlyWeathers, int position) {
        // Scales values so that t2 reaches the top of the bitmap and t1 stays 10px above the bottom
        double y00 = t2 == t1 ? 10 : 100 - (t2 * 90 / (t2 - t1));
        // Example: t1=10 and t2=20 give skala=9 and y00=-80, so a value of 15 sits at height
        // -80+135=55. When t1==t2, skala is 0 and every point sits at the 10px floor.
        double skala = t2 == t1 ? 0 : 90.0 / (t2 - t1);

        // The width follows density, but the height is a fixed 100 pixels, matching the 10..100
        // range used by the scaling.
        Bitmap bitmap = Bitmap.createBitmap((int) (80 * dp), 100, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        Path pathh = new Path();

        // The centre of the slice shows this hour's own value; the left and right edges use the
        // average with the neighbouring hour, so neighbouring slices meet at the same height.
        float punktSrodkowy = (float) (y00 + ((skala * (hourlyWeathers.get(position).getValue()))));
        float punktStartowy = punktSrodkowy;
        float punktKoncowy = punktSrodkowy;

        // The first item has no previous hour, so its left edge stays at the centre height.
        if (position > 0) {
            punktStartowy = (float) (y00 + ((skala * (hourlyWeathers.get(position - 1).getValue() + hourlyWeathers.get(position).getValue())) / 2));
        }

        try {
            // The next hour is used only below the "maxHoursTomorrow" limit (default 24); reading
            // past the end of the list throws, and the catch below flattens the right edge.
            if (position < SP.getInt("maxHoursTomorrow", 24)) {
                punktKoncowy = (float) (y00 + ((skala * (hourlyWeathers.get(position + 1).getValue() + hourlyWeathers.get(position).getValue())) / 2));
            }
        } catch (Exception e) {
            // No next hour: the line ends at the middle point's height
            punktKoncowy = punktSrodkowy;
        }

        // In right-to-left layouts the next hour sits to the left, so the edge heights are swapped
        // to keep the joins continuous.
        boolean isRTL = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRTL) {
            float temp = punktStartowy;
            punktStartowy = punktKoncowy;
            punktKoncowy = temp;
        }

        // Heights are measured up from the bottom, so they are subtracted from 100; the closed
        // polygon runs bottom-left, start, centre, end, bottom-right and is filled.
        pathh.moveTo(0, 100);
        pathh.lineTo(0, 100 - punktStartowy);
        pathh.lineTo((int) (40 * dp), 100 - punktSrodkowy);
        pathh.lineTo((int) (80 * dp), 100 - punktKoncowy);
        pathh.lineTo((int) (80 * dp), 100);
        pathh.close();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Vertical gradient from upHum at the top to downHum at y=100, the full bitmap height.
        paint.setShader(new LinearGradient(0, 0, 0, 100,
                context.getResources().getColor(R.color.upHum),
                context.getResources().getColor(R.color.downHum),
                Shader.TileMode.MIRROR));
        canvas.drawPath(pathh, paint);
        return bitmap;
    }

    /**
     * Sets the rotation on a Handler 200 ms after binding; the arrow is turned by the direction
     * plus 180 degrees, e.g. 90 becomes 270. A null model hides the icon, and the 0.7 scale is
     * applied in both cases.
     */
    private void windDirection(ImageView kierunekIcon, HourlyWeather currentHourlyWeather) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentHourlyWeather != null) {
                    kierunekIcon.setVisibility(View.VISIBLE);
                    try {
                        kierunekIcon.setRotation(currentHourlyWeather.getWindDirection() + 180);
                    } catch (NullPointerException e) {
                        System.out.println("ForecastFragToday NullPointerException wind " + e);
                    }
                } else {
                    kierunekIcon.setVisibility(View.GONE);
                }
                kierunekIcon.setScaleX((float) .7);
                kierunekIcon.setScaleY((float) .7);
            }
        }, 200);
    }

    @Override
    public int getItemCount() {
        return hourlyWeathers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Dispatches on the model's own view type, so one list can mix row kinds.
        switch (hourlyWeathers.get(position).getViewType()) {
            case 1:
                return TYPE_RAIN;
            case 2:
                return TYPE_HUMIDITY;
            case 3:
                return TYPE_WIND;
            default:
                return TYPE_TEMP;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Order matters here: localeForNumbers must exist before the SimpleDateFormat is built
        // from it, and all fields must be set before the bind call below.
        SP = PreferenceManager.getDefaultSharedPreferences(holder.itemView.getContext());
        dp = Resources.getSystem().getDisplayMetrics().density;
        customManager.setLanguage(holder.itemView.getContext());
        localeForNumbers = customManager.setLocaleForNumbers(holder.itemView.getContext());
        // A true "format" preference gives 24-hour "H:mm", e.g. 14:05; false gives 12-hour digits
        // "h:mm", e.g. 2:05, with no AM/PM marker.
        if (SP.getBoolean("format", true))
            simpleDateFormat = new SimpleDateFormat("H:mm", localeForNumbers);
        else
            simpleDateFormat = new SimpleDateFormat("h:mm", localeForNumbers);
        // The holder's type came from getItemViewType through onCreateViewHolder, so each bind
        // method finds the view ids of its own layout.
        switch (holder.getItemViewType()) {
            case TYPE_RAIN:
                holder.bindRainView(position);
                break;
            case TYPE_HUMIDITY:
                holder.bindHumidityView(position);
                break;
            case TYPE_WIND:
                holder.bindWindView(position);
                break;
            default:
                holder.bindTempView(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout must provide the ids its bind method looks up; for example, the rain bind
        // never looks up graphView and the humidity bind never looks up the icon.
        switch (viewType) {
            case TYPE_HUMIDITY:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_humidity_hourly, parent, false));
            case TYPE_WIND:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_wind_hourly, parent, false));
            case TYPE_RAIN:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_rain_hourly, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_temp_hourly, parent, false));
        }
    }
}
