/*
 * Inflates the activity_settings_frag_2 layout, or takes an already inflated view, and collects
 * typed references to its views into one holder whose fields never change. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required id under that root
 * in a fixed order and passes the results to the private constructor; the root itself must be a
 * ScrollView. If an id has no matching view, bind throws a NullPointerException naming that id
 * instead of returning a partly filled holder. Callers then read the public fields directly and
 * use getRoot as the top view.
 */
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
 * Implementing ViewBinding obliges getRoot to return the top view of the bound tree, and here that
 * return type is narrowed to ScrollView. The constructor is private, so instances come only from
 * bind, called directly or through inflate. Every field is final and set once, so a binding stays
 * tied to the views it was built from. Inflating again produces a new binding over new views
 * rather than updating this one.
 */
public final class ActivitySettingsFrag2Binding
implements ViewBinding {
    /**
     * Holds the same object as scrollSettings, because bind casts the root once and passes it for
     * both parameters. It stays private and is reached through getRoot, which ViewBinding
     * requires.
     */
    private final ScrollView rootView;
    /**
     * The public view fields are declared in ASCII name order, so names starting with an uppercase
     * letter, such as GMT, sort before adView. The constructor parameters and the lookups in bind
     * follow the same order. After a successful bind none of them is null, so callers need no null
     * checks.
     */
    public final TextView GMT;
    /**
     * The LinearLayout fields are GMTLayout, colorBackgroundLayout, coloreLayout, dateStyleLayout,
     * fontLayout, languageLayout and orientazioneLayout. Because they are typed as containers,
     * code using them gets LinearLayout methods without casting.
     */
    public final LinearLayout GMTLayout;
    public final TextView GMTSummary;
    /**
     * adView is a FrameLayout found under the id ad_view. The field name is the camel-case form of
     * an id that uses underscores.
     */
    public final FrameLayout adView;
    public final TextView autoKillSummary;
    /**
     * The SwitchCompat fields are typed as SwitchCompat, so the view under each of these ids must
     * be a SwitchCompat or a subclass of it. A plain framework Switch under the same id would make
     * the assignment in bind throw ClassCastException rather than be reported as missing.
     */
    public final SwitchCompat autoKillSwitch;
    public final TextView clockPreference;
    public final TextView clockWorld;
    public final LinearLayout colorBackgroundLayout;
    public final TextView colorBackgroundSummary;
    public final LinearLayout coloreLayout;
    public final TextView coloreSummary;
    public final TextView compactSummary;
    public final SwitchCompat compactSwitch;
    /**
     * The check box fields are typed AppCompatCheckBox, so the layout must declare that class or a
     * subclass under each of these ids for bind to succeed.
     */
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
    /**
     * quickSwitch is found under the id quick_switch. It is the last lookup before the root is
     * cast to ScrollView.
     */
    public final SwitchCompat quickSwitch;
    /**
     * scrollSettings is not looked up by id. It is the root view itself cast to ScrollView, so it
     * is always the same object that getRoot returns.
     */
    public final ScrollView scrollSettings;
    public final AppCompatCheckBox secondcheck;
    public final AppCompatCheckBox separatorLandcheck;
    public final AppCompatCheckBox separatorPortraitcheck;
    public final AppCompatCheckBox separatorblink;
    public final SwitchCompat separatoreSwitch;
    /**
     * setLayerType is a TextView field whose name matches a View method. Fields and methods have
     * separate names in Java, so binding.setLayerType reads this field, and the View method is
     * still reached through the TextView it holds.
     */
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
     * Only stores its arguments and performs no checks. The non-null guarantee of the fields
     * therefore comes entirely from bind, which calls this constructor only after every lookup has
     * succeeded.
     */
    private ActivitySettingsFrag2Binding(ScrollView rootView, TextView GMT, LinearLayout GMTLayout, TextView GMTSummary, FrameLayout adView, TextView autoKillSummary, SwitchCompat autoKillSwitch, TextView clockPreference, TextView clockWorld, LinearLayout colorBackgroundLayout, TextView colorBackgroundSummary, LinearLayout coloreLayout, TextView coloreSummary, TextView compactSummary, SwitchCompat compactSwitch, AppCompatCheckBox datacheck, TextView dateStyle, LinearLayout dateStyleLayout, TextView dateStyleSummary, TextView daydream, LinearLayout fontLayout, TextView fontSummary, TextView formatoSummary, SwitchCompat formatoSwitch, AppCompatCheckBox giornoEstesoCheck, AppCompatCheckBox giornocheck, TextView language, LinearLayout languageLayout, TextView languageSummary, TextView notteSummary, SwitchCompat notteSwitch, TextView numeriSummary, SwitchCompat numeriSwitch, LinearLayout orientazioneLayout, TextView orientazioneSummary, AppCompatCheckBox prefcheck, SwitchCompat quickSwitch, ScrollView scrollSettings, AppCompatCheckBox secondcheck, AppCompatCheckBox separatorLandcheck, AppCompatCheckBox separatorPortraitcheck, AppCompatCheckBox separatorblink, SwitchCompat separatoreSwitch, TextView setLayerType, AppCompatCheckBox showAMPMcheck, AppCompatCheckBox statuscheck, TextView talkSettings, SwitchCompat talkSwitch, TextView titleFunctionality, TextView titleVisualization, TextView tryExtra, TextView verticalPortraitSummary, SwitchCompat verticalPortraitSwitch, TextView weatherSettings, SwitchCompat weatherSwitch, TextView zeroSummary, SwitchCompat zeroSwitch) {
        // rootView comes from the first parameter, which bind fills with the same ScrollView it
        // also passes as scrollSettings.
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
     * Walks the required ids in field order, one nested level per view, and builds the binding
     * only in the innermost branch. The shared id variable is updated just before each lookup.
     * When a lookup returns null, the nested ifs unwind to the code after them with id still
     * holding that view's id. Example: if GMT and GMTLayout are found but GMTSummary is not, id
     * equals R.id.GMTSummary and the exception names that resource.
     */
    public static ActivitySettingsFrag2Binding bind(View rootView) {
        // id starts at the first required view and is reassigned before every later lookup. It is
        // the only state that the error path after the nested blocks reads.
        int id = R.id.GMT;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself. It returns null when no match exists, or when rootView is not a ViewGroup. The
        // result is cast to the declared local type by the assignment.
        TextView GMT = ViewBindings.findChildViewById(rootView, id);
        // A null here skips the whole rest of the chain: no later lookups run and nothing is
        // constructed.
        if (GMT != null) {
            // Lookups do not depend on where views sit in the layout. The order here only decides
            // which absent id is reported when several are absent. Example: a layout lacking both
            // GMTLayout and zeroSwitch reports GMTLayout, since its lookup comes first.
            id = R.id.GMTLayout;
            LinearLayout GMTLayout = ViewBindings.findChildViewById(rootView, id);
            if (GMTLayout != null) {
                id = R.id.GMTSummary;
                // If an id occurs more than once in the tree, the first match found under
                // rootView's children, taken in child order, is bound. Any other views with that
                // id stay unbound.
                TextView GMTSummary = ViewBindings.findChildViewById(rootView, id);
                if (GMTSummary != null) {
                    // Resource ids written with underscores map to camel-case locals and fields.
                    // ad_view becomes adView, just as clock_preference becomes clockPreference and
                    // title_functionality becomes titleFunctionality.
                    id = R.id.ad_view;
                    FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
                    if (adView != null) {
                        id = R.id.autoKillSummary;
                        TextView autoKillSummary = ViewBindings.findChildViewById(rootView, id);
                        if (autoKillSummary != null) {
                            id = R.id.autoKillSwitch;
                            // The lookup is generic, so a view found under this id but of another
                            // class is not treated as missing. Instead the implicit cast to
                            // SwitchCompat throws ClassCastException at this assignment, and the
                            // NullPointerException path is never reached.
                            SwitchCompat autoKillSwitch = ViewBindings.findChildViewById(rootView, id);
                            if (autoKillSwitch != null) {
                                id = R.id.clock_preference;
                                TextView clockPreference = ViewBindings.findChildViewById(rootView, id);
                                if (clockPreference != null) {
                                    id = R.id.clockWorld;
                                    TextView clockWorld = ViewBindings.findChildViewById(rootView, id);
                                    if (clockWorld != null) {
                                        id = R.id.colorBackgroundLayout;
                                        LinearLayout colorBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (colorBackgroundLayout != null) {
                                            id = R.id.colorBackgroundSummary;
                                            TextView colorBackgroundSummary = ViewBindings.findChildViewById(rootView, id);
                                            if (colorBackgroundSummary != null) {
                                                id = R.id.coloreLayout;
                                                LinearLayout coloreLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (coloreLayout != null) {
                                                    id = R.id.coloreSummary;
                                                    TextView coloreSummary = ViewBindings.findChildViewById(rootView, id);
                                                    if (coloreSummary != null) {
                                                        id = R.id.compactSummary;
                                                        TextView compactSummary = ViewBindings.findChildViewById(rootView, id);
                                                        if (compactSummary != null) {
                                                            id = R.id.compactSwitch;
                                                            SwitchCompat compactSwitch = ViewBindings.findChildViewById(rootView, id);
                                                            if (compactSwitch != null) {
                                                                id = R.id.datacheck;
                                                                // datacheck is the first of the AppCompatCheckBox
                                                                // lookups. The same cast rule applies, so the view
                                                                // under this id must be an AppCompatCheckBox or a
                                                                // subclass of it.
                                                                AppCompatCheckBox datacheck = ViewBindings.findChildViewById(rootView, id);
                                                                if (datacheck != null) {
                                                                    id = R.id.dateStyle;
                                                                    TextView dateStyle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (dateStyle != null) {
                                                                        id = R.id.dateStyleLayout;
                                                                        LinearLayout dateStyleLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (dateStyleLayout != null) {
                                                                            id = R.id.dateStyleSummary;
                                                                            TextView dateStyleSummary = ViewBindings.findChildViewById(rootView, id);
                                                                            if (dateStyleSummary != null) {
                                                                                id = R.id.daydream;
                                                                                TextView daydream = ViewBindings.findChildViewById(rootView, id);
                                                                                if (daydream != null) {
                                                                                    id = R.id.fontLayout;
                                                                                    LinearLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (fontLayout != null) {
                                                                                        id = R.id.fontSummary;
                                                                                        TextView fontSummary = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (fontSummary != null) {
                                                                                            id = R.id.formatoSummary;
                                                                                            TextView formatoSummary = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (formatoSummary != null) {
                                                                                                id = R.id.formatoSwitch;
                                                                                                SwitchCompat formatoSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (formatoSwitch != null) {
                                                                                                    id = R.id.giornoEstesoCheck;
                                                                                                    AppCompatCheckBox giornoEstesoCheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (giornoEstesoCheck != null) {
                                                                                                        id = R.id.giornocheck;
                                                                                                        AppCompatCheckBox giornocheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (giornocheck != null) {
                                                                                                            id = R.id.language;
                                                                                                            TextView language = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (language != null) {
                                                                                                                id = R.id.languageLayout;
                                                                                                                LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (languageLayout != null) {
                                                                                                                    id = R.id.languageSummary;
                                                                                                                    TextView languageSummary = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (languageSummary != null) {
                                                                                                                        id = R.id.notteSummary;
                                                                                                                        TextView notteSummary = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (notteSummary != null) {
                                                                                                                            id = R.id.notteSwitch;
                                                                                                                            // Views nested inside containers, such as children
                                                                                                                            // of the LinearLayout fields, are still found,
                                                                                                                            // because the search descends into each child's
                                                                                                                            // subtree and not only into the direct children of
                                                                                                                            // the root.
                                                                                                                            SwitchCompat notteSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (notteSwitch != null) {
                                                                                                                                id = R.id.numeriSummary;
                                                                                                                                TextView numeriSummary = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (numeriSummary != null) {
                                                                                                                                    id = R.id.numeriSwitch;
                                                                                                                                    SwitchCompat numeriSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (numeriSwitch != null) {
                                                                                                                                        id = R.id.orientazioneLayout;
                                                                                                                                        LinearLayout orientazioneLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (orientazioneLayout != null) {
                                                                                                                                            id = R.id.orientazioneSummary;
                                                                                                                                            TextView orientazioneSummary = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (orientazioneSummary != null) {
                                                                                                                                                id = R.id.prefcheck;
                                                                                                                                                AppCompatCheckBox prefcheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (prefcheck != null) {
                                                                                                                                                    id = R.id.quick_switch;
                                                                                                                                                    SwitchCompat quickSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (quickSwitch != null) {
                                                                                                                                                        // The root is cast rather than looked up, since
                                                                                                                                                        // findChildViewById never matches the root itself.
                                                                                                                                                        // The cast is unchecked, so a root of another type
                                                                                                                                                        // throws ClassCastException here. That happens only
                                                                                                                                                        // after every earlier lookup has succeeded, so a
                                                                                                                                                        // layout lacking an earlier view reports the
                                                                                                                                                        // NullPointerException first. Moving this line would
                                                                                                                                                        // change which error a broken layout produces.
                                                                                                                                                        ScrollView scrollSettings = (ScrollView) rootView;
                                                                                                                                                        // Lookups resume in name order after the cast,
                                                                                                                                                        // starting with secondcheck. A failed lookup from
                                                                                                                                                        // here on still reaches the same error path, because
                                                                                                                                                        // the cast leaves id unchanged and each later lookup
                                                                                                                                                        // sets it again.
                                                                                                                                                        id = R.id.secondcheck;
                                                                                                                                                        AppCompatCheckBox secondcheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (secondcheck != null) {
                                                                                                                                                            id = R.id.separatorLandcheck;
                                                                                                                                                            AppCompatCheckBox separatorLandcheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (separatorLandcheck != null) {
                                                                                                                                                                id = R.id.separatorPortraitcheck;
                                                                                                                                                                AppCompatCheckBox separatorPortraitcheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (separatorPortraitcheck != null) {
                                                                                                                                                                    id = R.id.separatorblink;
                                                                                                                                                                    AppCompatCheckBox separatorblink = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (separatorblink != null) {
                                                                                                                                                                        id = R.id.separatoreSwitch;
                                                                                                                                                                        SwitchCompat separatoreSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (separatoreSwitch != null) {
                                                                                                                                                                            // setLayerType is only the id and field name of a
                                                                                                                                                                            // TextView here; nothing is called on the view.
                                                                                                                                                                            id = R.id.setLayerType;
                                                                                                                                                                            TextView setLayerType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (setLayerType != null) {
                                                                                                                                                                                id = R.id.showAMPMcheck;
                                                                                                                                                                                AppCompatCheckBox showAMPMcheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (showAMPMcheck != null) {
                                                                                                                                                                                    id = R.id.statuscheck;
                                                                                                                                                                                    AppCompatCheckBox statuscheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (statuscheck != null) {
                                                                                                                                                                                        id = R.id.talkSettings;
                                                                                                                                                                                        TextView talkSettings = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (talkSettings != null) {
                                                                                                                                                                                            id = R.id.talkSwitch;
                                                                                                                                                                                            SwitchCompat talkSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (talkSwitch != null) {
                                                                                                                                                                                                // title_functionality is another underscore id
                                                                                                                                                                                                // mapped to a camel-case field, titleFunctionality.
                                                                                                                                                                                                // The id of titleVisualization is already camel case
                                                                                                                                                                                                // and keeps its spelling.
                                                                                                                                                                                                id = R.id.title_functionality;
                                                                                                                                                                                                TextView titleFunctionality = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (titleFunctionality != null) {
                                                                                                                                                                                                    id = R.id.titleVisualization;
                                                                                                                                                                                                    TextView titleVisualization = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (titleVisualization != null) {
                                                                                                                                                                                                        id = R.id.tryExtra;
                                                                                                                                                                                                        TextView tryExtra = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (tryExtra != null) {
                                                                                                                                                                                                            id = R.id.verticalPortraitSummary;
                                                                                                                                                                                                            TextView verticalPortraitSummary = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (verticalPortraitSummary != null) {
                                                                                                                                                                                                                id = R.id.verticalPortraitSwitch;
                                                                                                                                                                                                                SwitchCompat verticalPortraitSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (verticalPortraitSwitch != null) {
                                                                                                                                                                                                                    id = R.id.weatherSettings;
                                                                                                                                                                                                                    TextView weatherSettings = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (weatherSettings != null) {
                                                                                                                                                                                                                        id = R.id.weatherSwitch;
                                                                                                                                                                                                                        SwitchCompat weatherSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (weatherSwitch != null) {
                                                                                                                                                                                                                            // zeroSummary and zeroSwitch are looked up last
                                                                                                                                                                                                                            // because names starting with z sort last. A new
                                                                                                                                                                                                                            // field placed later in name order would be looked
                                                                                                                                                                                                                            // up after them.
                                                                                                                                                                                                                            id = R.id.zeroSummary;
                                                                                                                                                                                                                            TextView zeroSummary = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (zeroSummary != null) {
                                                                                                                                                                                                                                id = R.id.zeroSwitch;
                                                                                                                                                                                                                                // zeroSwitch is the last required view. Control
                                                                                                                                                                                                                                // reaches the constructor call only when it, and
                                                                                                                                                                                                                                // every view before it, has been found.
                                                                                                                                                                                                                                SwitchCompat zeroSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                // Adding a required view means adding a field, a
                                                                                                                                                                                                                                // constructor parameter and its assignment, a
                                                                                                                                                                                                                                // nesting level here and a closing brace below, all
                                                                                                                                                                                                                                // in the same relative position. Leaving any one out
                                                                                                                                                                                                                                // breaks compilation or shifts which view ends up in
                                                                                                                                                                                                                                // which field.
                                                                                                                                                                                                                                if (zeroSwitch != null) {
                                                                                                                                                                                                                                    // Arguments must follow the constructor's parameter
                                                                                                                                                                                                                                    // order exactly. Many neighbouring parameters share
                                                                                                                                                                                                                                    // a type, for example several TextView and
                                                                                                                                                                                                                                    // SwitchCompat in a row. Two of them swapped would
                                                                                                                                                                                                                                    // still compile and would silently bind one view to
                                                                                                                                                                                                                                    // the other's field. scrollSettings appears twice:
                                                                                                                                                                                                                                    // first as the root and again, in its alphabetical
                                                                                                                                                                                                                                    // place, as the scrollSettings field.
                                                                                                                                                                                                                                    return new ActivitySettingsFrag2Binding(scrollSettings, GMT, GMTLayout, GMTSummary, adView, autoKillSummary, autoKillSwitch, clockPreference, clockWorld, colorBackgroundLayout, colorBackgroundSummary, coloreLayout, coloreSummary, compactSummary, compactSwitch, datacheck, dateStyle, dateStyleLayout, dateStyleSummary, daydream, fontLayout, fontSummary, formatoSummary, formatoSwitch, giornoEstesoCheck, giornocheck, language, languageLayout, languageSummary, notteSummary, notteSwitch, numeriSummary, numeriSwitch, orientazioneLayout, orientazioneSummary, prefcheck, quickSwitch, scrollSettings, secondcheck, separatorLandcheck, separatorPortraitcheck, separatorblink, separatoreSwitch, setLayerType, showAMPMcheck, statuscheck, talkSettings, talkSwitch, titleFunctionality, titleVisualization, tryExtra, verticalPortraitSummary, verticalPortraitSwitch, weatherSettings, weatherSwitch, zeroSummary, zeroSwitch);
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
        // Reached only after a failed lookup, because the innermost branch returns. id holds that
        // view's id, and getResourceName turns it into the full name, in the form
        // package:id/entry, so the message points at the layout element to check. Example: a
        // layout without zeroSwitch yields a message ending in id/zeroSwitch.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with an absent view. concat appends
        // the resource name to the fixed prefix to form the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and nothing attached. With a null parent, LayoutInflater has no
     * container from which to build LayoutParams, so the root's layout_ attributes from the XML
     * are not applied. The caller must place getRoot() into a hierarchy itself.
     */
    public static ActivitySettingsFrag2Binding inflate(LayoutInflater layoutInflater) {
        return ActivitySettingsFrag2Binding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflates and binds in one step. The parent is always passed to LayoutInflater with
     * attachToRoot false, so it is used only to build LayoutParams of the matching type for the
     * root, and attaching is done explicitly below. When attachToParent is true, viewGroup must be
     * non-null, because addView is called on it directly.
     */
    public static ActivitySettingsFrag2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root itself. With true,
        // LayoutInflater would return the parent instead, and bind would then search the parent's
        // tree and cast the parent to ScrollView.
        View view = layoutInflater.inflate(R.layout.activity_settings_frag_2, viewGroup, false);
        // The root is added as the last child of viewGroup, carrying the LayoutParams that were
        // produced from viewGroup during inflation.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind receives the inflated root, so the ScrollView cast in bind applies to the top
        // element of activity_settings_frag_2.
        return ActivitySettingsFrag2Binding.bind(view);
    }

    /**
     * Returns the ScrollView that was the root at bind time, meeting ViewBinding.getRoot with a
     * narrower return type. Callers use it when they need the hierarchy itself, for example to
     * show it or to attach it after inflating without a parent.
     */
    public ScrollView getRoot() {
        return this.rootView;
    }
}
