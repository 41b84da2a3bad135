/*
 * Binds the dialog_language layout, exposing a radio group, fifteen radio buttons and an OK button
 * as final fields. inflate builds the view tree and hands its root to bind. bind resolves each
 * child id in alphabetical field order and either returns a fully populated instance or throws
 * naming the first id it could not find. Nothing is reassigned after construction, so every field
 * refers to the same view for as long as the binding is kept.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton ara;

  @NonNull
  public final RadioButton def;

  @NonNull
  public final RadioButton eng;

  @NonNull
  public final RadioButton esp;

  @NonNull
  public final RadioButton fas;

  @NonNull
  public final RadioButton fra;

  @NonNull
  public final RadioButton ger;

  @NonNull
  public final RadioButton ind;

  @NonNull
  public final RadioButton ita;

  @NonNull
  public final RadioButton jap;

  @NonNull
  public final RadioButton nld;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final RadioButton pol;

  @NonNull
  public final RadioButton por;

  /**
   * The group is a separate lookup from its buttons, so callers can read the checked id from the
   * group or work with any single button directly.
   */
  @NonNull
  public final RadioGroup radioLanguageGroup;

  @NonNull
  public final RadioButton rus;

  @NonNull
  public final RadioButton tur;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only views it
   * actually found.
   */
  private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ara,
      @NonNull RadioButton def, @NonNull RadioButton eng, @NonNull RadioButton esp,
      @NonNull RadioButton fas, @NonNull RadioButton fra, @NonNull RadioButton ger,
      @NonNull RadioButton ind, @NonNull RadioButton ita, @NonNull RadioButton jap,
      @NonNull RadioButton nld, @NonNull Button okDialog, @NonNull RadioButton pol,
      @NonNull RadioButton por, @NonNull RadioGroup radioLanguageGroup, @NonNull RadioButton rus,
      @NonNull RadioButton tur) {
    this.rootView = rootView;
    this.ara = ara;
    this.def = def;
    this.eng = eng;
    this.esp = esp;
    this.fas = fas;
    this.fra = fra;
    this.ger = ger;
    this.ind = ind;
    this.ita = ita;
    this.jap = jap;
    this.nld = nld;
    this.okDialog = okDialog;
    this.pol = pol;
    this.por = por;
    this.radioLanguageGroup = radioLanguageGroup;
    this.rus = rus;
    this.tur = tur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned root is the dialog's own LinearLayout, not the parent; the
   * parent, if given, still supplies layout params. With attachToParent true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Each step stores its id in id before searching, so when a break leaves the block, id holds
    // exactly the view that was missing. For example, if rus is absent, the fifteen lookups before
    // it succeed, id stays at R.id.rus, tur is never searched, and the exception names the rus id.
    missingId: {
      id = R.id.ara;
      RadioButton ara = ViewBindings.findChildViewById(rootView, id);
      if (ara == null) {
        break missingId;
      }

      id = R.id.def;
      RadioButton def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.eng;
      RadioButton eng = ViewBindings.findChildViewById(rootView, id);
      if (eng == null) {
        break missingId;
      }

      id = R.id.esp;
      RadioButton esp = ViewBindings.findChildViewById(rootView, id);
      if (esp == null) {
        break missingId;
      }

      id = R.id.fas;
      RadioButton fas = ViewBindings.findChildViewById(rootView, id);
      if (fas == null) {
        break missingId;
      }

      id = R.id.fra;
      RadioButton fra = ViewBindings.findChildViewById(rootView, id);
      if (fra == null) {
        break missingId;
      }

      id = R.id.ger;
      RadioButton ger = ViewBindings.findChildViewById(rootView, id);
      if (ger == null) {
        break missingId;
      }

      id = R.id.ind;
      RadioButton ind = ViewBindings.findChildViewById(rootView, id);
      if (ind == null) {
        break missingId;
      }

      id = R.id.ita;
      RadioButton ita = ViewBindings.findChildViewById(rootView, id);
      if (ita == null) {
        break missingId;
      }

      id = R.id.jap;
      RadioButton jap = ViewBindings.findChildViewById(rootView, id);
      if (jap == null) {
        break missingId;
      }

      id = R.id.nld;
      RadioButton nld = ViewBindings.findChildViewById(rootView, id);
      if (nld == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.pol;
      RadioButton pol = ViewBindings.findChildViewById(rootView, id);
      if (pol == null) {
        break missingId;
      }

      id = R.id.por;
      RadioButton por = ViewBindings.findChildViewById(rootView, id);
      if (por == null) {
        break missingId;
      }

      id = R.id.radioLanguageGroup;
      RadioGroup radioLanguageGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguageGroup == null) {
        break missingId;
      }

      id = R.id.rus;
      RadioButton rus = ViewBindings.findChildViewById(rootView, id);
      if (rus == null) {
        break missingId;
      }

      id = R.id.tur;
      RadioButton tur = ViewBindings.findChildViewById(rootView, id);
      if (tur == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogLanguageBinding((LinearLayout) rootView, ara, def, eng, esp, fas, fra, ger,
          ind, ita, jap, nld, okDialog, pol, por, radioLanguageGroup, rus, tur);
    }
    // getResourceName turns the numeric id back into its full package, type and entry name, so the
    // message identifies the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
