/*
 * Inflates the clock_widget layout and keeps typed references to its LinearLayout root, two
 * RelativeLayouts, a nested LinearLayout and a set of ImageViews. Both inflate overloads pass the
 * new root to bind. bind looks up each child id in a fixed order and constructs the object only
 * when every one is found. The root is stored twice, as rootView and as widgetLayout, because bind
 * takes widgetLayout straight from the root instead of from a child lookup. A missing id aborts
 * bind with a NullPointerException naming that id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ClockWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout amAlarm;

  @NonNull
  public final ImageView ampmView;

  @NonNull
  public final ImageView appwidgetFlipHh;

  @NonNull
  public final ImageView appwidgetFlipMm;

  @NonNull
  public final ImageView appwidgetFlipSeconds;

  @NonNull
  public final ImageView appwidgetTextDot;

  @NonNull
  public final ImageView appwidgetTextHh;

  @NonNull
  public final ImageView appwidgetTextMm;

  @NonNull
  public final ImageView appwidgetTextSeconds;

  @NonNull
  public final ImageView appwidgetTextTot;

  @NonNull
  public final ImageView backLeft;

  @NonNull
  public final ImageView backRight;

  @NonNull
  public final ImageView backSeconds;

  @NonNull
  public final ImageView date;

  @NonNull
  public final RelativeLayout dateDay;

  @NonNull
  public final ImageView day;

  @NonNull
  public final ImageView svegliaTimeWidget;

  @NonNull
  public final ImageView svegliaWidget;

  @NonNull
  public final LinearLayout timeRiquadriLayout;

  /**
   * Always the same object as rootView, so changes made through this field or through getRoot
   * affect one view.
   */
  @NonNull
  public final LinearLayout widgetLayout;

  /**
   * Takes rootView and widgetLayout as separate parameters, although bind passes the same view for
   * both.
   */
  private ClockWidgetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout amAlarm,
      @NonNull ImageView ampmView, @NonNull ImageView appwidgetFlipHh,
      @NonNull ImageView appwidgetFlipMm, @NonNull ImageView appwidgetFlipSeconds,
      @NonNull ImageView appwidgetTextDot, @NonNull ImageView appwidgetTextHh,
      @NonNull ImageView appwidgetTextMm, @NonNull ImageView appwidgetTextSeconds,
      @NonNull ImageView appwidgetTextTot, @NonNull ImageView backLeft,
      @NonNull ImageView backRight, @NonNull ImageView backSeconds, @NonNull ImageView date,
      @NonNull RelativeLayout dateDay, @NonNull ImageView day, @NonNull ImageView svegliaTimeWidget,
      @NonNull ImageView svegliaWidget, @NonNull LinearLayout timeRiquadriLayout,
      @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.amAlarm = amAlarm;
    this.ampmView = ampmView;
    this.appwidgetFlipHh = appwidgetFlipHh;
    this.appwidgetFlipMm = appwidgetFlipMm;
    this.appwidgetFlipSeconds = appwidgetFlipSeconds;
    this.appwidgetTextDot = appwidgetTextDot;
    this.appwidgetTextHh = appwidgetTextHh;
    this.appwidgetTextMm = appwidgetTextMm;
    this.appwidgetTextSeconds = appwidgetTextSeconds;
    this.appwidgetTextTot = appwidgetTextTot;
    this.backLeft = backLeft;
    this.backRight = backRight;
    this.backSeconds = backSeconds;
    this.date = date;
    this.dateDay = dateDay;
    this.day = day;
    this.svegliaTimeWidget = svegliaTimeWidget;
    this.svegliaWidget = svegliaWidget;
    this.timeRiquadriLayout = timeRiquadriLayout;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is false, parent, when given, only shapes the root's LayoutParams. If it is
   * true, parent must be non-null, and the root is added before any lookup runs, so a failing bind
   * leaves the view attached.
   */
  @NonNull
  public static ClockWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // Lookups follow the field order from amAlarm to timeRiquadriLayout and stop at the first
    // absence; if backLeft and date are both missing, only backLeft appears in the message.
    missingId: {
      id = R.id.amAlarm;
      // The generic result is cast to RelativeLayout on assignment, so an amAlarm id on a view of
      // another class throws ClassCastException here, not the missing-id exception.
      RelativeLayout amAlarm = ViewBindings.findChildViewById(rootView, id);
      if (amAlarm == null) {
        break missingId;
      }

      id = R.id.ampmView;
      ImageView ampmView = ViewBindings.findChildViewById(rootView, id);
      if (ampmView == null) {
        break missingId;
      }

      id = R.id.appwidget_flip_hh;
      ImageView appwidgetFlipHh = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetFlipHh == null) {
        break missingId;
      }

      id = R.id.appwidget_flip_mm;
      ImageView appwidgetFlipMm = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetFlipMm == null) {
        break missingId;
      }

      id = R.id.appwidget_flip_seconds;
      ImageView appwidgetFlipSeconds = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetFlipSeconds == null) {
        break missingId;
      }

      id = R.id.appwidget_text_dot;
      ImageView appwidgetTextDot = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextDot == null) {
        break missingId;
      }

      id = R.id.appwidget_text_hh;
      ImageView appwidgetTextHh = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextHh == null) {
        break missingId;
      }

      id = R.id.appwidget_text_mm;
      ImageView appwidgetTextMm = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextMm == null) {
        break missingId;
      }

      id = R.id.appwidget_text_seconds;
      ImageView appwidgetTextSeconds = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextSeconds == null) {
        break missingId;
      }

      id = R.id.appwidget_text_tot;
      ImageView appwidgetTextTot = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextTot == null) {
        break missingId;
      }

      id = R.id.backLeft;
      ImageView backLeft = ViewBindings.findChildViewById(rootView, id);
      if (backLeft == null) {
        break missingId;
      }

      id = R.id.backRight;
      ImageView backRight = ViewBindings.findChildViewById(rootView, id);
      if (backRight == null) {
        break missingId;
      }

      id = R.id.backSeconds;
      ImageView backSeconds = ViewBindings.findChildViewById(rootView, id);
      if (backSeconds == null) {
        break missingId;
      }

      id = R.id.date;
      ImageView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateDay;
      RelativeLayout dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.day;
      ImageView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.svegliaTimeWidget;
      ImageView svegliaTimeWidget = ViewBindings.findChildViewById(rootView, id);
      if (svegliaTimeWidget == null) {
        break missingId;
      }

      id = R.id.svegliaWidget;
      ImageView svegliaWidget = ViewBindings.findChildViewById(rootView, id);
      if (svegliaWidget == null) {
        break missingId;
      }

      // Last child lookup; once it succeeds, the method can no longer reach the throw.
      id = R.id.timeRiquadriLayout;
      LinearLayout timeRiquadriLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRiquadriLayout == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches beneath rootView and would not match the
      // root's own id; casting the root directly makes widgetLayout the same object as rootView.
      LinearLayout widgetLayout = (LinearLayout) rootView;

      // rootView is cast again for the first argument; both casts are of one object, so a root
      // that is not a LinearLayout has already failed at the cast just above.
      return new ClockWidgetBinding((LinearLayout) rootView, amAlarm, ampmView, appwidgetFlipHh,
          appwidgetFlipMm, appwidgetFlipSeconds, appwidgetTextDot, appwidgetTextHh,
          appwidgetTextMm, appwidgetTextSeconds, appwidgetTextTot, backLeft, backRight, backSeconds,
          date, dateDay, day, svegliaTimeWidget, svegliaWidget, timeRiquadriLayout, widgetLayout);
    }
    // Resolves the id recorded by the last assignment before the break. For example, when only
    // svegliaWidget is absent, the message ends with "com.pelteria.app.huge80sclock:id/svegliaWidget".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per failure, so adding it to the layout and retrying may expose the
    // next missing view further down the order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
