/*
 * Binds R.layout.dialog_gallery_background, whose root is a ScrollView rather than the
 * LinearLayout used by the other dialog bindings here. The layout has two parallel sets of
 * controls, a Land set and a Portrait set. Each set holds two TextViews, a SeekBar, an
 * AppCompatCheckBox and a selectFromGallery button, and one okDialog button is shared between
 * them. The inflate overloads create the view tree and hand it to bind. bind finds all eleven
 * children by id and builds an instance, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogGalleryBackgroundBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and bind needs the bound root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView galleryLand;

  @NonNull
  public final TextView galleryLandAlpha;

  /**
   * bind only finds this SeekBar; its range and progress come from the layout or from callers, not
   * from this class.
   */
  @NonNull
  public final SeekBar galleryLandAlphaSeekBar;

  @NonNull
  public final AppCompatCheckBox galleryLandMaxSize;

  @NonNull
  public final TextView galleryPortrait;

  @NonNull
  public final TextView galleryPortraitAlpha;

  @NonNull
  public final SeekBar galleryPortraitAlphaSeekBar;

  @NonNull
  public final AppCompatCheckBox galleryPortraitMaxSize;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final Button selectFromGalleryLand;

  @NonNull
  public final Button selectFromGalleryPortrait;

  /**
   * Private, so an instance exists only after bind has found every one of the eleven views.
   */
  private DialogGalleryBackgroundBinding(@NonNull ScrollView rootView,
      @NonNull TextView galleryLand, @NonNull TextView galleryLandAlpha,
      @NonNull SeekBar galleryLandAlphaSeekBar, @NonNull AppCompatCheckBox galleryLandMaxSize,
      @NonNull TextView galleryPortrait, @NonNull TextView galleryPortraitAlpha,
      @NonNull SeekBar galleryPortraitAlphaSeekBar,
      @NonNull AppCompatCheckBox galleryPortraitMaxSize, @NonNull Button okDialog,
      @NonNull Button selectFromGalleryLand, @NonNull Button selectFromGalleryPortrait) {
    this.rootView = rootView;
    this.galleryLand = galleryLand;
    this.galleryLandAlpha = galleryLandAlpha;
    this.galleryLandAlphaSeekBar = galleryLandAlphaSeekBar;
    this.galleryLandMaxSize = galleryLandMaxSize;
    this.galleryPortrait = galleryPortrait;
    this.galleryPortraitAlpha = galleryPortraitAlpha;
    this.galleryPortraitAlphaSeekBar = galleryPortraitAlphaSeekBar;
    this.galleryPortraitMaxSize = galleryPortraitMaxSize;
    this.okDialog = okDialog;
    this.selectFromGalleryLand = selectFromGalleryLand;
    this.selectFromGalleryPortrait = selectFromGalleryPortrait;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received; the binding never creates or replaces it.
    return rootView;
  }

  @NonNull
  public static DialogGalleryBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGalleryBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ScrollView root itself and uses parent
    // only for layout params. When attachToParent is true, the root is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_gallery_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGalleryBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run the Land views first, then the Portrait views, then the buttons, so a layout
      // missing both galleryLand and okDialog reports galleryLand.
      id = R.id.galleryLand;
      TextView galleryLand = ViewBindings.findChildViewById(rootView, id);
      if (galleryLand == null) {
        break missingId;
      }

      id = R.id.galleryLandAlpha;
      TextView galleryLandAlpha = ViewBindings.findChildViewById(rootView, id);
      if (galleryLandAlpha == null) {
        break missingId;
      }

      id = R.id.galleryLandAlphaSeekBar;
      SeekBar galleryLandAlphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (galleryLandAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.galleryLandMaxSize;
      AppCompatCheckBox galleryLandMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (galleryLandMaxSize == null) {
        break missingId;
      }

      id = R.id.galleryPortrait;
      TextView galleryPortrait = ViewBindings.findChildViewById(rootView, id);
      if (galleryPortrait == null) {
        break missingId;
      }

      id = R.id.galleryPortraitAlpha;
      TextView galleryPortraitAlpha = ViewBindings.findChildViewById(rootView, id);
      if (galleryPortraitAlpha == null) {
        break missingId;
      }

      id = R.id.galleryPortraitAlphaSeekBar;
      SeekBar galleryPortraitAlphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (galleryPortraitAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.galleryPortraitMaxSize;
      AppCompatCheckBox galleryPortraitMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (galleryPortraitMaxSize == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.selectFromGalleryLand;
      Button selectFromGalleryLand = ViewBindings.findChildViewById(rootView, id);
      if (selectFromGalleryLand == null) {
        break missingId;
      }

      // This is the last lookup. If it alone is missing, the ten views already found are dropped
      // and the error is thrown.
      id = R.id.selectFromGalleryPortrait;
      Button selectFromGalleryPortrait = ViewBindings.findChildViewById(rootView, id);
      if (selectFromGalleryPortrait == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eleven children were found, and it throws
      // ClassCastException if the root passed to bind is another type.
      return new DialogGalleryBackgroundBinding((ScrollView) rootView, galleryLand, galleryLandAlpha,
          galleryLandAlphaSeekBar, galleryLandMaxSize, galleryPortrait, galleryPortraitAlpha,
          galleryPortraitAlphaSeekBar, galleryPortraitMaxSize, okDialog, selectFromGalleryLand,
          selectFromGalleryPortrait);
    }
    // Names the first missing view, e.g. "com.pelteria.app.huge80sclock:id/galleryLand".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
