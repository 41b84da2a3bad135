/*
 * Binds the dialog_theme_expire layout, a LinearLayout root with one required text view. inflate
 * builds the layout, attaches it to parent only on request, and passes its root to bind. bind
 * either returns a binding holding both views or throws, naming the missing id.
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

public final class DialogThemeExpireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDialogTheme;

  private DialogThemeExpireBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDialogTheme) {
    this.rootView = rootView;
    this.txtDialogTheme = txtDialogTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_theme_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeExpireBinding bind(@NonNull View rootView) {
    // With a single child, the labelled block has one exit: a null lookup for txt_dialog_theme
    // breaks out, and id still holds that id for the message.
    int id;
    missingId: {
      id = R.id.txt_dialog_theme;
      TextView txtDialogTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTheme == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root class throws
      // ClassCastException even though the text view was found.
      return new DialogThemeExpireBinding((LinearLayout) rootView, txtDialogTheme);
    }
    // getResourceName resolves the id into its package:type/name string, so the exception reports
    // the missing view by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
