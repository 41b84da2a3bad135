/*
 * Binds the weather_widget layout to typed fields. These fields cover five single views (address,
 * descrition, temp, wind, weatherIcon), seven numbered views each of date, day, icon, temp and
 * weedDay, and several LinearLayout containers. The inflate overloads create the layout and pass
 * its root to bind. bind searches for every view by id in alphabetical field order and throws on
 * the first one it cannot find, naming that id. The root itself is exposed twice, through getRoot
 * and through weatherWidgetLayout. The binding holds only view references and no other state.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class WeatherWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * date1 to date7 are seven TextViews, each bound from the id with the same name and number,
   * date1 from date1 through date7 from date7.
   */
  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView date3;

  @NonNull
  public final TextView date4;

  @NonNull
  public final TextView date5;

  @NonNull
  public final TextView date6;

  @NonNull
  public final TextView date7;

  /**
   * day1 to day7 are bound from the ids day_1 to day_7; the field names drop the underscore that
   * the ids carry.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  /**
   * For bind to find this view, the id in the layout must stay spelled descrition, the same as
   * this field.
   */
  @NonNull
  public final TextView descrition;

  /**
   * A container looked up by the id graphsLayout; it is required like every other field, so the
   * layout must contain it.
   */
  @NonNull
  public final LinearLayout graphsLayout;

  /**
   * icon1 to icon7 are seven ImageViews bound from the ids icon1 to icon7.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final LinearLayout nowLayout;

  /**
   * temp is a TextView, while temp1 to temp7 below are ImageViews, so the single and the numbered
   * views of this name need different handling.
   */
  @NonNull
  public final TextView temp;

  @NonNull
  public final ImageView temp1;

  @NonNull
  public final ImageView temp2;

  @NonNull
  public final ImageView temp3;

  @NonNull
  public final ImageView temp4;

  @NonNull
  public final ImageView temp5;

  @NonNull
  public final ImageView temp6;

  @NonNull
  public final ImageView temp7;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Always the same object as rootView: bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout weatherWidgetLayout;

  /**
   * weedDay1 to weedDay7 are LinearLayouts bound from the ids weed_day_1 to weed_day_7.
   */
  @NonNull
  public final LinearLayout weedDay1;

  @NonNull
  public final LinearLayout weedDay2;

  @NonNull
  public final LinearLayout weedDay3;

  @NonNull
  public final LinearLayout weedDay4;

  @NonNull
  public final LinearLayout weedDay5;

  @NonNull
  public final LinearLayout weedDay6;

  @NonNull
  public final LinearLayout weedDay7;

  /**
   * weekDaysIcons and weekTemps are containers bound from the ids week_days_icons and week_temps.
   */
  @NonNull
  public final LinearLayout weekDaysIcons;

  @NonNull
  public final LinearLayout weekTemps;

  @NonNull
  public final TextView wind;

  /**
   * Private and called only from bind after all lookups have returned non-null. The 46 parameters
   * must stay in the same order as the arguments in bind, since many share a type and a swap would
   * still compile but bind the wrong views.
   */
  private WeatherWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView date1, @NonNull TextView date2, @NonNull TextView date3,
      @NonNull TextView date4, @NonNull TextView date5, @NonNull TextView date6,
      @NonNull TextView date7, @NonNull TextView day1, @NonNull TextView day2,
      @NonNull TextView day3, @NonNull TextView day4, @NonNull TextView day5,
      @NonNull TextView day6, @NonNull TextView day7, @NonNull TextView descrition,
      @NonNull LinearLayout graphsLayout, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull ImageView icon7, @NonNull LinearLayout nowLayout,
      @NonNull TextView temp, @NonNull ImageView temp1, @NonNull ImageView temp2,
      @NonNull ImageView temp3, @NonNull ImageView temp4, @NonNull ImageView temp5,
      @NonNull ImageView temp6, @NonNull ImageView temp7, @NonNull ImageView weatherIcon,
      @NonNull LinearLayout weatherWidgetLayout, @NonNull LinearLayout weedDay1,
      @NonNull LinearLayout weedDay2, @NonNull LinearLayout weedDay3,
      @NonNull LinearLayout weedDay4, @NonNull LinearLayout weedDay5,
      @NonNull LinearLayout weedDay6, @NonNull LinearLayout weedDay7,
      @NonNull LinearLayout weekDaysIcons, @NonNull LinearLayout weekTemps, @NonNull TextView wind) {
    this.rootView = rootView;
    this.address = address;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.date4 = date4;
    this.date5 = date5;
    this.date6 = date6;
    this.date7 = date7;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.descrition = descrition;
    this.graphsLayout = graphsLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.nowLayout = nowLayout;
    this.temp = temp;
    this.temp1 = temp1;
    this.temp2 = temp2;
    this.temp3 = temp3;
    this.temp4 = temp4;
    this.temp5 = temp5;
    this.temp6 = temp6;
    this.temp7 = temp7;
    this.weatherIcon = weatherIcon;
    this.weatherWidgetLayout = weatherWidgetLayout;
    this.weedDay1 = weedDay1;
    this.weedDay2 = weedDay2;
    this.weedDay3 = weedDay3;
    this.weedDay4 = weedDay4;
    this.weedDay5 = weedDay5;
    this.weedDay6 = weedDay6;
    this.weedDay7 = weedDay7;
    this.weekDaysIcons = weekDaysIcons;
    this.weekTemps = weekTemps;
    this.wind = wind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is used only to build the
    // root's layout params, and attaching is done below so bind always receives this same root.
    View root = inflater.inflate(R.layout.weather_widget, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so leaving this block with break keeps the id of the failed
    // lookup for the error message below; no lookup after the failure is run.
    missingId: {
      // The searches follow the alphabetical order of the field names. If several views are
      // missing, only the first in that order is reported, e.g. an absent address hides a missing
      // wind.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date3;
      TextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.date4;
      TextView date4 = ViewBindings.findChildViewById(rootView, id);
      if (date4 == null) {
        break missingId;
      }

      id = R.id.date5;
      TextView date5 = ViewBindings.findChildViewById(rootView, id);
      if (date5 == null) {
        break missingId;
      }

      id = R.id.date6;
      TextView date6 = ViewBindings.findChildViewById(rootView, id);
      if (date6 == null) {
        break missingId;
      }

      id = R.id.date7;
      TextView date7 = ViewBindings.findChildViewById(rootView, id);
      if (date7 == null) {
        break missingId;
      }

      // The day views use underscore ids day_1 to day_7, unlike the date ids above.
      id = R.id.day_1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day_7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.descrition;
      TextView descrition = ViewBindings.findChildViewById(rootView, id);
      if (descrition == null) {
        break missingId;
      }

      id = R.id.graphsLayout;
      // findChildViewById returns whatever view type the variable asks for, so a view of another
      // type under this id would fail with ClassCastException at this assignment rather than break
      // out of the block.
      LinearLayout graphsLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphsLayout == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      // The id is now_layout while the field is nowLayout.
      id = R.id.now_layout;
      LinearLayout nowLayout = ViewBindings.findChildViewById(rootView, id);
      if (nowLayout == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.temp1;
      // These are ImageView lookups even though the single temp view just above is a TextView; a
      // TextView under the ids temp1 to temp7 would fail with ClassCastException here.
      ImageView temp1 = ViewBindings.findChildViewById(rootView, id);
      if (temp1 == null) {
        break missingId;
      }

      id = R.id.temp2;
      ImageView temp2 = ViewBindings.findChildViewById(rootView, id);
      if (temp2 == null) {
        break missingId;
      }

      id = R.id.temp3;
      ImageView temp3 = ViewBindings.findChildViewById(rootView, id);
      if (temp3 == null) {
        break missingId;
      }

      id = R.id.temp4;
      ImageView temp4 = ViewBindings.findChildViewById(rootView, id);
      if (temp4 == null) {
        break missingId;
      }

      id = R.id.temp5;
      ImageView temp5 = ViewBindings.findChildViewById(rootView, id);
      if (temp5 == null) {
        break missingId;
      }

      id = R.id.temp6;
      ImageView temp6 = ViewBindings.findChildViewById(rootView, id);
      if (temp6 == null) {
        break missingId;
      }

      id = R.id.temp7;
      ImageView temp7 = ViewBindings.findChildViewById(rootView, id);
      if (temp7 == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // No search here: the root itself is taken by cast. id is not reassigned because this step
      // cannot break out of the block.
      LinearLayout weatherWidgetLayout = (LinearLayout) rootView;

      id = R.id.weed_day_1;
      // The seven weed_day lookups use underscore ids, as the day ones do.
      LinearLayout weedDay1 = ViewBindings.findChildViewById(rootView, id);
      if (weedDay1 == null) {
        break missingId;
      }

      id = R.id.weed_day_2;
      LinearLayout weedDay2 = ViewBindings.findChildViewById(rootView, id);
      if (weedDay2 == null) {
        break missingId;
      }

      id = R.id.weed_day_3;
      LinearLayout weedDay3 = ViewBindings.findChildViewById(rootView, id);
      if (weedDay3 == null) {
        break missingId;
      }

      id = R.id.weed_day_4;
      LinearLayout weedDay4 = ViewBindings.findChildViewById(rootView, id);
      if (weedDay4 == null) {
        break missingId;
      }

      id = R.id.weed_day_5;
      LinearLayout weedDay5 = ViewBindings.findChildViewById(rootView, id);
      if (weedDay5 == null) {
        break missingId;
      }

      id = R.id.weed_day_6;
      LinearLayout weedDay6 = ViewBindings.findChildViewById(rootView, id);
      if (weedDay6 == null) {
        break missingId;
      }

      id = R.id.weed_day_7;
      LinearLayout weedDay7 = ViewBindings.findChildViewById(rootView, id);
      if (weedDay7 == null) {
        break missingId;
      }

      // The two containers are searched by id like the leaf views, so removing either one from the
      // layout makes bind throw.
      id = R.id.week_days_icons;
      LinearLayout weekDaysIcons = ViewBindings.findChildViewById(rootView, id);
      if (weekDaysIcons == null) {
        break missingId;
      }

      id = R.id.week_temps;
      LinearLayout weekTemps = ViewBindings.findChildViewById(rootView, id);
      if (weekTemps == null) {
        break missingId;
      }

      // The last lookup; getting past it means all 44 searched views were found.
      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so that field and weatherWidgetLayout both
      // hold the same LinearLayout.
      return new WeatherWidgetBinding((LinearLayout) rootView, address, date1, date2, date3, date4,
          date5, date6, date7, day1, day2, day3, day4, day5, day6, day7, descrition, graphsLayout,
          icon1, icon2, icon3, icon4, icon5, icon6, icon7, nowLayout, temp, temp1, temp2, temp3,
          temp4, temp5, temp6, temp7, weatherIcon, weatherWidgetLayout, weedDay1, weedDay2,
          weedDay3, weedDay4, weedDay5, weedDay6, weedDay7, weekDaysIcons, weekTemps, wind);
    }
    // Reached only by a break. getResourceName turns the id of the failed lookup into its resource
    // name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
