/*
 * Turns a layout resource id plus its inflated root view into the matching ViewDataBinding for 24
 * layouts, and answers the reverse and name lookups that the androidx data binding runtime asks
 * for. getDataBinder first converts the resource id to a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact string expected
 * for that layout before it builds the binding. getLayoutId goes the other way, from tag string to
 * resource id through InnerLayoutIdLookup, and convertBrIdToString maps binding variable ids to
 * names through InnerBrLookup. All three tables are static, filled once when their class loads and
 * only read afterwards.
 */
package com.pelteria.app.huge80sclock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.databinding.ActivityAllPresetBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityBackgroundSoundBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityClockSetupBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityFinishSoundBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityNewUxupsellPremiumBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityNewUxupsellPremiumMoreBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityPresetBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityPresetEditBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityTimerCompletionBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityTimerProgressBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityTimerSettingBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ActivityTimerSetupBindingImpl;
import com.pelteria.app.huge80sclock.databinding.AdUnitAdmobSmallBindingImpl;
import com.pelteria.app.huge80sclock.databinding.AdsAmActivityNativeAdsTempBindingImpl;
import com.pelteria.app.huge80sclock.databinding.BottomSheetPremiumThemePromptBindingImpl;
import com.pelteria.app.huge80sclock.databinding.BottomSheetReboundOfferBindingImpl;
import com.pelteria.app.huge80sclock.databinding.BottomSheetRewardGrantedLayoutBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ConfirmDeleteDialogBindingImpl;
import com.pelteria.app.huge80sclock.databinding.DailogItemDeleteBindingImpl;
import com.pelteria.app.huge80sclock.databinding.DailogNewPresetBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ItemColorPltBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ItemNumberPickBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ItemSetuptimerPresetLayoutAdsBindingImpl;
import com.pelteria.app.huge80sclock.databinding.ItemSetuptimerPresetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 24 with no gaps and serve as the switch cases in getDataBinder.
   * None may be 0, because SparseIntArray.get returns 0 for a missing key, so 0 is reserved to
   * mean that the resource id does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYALLPRESET = 1;

  private static final int LAYOUT_ACTIVITYBACKGROUNDSOUND = 2;

  private static final int LAYOUT_ACTIVITYCLOCKSETUP = 3;

  private static final int LAYOUT_ACTIVITYFINISHSOUND = 4;

  private static final int LAYOUT_ACTIVITYNEWUXUPSELLPREMIUM = 5;

  private static final int LAYOUT_ACTIVITYNEWUXUPSELLPREMIUMMORE = 6;

  private static final int LAYOUT_ACTIVITYPRESET = 7;

  private static final int LAYOUT_ACTIVITYPRESETEDIT = 8;

  private static final int LAYOUT_ACTIVITYTIMERCOMPLETION = 9;

  private static final int LAYOUT_ACTIVITYTIMERPROGRESS = 10;

  private static final int LAYOUT_ACTIVITYTIMERSETTING = 11;

  private static final int LAYOUT_ACTIVITYTIMERSETUP = 12;

  private static final int LAYOUT_ADUNITADMOBSMALL = 13;

  private static final int LAYOUT_ADSAMACTIVITYNATIVEADSTEMP = 14;

  private static final int LAYOUT_BOTTOMSHEETPREMIUMTHEMEPROMPT = 15;

  private static final int LAYOUT_BOTTOMSHEETREBOUNDOFFER = 16;

  private static final int LAYOUT_BOTTOMSHEETREWARDGRANTEDLAYOUT = 17;

  private static final int LAYOUT_CONFIRMDELETEDIALOG = 18;

  private static final int LAYOUT_DAILOGITEMDELETE = 19;

  private static final int LAYOUT_DAILOGNEWPRESET = 20;

  private static final int LAYOUT_ITEMCOLORPLT = 21;

  private static final int LAYOUT_ITEMNUMBERPICK = 22;

  private static final int LAYOUT_ITEMSETUPTIMERPRESETLAYOUT = 23;

  /**
   * This is the highest index, 24, equal to the number of layouts. The 24 passed as capacity to
   * both lookup tables is only an initial size, so adding a layout as 25 would not be capped by
   * it.
   */
  private static final int LAYOUT_ITEMSETUPTIMERPRESETLAYOUTADS = 24;

  /**
   * Translates the app's R.layout resource ids into the local indexes above, and getDataBinder
   * switches on the translated value. The 24 is an initial capacity matching the number of entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once when the class is first initialized. Each layout must be put exactly once, because
    // a second put with the same resource id would overwrite the earlier index. A layout left out
    // here makes getDataBinder return null for it even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_preset, LAYOUT_ACTIVITYALLPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_sound, LAYOUT_ACTIVITYBACKGROUNDSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_setup, LAYOUT_ACTIVITYCLOCKSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finish_sound, LAYOUT_ACTIVITYFINISHSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_uxupsell_premium, LAYOUT_ACTIVITYNEWUXUPSELLPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_uxupsell_premium_more, LAYOUT_ACTIVITYNEWUXUPSELLPREMIUMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preset, LAYOUT_ACTIVITYPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preset_edit, LAYOUT_ACTIVITYPRESETEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_completion, LAYOUT_ACTIVITYTIMERCOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_progress, LAYOUT_ACTIVITYTIMERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_setting, LAYOUT_ACTIVITYTIMERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_setup, LAYOUT_ACTIVITYTIMERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unit_admob_small, LAYOUT_ADUNITADMOBSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_am_activity_native_ads_temp, LAYOUT_ADSAMACTIVITYNATIVEADSTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_premium_theme_prompt, LAYOUT_BOTTOMSHEETPREMIUMTHEMEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rebound_offer, LAYOUT_BOTTOMSHEETREBOUNDOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reward_granted_layout, LAYOUT_BOTTOMSHEETREWARDGRANTEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_delete_dialog, LAYOUT_CONFIRMDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_item_delete, LAYOUT_DAILOGITEMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_new_preset, LAYOUT_DAILOGNEWPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_plt, LAYOUT_ITEMCOLORPLT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number_pick, LAYOUT_ITEMNUMBERPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setuptimer_preset_layout, LAYOUT_ITEMSETUPTIMERPRESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setuptimer_preset_layout_ads, LAYOUT_ITEMSETUPTIMERPRESETLAYOUTADS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new two-element list on every call, naming the mappers that handle layouts and
    // binding variables not held in this class's tables.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the androidx base adapters mapper and the second comes from another
    // library package. Both are newly constructed per call, so no instance is shared between
    // callers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.m2catalyst.m2sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only 0 through 16 give a name: 7
    // yields "numberOfDays", while 17 or -1 yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0. For example, R.layout.item_number_pick maps to 22,
    // so the switch below takes the LAYOUT_ITEMNUMBERPICK case, while an id from another module
    // maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view from some other layout still
      // gets null instead of an exception. For a known layout a missing tag is an error, thrown as
      // a plain RuntimeException rather than IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: the tag must equal "layout/<layout name>_0" exactly.
      // Because equals is called on the expected string, a non-String tag simply fails the check.
      // Any mismatch throws IllegalArgumentException quoting the tag received, so no case ever
      // falls through to another.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLPRESET: {
          // For example, a root view from activity_all_preset carrying the tag
          // "layout/activity_all_preset_0" produces an ActivityAllPresetBindingImpl built from the
          // given component and view. A tag of "layout/activity_preset_0" on that view throws
          // instead of building the wrong binding.
          if ("layout/activity_all_preset_0".equals(tag)) {
            return new ActivityAllPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUNDSOUND: {
          if ("layout/activity_background_sound_0".equals(tag)) {
            return new ActivityBackgroundSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKSETUP: {
          if ("layout/activity_clock_setup_0".equals(tag)) {
            return new ActivityClockSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISHSOUND: {
          if ("layout/activity_finish_sound_0".equals(tag)) {
            return new ActivityFinishSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWUXUPSELLPREMIUM: {
          if ("layout/activity_new_uxupsell_premium_0".equals(tag)) {
            return new ActivityNewUxupsellPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_uxupsell_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWUXUPSELLPREMIUMMORE: {
          if ("layout/activity_new_uxupsell_premium_more_0".equals(tag)) {
            return new ActivityNewUxupsellPremiumMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_uxupsell_premium_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESET: {
          if ("layout/activity_preset_0".equals(tag)) {
            return new ActivityPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESETEDIT: {
          // activity_preset and activity_preset_edit share a prefix, but the comparison is
          // whole-string equality, so neither tag matches the other's case.
          if ("layout/activity_preset_edit_0".equals(tag)) {
            return new ActivityPresetEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preset_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMERCOMPLETION: {
          if ("layout/activity_timer_completion_0".equals(tag)) {
            return new ActivityTimerCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_completion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMERPROGRESS: {
          if ("layout/activity_timer_progress_0".equals(tag)) {
            return new ActivityTimerProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMERSETTING: {
          if ("layout/activity_timer_setting_0".equals(tag)) {
            return new ActivityTimerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMERSETUP: {
          if ("layout/activity_timer_setup_0".equals(tag)) {
            return new ActivityTimerSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ADUNITADMOBSMALL: {
          if ("layout/ad_unit_admob_small_0".equals(tag)) {
            return new AdUnitAdmobSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unit_admob_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAMACTIVITYNATIVEADSTEMP: {
          if ("layout/ads_am_activity_native_ads_temp_0".equals(tag)) {
            return new AdsAmActivityNativeAdsTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_am_activity_native_ads_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPREMIUMTHEMEPROMPT: {
          if ("layout/bottom_sheet_premium_theme_prompt_0".equals(tag)) {
            return new BottomSheetPremiumThemePromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_premium_theme_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETREBOUNDOFFER: {
          if ("layout/bottom_sheet_rebound_offer_0".equals(tag)) {
            return new BottomSheetReboundOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_rebound_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETREWARDGRANTEDLAYOUT: {
          if ("layout/bottom_sheet_reward_granted_layout_0".equals(tag)) {
            return new BottomSheetRewardGrantedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_reward_granted_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDELETEDIALOG: {
          if ("layout/confirm_delete_dialog_0".equals(tag)) {
            return new ConfirmDeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGITEMDELETE: {
          if ("layout/dailog_item_delete_0".equals(tag)) {
            return new DailogItemDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_item_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGNEWPRESET: {
          if ("layout/dailog_new_preset_0".equals(tag)) {
            return new DailogNewPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_new_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPLT: {
          if ("layout/item_color_plt_0".equals(tag)) {
            return new ItemColorPltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_plt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMBERPICK: {
          if ("layout/item_number_pick_0".equals(tag)) {
            return new ItemNumberPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETUPTIMERPRESETLAYOUT: {
          if ("layout/item_setuptimer_preset_layout_0".equals(tag)) {
            return new ItemSetuptimerPresetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setuptimer_preset_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETUPTIMERPRESETLAYOUTADS: {
          // The "_ads" variant is checked separately from item_setuptimer_preset_layout above.
          // Each tag string here must stay identical to its key in InnerLayoutIdLookup, or
          // getLayoutId and this method will disagree.
          if ("layout/item_setuptimer_preset_layout_ads_0".equals(tag)) {
            return new ItemSetuptimerPresetLayoutAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setuptimer_preset_layout_ads is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every index from 1 to 24 has a case that
    // returns or throws. Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only demands that the first view carries a tag, and throws if it
    // does not. No case constructs a binding, so the method returns null whenever it does not
    // throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the conditional keeps that null from being
    // unboxed. For example, "layout/item_color_plt_0" returns R.layout.item_color_plt, while
    // "layout/item_color_plt" without the suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps binding variable ids 0 to 16 to their names for convertBrIdToString. Holding the table in
   * a nested class defers filling it until that method first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Ids are dense from 0 to 16, matching the capacity of 17, so any gap would make
      // convertBrIdToString return null for the missing id.
      sKeys.put(0, "_all");
      sKeys.put(1, "annual_plan_price");
      sKeys.put(2, "gold_highlight_tag");
      sKeys.put(3, "gold_offer_discount");
      sKeys.put(4, "gold_offer_validity");
      sKeys.put(5, "gold_plan_original_price");
      sKeys.put(6, "lifetime_plan_price");
      sKeys.put(7, "numberOfDays");
      sKeys.put(8, "offerValidity");
      sKeys.put(9, "offer_text");
      sKeys.put(10, "originalPrice");
      sKeys.put(11, "planName");
      sKeys.put(12, "price");
      sKeys.put(13, "standard_highlight_tag");
      sKeys.put(14, "standard_offer_discount");
      sKeys.put(15, "standard_offer_validity");
      sKeys.put(16, "standard_plan_original_price");
    }
  }

  /**
   * Reverses the tag checks in getDataBinder: each tag string maps back to its R.layout id for
   * getLayoutId. A layout added to this mapper needs a constant, an INTERNAL_LAYOUT_ID_LOOKUP
   * entry, a switch case and a key here, all with the same tag text.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys are full tag strings, including the "layout/" prefix and the "_0" suffix. A lookup
      // with any other spelling misses, and getLayoutId returns 0.
      sKeys.put("layout/activity_all_preset_0", R.layout.activity_all_preset);
      sKeys.put("layout/activity_background_sound_0", R.layout.activity_background_sound);
      sKeys.put("layout/activity_clock_setup_0", R.layout.activity_clock_setup);
      sKeys.put("layout/activity_finish_sound_0", R.layout.activity_finish_sound);
      sKeys.put("layout/activity_new_uxupsell_premium_0", R.layout.activity_new_uxupsell_premium);
      sKeys.put("layout/activity_new_uxupsell_premium_more_0", R.layout.activity_new_uxupsell_premium_more);
      sKeys.put("layout/activity_preset_0", R.layout.activity_preset);
      sKeys.put("layout/activity_preset_edit_0", R.layout.activity_preset_edit);
      sKeys.put("layout/activity_timer_completion_0", R.layout.activity_timer_completion);
      sKeys.put("layout/activity_timer_progress_0", R.layout.activity_timer_progress);
      sKeys.put("layout/activity_timer_setting_0", R.layout.activity_timer_setting);
      sKeys.put("layout/activity_timer_setup_0", R.layout.activity_timer_setup);
      sKeys.put("layout/ad_unit_admob_small_0", R.layout.ad_unit_admob_small);
      sKeys.put("layout/ads_am_activity_native_ads_temp_0", R.layout.ads_am_activity_native_ads_temp);
      sKeys.put("layout/bottom_sheet_premium_theme_prompt_0", R.layout.bottom_sheet_premium_theme_prompt);
      sKeys.put("layout/bottom_sheet_rebound_offer_0", R.layout.bottom_sheet_rebound_offer);
      sKeys.put("layout/bottom_sheet_reward_granted_layout_0", R.layout.bottom_sheet_reward_granted_layout);
      sKeys.put("layout/confirm_delete_dialog_0", R.layout.confirm_delete_dialog);
      sKeys.put("layout/dailog_item_delete_0", R.layout.dailog_item_delete);
      sKeys.put("layout/dailog_new_preset_0", R.layout.dailog_new_preset);
      sKeys.put("layout/item_color_plt_0", R.layout.item_color_plt);
      sKeys.put("layout/item_number_pick_0", R.layout.item_number_pick);
      sKeys.put("layout/item_setuptimer_preset_layout_0", R.layout.item_setuptimer_preset_layout);
      // This is the last of 24 entries, one per layout, matching the 24 put into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_setuptimer_preset_layout_ads_0", R.layout.item_setuptimer_preset_layout_ads);
    }
  }
}
