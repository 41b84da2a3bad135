/*
 * Binds the views of the activity_start_as_pro layout to fourteen typed, non-null fields, among
 * them five LinearLayouts, a star icon, a subscribe container and a Material
 * ExtendedFloatingActionButton. inflate builds the tree and passes its root to bind, or callers
 * pass an existing root to bind directly. bind resolves each child by id in field order and throws
 * on the first one that is absent, and only a fully resolved set reaches the private constructor.
 * Unlike the settings bindings, the root ScrollView is not exposed as a named field; callers get
 * it through getRoot.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityStartAsProBinding implements ViewBinding {
  /**
   * The layout's root ScrollView, exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView features;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final LinearLayout lin5;

  @NonNull
  public final TextView pro;

  @NonNull
  public final ImageView starIcon;

  /**
   * Typed as a RelativeLayout container, not a button. If the view under subscribe has another
   * class, bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout subscribe;

  /**
   * Comes from the Material Components library, so the layout's tag id must refer to that exact
   * widget class.
   */
  @NonNull
  public final ExtendedFloatingActionButton tag;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLay;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityStartAsProBinding(@NonNull ScrollView rootView, @NonNull TextView description,
      @NonNull TextView features, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull LinearLayout lin3, @NonNull LinearLayout lin4, @NonNull LinearLayout lin5,
      @NonNull TextView pro, @NonNull ImageView starIcon, @NonNull RelativeLayout subscribe,
      @NonNull ExtendedFloatingActionButton tag, @NonNull TextView textView,
      @NonNull TextView title, @NonNull LinearLayout titleLay) {
    this.rootView = rootView;
    this.description = description;
    this.features = features;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.lin5 = lin5;
    this.pro = pro;
    this.starIcon = starIcon;
    this.subscribe = subscribe;
    this.tag = tag;
    this.textView = textView;
    this.title = title;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartAsProBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment. The caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartAsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params can be generated for it. Attaching happens
    // below, because attaching during inflate would return the parent instead of this root.
    View root = inflater.inflate(R.layout.activity_start_as_pro, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartAsProBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Each failed check leaves id set to the view being sought and jumps past the constructor.
    // With lin2 and title both missing, lin2 is reported because it is looked up first.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.features;
      TextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin4;
      LinearLayout lin4 = ViewBindings.findChildViewById(rootView, id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.lin5;
      LinearLayout lin5 = ViewBindings.findChildViewById(rootView, id);
      if (lin5 == null) {
        break missingId;
      }

      id = R.id.pro;
      TextView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.subscribe;
      RelativeLayout subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.tag;
      ExtendedFloatingActionButton tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_lay;
      LinearLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityStartAsProBinding((ScrollView) rootView, description, features, lin1, lin2,
          lin3, lin4, lin5, pro, starIcon, subscribe, tag, textView, title, titleLay);
    }
    // getResourceName yields package:type/entry. For example, a missing star_icon view produces a
    // message ending in id/star_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
