/*
 * Holds typed references to the views of the dialog_set_size layout, so callers reach its two
 * buttons, four seek bars and four text views without repeated lookups. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up each child by id in a fixed order
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so an instance that exists never
 * holds a null view.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogSetSizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final Button resetDialog;

  @NonNull
  public final TextView sizeMinuteView;

  @NonNull
  public final TextView sizeSecondView;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final SeekBar sizeSeekBar2;

  @NonNull
  public final SeekBar sizeSeekBar3;

  @NonNull
  public final SeekBar sizeSeekBarMinute;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView sizeTextView2;

  private DialogSetSizeBinding(@NonNull LinearLayout rootView, @NonNull Button okDialog,
      @NonNull Button resetDialog, @NonNull TextView sizeMinuteView,
      @NonNull TextView sizeSecondView, @NonNull SeekBar sizeSeekBar,
      @NonNull SeekBar sizeSeekBar2, @NonNull SeekBar sizeSeekBar3,
      @NonNull SeekBar sizeSeekBarMinute, @NonNull TextView sizeTextView,
      @NonNull TextView sizeTextView2) {
    this.rootView = rootView;
    this.okDialog = okDialog;
    this.resetDialog = resetDialog;
    this.sizeMinuteView = sizeMinuteView;
    this.sizeSecondView = sizeSecondView;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeSeekBar2 = sizeSeekBar2;
    this.sizeSeekBar3 = sizeSeekBar3;
    this.sizeSeekBarMinute = sizeSeekBarMinute;
    this.sizeTextView = sizeTextView;
    this.sizeTextView2 = sizeTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root, while
    // attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_set_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSizeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // view that was missing, which the error path below turns into a name.
    int id;
    // Each lookup breaks out of this block on the first null, so later ids are never searched once
    // one is missing. Reaching the return means all ten views were found.
    missingId: {
      id = R.id.okDialog;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // variable's declared type. A view with this id but another class would throw
      // ClassCastException here.
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.resetDialog;
      Button resetDialog = ViewBindings.findChildViewById(rootView, id);
      if (resetDialog == null) {
        break missingId;
      }

      id = R.id.sizeMinuteView;
      TextView sizeMinuteView = ViewBindings.findChildViewById(rootView, id);
      if (sizeMinuteView == null) {
        break missingId;
      }

      id = R.id.sizeSecondView;
      TextView sizeSecondView = ViewBindings.findChildViewById(rootView, id);
      if (sizeSecondView == null) {
        break missingId;
      }

      id = R.id.sizeSeekBar;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.sizeSeekBar2;
      SeekBar sizeSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar2 == null) {
        break missingId;
      }

      id = R.id.sizeSeekBar3;
      SeekBar sizeSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar3 == null) {
        break missingId;
      }

      id = R.id.sizeSeekBarMinute;
      SeekBar sizeSeekBarMinute = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBarMinute == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.sizeTextView2;
      TextView sizeTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root has another class throws
      // ClassCastException even when every child was found.
      return new DialogSetSizeBinding((LinearLayout) rootView, okDialog, resetDialog,
          sizeMinuteView, sizeSecondView, sizeSeekBar, sizeSeekBar2, sizeSeekBar3,
          sizeSeekBarMinute, sizeTextView, sizeTextView2);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example a name
    // ending in id/okDialog, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind. Callers that may
    // pass an unrelated view tree must expect this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
