/*
 * View binding for the activity_settings_frag_1 layout, whose root is a ScrollView. It exposes
 * thirteen views: twelve children found by id, and scrollSettings, which is the root itself.
 * inflate builds the view tree and hands it to bind. bind looks the children up in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so a binding is only ever
 * returned with all views non-null.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ActivitySettingsFrag1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as a FrameLayout container, so code using it adds its content at runtime rather than
   * getting an ad view directly.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView alarmShown;

  @NonNull
  public final LinearLayout alarmShownLayout;

  @NonNull
  public final TextView alarmShownSummary;

  @NonNull
  public final TextView bugAlarm;

  @NonNull
  public final TextView five;

  @NonNull
  public final LinearLayout fiveLayout;

  @NonNull
  public final TextView fiveSummary;

  /**
   * The same object as rootView, kept as a separate field because the root carries this id in the
   * layout.
   */
  @NonNull
  public final ScrollView scrollSettings;

  @NonNull
  public final AppCompatCheckBox showWithNoAlarm;

  @NonNull
  public final LinearLayout svegliaLayout;

  @NonNull
  public final TextView svegliaSummary;

  @NonNull
  public final TextView volume;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private ActivitySettingsFrag1Binding(@NonNull ScrollView rootView, @NonNull FrameLayout adView,
      @NonNull TextView alarmShown, @NonNull LinearLayout alarmShownLayout,
      @NonNull TextView alarmShownSummary, @NonNull TextView bugAlarm, @NonNull TextView five,
      @NonNull LinearLayout fiveLayout, @NonNull TextView fiveSummary,
      @NonNull ScrollView scrollSettings, @NonNull AppCompatCheckBox showWithNoAlarm,
      @NonNull LinearLayout svegliaLayout, @NonNull TextView svegliaSummary,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.adView = adView;
    this.alarmShown = alarmShown;
    this.alarmShownLayout = alarmShownLayout;
    this.alarmShownSummary = alarmShownSummary;
    this.bugAlarm = bugAlarm;
    this.five = five;
    this.fiveLayout = fiveLayout;
    this.fiveSummary = fiveSummary;
    this.scrollSettings = scrollSettings;
    this.showWithNoAlarm = showWithNoAlarm;
    this.svegliaLayout = svegliaLayout;
    this.svegliaSummary = svegliaSummary;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsFrag1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsFrag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_frag_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsFrag1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block uses for the message.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.alarmShown;
      TextView alarmShown = ViewBindings.findChildViewById(rootView, id);
      if (alarmShown == null) {
        break missingId;
      }

      id = R.id.alarmShownLayout;
      LinearLayout alarmShownLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmShownLayout == null) {
        break missingId;
      }

      id = R.id.alarmShownSummary;
      TextView alarmShownSummary = ViewBindings.findChildViewById(rootView, id);
      if (alarmShownSummary == null) {
        break missingId;
      }

      id = R.id.bugAlarm;
      TextView bugAlarm = ViewBindings.findChildViewById(rootView, id);
      if (bugAlarm == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.fiveLayout;
      LinearLayout fiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiveLayout == null) {
        break missingId;
      }

      id = R.id.fiveSummary;
      TextView fiveSummary = ViewBindings.findChildViewById(rootView, id);
      if (fiveSummary == null) {
        break missingId;
      }

      // No lookup is made for the root itself; it is cast directly. id is left unchanged here, so
      // a failure further down still reports the correct missing id.
      ScrollView scrollSettings = (ScrollView) rootView;

      id = R.id.showWithNoAlarm;
      AppCompatCheckBox showWithNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (showWithNoAlarm == null) {
        break missingId;
      }

      id = R.id.svegliaLayout;
      LinearLayout svegliaLayout = ViewBindings.findChildViewById(rootView, id);
      if (svegliaLayout == null) {
        break missingId;
      }

      id = R.id.svegliaSummary;
      TextView svegliaSummary = ViewBindings.findChildViewById(rootView, id);
      if (svegliaSummary == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The root is cast to ScrollView twice, once above and once here, so getRoot and
      // scrollSettings return the same instance.
      return new ActivitySettingsFrag1Binding((ScrollView) rootView, adView, alarmShown,
          alarmShownLayout, alarmShownSummary, bugAlarm, five, fiveLayout, fiveSummary,
          scrollSettings, showWithNoAlarm, svegliaLayout, svegliaSummary, volume);
    }
    // getResourceName gives the full resource name of the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
