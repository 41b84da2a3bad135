/*
 * Gives typed access to the views of the create clock screen, and every inflate overload ends in
 * bind. bind looks up 27 views under the root in a fixed order inside a labeled block and stops at
 * the first one absent, throwing NullPointerException that names its resource id. When all are
 * found, the root is cast to ConstraintLayout and passed with them to the private constructor. The
 * included ad progress view is wrapped in its own AdProgressbarBinding rather than kept as a plain
 * view. Every field is final and set once, so a holder never changes after bind returns.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * Implements plain ViewBinding with no bindable variables and no rebind step, so views change only
 * through direct calls on these fields.
 */
public final class ActivityCreateClockBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so getRoot returns the very view that was
   * inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView background;

  @NonNull
  public final RecyclerView backgroundRv;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final CardView cardViewTheme;

  @NonNull
  public final ConstraintLayout clAdProgressbar;

  @NonNull
  public final CardView crdSelectColor;

  @NonNull
  public final CardView crdUpload;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView fontColor;

  @NonNull
  public final RecyclerView fontColorRv;

  @NonNull
  public final TextView fontStyle;

  @NonNull
  public final RecyclerView fontStyleRv;

  @NonNull
  public final ImageView galleryBackground;

  @NonNull
  public final TextView hours;

  @NonNull
  public final ImageView icColorImg;

  /**
   * A nested binding for the included layout rather than a View; its inner views are reached
   * through that object's own fields.
   */
  @NonNull
  public final AdProgressbarBinding includeLayoutAdProgress;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView prevTxt;

  @NonNull
  public final TextView saveExit;

  @NonNull
  public final TextView saveUse;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView textColorSelectName;

  @NonNull
  public final RelativeLayout themeImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * views is null.
   */
  private ActivityCreateClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn, @NonNull TextView background,
      @NonNull RecyclerView backgroundRv, @NonNull LinearLayout bottomLay,
      @NonNull CardView cardViewTheme, @NonNull ConstraintLayout clAdProgressbar,
      @NonNull CardView crdSelectColor, @NonNull CardView crdUpload,
      @NonNull LinearLayout extraLayout, @NonNull TextView fontColor,
      @NonNull RecyclerView fontColorRv, @NonNull TextView fontStyle,
      @NonNull RecyclerView fontStyleRv, @NonNull ImageView galleryBackground,
      @NonNull TextView hours, @NonNull ImageView icColorImg,
      @NonNull AdProgressbarBinding includeLayoutAdProgress, @NonNull LinearLayout mapLayout,
      @NonNull TextView minute, @NonNull TextView prevTxt, @NonNull TextView saveExit,
      @NonNull TextView saveUse, @NonNull ImageView searchBtn,
      @NonNull TextView textColorSelectName, @NonNull RelativeLayout themeImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.background = background;
    this.backgroundRv = backgroundRv;
    this.bottomLay = bottomLay;
    this.cardViewTheme = cardViewTheme;
    this.clAdProgressbar = clAdProgressbar;
    this.crdSelectColor = crdSelectColor;
    this.crdUpload = crdUpload;
    this.extraLayout = extraLayout;
    this.fontColor = fontColor;
    this.fontColorRv = fontColorRv;
    this.fontStyle = fontStyle;
    this.fontStyleRv = fontStyleRv;
    this.galleryBackground = galleryBackground;
    this.hours = hours;
    this.icColorImg = icColorImg;
    this.includeLayoutAdProgress = includeLayoutAdProgress;
    this.mapLayout = mapLayout;
    this.minute = minute;
    this.prevTxt = prevTxt;
    this.saveExit = saveExit;
    this.saveUse = saveUse;
    this.searchBtn = searchBtn;
    this.textColorSelectName = textColorSelectName;
    this.themeImage = themeImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of the parent. bind needs that root, and the attach is done by hand just below.
    View root = inflater.inflate(R.layout.activity_create_clock, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // Throws NullPointerException naming the first missing view if the inflated layout lacks any
    // required id.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the code after it, skipping the return. Only a
    // complete set of views reaches the constructor.
    missingId: {
      // Check order decides the error message. If both appbar and title were absent, the exception
      // would name appbar, since it is checked first.
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.background;
      TextView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_rv;
      RecyclerView backgroundRv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRv == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.card_view_theme;
      CardView cardViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTheme == null) {
        break missingId;
      }

      id = R.id.cl_ad_progressbar;
      ConstraintLayout clAdProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgressbar == null) {
        break missingId;
      }

      id = R.id.crd_select_color;
      CardView crdSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (crdSelectColor == null) {
        break missingId;
      }

      id = R.id.crd_upload;
      CardView crdUpload = ViewBindings.findChildViewById(rootView, id);
      if (crdUpload == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.font_color;
      TextView fontColor = ViewBindings.findChildViewById(rootView, id);
      if (fontColor == null) {
        break missingId;
      }

      id = R.id.font_color_rv;
      RecyclerView fontColorRv = ViewBindings.findChildViewById(rootView, id);
      if (fontColorRv == null) {
        break missingId;
      }

      id = R.id.font_style;
      TextView fontStyle = ViewBindings.findChildViewById(rootView, id);
      if (fontStyle == null) {
        break missingId;
      }

      id = R.id.font_style_rv;
      RecyclerView fontStyleRv = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleRv == null) {
        break missingId;
      }

      id = R.id.galleryBackground;
      ImageView galleryBackground = ViewBindings.findChildViewById(rootView, id);
      if (galleryBackground == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.ic_color_img;
      ImageView icColorImg = ViewBindings.findChildViewById(rootView, id);
      if (icColorImg == null) {
        break missingId;
      }

      id = R.id.include_layout_ad_progress;
      // The include's root is fetched as a plain View because only its presence is checked here.
      // AdProgressbarBinding.bind then resolves the views inside it.
      View includeLayoutAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutAdProgress == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      AdProgressbarBinding binding_includeLayoutAdProgress = AdProgressbarBinding.bind(includeLayoutAdProgress);

      id = R.id.map_layout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.prev_txt;
      TextView prevTxt = ViewBindings.findChildViewById(rootView, id);
      if (prevTxt == null) {
        break missingId;
      }

      id = R.id.save_exit;
      TextView saveExit = ViewBindings.findChildViewById(rootView, id);
      if (saveExit == null) {
        break missingId;
      }

      id = R.id.save_use;
      TextView saveUse = ViewBindings.findChildViewById(rootView, id);
      if (saveUse == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.text_color_select_name;
      TextView textColorSelectName = ViewBindings.findChildViewById(rootView, id);
      if (textColorSelectName == null) {
        break missingId;
      }

      id = R.id.theme_image;
      RelativeLayout themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when every id is found.
      return new ActivityCreateClockBinding((ConstraintLayout) rootView, appbar, backBtn,
          background, backgroundRv, bottomLay, cardViewTheme, clAdProgressbar, crdSelectColor,
          crdUpload, extraLayout, fontColor, fontColorRv, fontStyle, fontStyleRv, galleryBackground,
          hours, icColorImg, binding_includeLayoutAdProgress, mapLayout, minute, prevTxt, saveExit,
          saveUse, searchBtn, textColorSelectName, themeImage, title);
    }
    // Turns the numeric id into a readable name in the form package:type/entry, such as
    // "com.pelteria.app.huge80sclock:id/back_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the lookup that failed. For example, it
    // holds R.id.title when only that last check missed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
