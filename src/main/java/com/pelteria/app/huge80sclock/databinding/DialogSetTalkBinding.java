/*
 * Gives typed access to thirteen child views of the dialog_set_talk layout: one button, three
 * linear layouts, two seek bars, one check box and six text views. Inflation and binding follow
 * one path. inflate builds the view tree without attaching it, optionally adds it to parent, and
 * hands the root to bind. bind resolves the children in field order and fails on the first absent
 * id. The root itself stays private and is returned by getRoot.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogSetTalkBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okDialog;

  /**
   * Container rows such as this one are bound as LinearLayout, so the layout must declare them
   * with that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final LinearLayout pitchLayout;

  @NonNull
  public final SeekBar pitchSeek;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final TextView showTalkScreensaver;

  /**
   * Bound as CheckBox, so the view with this id must be a CheckBox or a subclass of it, not a
   * plain compound button.
   */
  @NonNull
  public final CheckBox showTalkScreensaverCheckBox;

  @NonNull
  public final LinearLayout showTalkScreensaverLayout;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final SeekBar speedSeek;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView talkSummary;

  @NonNull
  public final TextView talkTry;

  @NonNull
  public final TextView volumeTalk;

  private DialogSetTalkBinding(@NonNull LinearLayout rootView, @NonNull Button okDialog,
      @NonNull LinearLayout pitchLayout, @NonNull SeekBar pitchSeek, @NonNull TextView pitchText,
      @NonNull TextView showTalkScreensaver, @NonNull CheckBox showTalkScreensaverCheckBox,
      @NonNull LinearLayout showTalkScreensaverLayout, @NonNull LinearLayout speedLayout,
      @NonNull SeekBar speedSeek, @NonNull TextView speedText, @NonNull TextView talkSummary,
      @NonNull TextView talkTry, @NonNull TextView volumeTalk) {
    this.rootView = rootView;
    this.okDialog = okDialog;
    this.pitchLayout = pitchLayout;
    this.pitchSeek = pitchSeek;
    this.pitchText = pitchText;
    this.showTalkScreensaver = showTalkScreensaver;
    this.showTalkScreensaverCheckBox = showTalkScreensaverCheckBox;
    this.showTalkScreensaverLayout = showTalkScreensaverLayout;
    this.speedLayout = speedLayout;
    this.speedSeek = speedSeek;
    this.speedText = speedText;
    this.talkSummary = talkSummary;
    this.talkTry = talkTry;
    this.volumeTalk = volumeTalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root gets no parent-derived
    // layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_set_talk, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTalkBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in field order. The first one that returns null skips the rest and falls through
    // to the exception, so only one missing id is ever reported.
    missingId: {
      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.pitchLayout;
      LinearLayout pitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (pitchLayout == null) {
        break missingId;
      }

      id = R.id.pitchSeek;
      SeekBar pitchSeek = ViewBindings.findChildViewById(rootView, id);
      if (pitchSeek == null) {
        break missingId;
      }

      id = R.id.pitchText;
      TextView pitchText = ViewBindings.findChildViewById(rootView, id);
      if (pitchText == null) {
        break missingId;
      }

      id = R.id.showTalkScreensaver;
      TextView showTalkScreensaver = ViewBindings.findChildViewById(rootView, id);
      if (showTalkScreensaver == null) {
        break missingId;
      }

      id = R.id.showTalkScreensaverCheckBox;
      // A view with this id of another class, such as a plain TextView, throws ClassCastException
      // here rather than breaking out.
      CheckBox showTalkScreensaverCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showTalkScreensaverCheckBox == null) {
        break missingId;
      }

      id = R.id.showTalkScreensaverLayout;
      LinearLayout showTalkScreensaverLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTalkScreensaverLayout == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speedSeek;
      SeekBar speedSeek = ViewBindings.findChildViewById(rootView, id);
      if (speedSeek == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.talkSummary;
      TextView talkSummary = ViewBindings.findChildViewById(rootView, id);
      if (talkSummary == null) {
        break missingId;
      }

      id = R.id.talkTry;
      TextView talkTry = ViewBindings.findChildViewById(rootView, id);
      if (talkTry == null) {
        break missingId;
      }

      id = R.id.volumeTalk;
      TextView volumeTalk = ViewBindings.findChildViewById(rootView, id);
      if (volumeTalk == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for a different root class,
      // after all thirteen children were already found.
      return new DialogSetTalkBinding((LinearLayout) rootView, okDialog, pitchLayout, pitchSeek,
          pitchText, showTalkScreensaver, showTalkScreensaverCheckBox, showTalkScreensaverLayout,
          speedLayout, speedSeek, speedText, talkSummary, talkTry, volumeTalk);
    }
    // getResourceName resolves the id to its package:type/name string, so the message reads as the
    // missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
