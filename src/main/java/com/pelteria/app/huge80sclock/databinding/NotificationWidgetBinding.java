/*
 * Wraps the notification_widget layout, whose root is a LinearLayout, in typed fields for its
 * alarm, weather and status views. Creation runs inflate, then bind, or bind directly on an
 * existing tree. Eight children are looked up by id in a fixed order and must all exist. The timer
 * layout is not looked up, because it is the root itself. A missing child stops the lookup at once
 * and is reported by its resource name.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class NotificationWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationImageMeteo;

  @NonNull
  public final LinearLayout notificationLayoutAlarm;

  @NonNull
  public final RelativeLayout notificationLayoutMeteo;

  /**
   * Holds the same object as rootView, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final LinearLayout notificationTimerLayout;

  @NonNull
  public final TextView notificationTitleAlarm;

  @NonNull
  public final TextView notificationWidgetAlarm;

  @NonNull
  public final TextView notificationWidgetMeteo1;

  @NonNull
  public final TextView notificationWidgetMeteo2;

  @NonNull
  public final TextView widgetActivated;

  /**
   * Receives the root twice, once as rootView and once as notificationTimerLayout. Only bind calls
   * it, after every lookup has succeeded.
   */
  private NotificationWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationImageMeteo, @NonNull LinearLayout notificationLayoutAlarm,
      @NonNull RelativeLayout notificationLayoutMeteo, @NonNull LinearLayout notificationTimerLayout,
      @NonNull TextView notificationTitleAlarm, @NonNull TextView notificationWidgetAlarm,
      @NonNull TextView notificationWidgetMeteo1, @NonNull TextView notificationWidgetMeteo2,
      @NonNull TextView widgetActivated) {
    this.rootView = rootView;
    this.notificationImageMeteo = notificationImageMeteo;
    this.notificationLayoutAlarm = notificationLayoutAlarm;
    this.notificationLayoutMeteo = notificationLayoutMeteo;
    this.notificationTimerLayout = notificationTimerLayout;
    this.notificationTitleAlarm = notificationTitleAlarm;
    this.notificationWidgetAlarm = notificationWidgetAlarm;
    this.notificationWidgetMeteo1 = notificationWidgetMeteo1;
    this.notificationWidgetMeteo2 = notificationWidgetMeteo2;
    this.widgetActivated = widgetActivated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. Attaching,
    // if asked for, is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block's only normal exit is the return. A break leaves id holding the lookup that
    // failed, for the message after the block.
    missingId: {
      id = R.id.notification_image_meteo;
      ImageView notificationImageMeteo = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageMeteo == null) {
        break missingId;
      }

      id = R.id.notification_layout_alarm;
      LinearLayout notificationLayoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutAlarm == null) {
        break missingId;
      }

      id = R.id.notification_layout_meteo;
      RelativeLayout notificationLayoutMeteo = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutMeteo == null) {
        break missingId;
      }

      // The timer layout is the root view itself.
      LinearLayout notificationTimerLayout = (LinearLayout) rootView;

      // Lookups resume after the timer layout has been taken from the root. No id is recorded for
      // that step, so the timer layout can never be the one reported as missing.
      id = R.id.notification_title_alarm;
      TextView notificationTitleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleAlarm == null) {
        break missingId;
      }

      id = R.id.notification_widget_alarm;
      TextView notificationWidgetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (notificationWidgetAlarm == null) {
        break missingId;
      }

      id = R.id.notification_widget_meteo1;
      TextView notificationWidgetMeteo1 = ViewBindings.findChildViewById(rootView, id);
      if (notificationWidgetMeteo1 == null) {
        break missingId;
      }

      id = R.id.notification_widget_meteo2;
      TextView notificationWidgetMeteo2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationWidgetMeteo2 == null) {
        break missingId;
      }

      id = R.id.widget_activated;
      TextView widgetActivated = ViewBindings.findChildViewById(rootView, id);
      if (widgetActivated == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, as the earlier cast for the timer layout already
      // required.
      return new NotificationWidgetBinding((LinearLayout) rootView, notificationImageMeteo,
          notificationLayoutAlarm, notificationLayoutMeteo, notificationTimerLayout,
          notificationTitleAlarm, notificationWidgetAlarm, notificationWidgetMeteo1,
          notificationWidgetMeteo2, widgetActivated);
    }
    // For example, a layout without the weather icon yields a message ending in
    // id/notification_image_meteo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
