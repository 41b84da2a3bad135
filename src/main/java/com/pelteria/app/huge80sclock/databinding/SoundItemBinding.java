/*
 * Binds the sound_item layout, whose root is a ConstraintLayout, to typed fields for its card,
 * arrow and main images, Lottie music animation, name text, progress bar and radio check image.
 * inflate turns the layout into views and always finishes through bind, and bind can also be used
 * on a root inflated elsewhere. Lookups run in a fixed order and the first absent child aborts the
 * whole binding, so no partly filled object is returned.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;

public final class SoundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView musicAnim;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressSound;

  @NonNull
  public final ImageView radioCheck;

  private SoundItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView icArrow, @NonNull ImageView image,
      @NonNull LottieAnimationView musicAnim, @NonNull TextView name,
      @NonNull ProgressBar progressSound, @NonNull ImageView radioCheck) {
    this.rootView = rootView;
    this.card = card;
    this.icArrow = icArrow;
    this.image = image;
    this.musicAnim = musicAnim;
    this.name = name;
    this.progressSound = progressSound;
    this.radioCheck = radioCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout parameters are resolved against it; the
    // root is not attached here because attachToRoot is false.
    View root = inflater.inflate(R.layout.sound_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the id of
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.music_anim;
      LottieAnimationView musicAnim = ViewBindings.findChildViewById(rootView, id);
      if (musicAnim == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_sound;
      ProgressBar progressSound = ViewBindings.findChildViewById(rootView, id);
      if (progressSound == null) {
        break missingId;
      }

      id = R.id.radio_check;
      ImageView radioCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCheck == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the bound view to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new SoundItemBinding((ConstraintLayout) rootView, card, icArrow, image, musicAnim,
          name, progressSound, radioCheck);
    }
    // getResourceName turns the numeric id into its full resource name, so when the last lookup
    // fails the message ends with id/radio_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
