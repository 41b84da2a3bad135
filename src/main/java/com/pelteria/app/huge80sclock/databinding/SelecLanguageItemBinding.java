/*
 * Binds the views of the selec_language_item layout: inflate builds the tree from that layout and
 * passes its root to bind, which finds the language text, main_bg layout and select image under a
 * CardView root and stores them in final fields. A returned binding therefore always holds all
 * three children, and a missing one ends bind with an exception instead.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class SelecLanguageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView language;

  @NonNull
  public final ConstraintLayout mainBg;

  @NonNull
  public final ImageView select;

  private SelecLanguageItemBinding(@NonNull CardView rootView, @NonNull TextView language,
      @NonNull ConstraintLayout mainBg, @NonNull ImageView select) {
    this.rootView = rootView;
    this.language = language;
    this.mainBg = mainBg;
    this.select = select;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelecLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelecLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only layout parameters, and adding
    // happens on the next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.selec_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelecLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when the block is left early id still names the
    // view that was not found, for example main_bg when only language exists.
    missingId: {
      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.main_bg;
      ConstraintLayout mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new SelecLanguageItemBinding((CardView) rootView, language, mainBg, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
