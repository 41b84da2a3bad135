/*
 * Holds the eight views of one timer preset row as final fields, each set once by a subclass
 * constructor. One group is a list item with its timer box, hour-minute and second labels,
 * background image and preset name. The other is an ad item with its container. The row declares
 * no bindable variables.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSetuptimerPresetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aditem;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final LinearLayout idLlTimer;

  @NonNull
  public final TextView idTvHourMin;

  @NonNull
  public final TextView idTvSec;

  @NonNull
  public final ImageView imgBgColor;

  @NonNull
  public final LinearLayout listitem;

  @NonNull
  public final TextView tvPresetName;

  /**
   * Parameters are in field-name order, so callers must match them by name, not by position in the
   * layout.
   */
  protected ItemSetuptimerPresetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout aditem, FrameLayout adsContainer, LinearLayout idLlTimer, TextView idTvHourMin, TextView idTvSec, ImageView imgBgColor, LinearLayout listitem, TextView tvPresetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aditem = aditem;
    this.adsContainer = adsContainer;
    this.idLlTimer = idLlTimer;
    this.idTvHourMin = idTvHourMin;
    this.idTvSec = idTvSec;
    this.imgBgColor = imgBgColor;
    this.listitem = listitem;
    this.tvPresetName = tvPresetName;
  }
}
