/*
 * Binds the flip_clock layout, whose RelativeLayout root holds six LinearLayouts, eight ImageViews
 * and one plain View, so callers can reach them as typed fields. Each of the four image positions
 * appears twice, once with Static in its id and once without, and the layouts likewise come in
 * plain and Static forms. inflate builds and optionally attaches the tree. Then bind resolves
 * fifteen child ids in order, takes TimeBack from the root itself, and either returns the binding
 * or throws naming the first id it could not find.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * Fields keep the layout ids verbatim, capitalized ones included, so they do not follow the usual
 * Java field naming.
 */
public final class FlipClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout HalfBottomLayout;

  @NonNull
  public final LinearLayout HalfBottomStaticLayout;

  @NonNull
  public final LinearLayout HalfLayout;

  @NonNull
  public final LinearLayout HalfStaticLayout;

  @NonNull
  public final LinearLayout HalfTopLayout;

  @NonNull
  public final LinearLayout HalfTopStaticLayout;

  /**
   * TimeBack refers to the same object as the root returned by getRoot, not to a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout TimeBack;

  @NonNull
  public final ImageView TimeHalfBottomLeftImage;

  @NonNull
  public final ImageView TimeHalfBottomLeftStaticImage;

  @NonNull
  public final ImageView TimeHalfBottomRightImage;

  @NonNull
  public final ImageView TimeHalfBottomRightStaticImage;

  @NonNull
  public final ImageView TimeHalfTopLeftImage;

  @NonNull
  public final ImageView TimeHalfTopLeftStaticImage;

  @NonNull
  public final ImageView TimeHalfTopRightImage;

  @NonNull
  public final ImageView TimeHalfTopRightStaticImage;

  @NonNull
  public final View lineImage;

  /**
   * Takes sixteen view fields besides the root, in the order of the field declarations; bind
   * passes the root twice, once as rootView and once as TimeBack.
   */
  private FlipClockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout HalfBottomLayout, @NonNull LinearLayout HalfBottomStaticLayout,
      @NonNull LinearLayout HalfLayout, @NonNull LinearLayout HalfStaticLayout,
      @NonNull LinearLayout HalfTopLayout, @NonNull LinearLayout HalfTopStaticLayout,
      @NonNull RelativeLayout TimeBack, @NonNull ImageView TimeHalfBottomLeftImage,
      @NonNull ImageView TimeHalfBottomLeftStaticImage,
      @NonNull ImageView TimeHalfBottomRightImage,
      @NonNull ImageView TimeHalfBottomRightStaticImage, @NonNull ImageView TimeHalfTopLeftImage,
      @NonNull ImageView TimeHalfTopLeftStaticImage, @NonNull ImageView TimeHalfTopRightImage,
      @NonNull ImageView TimeHalfTopRightStaticImage, @NonNull View lineImage) {
    this.rootView = rootView;
    this.HalfBottomLayout = HalfBottomLayout;
    this.HalfBottomStaticLayout = HalfBottomStaticLayout;
    this.HalfLayout = HalfLayout;
    this.HalfStaticLayout = HalfStaticLayout;
    this.HalfTopLayout = HalfTopLayout;
    this.HalfTopStaticLayout = HalfTopStaticLayout;
    this.TimeBack = TimeBack;
    this.TimeHalfBottomLeftImage = TimeHalfBottomLeftImage;
    this.TimeHalfBottomLeftStaticImage = TimeHalfBottomLeftStaticImage;
    this.TimeHalfBottomRightImage = TimeHalfBottomRightImage;
    this.TimeHalfBottomRightStaticImage = TimeHalfBottomRightStaticImage;
    this.TimeHalfTopLeftImage = TimeHalfTopLeftImage;
    this.TimeHalfTopLeftStaticImage = TimeHalfTopLeftStaticImage;
    this.TimeHalfTopRightImage = TimeHalfTopRightImage;
    this.TimeHalfTopRightStaticImage = TimeHalfTopRightStaticImage;
    this.lineImage = lineImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the RelativeLayout root gets no layout params from a
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps the flip_clock root as the
    // return value so bind gets the view it expects, and attaching happens afterwards.
    View root = inflater.inflate(R.layout.flip_clock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failure a single exit: any break skips the constructor and
    // falls to the throw with id still holding the id just looked up.
    missingId: {
      id = R.id.HalfBottomLayout;
      LinearLayout HalfBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (HalfBottomLayout == null) {
        break missingId;
      }

      id = R.id.HalfBottomStaticLayout;
      LinearLayout HalfBottomStaticLayout = ViewBindings.findChildViewById(rootView, id);
      if (HalfBottomStaticLayout == null) {
        break missingId;
      }

      id = R.id.HalfLayout;
      LinearLayout HalfLayout = ViewBindings.findChildViewById(rootView, id);
      if (HalfLayout == null) {
        break missingId;
      }

      id = R.id.HalfStaticLayout;
      LinearLayout HalfStaticLayout = ViewBindings.findChildViewById(rootView, id);
      if (HalfStaticLayout == null) {
        break missingId;
      }

      id = R.id.HalfTopLayout;
      LinearLayout HalfTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (HalfTopLayout == null) {
        break missingId;
      }

      id = R.id.HalfTopStaticLayout;
      LinearLayout HalfTopStaticLayout = ViewBindings.findChildViewById(rootView, id);
      if (HalfTopStaticLayout == null) {
        break missingId;
      }

      // TimeBack is the root itself, taken by cast without an id lookup, so it can never be
      // reported missing and id is not changed here. If the root is not a RelativeLayout, this
      // throws ClassCastException before the image lookups run.
      RelativeLayout TimeBack = (RelativeLayout) rootView;

      // The image lookups run bottom-left, bottom-right, top-left, top-right, each plain before
      // Static, and that is the order in which absent images are reported.
      id = R.id.TimeHalfBottomLeftImage;
      ImageView TimeHalfBottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (TimeHalfBottomLeftImage == null) {
        break missingId;
      }

      id = R.id.TimeHalfBottomLeftStaticImage;
      ImageView TimeHalfBottomLeftStaticImage = ViewBindings.findChildViewById(rootView, id);
      if (TimeHalfBottomLeftStaticImage == null) {
        break missingId;
      }

      id = R.id.TimeHalfBottomRightImage;
      ImageView TimeHalfBottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (TimeHalfBottomRightImage == null) {
        break missingId;
      }

      id = R.id.TimeHalfBottomRightStaticImage;
      ImageView TimeHalfBottomRightStaticImage = ViewBindings.findChildViewById(rootView, id);
      if (TimeHalfBottomRightStaticImage == null) {
        break missingId;
      }

      id = R.id.TimeHalfTopLeftImage;
      ImageView TimeHalfTopLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (TimeHalfTopLeftImage == null) {
        break missingId;
      }

      id = R.id.TimeHalfTopLeftStaticImage;
      ImageView TimeHalfTopLeftStaticImage = ViewBindings.findChildViewById(rootView, id);
      if (TimeHalfTopLeftStaticImage == null) {
        break missingId;
      }

      id = R.id.TimeHalfTopRightImage;
      ImageView TimeHalfTopRightImage = ViewBindings.findChildViewById(rootView, id);
      if (TimeHalfTopRightImage == null) {
        break missingId;
      }

      id = R.id.TimeHalfTopRightStaticImage;
      ImageView TimeHalfTopRightStaticImage = ViewBindings.findChildViewById(rootView, id);
      if (TimeHalfTopRightStaticImage == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views; rootView is cast again here and
      // is the same object already held in TimeBack.
      return new FlipClockBinding((RelativeLayout) rootView, HalfBottomLayout,
          HalfBottomStaticLayout, HalfLayout, HalfStaticLayout, HalfTopLayout, HalfTopStaticLayout,
          TimeBack, TimeHalfBottomLeftImage, TimeHalfBottomLeftStaticImage,
          TimeHalfBottomRightImage, TimeHalfBottomRightStaticImage, TimeHalfTopLeftImage,
          TimeHalfTopLeftStaticImage, TimeHalfTopRightImage, TimeHalfTopRightStaticImage,
          lineImage);
    }
    // Example: if only TimeHalfTopRightStaticImage is absent, every earlier lookup passes, id
    // holds that view's id, and the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
