/*
 * Holds seven views of one layout as public final fields so callers reach them without lookups: an
 * ImageView, a RecyclerView, two LinearLayouts, two TextViews and a ProgressBar. The constructor
 * passes the binding component, root and observable-field count to ViewDataBinding, then stores
 * the references a subclass hands in.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBackgroundSoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView bgSoundRv;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView musicBy;

  @NonNull
  public final LinearLayout noInternetLay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView SoundSave;

  /**
   * A subclass passes the views by position, so any change to this parameter order must be matched
   * there.
   */
  protected ActivityBackgroundSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, RecyclerView bgSoundRv, LinearLayout dataLayout, TextView musicBy, LinearLayout noInternetLay, ProgressBar progress, TextView SoundSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bgSoundRv = bgSoundRv;
    this.dataLayout = dataLayout;
    this.musicBy = musicBy;
    this.noInternetLay = noInternetLay;
    this.progress = progress;
    this.SoundSave = SoundSave;
  }
}
