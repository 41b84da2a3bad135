/*
 * Holds the three views of one colour palette item, a name label, a check image and a colour
 * image, as final fields that a subclass fills once in its constructor, and declares no bindable
 * variables.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemColorPltBinding extends ViewDataBinding {
  @NonNull
  public final TextView colorName;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgColor;

  protected ItemColorPltBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView colorName, ImageView imgCheck, ImageView imgColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorName = colorName;
    this.imgCheck = imgCheck;
    this.imgColor = imgColor;
  }
}
