package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * This is a typed holder for the views of the activity_settings_frag_2 layout, whose root is a
 * ScrollView. Instances come only from inflate or bind. The set of bound views is fixed once an
 * instance is created. Every field refers to a view that was present in the layout when bind ran.
 */
public final class ActivitySettingsFrag2Binding
implements ViewBinding {
    /**
     * The root is stored separately from the public scrollSettings field, although both refer to
     * the same ScrollView object. getRoot returns this reference.
     */
    private final ScrollView rootView;
    /**
     * These public final fields point straight into the inflated view hierarchy. They stay valid
     * only as long as that hierarchy is in use, and holding the binding keeps every referenced
     * view reachable. A binding kept after its views are discarded, such as a fragment's binding
     * held past onDestroyView, retains the whole hierarchy. The fields cannot be reassigned, so a
     * fresh hierarchy needs a fresh binding.
     */
    public final TextView GMT;
    public final LinearLayout GMTLayout;
    public final TextView GMTSummary;
    public final FrameLayout adView;
    public final TextView autoKillSummary;
    public final SwitchCompat autoKillSwitch;
    public final TextView clockPreference;
    public final TextView clockWorld;
    public final LinearLayout colorBackgroundLayout;
    public final TextView colorBackgroundSummary;
    public final LinearLayout coloreLayout;
    public final TextView coloreSummary;
    public final TextView compactSummary;
    public final SwitchCompat compactSwitch;
    public final AppCompatCheckBox datacheck;
    public final TextView dateStyle;
    public final LinearLayout dateStyleLayout;
    public final TextView dateStyleSummary;
    public final TextView daydream;
    public final LinearLayout fontLayout;
    public final TextView fontSummary;
    public final TextView formatoSummary;
    public final SwitchCompat formatoSwitch;
    public final AppCompatCheckBox giornoEstesoCheck;
    public final AppCompatCheckBox giornocheck;
    public final TextView language;
    public final LinearLayout languageLayout;
    public final TextView languageSummary;
    public final TextView notteSummary;
    public final SwitchCompat notteSwitch;
    public final TextView numeriSummary;
    public final SwitchCompat numeriSwitch;
    public final LinearLayout orientazioneLayout;
    public final TextView orientazioneSummary;
    public final AppCompatCheckBox prefcheck;
    public final SwitchCompat quickSwitch;
    /**
     * This is the root ScrollView itself, not a child of it. It is the same object that getRoot
     * returns.
     */
    public final ScrollView scrollSettings;
    public final AppCompatCheckBox secondcheck;
    public final AppCompatCheckBox separatorLandcheck;
    public final AppCompatCheckBox separatorPortraitcheck;
    public final AppCompatCheckBox separatorblink;
    public final SwitchCompat separatoreSwitch;
    public final TextView setLayerType;
    public final AppCompatCheckBox showAMPMcheck;
    public final AppCompatCheckBox statuscheck;
    public final TextView talkSettings;
    public final SwitchCompat talkSwitch;
    public final TextView titleFunctionality;
    public final TextView titleVisualization;
    public final TextView tryExtra;
    public final TextView verticalPortraitSummary;
    public final SwitchCompat verticalPortraitSwitch;
    public final TextView weatherSettings;
    public final SwitchCompat weatherSwitch;
    public final TextView zeroSummary;
    public final SwitchCompat zeroSwitch;

    /**
     * The constructor is private, so bind is the only way an instance comes into existence. Every
     * argument has already been checked for null there, which is why no field is ever null in an
     * instance. Values are stored exactly as given, with no further checks.
     */
    private ActivitySettingsFrag2Binding(ScrollView rootView, TextView GMT, LinearLayout GMTLayout, TextView GMTSummary, FrameLayout adView, TextView autoKillSummary, SwitchCompat autoKillSwitch, TextView clockPreference, TextView clockWorld, LinearLayout colorBackgroundLayout, TextView colorBackgroundSummary, LinearLayout coloreLayout, TextView coloreSummary, TextView compactSummary, SwitchCompat compactSwitch, AppCompatCheckBox datacheck, TextView dateStyle, LinearLayout dateStyleLayout, TextView dateStyleSummary, TextView daydream, LinearLayout fontLayout, TextView fontSummary, TextView formatoSummary, SwitchCompat formatoSwitch, AppCompatCheckBox giornoEstesoCheck, AppCompatCheckBox giornocheck, TextView language, LinearLayout languageLayout, TextView languageSummary, TextView notteSummary, SwitchCompat notteSwitch, TextView numeriSummary, SwitchCompat numeriSwitch, LinearLayout orientazioneLayout, TextView orientazioneSummary, AppCompatCheckBox prefcheck, SwitchCompat quickSwitch, ScrollView scrollSettings, AppCompatCheckBox secondcheck, AppCompatCheckBox separatorLandcheck, AppCompatCheckBox separatorPortraitcheck, AppCompatCheckBox separatorblink, SwitchCompat separatoreSwitch, TextView setLayerType, AppCompatCheckBox showAMPMcheck, AppCompatCheckBox statuscheck, TextView talkSettings, SwitchCompat talkSwitch, TextView titleFunctionality, TextView titleVisualization, TextView tryExtra, TextView verticalPortraitSummary, SwitchCompat verticalPortraitSwitch, TextView weatherSettings, SwitchCompat weatherSwitch, TextView zeroSummary, SwitchCompat zeroSwitch) {
        this.rootView = rootView;
        this.GMT = GMT;
        this.GMTLayout = GMTLayout;
        this.GMTSummary = GMTSummary;
        this.adView = adView;
        this.autoKillSummary = autoKillSummary;
        this.autoKillSwitch = autoKillSwitch;
        this.clockPreference = clockPreference;
        this.clockWorld = clockWorld;
        this.colorBackgroundLayout = colorBackgroundLayout;
        this.colorBackgroundSummary = colorBackgroundSummary;
        this.coloreLayout = coloreLayout;
        this.coloreSummary = coloreSummary;
        this.compactSummary = compactSummary;
        this.compactSwitch = compactSwitch;
        this.datacheck = datacheck;
        this.dateStyle = dateStyle;
        this.dateStyleLayout = dateStyleLayout;
        this.dateStyleSummary = dateStyleSummary;
        this.daydream = daydream;
        this.fontLayout = fontLayout;
        this.fontSummary = fontSummary;
        this.formatoSummary = formatoSummary;
        this.formatoSwitch = formatoSwitch;
        this.giornoEstesoCheck = giornoEstesoCheck;
        this.giornocheck = giornocheck;
        this.language = language;
        this.languageLayout = languageLayout;
        this.languageSummary = languageSummary;
        this.notteSummary = notteSummary;
        this.notteSwitch = notteSwitch;
        this.numeriSummary = numeriSummary;
        this.numeriSwitch = numeriSwitch;
        this.orientazioneLayout = orientazioneLayout;
        this.orientazioneSummary = orientazioneSummary;
        this.prefcheck = prefcheck;
        this.quickSwitch = quickSwitch;
        this.scrollSettings = scrollSettings;
        this.secondcheck = secondcheck;
        this.separatorLandcheck = separatorLandcheck;
        this.separatorPortraitcheck = separatorPortraitcheck;
        this.separatorblink = separatorblink;
        this.separatoreSwitch = separatoreSwitch;
        this.setLayerType = setLayerType;
        this.showAMPMcheck = showAMPMcheck;
        this.statuscheck = statuscheck;
        this.talkSettings = talkSettings;
        this.talkSwitch = talkSwitch;
        this.titleFunctionality = titleFunctionality;
        this.titleVisualization = titleVisualization;
        this.tryExtra = tryExtra;
        this.verticalPortraitSummary = verticalPortraitSummary;
        this.verticalPortraitSwitch = verticalPortraitSwitch;
        this.weatherSettings = weatherSettings;
        this.weatherSwitch = weatherSwitch;
        this.zeroSummary = zeroSummary;
        this.zeroSwitch = zeroSwitch;
    }

    /**
     * This binds an already inflated activity_settings_frag_2 hierarchy whose root must be a
     * ScrollView. Fifty-five children are looked up in a fixed order, and every one of them is
     * required. Because the lookups are nested, no instance is built until all of them are found.
     * The first view that is absent ends the chain and leads to the exception at the end. The
     * method never returns null.
     */
    public static ActivitySettingsFrag2Binding bind(View rootView2) {
        // One shared id variable is written just before every lookup, so at any moment it names
        // the step in progress. It is declared outside the nested blocks so the code after them
        // can read it to build the error message. A new lookup added to this chain must set id
        // before its own lookup, or a failure would report the previous view's identifier instead.
        int id = R.id.GMT;
        // findChildViewById returns null when no view with the id exists below the root. If the
        // root is not a ViewGroup at all, every lookup fails and GMT, as the first step, is the
        // one reported. The result is cast to the declared type, so a view that has the right id
        // but a different class throws ClassCastException, not the missing-view error. If an id
        // occurs more than once under the root, the first match the search reaches is the one
        // bound.
        TextView GMT2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (GMT2 != null) {
            id = R.id.GMTLayout;
            LinearLayout GMTLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
            if (GMTLayout2 != null) {
                id = R.id.GMTSummary;
                TextView GMTSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (GMTSummary2 != null) {
                    // Field names come from the view ids: ad_view becomes adView, and the same
                    // mapping gives clockPreference, quickSwitch and titleFunctionality from their
                    // underscored ids. Renaming an id in the layout therefore changes the field
                    // name that all callers use.
                    id = R.id.ad_view;
                    FrameLayout adView2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (adView2 != null) {
                        id = R.id.autoKillSummary;
                        TextView autoKillSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                        if (autoKillSummary2 != null) {
                            id = R.id.autoKillSwitch;
                            SwitchCompat autoKillSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                            if (autoKillSwitch2 != null) {
                                id = R.id.clock_preference;
                                TextView clockPreference2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (clockPreference2 != null) {
                                    id = R.id.clockWorld;
                                    TextView clockWorld2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (clockWorld2 != null) {
                                        id = R.id.colorBackgroundLayout;
                                        LinearLayout colorBackgroundLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                        if (colorBackgroundLayout2 != null) {
                                            id = R.id.colorBackgroundSummary;
                                            TextView colorBackgroundSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (colorBackgroundSummary2 != null) {
                                                id = R.id.coloreLayout;
                                                LinearLayout coloreLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                if (coloreLayout2 != null) {
                                                    id = R.id.coloreSummary;
                                                    TextView coloreSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (coloreSummary2 != null) {
                                                        id = R.id.compactSummary;
                                                        TextView compactSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (compactSummary2 != null) {
                                                            id = R.id.compactSwitch;
                                                            SwitchCompat compactSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                            if (compactSwitch2 != null) {
                                                                id = R.id.datacheck;
                                                                AppCompatCheckBox datacheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                if (datacheck2 != null) {
                                                                    id = R.id.dateStyle;
                                                                    TextView dateStyle2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (dateStyle2 != null) {
                                                                        id = R.id.dateStyleLayout;
                                                                        LinearLayout dateStyleLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (dateStyleLayout2 != null) {
                                                                            id = R.id.dateStyleSummary;
                                                                            TextView dateStyleSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                            if (dateStyleSummary2 != null) {
                                                                                id = R.id.daydream;
                                                                                TextView daydream2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (daydream2 != null) {
                                                                                    id = R.id.fontLayout;
                                                                                    LinearLayout fontLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (fontLayout2 != null) {
                                                                                        id = R.id.fontSummary;
                                                                                        TextView fontSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (fontSummary2 != null) {
                                                                                            id = R.id.formatoSummary;
                                                                                            TextView formatoSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (formatoSummary2 != null) {
                                                                                                id = R.id.formatoSwitch;
                                                                                                SwitchCompat formatoSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (formatoSwitch2 != null) {
                                                                                                    id = R.id.giornoEstesoCheck;
                                                                                                    AppCompatCheckBox giornoEstesoCheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                    if (giornoEstesoCheck2 != null) {
                                                                                                        id = R.id.giornocheck;
                                                                                                        AppCompatCheckBox giornocheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                        if (giornocheck2 != null) {
                                                                                                            id = R.id.language;
                                                                                                            TextView language2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                            if (language2 != null) {
                                                                                                                id = R.id.languageLayout;
                                                                                                                LinearLayout languageLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                if (languageLayout2 != null) {
                                                                                                                    id = R.id.languageSummary;
                                                                                                                    TextView languageSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                    if (languageSummary2 != null) {
                                                                                                                        id = R.id.notteSummary;
                                                                                                                        TextView notteSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                        if (notteSummary2 != null) {
                                                                                                                            id = R.id.notteSwitch;
                                                                                                                            SwitchCompat notteSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                            if (notteSwitch2 != null) {
                                                                                                                                id = R.id.numeriSummary;
                                                                                                                                TextView numeriSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                if (numeriSummary2 != null) {
                                                                                                                                    id = R.id.numeriSwitch;
                                                                                                                                    SwitchCompat numeriSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                    if (numeriSwitch2 != null) {
                                                                                                                                        id = R.id.orientazioneLayout;
                                                                                                                                        LinearLayout orientazioneLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                        if (orientazioneLayout2 != null) {
                                                                                                                                            id = R.id.orientazioneSummary;
                                                                                                                                            TextView orientazioneSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                            if (orientazioneSummary2 != null) {
                                                                                                                                                id = R.id.prefcheck;
                                                                                                                                                AppCompatCheckBox prefcheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                if (prefcheck2 != null) {
                                                                                                                                                    id = R.id.quick_switch;
                                                                                                                                                    SwitchCompat quickSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                    if (quickSwitch2 != null) {
                                                                                                                                                        // The scrollSettings view is the root itself, so it
                                                                                                                                                        // is cast instead of looked up; the child lookup
                                                                                                                                                        // searches only below the root and would never match
                                                                                                                                                        // it. The cast throws ClassCastException if the view
                                                                                                                                                        // passed in is not a ScrollView. id is not
                                                                                                                                                        // reassigned here, so this step can never be the one
                                                                                                                                                        // named in the missing-view message. The same object
                                                                                                                                                        // is later passed both as the private root and as
                                                                                                                                                        // the public scrollSettings field.
                                                                                                                                                        ScrollView scrollSettings2 = (ScrollView) rootView2;
                                                                                                                                                        id = R.id.secondcheck;
                                                                                                                                                        AppCompatCheckBox secondcheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                        if (secondcheck2 != null) {
                                                                                                                                                            id = R.id.separatorLandcheck;
                                                                                                                                                            AppCompatCheckBox separatorLandcheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                            if (separatorLandcheck2 != null) {
                                                                                                                                                                id = R.id.separatorPortraitcheck;
                                                                                                                                                                AppCompatCheckBox separatorPortraitcheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                if (separatorPortraitcheck2 != null) {
                                                                                                                                                                    id = R.id.separatorblink;
                                                                                                                                                                    AppCompatCheckBox separatorblink2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                    if (separatorblink2 != null) {
                                                                                                                                                                        id = R.id.separatoreSwitch;
                                                                                                                                                                        SwitchCompat separatoreSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                        if (separatoreSwitch2 != null) {
                                                                                                                                                                            id = R.id.setLayerType;
                                                                                                                                                                            TextView setLayerType2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                            if (setLayerType2 != null) {
                                                                                                                                                                                id = R.id.showAMPMcheck;
                                                                                                                                                                                AppCompatCheckBox showAMPMcheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                if (showAMPMcheck2 != null) {
                                                                                                                                                                                    id = R.id.statuscheck;
                                                                                                                                                                                    AppCompatCheckBox statuscheck2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                    if (statuscheck2 != null) {
                                                                                                                                                                                        id = R.id.talkSettings;
                                                                                                                                                                                        TextView talkSettings2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                        if (talkSettings2 != null) {
                                                                                                                                                                                            id = R.id.talkSwitch;
                                                                                                                                                                                            SwitchCompat talkSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                            if (talkSwitch2 != null) {
                                                                                                                                                                                                id = R.id.title_functionality;
                                                                                                                                                                                                TextView titleFunctionality2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                if (titleFunctionality2 != null) {
                                                                                                                                                                                                    id = R.id.titleVisualization;
                                                                                                                                                                                                    TextView titleVisualization2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                    if (titleVisualization2 != null) {
                                                                                                                                                                                                        id = R.id.tryExtra;
                                                                                                                                                                                                        TextView tryExtra2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                        if (tryExtra2 != null) {
                                                                                                                                                                                                            id = R.id.verticalPortraitSummary;
                                                                                                                                                                                                            TextView verticalPortraitSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                            if (verticalPortraitSummary2 != null) {
                                                                                                                                                                                                                id = R.id.verticalPortraitSwitch;
                                                                                                                                                                                                                SwitchCompat verticalPortraitSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                if (verticalPortraitSwitch2 != null) {
                                                                                                                                                                                                                    id = R.id.weatherSettings;
                                                                                                                                                                                                                    TextView weatherSettings2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                    if (weatherSettings2 != null) {
                                                                                                                                                                                                                        id = R.id.weatherSwitch;
                                                                                                                                                                                                                        SwitchCompat weatherSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                        if (weatherSwitch2 != null) {
                                                                                                                                                                                                                            id = R.id.zeroSummary;
                                                                                                                                                                                                                            TextView zeroSummary2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                            if (zeroSummary2 != null) {
                                                                                                                                                                                                                                id = R.id.zeroSwitch;
                                                                                                                                                                                                                                SwitchCompat zeroSwitch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                if (zeroSwitch2 != null) {
                                                                                                                                                                                                                                    // Arguments must follow the constructor's parameter
                                                                                                                                                                                                                                    // order exactly. Many neighbouring parameters share
                                                                                                                                                                                                                                    // a type, for example several TextView and
                                                                                                                                                                                                                                    // SwitchCompat in a row. Two of them swapped would
                                                                                                                                                                                                                                    // still compile and would silently bind one view to
                                                                                                                                                                                                                                    // the other's field. scrollSettings2 appears twice:
                                                                                                                                                                                                                                    // first as the root and again, in its alphabetical
                                                                                                                                                                                                                                    // place, as the scrollSettings field.
                                                                                                                                                                                                                                    return new ActivitySettingsFrag2Binding(scrollSettings2, GMT2, GMTLayout2, GMTSummary2, adView2, autoKillSummary2, autoKillSwitch2, clockPreference2, clockWorld2, colorBackgroundLayout2, colorBackgroundSummary2, coloreLayout2, coloreSummary2, compactSummary2, compactSwitch2, datacheck2, dateStyle2, dateStyleLayout2, dateStyleSummary2, daydream2, fontLayout2, fontSummary2, formatoSummary2, formatoSwitch2, giornoEstesoCheck2, giornocheck2, language2, languageLayout2, languageSummary2, notteSummary2, notteSwitch2, numeriSummary2, numeriSwitch2, orientazioneLayout2, orientazioneSummary2, prefcheck2, quickSwitch2, scrollSettings2, secondcheck2, separatorLandcheck2, separatorPortraitcheck2, separatorblink2, separatoreSwitch2, setLayerType2, showAMPMcheck2, statuscheck2, talkSettings2, talkSwitch2, titleFunctionality2, titleVisualization2, tryExtra2, verticalPortraitSummary2, verticalPortraitSwitch2, weatherSettings2, weatherSwitch2, zeroSummary2, zeroSwitch2);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When every lookup succeeds, the method returns from inside the innermost block, so
        // reaching this line means exactly one lookup returned null and the ones after it were
        // never tried. Each step assigns id just before its own lookup, and nothing reassigns it
        // after a failure. So id still holds the identifier of the first view, in lookup order,
        // that was not found, and the message names only that one. If several views are missing,
        // each run reports the earliest, and the next one shows up only after that one is present.
        // The name is resolved through the resources of the root's context, which are the same
        // resources the layout was inflated from.
        String resourceName = rootView2.getResources().getResourceName(id);
        // A missing view is turned into an exception rather than a null result or a partly filled
        // binding. Callers therefore never hold an instance with a missing field. Any version of
        // the layout that lacks one of these ids fails here, at bind time, not later at the first
        // use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This overload creates the hierarchy with no parent and leaves it detached. The caller
     * decides where the returned root goes.
     */
    public static ActivitySettingsFrag2Binding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the inflater has nothing to build layout params for the root
        // from. The root's layout_width and layout_height attributes are then not applied, and
        // whoever adds the root later must supply sizing. Activity.setContentView with a view does
        // this by filling the content area.
        return ActivitySettingsFrag2Binding.inflate(layoutInflater, null, false);
    }

    public static ActivitySettingsFrag2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // This always inflates with attachToRoot false, even when attachToParent is true. Passing
        // the parent still lets the inflater build layout params for the root ScrollView from the
        // parent's type, so the root's layout_width and layout_height take effect. With
        // attachToRoot true, inflate would return the parent instead of the ScrollView, and bind
        // below needs the ScrollView as its root.
        View view = layoutInflater.inflate(R.layout.activity_settings_frag_2, viewGroup, false);
        // The root is attached by hand after inflation so that view keeps pointing at the
        // ScrollView. When attachToParent is true, viewGroup must not be null, or addView throws
        // NullPointerException. A caller that adds the root itself must pass false, because adding
        // a view that already has a parent throws IllegalStateException. A fragment returning the
        // root from onCreateView is one such caller.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // If a required view is missing, bind throws after the view may already have been added to
        // viewGroup. With attachToParent true, a failed call can therefore leave the inflated
        // hierarchy attached to the parent even though no binding was returned.
        return ActivitySettingsFrag2Binding.bind(view);
    }

    /**
     * This narrows the return type of ViewBinding.getRoot to ScrollView, so callers need no cast.
     * It returns the same instance on every call.
     */
    public ScrollView getRoot() {
        return this.rootView;
    }
}
