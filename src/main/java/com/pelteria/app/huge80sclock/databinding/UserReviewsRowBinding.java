/*
 * Binds one user_reviews_row: a LinearLayout root holding the imgRounded image and the
 * txtInitials, txtName and txtReview texts. The one-argument inflate is the detached form and
 * delegates with a null parent and false. The three-argument form inflates, optionally adds the
 * root to parent, then binds, and bind checks the four ids in order and throws on the first one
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

public final class UserReviewsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRounded;

  @NonNull
  public final TextView txtInitials;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReview;

  private UserReviewsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRounded,
      @NonNull TextView txtInitials, @NonNull TextView txtName, @NonNull TextView txtReview) {
    this.rootView = rootView;
    this.imgRounded = imgRounded;
    this.txtInitials = txtInitials;
    this.txtName = txtName;
    this.txtReview = txtReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReviewsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReviewsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_reviews_row, parent, false);
    // Adding after inflation, rather than through attachToRoot, keeps the inflated view equal to
    // the layout's own root, which bind needs; with attachToRoot true, LayoutInflater would return
    // the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReviewsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgRounded is checked first, so a row missing several views reports imgRounded ahead of
      // the others.
      id = R.id.imgRounded;
      ImageView imgRounded = ViewBindings.findChildViewById(rootView, id);
      if (imgRounded == null) {
        break missingId;
      }

      id = R.id.txtInitials;
      TextView txtInitials = ViewBindings.findChildViewById(rootView, id);
      if (txtInitials == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReview;
      TextView txtReview = ViewBindings.findChildViewById(rootView, id);
      if (txtReview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserReviewsRowBinding((LinearLayout) rootView, imgRounded, txtInitials, txtName,
          txtReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
