/*
 * Binds the weather_info_layout: a RelativeLayout root containing the btnOkProcess button, the
 * descrition and title texts and the weathericon image. inflate inflates the layout and delegates
 * to bind, which is the single place that finds the children, checks each one for null and builds
 * the binding. A missing view ends bind with a NullPointerException naming that view's id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class WeatherInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns it with that type, so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOkProcess;

  @NonNull
  public final TextView descrition;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView weathericon;

  private WeatherInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOkProcess,
      @NonNull TextView descrition, @NonNull TextView title, @NonNull ImageView weathericon) {
    this.rootView = rootView;
    this.btnOkProcess = btnOkProcess;
    this.descrition = descrition;
    this.title = title;
    this.weathericon = weathericon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOkProcess;
      // btnOkProcess is typed as Button, so its lookup also accepts a subclass of Button that
      // carries this id.
      Button btnOkProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnOkProcess == null) {
        break missingId;
      }

      id = R.id.descrition;
      TextView descrition = ViewBindings.findChildViewById(rootView, id);
      if (descrition == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weathericon;
      ImageView weathericon = ViewBindings.findChildViewById(rootView, id);
      if (weathericon == null) {
        break missingId;
      }

      // The cast and the constructor run only after all four children resolve; a root that is not
      // a RelativeLayout fails here with ClassCastException instead of the missing-view message.
      return new WeatherInfoLayoutBinding((RelativeLayout) rootView, btnOkProcess, descrition,
          title, weathericon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
