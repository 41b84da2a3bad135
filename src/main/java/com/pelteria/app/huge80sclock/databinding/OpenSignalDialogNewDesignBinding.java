/*
 * Gives typed access to the four text views of the open_signal_dialog_new_design layout, rooted at
 * a LinearLayout. It looks up the same four ids as OpenSignalDialogBinding, so this layout must
 * also declare all of them. inflate leads into bind, or bind is called on an existing tree. A
 * missing id ends binding with a NullPointerException naming it.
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

public final class OpenSignalDialogNewDesignBinding implements ViewBinding {
  /**
   * getRoot hands this out as a LinearLayout, so callers can use it as dialog content without a
   * cast.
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
   * Only bind constructs this, so no field can hold null.
   */
  private OpenSignalDialogNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtDialogOK,
      @NonNull TextView txtPrivacyPolicyText, @NonNull TextView txtWelcomeToApp) {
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
  public static OpenSignalDialogNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSignalDialogNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource is the only thing that sets this path apart from
    // OpenSignalDialogBinding.inflate. The parent, if any, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.open_signal_dialog_new_design, parent, false);
    // Attaching is done by hand. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSignalDialogNewDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in a fixed order. If both txt_Cancel and txt_dialog_OK are absent, only
    // txt_Cancel is reported.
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

      // Reached only when all four views exist. The root must still be a LinearLayout for this
      // cast.
      return new OpenSignalDialogNewDesignBinding((LinearLayout) rootView, txtCancel, txtDialogOK,
          txtPrivacyPolicyText, txtWelcomeToApp);
    }
    // Turns the failed numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
