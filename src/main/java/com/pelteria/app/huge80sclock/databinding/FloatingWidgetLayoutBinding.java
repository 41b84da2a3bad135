/*
 * Binds the floating_widget_layout, a LinearLayout root containing four TextViews and an
 * ImageView. inflate builds the tree and optionally attaches it, then bind looks up the five
 * children by id and throws naming the first one it cannot find. rootContainer is the root itself,
 * not a child.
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

public final class FloatingWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressWorldClock;

  @NonNull
  public final ImageView alarmImageFloating;

  @NonNull
  public final TextView floatingAlarm;

  @NonNull
  public final TextView floatingDate;

  @NonNull
  public final TextView floatingTimeBig;

  /**
   * rootContainer and getRoot return the same LinearLayout, so changes made through either affect
   * the whole widget view.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private FloatingWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressWorldClock, @NonNull ImageView alarmImageFloating,
      @NonNull TextView floatingAlarm, @NonNull TextView floatingDate,
      @NonNull TextView floatingTimeBig, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.addressWorldClock = addressWorldClock;
    this.alarmImageFloating = alarmImageFloating;
    this.floatingAlarm = floatingAlarm;
    this.floatingDate = floatingDate;
    this.floatingTimeBig = floatingTimeBig;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation leaves the widget root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The return value is the inflated root, not the parent, only because false is passed here;
    // addView attaches it when requested.
    View root = inflater.inflate(R.layout.floating_widget_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in the order addressWorldClock, alarmImageFloating, floatingAlarm,
    // floatingDate, floatingTimeBig; the first null result breaks out with id set to that view's
    // id.
    missingId: {
      id = R.id.addressWorldClock;
      TextView addressWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (addressWorldClock == null) {
        break missingId;
      }

      id = R.id.alarmImageFloating;
      ImageView alarmImageFloating = ViewBindings.findChildViewById(rootView, id);
      if (alarmImageFloating == null) {
        break missingId;
      }

      id = R.id.floatingAlarm;
      TextView floatingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (floatingAlarm == null) {
        break missingId;
      }

      id = R.id.floatingDate;
      TextView floatingDate = ViewBindings.findChildViewById(rootView, id);
      if (floatingDate == null) {
        break missingId;
      }

      id = R.id.floatingTimeBig;
      TextView floatingTimeBig = ViewBindings.findChildViewById(rootView, id);
      if (floatingTimeBig == null) {
        break missingId;
      }

      // rootContainer is the root cast to LinearLayout, with no lookup, so it never fails the
      // missing-view check; a root of another type throws ClassCastException here instead.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new FloatingWidgetLayoutBinding((LinearLayout) rootView, addressWorldClock,
          alarmImageFloating, floatingAlarm, floatingDate, floatingTimeBig, rootContainer);
    }
    // For example, a layout lacking floatingDate yields a message ending in that id's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
