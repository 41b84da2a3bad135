/*
 * Wraps the views of the extend_feature_dialog layout so callers reach its six child views through
 * typed final fields instead of repeated lookups. Both inflate overloads lead into bind. bind
 * looks up each child by id under the root in a fixed order, and either builds the binding with
 * all of them or throws naming the first id not found. The root must be a ConstraintLayout, since
 * bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every field is
 * non-null once a binding is returned.
 */
public final class ExtendFeatureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buyBtn;

  @NonNull
  public final TextView extendTxt;

  @NonNull
  public final RecyclerView featureRemoveRv;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout tryFreeBtn;

  @NonNull
  public final View v1;

  private ExtendFeatureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buyBtn, @NonNull TextView extendTxt,
      @NonNull RecyclerView featureRemoveRv, @NonNull ImageView icClose,
      @NonNull LinearLayout tryFreeBtn, @NonNull View v1) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.extendTxt = extendTxt;
    this.featureRemoveRv = featureRemoveRv;
    this.icClose = icClose;
    this.tryFreeBtn = tryFreeBtn;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendFeatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately by addView so that
    // the value passed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.extend_feature_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendFeatureDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every successful path returns inside this block, so leaving it by break means the view whose
    // id was last stored in id is absent.
    missingId: {
      id = R.id.buy_btn;
      LinearLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.extend_txt;
      TextView extendTxt = ViewBindings.findChildViewById(rootView, id);
      if (extendTxt == null) {
        break missingId;
      }

      id = R.id.feature_remove_rv;
      RecyclerView featureRemoveRv = ViewBindings.findChildViewById(rootView, id);
      if (featureRemoveRv == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.try_free_btn;
      LinearLayout tryFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryFreeBtn == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ExtendFeatureDialogBinding((ConstraintLayout) rootView, buyBtn, extendTxt,
          featureRemoveRv, icClose, tryFreeBtn, v1);
    }
    // For example, if try_free_btn is the first view absent, the message ends in that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
