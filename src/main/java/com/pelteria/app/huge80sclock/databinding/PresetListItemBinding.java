/*
 * Binds one preset_list_item row, a CardView root, to typed fields for its color swatch, inner
 * layout, arrow, radio button and two text views. The row is either inflated and passed to bind,
 * or an existing row is given to bind directly. All six children are looked up by id in a fixed
 * order. The binding exists only if each is found, and the first absent id is named in a
 * NullPointerException.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class PresetListItemBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a CardView, so list code can adjust the card without casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any kind of view carrying the card_color id satisfies the lookup.
   */
  @NonNull
  public final View cardColor;

  @NonNull
  public final ConstraintLayout cardPreset;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final RadioButton radioCheck;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timerName;

  /**
   * Called only from bind once every view has been found.
   */
  private PresetListItemBinding(@NonNull CardView rootView, @NonNull View cardColor,
      @NonNull ConstraintLayout cardPreset, @NonNull ImageView icArrow,
      @NonNull RadioButton radioCheck, @NonNull TextView time, @NonNull TextView timerName) {
    this.rootView = rootView;
    this.cardColor = cardColor;
    this.cardPreset = cardPreset;
    this.icArrow = icArrow;
    this.radioCheck = radioCheck;
    this.time = time;
    this.timerName = timerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the CardView itself rather than a parent.
    // Attachment happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.preset_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here leaves id set to the lookup that failed. The error path after the block depends
    // on that.
    missingId: {
      id = R.id.card_color;
      View cardColor = ViewBindings.findChildViewById(rootView, id);
      if (cardColor == null) {
        break missingId;
      }

      id = R.id.card_preset;
      ConstraintLayout cardPreset = ViewBindings.findChildViewById(rootView, id);
      if (cardPreset == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.radio_check;
      RadioButton radioCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCheck == null) {
        break missingId;
      }

      // The two text views are looked up last. When they are absent together with an earlier view,
      // that earlier view's id is the one reported.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timer_name;
      TextView timerName = ViewBindings.findChildViewById(rootView, id);
      if (timerName == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a CardView, or it throws ClassCastException
      // after all lookups succeeded.
      return new PresetListItemBinding((CardView) rootView, cardColor, cardPreset, icArrow,
          radioCheck, time, timerName);
    }
    // For example, a row without its radio button gives a message ending in id/radio_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
