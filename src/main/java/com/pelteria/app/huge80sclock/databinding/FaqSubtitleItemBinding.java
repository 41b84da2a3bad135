/*
 * Binds the faq_subtitle_item layout, a LinearLayout root holding a TextView and a plain View, so
 * callers get both children as typed fields. inflate builds the view tree and hands it to bind,
 * which looks up listView then viewone and throws naming the first one missing.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class FaqSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listView;

  @NonNull
  public final View viewone;

  private FaqSubtitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView listView,
      @NonNull View viewone) {
    this.rootView = rootView;
    this.listView = listView;
    this.viewone = viewone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent only lending layout params, so the view passed to bind
    // is the item root itself; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.faq_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqSubtitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // When both ids are found, the method returns from inside the block; a break lands on the
    // throw with id holding the missing view's id.
    missingId: {
      id = R.id.listView;
      TextView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.viewone;
      View viewone = ViewBindings.findChildViewById(rootView, id);
      if (viewone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new FaqSubtitleItemBinding((LinearLayout) rootView, listView, viewone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
