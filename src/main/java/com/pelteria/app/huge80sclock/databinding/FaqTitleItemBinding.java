/*
 * Binds the faq_title_item layout, a LinearLayout root with an ImageView, a TextView and a plain
 * View. inflate yields a detached or appended root and passes it to bind. bind resolves faq_icon,
 * listView and viewone in that order and throws a NullPointerException naming the first one
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * The ids listView and viewone also appear in the subtitle item binding, so both item layouts
 * expose those two children under the same field names.
 */
public final class FaqTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final TextView listView;

  @NonNull
  public final View viewone;

  private FaqTitleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView faqIcon,
      @NonNull TextView listView, @NonNull View viewone) {
    this.rootView = rootView;
    this.faqIcon = faqIcon;
    this.listView = listView;
    this.viewone = viewone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent with attachToParent false leaves the item view unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declared order, so when several views are missing only the first is reported:
    // faq_icon before listView before viewone.
    missingId: {
      id = R.id.faq_icon;
      ImageView faqIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqIcon == null) {
        break missingId;
      }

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

      return new FaqTitleItemBinding((LinearLayout) rootView, faqIcon, listView, viewone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
