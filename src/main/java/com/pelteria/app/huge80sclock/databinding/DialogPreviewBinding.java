/*
 * Wraps the views of the dialog_preview layout so callers get typed, non-null references instead
 * of repeated id lookups. Both inflate methods build the view tree and pass it to bind, and a
 * caller holding an already inflated root can call bind directly. bind resolves each required
 * child by id, reuses the root as previewLayout and only then calls the private constructor. If a
 * child is missing it throws, so no partly filled binding is ever returned.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.FlipClock;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okDialogPreview;

  @NonNull
  public final ImageView previewBackground;

  /**
   * Holds the same object as rootView and getRoot(), because bind assigns the cast root here
   * rather than looking up a child.
   */
  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final FlipClock timeFlipH;

  @NonNull
  public final FlipClock timeFlipM;

  @NonNull
  public final LinearLayout timePreviewFlipClockLayout;

  @NonNull
  public final RelativeLayout timePreviewLayout;

  @NonNull
  public final TextView timePreviewTextView;

  /**
   * Private, so bind is the only path to an instance; bind calls it only after every lookup has
   * succeeded, which keeps each field non-null.
   */
  private DialogPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button okDialogPreview,
      @NonNull ImageView previewBackground, @NonNull LinearLayout previewLayout,
      @NonNull FlipClock timeFlipH, @NonNull FlipClock timeFlipM,
      @NonNull LinearLayout timePreviewFlipClockLayout, @NonNull RelativeLayout timePreviewLayout,
      @NonNull TextView timePreviewTextView) {
    this.rootView = rootView;
    this.okDialogPreview = okDialogPreview;
    this.previewBackground = previewBackground;
    this.previewLayout = previewLayout;
    this.timeFlipH = timeFlipH;
    this.timeFlipM = timeFlipM;
    this.timePreviewFlipClockLayout = timePreviewFlipClockLayout;
    this.timePreviewLayout = timePreviewLayout;
    this.timePreviewTextView = timePreviewTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the layout params declared on the root element of
   * dialog_preview are not resolved against any container.
   */
  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView does the attaching afterwards; when
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the id that was not found, for the error below.
    int id;
    missingId: {
      id = R.id.okDialogPreview;
      Button okDialogPreview = ViewBindings.findChildViewById(rootView, id);
      if (okDialogPreview == null) {
        break missingId;
      }

      id = R.id.previewBackground;
      ImageView previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view exception, and only after the first two lookups have passed.
      LinearLayout previewLayout = (LinearLayout) rootView;

      id = R.id.timeFlipH;
      FlipClock timeFlipH = ViewBindings.findChildViewById(rootView, id);
      if (timeFlipH == null) {
        break missingId;
      }

      id = R.id.timeFlipM;
      FlipClock timeFlipM = ViewBindings.findChildViewById(rootView, id);
      if (timeFlipM == null) {
        break missingId;
      }

      id = R.id.timePreviewFlipClockLayout;
      LinearLayout timePreviewFlipClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePreviewFlipClockLayout == null) {
        break missingId;
      }

      id = R.id.timePreviewLayout;
      RelativeLayout timePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePreviewLayout == null) {
        break missingId;
      }

      id = R.id.timePreviewTextView;
      TextView timePreviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (timePreviewTextView == null) {
        break missingId;
      }

      return new DialogPreviewBinding((LinearLayout) rootView, okDialogPreview, previewBackground,
          previewLayout, timeFlipH, timeFlipM, timePreviewFlipClockLayout, timePreviewLayout,
          timePreviewTextView);
    }
    // Reports only the first missing view in lookup order: if both timeFlipH and timeFlipM are
    // absent, the message names timeFlipH, given as a full resource name of the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
