/*
 * Gives typed access to the four text views of the open_signal_dialog layout under a LinearLayout
 * root. inflate creates the layout and passes it to bind, and bind alone wraps an existing tree.
 * Each text view must be found by id, or bind throws a NullPointerException naming the first
 * missing one.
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

public final class OpenSignalDialogBinding implements ViewBinding {
  /**
   * Returned from getRoot as a LinearLayout, the view a dialog would use as its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDialogOK;

  @NonNull
  public final TextView txtPrivacyPolicyText;

  @NonNull
  public final TextView txtWelcomeToApp;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private OpenSignalDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtDialogOK, @NonNull TextView txtPrivacyPolicyText,
      @NonNull TextView txtWelcomeToApp) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtDialogOK = txtDialogOK;
    this.txtPrivacyPolicyText = txtPrivacyPolicyText;
    this.txtWelcomeToApp = txtWelcomeToApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSignalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSignalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching, so bind always receives this layout's LinearLayout. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.open_signal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSignalDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from cancel to welcome text. A break at the first null skips the rest and falls
    // through to the error below.
    missingId: {
      id = R.id.txt_Cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_dialog_OK;
      TextView txtDialogOK = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogOK == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy_text;
      TextView txtPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.txt_welcome_to_app;
      TextView txtWelcomeToApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeToApp == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new OpenSignalDialogBinding((LinearLayout) rootView, txtCancel, txtDialogOK,
          txtPrivacyPolicyText, txtWelcomeToApp);
    }
    // Resolves the failed id to a name such as ...:id/txt_Cancel for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
