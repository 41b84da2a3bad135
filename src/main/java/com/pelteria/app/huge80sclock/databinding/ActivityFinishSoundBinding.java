/*
 * Abstract binding that holds three views of a layout as public final fields: an ImageView, a
 * RecyclerView and a TextView. Each field is set once, from references that a subclass supplies to
 * the constructor.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFinishSoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView finishSoundRv;

  @NonNull
  public final TextView SoundSave;

  /**
   * A subclass passes the views in this parameter order.
   */
  protected ActivityFinishSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, RecyclerView finishSoundRv, TextView SoundSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.finishSoundRv = finishSoundRv;
    this.SoundSave = SoundSave;
  }
}
