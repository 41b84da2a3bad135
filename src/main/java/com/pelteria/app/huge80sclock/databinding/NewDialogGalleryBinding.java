/*
 * Binds the views of the new_dialog_gallery layout to typed fields: a ScrollView root and eleven
 * children. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated tree straight to bind. bind looks up every child by id
 * in a fixed order and builds the binding only when each one is found. Otherwise it throws, naming
 * the first id it could not find. All references are final, so a binding stays fixed once it has
 * been built.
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

public final class NewDialogGalleryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The landscape and portrait fields mirror each other: a label, an alpha label, a seek bar, a
   * max-size check box and a gallery button each. bind fills every one from its own id.
   */
  @NonNull
  public final TextView galleryLand;

  @NonNull
  public final TextView galleryLandAlpha;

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
   * Private, so instances come only from bind, which has already rejected any argument whose
   * lookup returned null.
   */
  private NewDialogGalleryBinding(@NonNull ScrollView rootView, @NonNull TextView galleryLand,
      @NonNull TextView galleryLandAlpha, @NonNull SeekBar galleryLandAlphaSeekBar,
      @NonNull AppCompatCheckBox galleryLandMaxSize, @NonNull TextView galleryPortrait,
      @NonNull TextView galleryPortraitAlpha, @NonNull SeekBar galleryPortraitAlphaSeekBar,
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
    return rootView;
  }

  @NonNull
  public static NewDialogGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent only
    // supplies layout params for the root. Attaching is done separately below, so bind receives
    // the layout's own root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.new_dialog_gallery, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first missing view. Its only normal exit is the
    // return at its end, so the code after the block runs only on failure, with id still holding
    // the lookup that failed.
    missingId: {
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

      id = R.id.selectFromGalleryPortrait;
      Button selectFromGalleryPortrait = ViewBindings.findChildViewById(rootView, id);
      if (selectFromGalleryPortrait == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. A root of any other type throws
      // ClassCastException here, even though every child was found.
      return new NewDialogGalleryBinding((ScrollView) rootView, galleryLand, galleryLandAlpha,
          galleryLandAlphaSeekBar, galleryLandMaxSize, galleryPortrait, galleryPortraitAlpha,
          galleryPortraitAlphaSeekBar, galleryPortraitMaxSize, okDialog, selectFromGalleryLand,
          selectFromGalleryPortrait);
    }
    // Turns the numeric id into its package:type/entry name. For example, a missing OK button
    // gives a message ending in id/okDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
