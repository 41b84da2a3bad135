/*
 * Builds the second settings page and keeps it in step with stored preferences through two passes.
 * onCreateView runs once per view: it looks up every view and wires the weather, speaking-clock,
 * quick-settings and battery auto-kill controls. onResume rebinds the display rows each time the
 * page comes back: color, background, font, orientation, date style, digits, formats, separators,
 * GMT and language. Nested dialogs share mutable fields such as the custom date parts,
 * formattedDate and the geocoding coordinates, so each handler rebuilds its output from them.
 * Location lookups go through connect(), and the consent flow runs from requestPermission and
 * onActivityResult into open_raltatia_dialog, which reports back through raltaTiaCallback.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.TryRoom_2;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.FlipClock;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.beldero.adhelper.core.NativeAdvancedModelHelper;
import com.beldero.adhelper.utils.NativeAdsSize;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.time.chrono.HijrahDate;
import java.time.chrono.JapaneseDate;
import java.time.chrono.MinguoDate;
import java.time.chrono.ThaiBuddhistDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Pattern;

import kotlin.Unit;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;
import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pelteria.app.huge80sclock.WebViewActivity;
import com.pelteria.app.huge80sclock.WorldClockService;
import com.pelteria.app.huge80sclock.network.ServerHost;
import com.pelteria.app.huge80sclock.timersetup.util.Content;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.raltatia.sdk.domain.RaltatiaSdk;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Second settings page. Every control reads its state from SP and writes changes straight back
 * with apply(). Actions this page cannot handle itself go to the host through
 * UpdateSettingsFromFrag2.
 * Settings page that stores its choices in the default SharedPreferences. It covers weather, the
 * speaking clock, quick settings and the low-battery auto-kill threshold, and hides theme rows
 * when a preset theme is active.
 */
public class SettingsFrag2 extends Fragment {

    /**
     * Default shared preferences, assigned at the start of onCreateView. onResume, connect,
     * onActivityResult and every dialog handler read or write it, so none of them may run before
     * the view has been created.
     */
    private SharedPreferences SP;

    /**
     * Request code for the app-details screen. The permission dialog and onActivityResult use the
     * literal 168 rather than this field, so all three must keep the same value.
     */
    private final int REQUEST_APP_SETTINGS = 168;
    /**
     * Singleton preference wrapper, fetched in onCreateView. It supplies the ad-skip and
     * IronSource flags, the stored theme data and the KEY_help consent flags, which are kept apart
     * from SP.
     */
    Preferences preferences;
    /**
     * Font row. onCreateView hides it for a preset theme, and the numeri switch in onResume shows
     * or hides it again.
     */
    private LinearLayout fontLayout;
    /**
     * Tracks which gallery bitmap the preview dialog shows. It is true after the landscape image
     * has been scheduled and false after the portrait one, and each tap on the preview flips it.
     */
    private boolean porLan;

    /**
     * IronSource banner. resumeNativeAd creates it only when IronSource is enabled, and onDestroy
     * destroys it under the same condition.
     */
    private IronSourceBannerLayout bannerAdView;
    /**
     * Starts true and is cleared on the first banner load failure. The failure path therefore
     * retries resumeNativeAd once and, after that, falls back to the static loadNativeAd.
     */
    private Boolean isIronSourceFirstAdLoaded = true;

    /**
     * Registered while the fragment object is being constructed, because an activity-result
     * launcher must be registered before the fragment is created. showSettingsDialog opens the
     * app-details screen through it.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    result.getData();
                }
            });

    /**
     * Host callback. The page sends "setLandscapeBackground" and "setPortraitBackground" from the
     * gallery buttons, and "tryExtra" from its row.
     */
    public interface UpdateSettingsFromFrag2 {
        void onUpdateSettingsFromFrag2(String frag);
    }

    /**
     * Set only by newInstance. A fragment that the system re-creates through the empty constructor
     * has no listener. The null checks then make the gallery and tryExtra buttons do nothing.
     */
    private UpdateSettingsFromFrag2 listener;

    /**
     * Example text for the date-style dialog. The separator, style and checkbox handlers all
     * overwrite it before calling setText, so no handler depends on its earlier value.
     */
    private String formattedDate;

    /**
     * Pattern for the non-Gregorian calendars, chosen to match the selected date style. It is
     * assigned only on API 26 and later and read only under the same check.
     */
    private DateTimeFormatter otherDateFormatter;

    /**
     * Locale from CustomManager for words: day and month names, AM/PM, the sample formatters and
     * speech. localeForNumbers is the separate locale for digits in summaries, percentages and the
     * preview time.
     */
    private Locale locale;
    private Locale localeForNumbers;

    /**
     * Today in four other calendars, captured when the date-style dialog opens on API 26 or later.
     * The example keeps using these values for as long as that dialog stays open.
     */
    private HijrahDate hijrahDate;
    private ThaiBuddhistDate thaiBuddhistDate;
    private MinguoDate minguoDate;
    private JapaneseDate japaneseDate;
    /**
     * Set to the GMT zone when the GMT dialog opens. GMT has no daylight saving, so
     * tz.getDSTSavings() returns 0. Every write of it to "GMT" therefore resets the offset to
     * zero, which is picker position 12.
     */
    private TimeZone tz;

    /**
     * Persian date and pattern for otherDateFormats value 5. Both are set only on API 26 or later,
     * together with the java.time calendars.
     */
    private PersianDate persianDate;
    private PersianDateFormat persianDateFormat;
    /**
     * Text-to-speech engine. onCreateView creates one at the start so the speed seek bar can call
     * setSpeechRate before any test utterance. Each spoken test then assigns a new instance, and
     * onDestroy stops and shuts down the one held at that moment.
     */
    private TextToSpeech mTTS;
    /**
     * Used to read the STREAM_MUSIC level before speaking. A level of 0 shows a warning instead of
     * creating an engine.
     */
    private AudioManager audioManager;
    /**
     * Coordinates and label of the geocoding result the user is choosing. The world-clock and
     * weather-position dialogs share them, and both treat a latitude of exactly 0 as no result.
     */
    private double latitudeGeo1;
    private double longitudeGeo1;
    private String addressGeo1;
    /**
     * True when the chosen world-clock place equals the stored coordinates. The OK handler then
     * keeps lastGmtOffsetSec instead of querying the time-zone service again.
     */
    private boolean samePlaceWorldClock;
    /**
     * Formatter for the spoken time. It is rebuilt on each test so it follows the current 24-hour
     * setting and the forced time zone.
     */
    private SimpleDateFormat actualTime;
    /**
     * Pieces of today's date, formatted once when the date-style dialog opens. Style handlers join
     * them, with customSep between day, month and year and customSep2 after the day name. A change
     * of option reformats only the affected piece.
     */
    private String customDateFormatString;
    private String customDay;
    private String customDayName;
    private String customMonth;
    private String customMonthExt;
    private String customYear;
    private String customSep;
    private String customSep2;
    /**
     * Formatters behind the custom* strings. The zero-padding and full-name checkboxes swap one
     * pattern and reformat only that piece.
     */
    private SimpleDateFormat customDateFormatDayName;
    private SimpleDateFormat customDateFormatDay;
    private SimpleDateFormat customDateFormatMonth;
    private SimpleDateFormat customDateFormatMonthExt;
    private SimpleDateFormat customDateFormatYear;
    /**
     * Built in onCreateView and used by onResume for the format and zero-hour summaries. onResume
     * therefore depends on onCreateView having run first, which the fragment lifecycle guarantees.
     */
    private SimpleDateFormat sdf24;
    private SimpleDateFormat sdf12;
    private SimpleDateFormat zeroNotShown;
    private SimpleDateFormat zeroNotShown12;


    /**
     * Set to 13:00 in onCreateView so the 24-hour and 12-hour samples differ visibly, for example
     * "13:00" against "01:00 PM".
     */
    private final Calendar myCalendarFormato = Calendar.getInstance();
    /**
     * Set to 08:30 in onResume so the zero-hour sample reads "08:30" with padding and "8:30"
     * without.
     */
    private final Calendar myCalendarZero = Calendar.getInstance();

    /**
     * Row views, looked up by findViewById in onCreateView. galleryPortrait and galleryLand are
     * the exceptions: they are assigned only when the gallery background dialog is built.
     */
    private TextView zeroSummary;
    private TextView galleryPortrait;
    private TextView galleryLand;
    private TextView formatoSummary;
    private SwitchCompat zeroSwitch;
    private SwitchCompat formatoSwitch;
    private TextView setLayerType;
    private TextView daydream;
    private TextView languageSummary;
    private SwitchCompat separatoreSwitch;
    private SwitchCompat compactSwitch;
    private SwitchCompat verticalPortraitSwitch;
    private SwitchCompat weatherSwitch;
    private SwitchCompat quickSwitch;
    private TextView verticalPortraitSummary;
    private TextView fontSummary;
    private TextView colorBackgroundSummary;
    private LinearLayout colorBackgroundLayout;
    private TextView notteSummary;
    private SwitchCompat notteSwitch;
    private SwitchCompat talkSwitch;
    private TextView GMTSummary;
    private TextView coloreSummary;
    private TextView compactSummary;
    private TextView clockWorld;
    private TextView orientazioneSummary;
    private AppCompatCheckBox prefcheck;
    private AppCompatCheckBox secondcheck;
    private AppCompatCheckBox datacheck;
    private AppCompatCheckBox giornoEstesoCheck;
    private AppCompatCheckBox giornocheck;
    private AppCompatCheckBox showAMPMcheck;
    private AppCompatCheckBox statuscheck;
    private SwitchCompat autoKillSwitch;
    private TextView autoKillSummary;
    private FrameLayout adView;
    private TextView tryExtra;
    private TextView talkSettings;
    private TextView dateStyleSummary;
    private TextView weatherSettings;
    private AppCompatCheckBox separatorPortraitcheck;
    private AppCompatCheckBox separatorLandcheck;
    private AppCompatCheckBox separatorBlink;

    /**
     * Base for the preview text size in pixels, read from the "widthScreen" key with a default of
     * 300. previewFunction uses widthScreen / 2.5 × font factor, so the default font at 300 gives
     * 300 / 2.5 × 0.60 = 72 px.
     */
    private int widthScreen;

    public SettingsFrag2() {
        // Required empty public constructor
    }

    /**
     * Whether the consent dialog has been accepted before. open_raltatia_dialog reads it again
     * from preferences each time before deciding to show the dialog.
     */
    private boolean raltaTia_display_oneTime;
    /**
     * Copy of KEY_help, taken in onCreateView. When it is true, granting the location permissions
     * does not open the consent dialog. It is not refreshed while the view lives.
     */
    private boolean is_open;

    /**
     * Host callback, assigned in onAttach and cleared in onDetach. The consent dialog's OK button
     * calls it.
     */
    raltaTiaCallback raltaTiaCallbacklistner;

    /**
     * Must be implemented by the host activity; onAttach throws for any other context.
     */
    interface raltaTiaCallback {
        void setRaltaTiaTrue(Context mCtx);
    }

    private LinearLayout GMTLayout;
    private LinearLayout orientazioneLayout;
    private LinearLayout dateStyleLayout;
    private LinearLayout languageLayout;
    private LinearLayout coloreLayout;
    private SwitchCompat numeriSwitch;
    /**
     * System display density. It converts the 24 dp and 12 dp spacing of the layer-type dialog
     * title to pixels: at density 2.0, 24 dp becomes 48 px.
     */
    private float dp;
    private TextView numeriSummary;

    /**
     * Fallback reached from the banner failure path after its single retry has been used; it calls
     * TryRoom_2.DianePie().
     */
    static void loadNativeAd(SettingsFrag2 frag) {
        TryRoom_2.DianePie();
    }

    // Accepts only hexadecimal characters, converted to upper case
    InputFilter inputFilterText = (source, start, end, dest, dstart, dend) -> {
        // Compiled on every filter call, then matched against one character at a time in the loop
        // below.
        Pattern pattern = Pattern.compile("^\\p{XDigit}+$");
        // For a deletion the source range is empty. The loop does not run and "" is returned,
        // which lets the deletion go through unchanged.
        StringBuilder destination = new StringBuilder();
        // One bad character rejects the whole insertion. Typing or pasting "12G4" inserts nothing,
        // while "ab12" goes in as "AB12". A space passes the first test but fails the hex match,
        // so it is rejected too.
        for (int i = start; i < end; i++) {
            if (Character.isLetterOrDigit(source.charAt(i)) || Character.isSpaceChar(source.charAt(i))) {
                if (pattern.matcher(String.valueOf(source.charAt(i))).matches()) {
                    destination.append(source.charAt(i));
                } else {
                    // Returning "" replaces the entire typed or pasted range with nothing, so any
                    // valid characters around the bad one are discarded as well.
                    return "";
                }
            } else {
                return "";
            }
        }
        // Upper-casing here means colors typed into the hex dialogs are stored in manualColor and
        // manualColorBack as upper-case hex, such as "AB12CD".
        return destination.toString().toUpperCase();
    };

    /**
     * Loads ad
     */
    private void loadNativeAd() {
        // Native ad of size Big, loaded into adView using the hosting activity.
        NativeAdvancedModelHelper nativeAdvancedModelHelper = new NativeAdvancedModelHelper(requireActivity());
        // The helper expects a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        nativeAdvancedModelHelper.loadNativeAdvancedAd(NativeAdsSize.Big, 1, adView, nativeAdvanced -> Unit.INSTANCE);
    }

    /**
     * New instance for save listener
     *
     * @param listener used for communication
     * @return returns instance
     */
    public static SettingsFrag2 newInstance(UpdateSettingsFromFrag2 listener) {
        SettingsFrag2 settingsFrag2 = new SettingsFrag2();
        // The listener is held in a plain field, not in the arguments bundle, so it is lost if the
        // system re-creates the fragment.
        settingsFrag2.listener = listener;
        return settingsFrag2;
    }

    /**
     * Shows preview
     *
     * @param previewButton that starts preview
     */
    private void previewFunction(final Button previewButton) {
        // Only installs the click handler. Every value is read from SP when the button is pressed,
        // so the preview reflects changes just made in the same dialog.
        previewButton.setOnClickListener(v -> {
            String FORMAT;
            String FORMATNEW;
            // FORMAT keeps the trailing colon for the single text view, as in "HH:" + "mm".
            // FORMATNEW is the bare hour pattern for the flip clock, whose minutes are in a
            // separate view. Zero padding picks "HH"/"hh" over "H"/"h".
            if (SP.getBoolean("format", true)) {
                if (SP.getBoolean("zeroH", true)) {
                    FORMAT = "HH:";
                    FORMATNEW = "HH";
                } else {
                    FORMAT = "H:";
                    FORMATNEW = "H";
                }
            } else {
                if (SP.getBoolean("zeroH", true)) {
                    FORMAT = "hh:";
                    FORMATNEW = "hh";
                } else {
                    FORMAT = "h:";
                    FORMATNEW = "h";
                }
            }
            // One Date feeds both the hour and the minute strings, so the two halves cannot
            // straddle a minute boundary.
            Date date = new Date();
            String SDF0 = new SimpleDateFormat(FORMAT + "mm", localeForNumbers).format(date);
            Typeface typeface = Typeface.DEFAULT;
            float msize = 1;
            // Each font index picks an asset and a base size factor, multiplied by that font's
            // size correction key (fixFont0 to fixFont10). The font dialog resets that key to 1.0
            // when the font is chosen. For example, font 1 with a stored correction of 0.9 gives
            // 0.65 × 0.9 = 0.585. An index outside 0–10 keeps Typeface.DEFAULT with factor 1.
            switch (SP.getInt("font", 5)) {
                case 0:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "SFDigitalReadout-Medium.ttf");
                    msize = 0.85f;
                    msize = msize * SP.getFloat("fixFont0", 1f);
                    break;
                case 1:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "XanhMono-Regular.ttf");
                    msize = 0.65f;
                    msize = msize * SP.getFloat("fixFont1", 1f);
                    break;
                case 2:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "monofonto.ttf");
                    msize = 0.65f;
                    msize = msize * SP.getFloat("fixFont2", 1f);
                    break;
                case 3:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "whitrabt.ttf");
                    msize = 0.60f;
                    msize = msize * SP.getFloat("fixFont3", 1f);
                    break;
                case 4:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "UbuntuMono-Regular.ttf");
                    msize = 0.65f;
                    msize = msize * SP.getFloat("fixFont4", 1f);
                    break;
                case 5:
                    typeface = Typeface.DEFAULT;
                    msize = 0.60f;
                    msize = msize * SP.getFloat("fixFont5", 1f);

                    break;
                case 6:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "B612Mono-Regular.ttf");
                    msize = 0.55f;
                    msize = msize * SP.getFloat("fixFont6", 1f);
                    break;
                case 7:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "CourierPrime-Regular.ttf");
                    msize = 0.60f;
                    msize = msize * SP.getFloat("fixFont7", 1f);
                    break;
                case 8:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "digital-7 (mono).ttf");
                    msize = 0.65f;
                    msize = msize * SP.getFloat("fixFont8", 1f);
                    break;
                case 9:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "Roboto-Bold.ttf");
                    msize = 0.60f;
                    msize = msize * SP.getFloat("fixFont9", 1f);
                    break;
                case 10:
                    typeface = Typeface.createFromAsset(requireActivity().getAssets(), "RobotoMono-Medium.ttf");
                    msize = 0.60f;
                    msize = msize * SP.getFloat("fixFont10", 1f);
                    break;
            }
            // Slots 7 and 8 of the shared CustomConstants.colors array are overwritten, so the
            // lookup by index further down picks up the custom and the manual color. Any other
            // reader of that array sees the new strings too.
            final int color = SP.getInt("color", 0);
            if (color == 7) {
                // Masking with 0xFFFFFF drops the alpha byte before formatting. The default -65536
                // is 0xFFFF0000 and becomes "#FF0000".
                CustomConstants.colors[7] = String.format("#%06X", (0xFFFFFF & SP.getInt("customColor", -65536)));
            }
            if (color == 8) {
                // The stored hex may or may not already start with "#". The prefix is added only
                // when missing, because Color.parseColor needs it.
                if (SP.getString("manualColor", "000000").contains("#")) {
                    CustomConstants.colors[8] = SP.getString("manualColor", "000000");
                } else {
                    CustomConstants.colors[8] = "#" + SP.getString("manualColor", "000000");
                }
            }
            // A new dialog is built for each click. Tapping outside it or pressing OK dismisses
            // it.
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreviewTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_preview);
            LinearLayout previewLayout = dialog.findViewById(R.id.previewLayout);
            final ImageView backgroundImage = dialog.findViewById(R.id.previewBackground);
            final RelativeLayout timeLayout = dialog.findViewById(R.id.timePreviewLayout);
            // colorBack: 0 theme primary color, 1 color from the picker, 2 typed hex, 3 gallery
            // images. Only mode 3 puts an image over the background color.
            if (SP.getInt("colorBack", 0) == 1) {
                // Same masking as for the clock color: the default -16777216 is 0xFF000000 and
                // becomes "#000000".
                previewLayout.setBackgroundColor(Color.parseColor(String.format("#%06X", (0xFFFFFF & SP.getInt("customColorBack", -16777216)))));
                backgroundImage.setImageDrawable(null);
            } else if (SP.getInt("colorBack", 0) == 0) {
                previewLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                backgroundImage.setImageDrawable(null);
            } else if (SP.getInt("colorBack", 0) == 2) {
                if (SP.getString("manualColorBack", "000000").contains("#")) {
                    previewLayout.setBackgroundColor(Color.parseColor(SP.getString("manualColorBack", "000000")));
                } else {
                    previewLayout.setBackgroundColor(Color.parseColor("#" + SP.getString("manualColorBack", "000000")));
                }
                backgroundImage.setImageDrawable(null);
            } else if (SP.getInt("colorBack", 0) == 3) {
                previewLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Both bitmaps are decoded once per preview. An empty or unreadable path makes
                // BitmapFactory return null, which leaves the image view empty.
                final Bitmap bitmapIS_Land = BitmapFactory.decodeFile(SP.getString("backGalleryLand", ""));
                final Bitmap bitmapIS_Portrait = BitmapFactory.decodeFile(SP.getString("backGalleryPortrait", ""));
                porLan = true;
                final Handler handler = new Handler();
                // Delayed by 400 ms so timeLayout has been measured. Before layout its width and
                // height are 0, and the image would be sized to nothing.
                handler.postDelayed(() -> {
                    backgroundImage.getLayoutParams().width = timeLayout.getWidth();
                    backgroundImage.getLayoutParams().height = timeLayout.getHeight();
                    backgroundImage.setImageBitmap(bitmapIS_Land);
                    // With max size on, CENTER_CROP fills the clock area; otherwise FIT_CENTER
                    // shows the whole image. Opacity is stored as a percentage, so 50 becomes
                    // alpha 0.5.
                    if (SP.getBoolean("galleryLandMaxSize", true)) {
                        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    backgroundImage.setAlpha(SP.getInt("galleryLandAlpha", 50) / (float) 100);
                }, 400);

                // Each tap on the preview swaps between the portrait and the landscape image. It
                // uses the same 400 ms delay and that image's own size and opacity settings.
                previewLayout.setOnClickListener(v1 -> {
                    if (porLan) {
                        handler.postDelayed(() -> {
                            backgroundImage.getLayoutParams().width = timeLayout.getWidth();
                            backgroundImage.getLayoutParams().height = timeLayout.getHeight();
                            backgroundImage.setImageBitmap(bitmapIS_Portrait);
                            if (SP.getBoolean("galleryPortraitMaxSize", true)) {
                                backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                            backgroundImage.setAlpha(SP.getInt("galleryPortraitAlpha", 50) / (float) 100);

                        }, 400);
                        porLan = false;
                    } else {
                        handler.postDelayed(() -> {
                            backgroundImage.getLayoutParams().width = timeLayout.getWidth();
                            backgroundImage.getLayoutParams().height = timeLayout.getHeight();
                            backgroundImage.setImageBitmap(bitmapIS_Land);
                            if (SP.getBoolean("galleryLandMaxSize", true)) {
                                backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                            backgroundImage.setAlpha(SP.getInt("galleryLandAlpha", 50) / (float) 100);
                        }, 400);
                        porLan = true;
                    }
                });
            }

            final TextView previewTextView = dialog.findViewById(R.id.timePreviewTextView);
            final FlipClock timeFlipH = dialog.findViewById(R.id.timeFlipH);
            final FlipClock timeFlipM = dialog.findViewById(R.id.timeFlipM);
            // Flip-clock mode shows hours and minutes in two FlipClock views. Otherwise a single
            // TextView shows the whole "hours:minutes" string.
            if (SP.getBoolean("flipClock", false)) {
                previewTextView.setVisibility(View.GONE);
                timeFlipH.setVisibility(View.VISIBLE);
                timeFlipM.setVisibility(View.VISIBLE);
                final String SDF01 = new SimpleDateFormat(FORMATNEW, localeForNumbers).format(date);
                final String SDF02 = new SimpleDateFormat("mm", localeForNumbers).format(date);
                timeFlipH.setTextTime(SDF01);
                timeFlipM.setTextTime(SDF02);
                timeFlipH.setAlpha(1f);
                timeFlipM.setAlpha(1f);
                timeFlipH.setTypeface(typeface);
                timeFlipM.setTypeface(typeface);
                timeFlipH.setColor(Color.parseColor(CustomConstants.colors[color]));
                timeFlipM.setColor(Color.parseColor(CustomConstants.colors[color]));
                // Both flip views use the same widthScreen / 2.5 × factor size as the plain text
                // preview.
                timeFlipH.setTextSize((float) (widthScreen / 2.5 * msize));
                timeFlipM.setTextSize((float) (widthScreen / 2.5 * msize));
                // The same strings are set again 500 ms later, once the dialog is on screen.
                new Handler().postDelayed(() -> {
                    timeFlipH.setTextTime(SDF01);
                    timeFlipM.setTextTime(SDF02);
                }, 500);

            } else {
                previewTextView.setVisibility(View.VISIBLE);
                timeFlipH.setVisibility(View.GONE);
                timeFlipM.setVisibility(View.GONE);
                Objects.requireNonNull(previewTextView).setText(SDF0);
                previewTextView.setTypeface(typeface);
                previewTextView.setTextColor(Color.parseColor(CustomConstants.colors[color]));
                // The size is given in pixels, so it does not change with the user's font-scale
                // setting.
                previewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthScreen / 2.5 * msize));
                // After 100 ms the text has been laid out. If it wrapped onto more than one line,
                // the size is cut once to 80%, for example 72 px to 57 px. It is not checked again
                // afterwards.
                new Handler().postDelayed(() -> {
                    if (previewTextView.getLineCount() > 1) {
                        previewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((previewTextView.getTextSize()) * 0.8));
                    }
                }, 100);
            }
            Button ok = dialog.findViewById(R.id.okDialogPreview);
            ok.setOnClickListener(clickedView -> dialog.dismiss());
            dialog.show();
        });
    }

    /**
     * This does blocking network I/O with 10-second connect and read timeouts; the click handlers
     * run it on the main thread under the permitAll policy SettingsActivity_Clock sets. The URL
     * must open an HTTP(S) connection for the cast below. Lines are joined without separators.
     */
    private String connect(final String url) {
        Handler handler = new Handler();
        try {
            handler.removeCallbacksAndMessages(null);
            BufferedReader reader;
            // The address goes through ServerHost.url before it is opened.
            // FirebasePerfUrlConnection.instrument wraps the connection so Firebase Performance
            // Monitoring records the request.
            URL url1 = new URL(ServerHost.url(url));
            URLConnection connection = FirebasePerfUrlConnection.instrument(url1.openConnection());
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(10000);
            // getInputStream performs the request. An HTTP error status or an unreachable host
            // raises an IOException and lands in the catch below.
            InputStream stream = httpConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder buffer = new StringBuilder();
            String line = "";

            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            httpConnection.disconnect();
            // internetScarso records whether the last request failed: false here on success, true
            // in the catch.
            SP.edit().putBoolean("internetScarso", false).apply();
            return buffer.toString();
        } catch (IOException e1) {
            System.out.println("url error Settings " + e1);
            SP.edit().putBoolean("internetScarso", true).apply();
            // On failure the cached actualWeather string is returned instead of null. Callers
            // parse the result as JSON, so an empty or unrelated string makes them throw
            // JSONException and take their Geocoder fallback; new JSONObject("") throws, for
            // example. Only IOException is caught here.
            return SP.getString("actualWeather", "");
        }

    }

    private void GPSEnabledDialog() {
        // Cannot be cancelled with back or an outside tap. Its only button opens the system
        // location-source settings.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
        alertDialogBuilder.setMessage(requireActivity().getResources().getString(R.string.Please_switch_onyour_GPS))
                .setCancelable(false)
                .setPositiveButton(requireActivity().getResources().getString(R.string.dialog_OK), (dialog, id) -> {

                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);

                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private void requestPermission() {
        // Asks for coarse and fine location together through Dexter. onSameThread delivers the
        // listener callbacks on the calling thread.
        Dexter.withContext(requireActivity())
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // All granted: the consent dialog opens, unless KEY_help was already set
                        // when the view was created. Exceptions from that dialog are only logged.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {

                            try {
                                if (!is_open) {
                                    open_raltatia_dialog();
                                }
                            } catch (Exception e) {
                                Log.e("open_raltatia_dialog ", " :: " + e.toString());

                            }

                        } else {
                            // Each denial increments permission_time before the check. The first
                            // two denials are only counted; the third and later ones open the
                            // go-to-settings dialog, provided a location permission is still
                            // missing.
                            SP.edit().putInt("permission_time", SP.getInt("permission_time", 0) + 1).apply();
                            if (SP.getInt("permission_time", 0) >= 3) {
                                if (!hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    androidx.appcompat.app.AlertDialog.Builder builder = new
                                            androidx.appcompat.app.AlertDialog.Builder(requireContext()
                                            , R.style.PreferencesTheme);
                                    builder.setTitle("" + getResources().getString(R.string.Need_Permissions));
                                    builder.setCancelable(false);
                                    builder.setMessage("" + getResources().getString(R.string.Enable_location_permission));
                                    builder.setPositiveButton("" + getResources().getString(R.string.GOTO_SETTINGS), (dialog, which) -> {
                                        dialog.cancel();
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + requireContext().getPackageName()));
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // Request code 168 routes the return through
                                        // onActivityResult, which checks the permissions again.
                                        startActivityForResult(intent, 168);
                                    });
                                    builder.setNegativeButton("" + getResources().getString(R.string.Cancel), (dialog, which) -> {
                                        dialog.cancel();
                                        // Unchecking the switch fires its checked-change listener,
                                        // which hides the weather settings row and clears
                                        // showMeteo and showMeteo_NoInfo.
                                        weatherSwitch.setChecked(false);
                                    });
                                    builder.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues without a custom rationale, so the system prompt is shown
                        // again directly.
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(error -> Toast.makeText(requireActivity(), "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    private void resumeNativeAd() {
        // Nothing is added when the preferences say ads should be skipped.
        if (!((preferences.shouldSkipAd()))) {
            if (preferences.isIronSourceEnable()
            ) {
                // The SDK gives the rectangle banner's size in dp; Utils.convertDpToPixel turns it
                // into pixel layout params. The banner goes in at index 0 of adView, centered
                // horizontally with no margins.
                bannerAdView = IronSource.createBanner(requireActivity(), ISBannerSize.RECTANGLE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utils.convertDpToPixel(bannerAdView.getSize().getWidth())
                        , Utils.convertDpToPixel(bannerAdView.getSize().getHeight()));
                // center the banner horizontally
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.setMargins(0, 0, 0, 0);
                adView.addView(bannerAdView, 0, layoutParams);
                new BannerListener() {
                    @Override
                    public void onBannerAdLoaded() {
                    }

                    @Override
                    public void onBannerAdLoadFailed(IronSourceError error) {
                        // The first failure clears the flag and retries resumeNativeAd after 500
                        // ms. Any later failure goes to the static loadNativeAd instead.
                        if (isIronSourceFirstAdLoaded) {
                            isIronSourceFirstAdLoaded = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    resumeNativeAd();
                                }
                            }, 500);
                        } else {
                            SettingsFrag2.loadNativeAd(SettingsFrag2.this);
                        }
                    }

                    @Override
                    public void onBannerAdClicked() {
                    }

                    @Override
                    public void onBannerAdScreenPresented() {
                    }

                    @Override
                    public void onBannerAdScreenDismissed() {
                    }

                    @Override
                    public void onBannerAdLeftApplication() {
                    }
                };
                // Both the IronSource branch and the other branch end by calling
                // TryRoom_2.DianePie().
                TryRoom_2.DianePie();
            } else {
                TryRoom_2.DianePie();
            }
        }

    }

    private void setClockWorld() {
        android.widget.Button okDialogClockWorld;
        // Dialog where the user types a place for the world clock. OK geocodes the text, resolves
        // the place's UTC offset and starts WorldClockService.
        final AppCompatDialog worldClock = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
        worldClock.setCanceledOnTouchOutside(true);
        worldClock.setContentView(R.layout.dialog_clock_world);
        final EditText positionGMTEditText = worldClock.findViewById(R.id.positionGMTEditText);
        // Prefilled from the positionGMT key, which nothing on this page writes.
        positionGMTEditText.setText(SP.getString("positionGMT", ""));
        okDialogClockWorld = worldClock.findViewById(R.id.okDialogClockWorld);
        okDialogClockWorld.setOnClickListener(view -> {

            // The typed text is URL-encoded into the query. connect runs on the click thread and
            // returns either the response body or the cached weather string.
            String gIPDataJsonString = connect("http://api.positionstack.com/v1/forward?access_key=YOUR_POSITIONSTACK_ACCESS_KEY&query=" +
                    Uri.encode(positionGMTEditText.getText().toString()));
            System.out.println("geoWork " + gIPDataJsonString);

            try {
                System.out.println("uso custom");
                JSONObject jsonObject = new JSONObject(gIPDataJsonString);
                // The response must hold a "data" array. Without it, getJSONArray throws
                // JSONException and the Geocoder path in the catch below runs.
                int length = jsonObject.getJSONArray("data").length();
                String[] sequenza = new String[length];
                // Labels fill the choice list. The coordinates default to the first result, so
                // pressing OK without tapping an item uses that result.
                for (int i = 0; i < length; i++) {
                    sequenza[i] = jsonObject.getJSONArray("data").getJSONObject(i).getString("label");
                    latitudeGeo1 = jsonObject.getJSONArray("data").getJSONObject(0).getDouble("latitude");
                    longitudeGeo1 = jsonObject.getJSONArray("data").getJSONObject(0).getDouble("longitude");
                    addressGeo1 = jsonObject.getJSONArray("data").getJSONObject(0).getString("label");
                }

                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                dialog.setTitle(getResources().getString(R.string.set_weather_position));
                // Item 0 starts selected. Tapping another item replaces the shared coordinates and
                // label with that result.
                dialog.setSingleChoiceItems(sequenza, 0, (dialog1, which) -> {//the 0 is for which item is selected by default
                    try {
                        JSONObject jjjjjjj = jsonObject.getJSONArray("data").getJSONObject(which);
                        latitudeGeo1 = jjjjjjj.getDouble("latitude");
                        longitudeGeo1 = jjjjjjj.getDouble("longitude");
                        addressGeo1 = jjjjjjj.getString("label");
                    } catch (JSONException e) {
                        System.out.println("errore SettingsActivity CustomLocation " + e);
                    }
                });
                dialog.setPositiveButton(R.string.dialog_OK, (dialog1, which) -> {

                    // Coordinates are compared after the same float cast used to store them.
                    // Picking the same result twice therefore matches exactly and skips the
                    // time-zone request.
                    if (SP.getFloat("lastLatWorldClock", 0f) == (float) (latitudeGeo1) &&
                            SP.getFloat("lastLonWorldClock", 0f) == (float) (longitudeGeo1)) {
                        samePlaceWorldClock = true;
                    } else {
                        samePlaceWorldClock = false;
                    }
                    // A latitude of 0 is the not-found signal: nothing is stored and an alert is
                    // shown instead.
                    if (latitudeGeo1 != 0) {
                    SP.edit().putFloat("lastLatWorldClock", (float) (latitudeGeo1)).apply();
                    SP.edit().putFloat("lastLonWorldClock", (float) (longitudeGeo1)).apply();
                    SP.edit().putString("addressWorldClock", addressGeo1).apply();

                        if (samePlaceWorldClock) {
                            System.out.println("stesso posto");
                            // Same place: the stored lastGmtOffsetSec is kept, the enabled flag is
                            // set, and the service is started.
                            int GMTbyLocation = SP.getInt("lastGmtOffsetSec", 0);
                            SP.edit().putBoolean("WorldClockServiceEnabled", true).apply();
                            Intent serviceIntent = new Intent(getActivity(), WorldClockService.class);
                            requireActivity().startService(serviceIntent);
                        } else {
                            System.out.println("posto nuovo");
                            // New place: the time-zone service is queried by position. Its
                            // gmtOffset field, a string of seconds, is parsed and stored, so
                            // "3600" becomes 3600, one hour ahead of UTC. A missing field throws
                            // JSONException, which is only logged, and the service is then not
                            // started.
                            String GMTbyLocation = connect("http://api.timezonedb.com/v2.1/get-time-zone?key=YOUR_TIMEZONEDB_KEY&format=json&by=position&lat=" +
                                    latitudeGeo1 + "&lng=" + longitudeGeo1);
                            System.out.println("GMTbyLocation " + GMTbyLocation);
                            try {
                                JSONObject jsonObject1 = new JSONObject(GMTbyLocation);
                                int gmtOffset = Integer.parseInt(jsonObject1.getString("gmtOffset"));
                                SP.edit().putInt("lastGmtOffsetSec", gmtOffset).apply();
                                SP.edit().putBoolean("WorldClockServiceEnabled", true).apply();
                                Intent serviceIntent = new Intent(getActivity(), WorldClockService.class);
                                requireActivity().startService(serviceIntent);
                            } catch (JSONException e) {
                                System.out.println("problem GMTbyLocation " + e);
                            }
                        }
                    } else {
                        System.out.println("latitudeGeo1 == 0");
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                .setMessage(getResources().getString(R.string.positionNotFound))
                                // A null listener allows the button to dismiss the dialog and take no further action.
                                .setPositiveButton(R.string.dialog_OK, null)
                                .create().show();
                    }


                });
                androidx.appcompat.app.AlertDialog alert = dialog.create();
                alert.show();


            } catch (JSONException e) {
                System.out.println("errore SettingsActivity geoWork " + e);
                // Fallback when the response could not be parsed. If the platform Geocoder is
                // present, it looks up at most five addresses for the same text and the first one
                // is used.
                boolean geoPresent = Geocoder.isPresent();
                System.out.println("Geocoder.isPresent() " + geoPresent);
                if (geoPresent) {
                    Geocoder geocoder = new Geocoder(getContext());
                    try {
                        List<Address> addresses = geocoder.getFromLocationName(positionGMTEditText.getText().toString(), 5);

                        if (addresses != null && addresses.size() > 0) {
                            Address location1 = addresses.get(0);
                            String GMTbyLocation = connect("http://api.timezonedb.com/v2.1/get-time-zone?key=YOUR_TIMEZONEDB_KEY&format=json&by=position&lat=" +
                                    addresses.get(0).getLatitude() + "&lng=" + addresses.get(0).getLongitude());
                            System.out.println("GMTbyLocation " + GMTbyLocation);
                            JSONObject jsonObject = new JSONObject(GMTbyLocation);
                            // Offset storage and service start work as in the main path, but the
                            // stored address is the text the user typed.
                            int gmtOffset = Integer.parseInt(jsonObject.getString("gmtOffset"));
                            addressGeo1 = jsonObject.getString("cityName");

                            SP.edit().putInt("lastGmtOffsetSec", gmtOffset).apply();
                            SP.edit().putBoolean("WorldClockServiceEnabled", true).apply();
                            SP.edit().putString("addressWorldClock", positionGMTEditText.getText().toString()).apply();
                            Intent serviceIntent = new Intent(getActivity(), WorldClockService.class);
                            requireActivity().startService(serviceIntent);

                        } else {
                            System.out.println("null geo");
                            new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                    .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                    .setMessage(getResources().getString(R.string.positionNotFound))
                                    .setPositiveButton(R.string.dialog_OK, null)
                                    .create().show();
                        }
                    } catch (IOException | JSONException e1) {
                        System.out.println("problema geo " + e1);
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                .setMessage(getResources().getString(R.string.positionNotFound) + "\n" + e)
                                .setPositiveButton(R.string.dialog_OK, null)
                                .create().show();
                    }
                } else {
                    System.out.println("api.positionstack.com non ha funzionato, e geocoder non c'è");
                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                            .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                            .setMessage(getResources().getString(R.string.positionNotFound))
                            .setPositiveButton(R.string.dialog_OK, null)
                            .create().show();
                }
            }
            // Runs as soon as OK has been handled. The result-list dialog, if one was shown, stays
            // open on its own.
            worldClock.dismiss();
        });
        android.widget.Button removeDialogClockWorld = worldClock.findViewById(R.id.removeDialogClockWorld);
        // The remove button appears only while the service flag is on. It clears that flag and
        // closes the dialog; it does not call stopService here.
        if (SP.getBoolean("WorldClockServiceEnabled", false)) {
            removeDialogClockWorld.setVisibility(View.VISIBLE);
            removeDialogClockWorld.setOnClickListener(view -> {
                SP.edit().putBoolean("WorldClockServiceEnabled", false).apply();
                worldClock.dismiss();
            });
        } else {
            removeDialogClockWorld.setVisibility(View.GONE);
        }
        worldClock.show();
    }

    private void showSettingsDialog() {
        // Generic go-to-settings prompt with fixed English text. It opens the app-details screen
        // through someActivityResultLauncher.
        androidx.appcompat.app.AlertDialog.Builder builder = new
                androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
            intent.setData(uri);
            someActivityResultLauncher.launch(intent);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();
    }

    public boolean hasPermissions(String... permissions) {
        // True only when every listed permission is granted. With no arguments the loop does not
        // run and the result is true.
        for (String permission : permissions) {
            if (requireContext().checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isGPSEnabled(Context mContext) {
        // Checks the GPS provider alone. A device with only network location enabled counts as off
        // and gets the GPS prompt.
        LocationManager locationManager = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    void onSeparatorDateClicked(TextView separatorDateTitle, DateFormat dateFormat, Date d,
                                TextView date, View v) {

        // Advances the date separator, then rebuilds the example from the cached custom* parts,
        // which must already hold today's values. It cycles 0→1→2→3→0, and with the default of 2
        // the first click stores 3. A stored value outside 0–3 matches no case and stays as it is.
        // The date dialog's own handler wraps at the array length; this one visits only the first
        // four separators.
        switch (SP.getInt("separatorDate", 2)) {
            case 0:
                SP.edit().putInt("separatorDate", 1).apply();
                break;
            case 1:
                SP.edit().putInt("separatorDate", 2).apply();
                break;
            case 2:
                SP.edit().putInt("separatorDate", 3).apply();
                break;
            case 3:
                SP.edit().putInt("separatorDate", 0).apply();
                break;
        }
        // apply() updates the in-memory preferences at once, so this read already returns the
        // index written above.
        separatorDateTitle.setText(String.format(getResources().getString(R.string.separatorDate),
                CustomConstants.separators[SP.getInt("separatorDate", 0)]));
        customSep = CustomConstants.separators[SP.getInt("separatorDate", 0)];
        // dateStyle: 0 locale default, 1 day-month-year, 2 month-day-year, 3 and 4 the same with a
        // day name in front, 5 year-month-day, 6 day name + day + month name + year, 7 day name +
        // month name + day + year. Only styles with a day name use customSep2.
        switch (SP.getInt("dateStyle", 6)) {
            // dd sep MM sep yyyy
            case 1:
                customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                break;
            // MM sep dd sep yyyy
            case 2:
                customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                break;
            case 3:
                // EEE sep dd sep MM sep yyyy
                customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonth + customSep + customYear;
                break;
            case 4:
                // EEE sep MM sep dd sep yyyy
                customDateFormatString = customDayName + customSep2 + customMonth + customSep + customDay + customSep + customYear;
                break;
            case 5:
                // yyyy sep MM sep dd
                customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                break;
            case 6:
                // EEE sep dd sep MMM sep yyyy
                customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                break;
            case 7:
                // EEE sep MMM sep dd sep yyyy
                customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                break;
        }
        // Style 0 ignores the custom string and formats the given Date with the supplied
        // DateFormat.
        if (SP.getInt("dateStyle", 6) == 0) {
            formattedDate = dateFormat.format(d);
        } else {
            formattedDate = customDateFormatString;
        }
        // Digits are replaced only when arabicNumbers reports Arabic numerals and numeri is on.
        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
            formattedDate = new arabicNumbers().replaceArabicNumbs(formattedDate);
        }
        date.setText(formattedDate);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 168 is the go-to-settings request from requestPermission. The result code is ignored;
        // only whether both location permissions are now granted counts.
        if (requestCode == 168) {
            if (hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                try {
                    // Location is granted but GPS is off, so the GPS prompt is also shown.
                    if (!isGPSEnabled(requireContext())) {
                        GPSEnabledDialog();
                    }
                    // The snackbar stays up for 8000 ms, eight seconds.
                    Content.showSnacbar_for_time(
                            requireActivity(),
                            "" + getResources().getString(R.string.Hide_weather_icon_anytime),
                            "" + getResources().getString(R.string.OK),
                            8000);
                    // Weather is switched on with location available. onResume() is then called
                    // directly so the display rows rebind from the updated preferences; this also
                    // repeats IronSource.onResume.
                    SP.edit().putBoolean("showMeteo", true).apply();
                    SP.edit().putBoolean("showMeteo_NoInfo", true).apply();
                    onResume();
                } catch (Exception e) {
                    Log.e("open_raltatia_dialog ", " :: " + e.toString());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement raltaTiaCallback. Attaching to any other context
        // throws at once.
        if (context instanceof raltaTiaCallback) {
            raltaTiaCallbacklistner = (raltaTiaCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentAListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_settings_frag_2, container, false);
        // SP has to be set before anything else in this method. resumeNativeAd, every listener
        // wired below and the later onResume all read it.
        SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Density of the system display as a whole, not of this activity's resources. Only the
        // layer-type dialog title uses it.
        dp = Resources.getSystem().getDisplayMetrics().density;
        // Screen width stored under widthScreen by other code; 300 is used until that key exists.
        widthScreen = SP.getInt("widthScreen", 300);
        preferences = Preferences.getInstance(requireActivity());
        // KEY_help is read once here. Later changes while this view exists do not update is_open.
        is_open = preferences.getBoolean("KEY_help");
        audioManager = (AudioManager) rootView.getContext().getSystemService(Context.AUDIO_SERVICE);

        raltaTia_display_oneTime = preferences.getBoolean("KEY_help_One_TIME_Display");

        CustomManager manager = new CustomManager();
        // CustomManager returns the word locale and the digit locale separately. Every formatter
        // built below uses one or the other.
        locale = manager.setLanguage(rootView.getContext());
        localeForNumbers = manager.setLocaleForNumbers(rootView.getContext());

        Bundle bundle = new Bundle();
        bundle.putString("section", "Basic");
        // Logs the settings screen with section "Basic" through Utils.FirebaseEvents.
        Utils.FirebaseEvents(requireActivity(), "settings_screen", bundle);
        Log.d("TAG", "onCreateView: Raltatia"+RaltatiaSdk.isDataCollectionEnabled(requireContext()));


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ScrollView scrollView = rootView.findViewById(R.id.scrollSettings);
        // Whenever the scroll view's window focus changes, its layout params are set to
        // MATCH_PARENT after 350 ms.
        Utils.addWindowFocusListener(scrollView, hasFocus -> new Handler().postDelayed(() -> scrollView.setLayoutParams(params), 350));
        // Created with an empty init listener so mTTS is non-null when the speed seek bar calls
        // setSpeechRate before its first test utterance.
        mTTS = new TextToSpeech(getActivity(), status -> {
        });


        ((TextView) rootView.findViewById(R.id.titleVisualization)).setText(getResources().getText(R.string.visualizationCategory));

        adView = rootView.findViewById(R.id.ad_view);
        coloreLayout = rootView.findViewById(R.id.coloreLayout);
        coloreSummary = rootView.findViewById(R.id.coloreSummary);
        colorBackgroundLayout = rootView.findViewById(R.id.colorBackgroundLayout);
        colorBackgroundSummary = rootView.findViewById(R.id.colorBackgroundSummary);
        fontLayout = rootView.findViewById(R.id.fontLayout);
        fontSummary = rootView.findViewById(R.id.fontSummary);
        orientazioneLayout = rootView.findViewById(R.id.orientazioneLayout);
        orientazioneSummary = rootView.findViewById(R.id.orientazioneSummary);
        dateStyleLayout = rootView.findViewById(R.id.dateStyleLayout);
        dateStyleSummary = rootView.findViewById(R.id.dateStyleSummary);
        numeriSwitch = rootView.findViewById(R.id.numeriSwitch);
        numeriSummary = rootView.findViewById(R.id.numeriSummary);
        verticalPortraitSummary = rootView.findViewById(R.id.verticalPortraitSummary);
        verticalPortraitSwitch = rootView.findViewById(R.id.verticalPortraitSwitch);
        formatoSummary = rootView.findViewById(R.id.formatoSummary);
        formatoSwitch = rootView.findViewById(R.id.formatoSwitch);
        showAMPMcheck = rootView.findViewById(R.id.showAMPMcheck);
        zeroSwitch = rootView.findViewById(R.id.zeroSwitch);
        quickSwitch = rootView.findViewById(R.id.quick_switch);
        zeroSummary = rootView.findViewById(R.id.zeroSummary);
        separatorBlink = rootView.findViewById(R.id.separatorblink);
        separatoreSwitch = rootView.findViewById(R.id.separatoreSwitch);
        separatorLandcheck = rootView.findViewById(R.id.separatorLandcheck);
        separatorPortraitcheck = rootView.findViewById(R.id.separatorPortraitcheck);
        compactSummary = rootView.findViewById(R.id.compactSummary);
        compactSwitch = rootView.findViewById(R.id.compactSwitch);
        notteSummary = rootView.findViewById(R.id.notteSummary);
        notteSwitch = rootView.findViewById(R.id.notteSwitch);
        secondcheck = rootView.findViewById(R.id.secondcheck);
        datacheck = rootView.findViewById(R.id.datacheck);
        giornocheck = rootView.findViewById(R.id.giornocheck);
        giornoEstesoCheck = rootView.findViewById(R.id.giornoEstesoCheck);
        statuscheck = rootView.findViewById(R.id.statuscheck);
        prefcheck = rootView.findViewById(R.id.prefcheck);
        setLayerType = rootView.findViewById(R.id.setLayerType);
        clockWorld = rootView.findViewById(R.id.clockWorld);
        languageLayout = rootView.findViewById(R.id.languageLayout);
        languageSummary = rootView.findViewById(R.id.languageSummary);
        GMTSummary = rootView.findViewById(R.id.GMTSummary);
        GMTLayout = rootView.findViewById(R.id.GMTLayout);
        daydream = rootView.findViewById(R.id.daydream);
        tryExtra = rootView.findViewById(R.id.tryExtra);
        weatherSwitch = rootView.findViewById(R.id.weatherSwitch);
        weatherSettings = rootView.findViewById(R.id.weatherSettings);
        talkSettings = rootView.findViewById(R.id.talkSettings);
        talkSwitch = rootView.findViewById(R.id.talkSwitch);
        autoKillSummary = rootView.findViewById(R.id.autoKillSummary);
        autoKillSwitch = rootView.findViewById(R.id.autoKillSwitch);

        // A stored preset theme that is not marked custom supplies color, background and font
        // itself, so those three rows are hidden.
        if ((preferences.getLastSelectedThemesData() != null) && !preferences.getBoolean("isCustom")) {
            coloreLayout.setVisibility(View.GONE);
            colorBackgroundLayout.setVisibility(View.GONE);
            fontLayout.setVisibility(View.GONE);
        }

        // Runs after adView has been looked up, because the banner is added into it.
        resumeNativeAd();

        // METEO
        weatherSwitch.setChecked(SP.getBoolean("showMeteo", false));
        // Each switch here gets its saved state before its listener is attached further down.
        // Restoring the state therefore writes nothing back and sends no events.
        if (SP.getBoolean("showMeteo", false))
            weatherSettings.setVisibility(View.VISIBLE);
        else weatherSettings.setVisibility(View.GONE);

        // QUICK SETTING
        quickSwitch.setChecked(SP.getBoolean("quick_setting_enable", true));

        // The sample formatters use the word locale, so AM/PM text is localized. onResume reuses
        // them for the format and zero-hour summaries.
        sdf12 = new SimpleDateFormat("hh:mm a", locale);
        sdf24 = new SimpleDateFormat("HH:mm", locale);
        zeroNotShown12 = new SimpleDateFormat("h:mm a", locale);
        zeroNotShown = new SimpleDateFormat("H:mm", locale);
        myCalendarFormato.set(Calendar.HOUR_OF_DAY, 13);
        myCalendarFormato.set(Calendar.MINUTE, 0);

        // autoKill 0 means off. A positive value is a battery percentage, and the summary shows it
        // formatted with localeForNumbers.
        if (SP.getInt("autoKill", 0) > 0) {
            autoKillSwitch.setChecked(true);
            autoKillSummary.setText(String.format(localeForNumbers, getResources().getString(R.string.autoKillSummary), SP.getInt("autoKill", 0)));
        } else {
            autoKillSwitch.setChecked(false);
            autoKillSummary.setText(getResources().getString(R.string.off));
        }

        // Stored right away. Turning it off also sends a quick_settings_toggled_off event through
        // Utils.event.
        quickSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SP.edit().putBoolean("quick_setting_enable", isChecked).apply();

                if (!isChecked) {
                    Bundle bundle = new Bundle();
                    Map<String, String> eventValues = new HashMap<>();
                    eventValues.put("app_version", "7.6.4");
                    bundle.putString("app_version", "7.6.4");
                    Utils.event(getContext(), "quick_settings_toggled_off", bundle, eventValues);
                }
            }
        });


        // A click listener rather than a checked-change listener, so the handler itself decides
        // the checked state from what it stores in autoKill.
        autoKillSwitch.setOnClickListener(v -> {
            Bundle bundle1 = new Bundle();
            Map<String, String> eventValues = new HashMap<>();
            // When off, a picker asks for the threshold. When on, a click turns it straight off by
            // storing 0.
            if (SP.getInt("autoKill", 0) == 0) {
                AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_autokill);
                NumberPicker autoKillPicker = dialog.findViewById(R.id.autoKillPicker);
                autoKillPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                // Range 0–50 with 51 labels, "0%" to "50%". The displayed array must cover every
                // value in the range, or NumberPicker rejects it. The picker starts at 5.
                autoKillPicker.setMinValue(0);
                autoKillPicker.setMaxValue(50);
                autoKillPicker.setWrapSelectorWheel(false);
                String[] percentages = new String[51];
                for (int i = 0; i < 51; i++) {
                    percentages[i] = String.format(localeForNumbers, "%d%%", i);
                }
                autoKillPicker.setValue(5);
                autoKillPicker.setDisplayedValues(percentages);
                final Button okButton = dialog.findViewById(R.id.okDialog);
                okButton.setOnClickListener(v1 -> {
                    bundle1.putString("action", "auto_kill_low_battery_on");
                    eventValues.put("action", "auto_kill_low_battery_on");
                    // Choosing 0% stores 0, which means off, so the switch is unchecked and the
                    // summary says off.
                    SP.edit().putInt("autoKill", autoKillPicker.getValue()).apply();
                    if (autoKillPicker.getValue() == 0) {
                        autoKillSummary.setText(getResources().getString(R.string.off));
                        autoKillSwitch.setChecked(false);
                    } else {
                        autoKillSwitch.setChecked(true);
                        autoKillSummary.setText(String.format(localeForNumbers, getResources().getString(R.string.autoKillSummary), SP.getInt("autoKill", 0)));
                    }
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                bundle1.putString("action", "auto_kill_low_battery_off");
                eventValues.put("action", "auto_kill_low_battery_off");
                SP.edit().putInt("autoKill", 0).apply();
                autoKillSummary.setText(getResources().getString(R.string.off));
                autoKillSwitch.setChecked(false);
            }
        });

        // TALKBACK
        if (SP.getBoolean("talkback", false))
            talkSettings.setVisibility(View.VISIBLE);
        else talkSettings.setVisibility(View.GONE);


        // The speaking-clock switch and its settings row follow the talkback flag; the row is
        // visible only while speech is on.
        talkSwitch.setChecked(SP.getBoolean("talkback", false));
        talkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Bundle bundle = new Bundle();
                Map<String, String> eventValues = new HashMap<>();
                // Turning off only stores the flag and hides the row. Turning on also checks the
                // media volume and prepares an engine.
                if (!b) {
                    bundle.putString("action", "speaking_clock_on");
                    eventValues.put("action", "speaking_clock_on");
                    SP.edit().putBoolean("talkback", false).apply();
                    talkSettings.setVisibility(View.GONE);
                } else {
                    bundle.putString("action", "speaking_clock_off");
                    eventValues.put("action", "speaking_clock_off");
                    SP.edit().putBoolean("talkback", true).apply();
                    talkSettings.setVisibility(View.VISIBLE);

                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.volumeZero)).setPositiveButton(R.string.dialog_OK, null).create().show();
                    } else {
                        // A new engine bound to the "com.google.android.tts" package. On success
                        // it takes the word locale and the stored pitch and rate, where 100 means
                        // 1.0 and 150 means 1.5. An init failure shows an alert.
                        mTTS = new TextToSpeech(getContext(), status -> {
                            if (status == TextToSpeech.SUCCESS) {
                                mTTS.setLanguage(locale);
                                mTTS.setPitch(SP.getInt("pitchTalk", 100) / 100f);
                                mTTS.setSpeechRate(SP.getInt("speedTalk", 100) / 100f);

                            } else {
                                new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.mTTSProblem)).setPositiveButton(R.string.dialog_OK, null).create().show();
                            }
                        }, "com.google.android.tts");
                    }
                }
                // Reports the switch change as a settings_screen event with its action value.
                Utils.event(requireContext(), "settings_screen", bundle, eventValues);
            }
        });
        // Speech settings dialog: pitch, speed, speaking interval, volume, a test button and the
        // screensaver option.
        talkSettings.setOnClickListener(v -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("action", "functionalities_pref_speaking_clock");
            Utils.FirebaseEvents(requireActivity(), "settings_screen", bundle1);
            AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreviewTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_set_talk);
            SeekBar pitchSeek = dialog.findViewById(R.id.pitchSeek);
            SeekBar speedSeek = dialog.findViewById(R.id.speedSeek);
            TextView pitchText = dialog.findViewById(R.id.pitchText);
            TextView speedText = dialog.findViewById(R.id.speedText);
            TextView volumeTalk = dialog.findViewById(R.id.volumeTalk);
            TextView tryTalk = dialog.findViewById(R.id.talkTry);
            TextView talkSummary = dialog.findViewById(R.id.talkSummary);

            // Both seek bars start at the stored values, default 100, and their labels format the
            // number with localeForNumbers.
            pitchSeek.setProgress(SP.getInt("pitchTalk", 100));
            pitchText.setText(String.format(localeForNumbers, getResources().getString(R.string.pitchText), pitchSeek.getProgress()));
            speedSeek.setProgress(SP.getInt("speedTalk", 100));
            speedText.setText(String.format(localeForNumbers, getResources().getString(R.string.speedText), speedSeek.getProgress()));

            volumeTalk.setText(getResources().getText(R.string.volumeTalk));
            // Setting the music volume to its current level with FLAG_SHOW_UI changes nothing, but
            // it brings up the system volume panel.
            volumeTalk.setOnClickListener(clickedView -> audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_SHOW_UI));

            // minTalk is the interval in minutes (5, 10, 15, 30 or 60), or -1 for speaking on long
            // tap. Any other value leaves the summary as the layout defines it.
            switch (SP.getInt("minTalk", 30)) {
                case -1:
                    talkSummary.setText(getResources().getString(R.string.longTap));
                    break;
                case 5:
                    talkSummary.setText(getResources().getString(R.string.min5));
                    break;
                case 10:
                    talkSummary.setText(getResources().getString(R.string.min10));
                    break;
                case 15:
                    talkSummary.setText(getResources().getString(R.string.min15));
                    break;
                case 30:
                    talkSummary.setText(getResources().getString(R.string.min30));
                    break;
                case 60:
                    talkSummary.setText(getResources().getString(R.string.min60));
                    break;
            }

            talkSummary.setOnClickListener(clickedView -> {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.talkText));

                final CharSequence[] array = new CharSequence[6];
                array[0] = getResources().getString(R.string.min5);
                array[1] = getResources().getString(R.string.min10);
                array[2] = getResources().getString(R.string.min15);
                array[3] = getResources().getString(R.string.min30);
                array[4] = getResources().getString(R.string.min60);
                array[5] = getResources().getString(R.string.longTap);
                int selected = 0;
                // Maps the stored minutes to a list position. An unknown value preselects 30
                // minutes, position 3.
                switch (SP.getInt("minTalk", 30)) {
                    case -1:
                        selected = 5;
                        break;

                    case 5:
                        selected = 0;
                        break;

                    case 10:
                        selected = 1;
                        break;

                    case 15:
                        selected = 2;
                        break;

                    case 30:
                        selected = 3;
                        break;

                    case 60:
                        selected = 4;
                        break;

                    default:
                        selected = 3;
                        break;
                }
                // Each pick is stored at once and updates the summary. The OK button only closes
                // the list.
                builder.setSingleChoiceItems(array, selected, (dialog1, which) -> {
                    switch (which) {
                        case 0:
                            SP.edit().putInt("minTalk", 5).apply();
                            talkSummary.setText(getResources().getString(R.string.min5));
                            break;

                        case 1:
                            SP.edit().putInt("minTalk", 10).apply();
                            talkSummary.setText(getResources().getString(R.string.min10));
                            break;

                        case 2:
                            SP.edit().putInt("minTalk", 15).apply();
                            talkSummary.setText(getResources().getString(R.string.min15));
                            break;

                        case 3:
                            SP.edit().putInt("minTalk", 30).apply();
                            talkSummary.setText(getResources().getString(R.string.min30));
                            break;

                        case 4:
                            SP.edit().putInt("minTalk", 60).apply();
                            talkSummary.setText(getResources().getString(R.string.min60));
                            break;

                        case 5:
                            SP.edit().putInt("minTalk", -1).apply();
                            talkSummary.setText(getResources().getString(R.string.longTap));
                            break;
                        default:
                            break;
                    }

                });
                builder.setPositiveButton("Ok", null);
                builder.show();
            });

            pitchSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    pitchText.setText(String.format(localeForNumbers, getResources().getString(R.string.pitchText), progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Values below 50 are raised to 50 on release, so the lowest pitch is 0.5.
                    // Releasing the bar also speaks the current time as a test.
                    if (seekBar.getProgress() < 50)
                        seekBar.setProgress(50);
                    SP.edit().putInt("pitchTalk", seekBar.getProgress()).apply();

                    // The test speaks "H:mm" in 24-hour mode and "h:mm a" otherwise, in the word
                    // locale.
                    if (SP.getBoolean("format", true)) {
                        actualTime = new SimpleDateFormat("H:mm", locale);
                    } else {
                        actualTime = new SimpleDateFormat("h:mm a", locale);
                    }
                    // displayedNP[GMT + 12] turns the stored offset into a zone ID, so offsets
                    // -12..12 use indices 0..24. TimeZone.getTimeZone falls back to GMT for an ID
                    // it does not recognize.
                    if (!SP.getBoolean("GMTAuto", true)) { // non seguo l'orario di sistema ma forzo un time zone
                        if (SP.getBoolean("GMTtoClock", true))// se il time zone non si riferisce solo all'orologiop mondiale ma si applica a tutti gli orologi
                            actualTime.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]));
                        else
                            actualTime.setTimeZone(TimeZone.getDefault());
                    } else {
                        actualTime.setTimeZone(TimeZone.getDefault());
                    }

                    // A fresh Date is formatted when the bar is released, so the test speaks the
                    // current minute.
                    Date now = new Date();
                    final String currentTime = actualTime.format(now);
                    // Volume 0 shows a warning instead. Otherwise a new engine speaks with
                    // QUEUE_FLUSH, which drops anything still queued.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.volumeZero)).setPositiveButton(R.string.dialog_OK, null).create().show();
                    else {
                        mTTS = new TextToSpeech(getContext(), status -> {
                            if (status == TextToSpeech.SUCCESS) {
                                mTTS.setPitch(SP.getInt("pitchTalk", 100) / 100f);
                                mTTS.setSpeechRate(SP.getInt("speedTalk", 100) / 100f);
                                mTTS.setLanguage(locale);
                                mTTS.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null);
                            } else
                                new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.mTTSProblem)).setPositiveButton(R.string.dialog_OK, null).create().show();
                        }, "com.google.android.tts");
                    }
                }
            });
            speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    speedText.setText(String.format(localeForNumbers, getResources().getString(R.string.speedText), progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Same lower limit of 50 as pitch, so the slowest rate is 0.5.
                    if (seekBar.getProgress() < 50)
                        seekBar.setProgress(50);
                    SP.edit().putInt("speedTalk", seekBar.getProgress()).apply();
                    // The rate goes to the current engine immediately, which relies on the engine
                    // created in onCreateView. The test utterance then uses a new engine
                    // configured from the stored values.
                    mTTS.setSpeechRate(seekBar.getProgress() / 100f);

                    if (SP.getBoolean("format", true)) {
                        actualTime = new SimpleDateFormat("H:mm", locale);
                    } else {
                        actualTime = new SimpleDateFormat("h:mm a", locale);
                    }

                    if (!SP.getBoolean("GMTAuto", true)) { // non seguo l'orario di sistema ma forzo un time zone
                        if (SP.getBoolean("GMTtoClock", true))// se il time zone non si riferisce solo all'orologiop mondiale ma si applica a tutti gli orologi
                            actualTime.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]));
                        else
                            actualTime.setTimeZone(TimeZone.getDefault());
                    } else {
                        actualTime.setTimeZone(TimeZone.getDefault());
                    }

                    Date now = new Date();
                    final String currentTime = actualTime.format(now);

                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.volumeZero)).setPositiveButton(R.string.dialog_OK, null).create().show();
                    else {
                        mTTS = new TextToSpeech(getContext(), status -> {
                            if (status == TextToSpeech.SUCCESS) {
                                mTTS.setPitch(SP.getInt("pitchTalk", 100) / 100f);
                                mTTS.setSpeechRate(SP.getInt("speedTalk", 100) / 100f);
                                mTTS.setLanguage(locale);
                                mTTS.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null);
                            } else
                                new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.mTTSProblem)).setPositiveButton(R.string.dialog_OK, null).create().show();
                        }, "com.google.android.tts");
                    }
                }
            });


            tryTalk.setText(getResources().getText(R.string.talkTry));
            // Test button. It follows the same format, zone and volume rules as the seek-bar
            // releases, without changing pitch or speed.
            tryTalk.setOnClickListener(v1 -> {
                Date now1 = new Date();
                if (SP.getBoolean("format", true))
                    actualTime = new SimpleDateFormat("H:mm", locale);
                else
                    actualTime = new SimpleDateFormat("h:mm a", locale);

                if (!SP.getBoolean("GMTAuto", true)) { // non seguo l'orario di sistema ma forzo un time zone
                    if (SP.getBoolean("GMTtoClock", true)) // se il time zone non si riferisce solo all'orologiop mondiale ma si applica a tutti gli orologi
                        actualTime.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]));
                    else
                        actualTime.setTimeZone(TimeZone.getDefault());
                } else {
                    actualTime.setTimeZone(TimeZone.getDefault());
                }

                final String currentTime1 = actualTime.format(now1);
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.volumeZero)).setPositiveButton(R.string.dialog_OK, null).create().show();
                else {
                    mTTS = new TextToSpeech(getContext(), status -> {
                        if (status == TextToSpeech.SUCCESS) {
                            mTTS.setPitch(SP.getInt("pitchTalk", 100) / 100f);
                            mTTS.setSpeechRate(SP.getInt("speedTalk", 100) / 100f);
                            mTTS.setLanguage(locale);
                            mTTS.speak(currentTime1, TextToSpeech.QUEUE_FLUSH, null);
                        } else
                            new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.mTTSProblem)).setPositiveButton(R.string.dialog_OK, null).create().show();
                    }, "com.google.android.tts");
                }
            });


            final CheckBox showTalkScreensaverCheckBox = dialog.findViewById(R.id.showTalkScreensaverCheckBox);
            final TextView showTalkScreensaver = dialog.findViewById(R.id.showTalkScreensaver);
            final LinearLayout showTalkScreensaverLayout = dialog.findViewById(R.id.showTalkScreensaverLayout);

            showTalkScreensaverCheckBox.setChecked(SP.getBoolean("showTalkScreensaver", false));
            showTalkScreensaver.setTextColor(getResources().getColor(R.color.colorAccent));

            // Tapping anywhere on the row toggles the flag; the checkbox only mirrors it.
            showTalkScreensaverLayout.setOnClickListener(v1 -> {
                if (SP.getBoolean("showTalkScreensaver", false)) {
                    showTalkScreensaverCheckBox.setChecked(false);
                    SP.edit().putBoolean("showTalkScreensaver", false).apply();
                } else {
                    showTalkScreensaverCheckBox.setChecked(true);
                    SP.edit().putBoolean("showTalkScreensaver", true).apply();
                }
            });


            final Button okButton = dialog.findViewById(R.id.okDialog);
            okButton.setOnClickListener(clickedView -> dialog.dismiss());
            dialog.show();
        });


        weatherSettings.setOnClickListener(v -> {
            // Weather settings dialog: position mode, temperature unit, wind-speed unit, pressure
            // unit, icon design and widget help.
            AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreviewTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_set_meteo);

            final LinearLayout setWeatherPositionLayout = dialog.findViewById(R.id.setWeatherPositionLayout);
            final LinearLayout temperatureLayout = dialog.findViewById(R.id.temperatureLayout);
            final LinearLayout windSpeedLayout = dialog.findViewById(R.id.windSpeedLayout);
            final LinearLayout pressureLayout = dialog.findViewById(R.id.pressureLayout);
            TextView windSpeed = dialog.findViewById(R.id.windSpeed);
            TextView setWeatherPosition = dialog.findViewById(R.id.setWeatherPosition);
            TextView temperature = dialog.findViewById(R.id.temperature);
            TextView pressure = dialog.findViewById(R.id.pressure);
            final TextView setWeatherPositionSummary = dialog.findViewById(R.id.setWeatherPositionSummary);
            final TextView temperatureSummary = dialog.findViewById(R.id.temperatureSummary);
            final TextView pressureSummary = dialog.findViewById(R.id.pressureSummary);
            final TextView windSpeedSummary = dialog.findViewById(R.id.windSpeedSummary);
            final LinearLayout weatherDesignLayout = dialog.findViewById(R.id.weatherDesignLayout);
            TextView weatherDesign = dialog.findViewById(R.id.weatherDesign);
            final TextView weatherDesignSummary = dialog.findViewById(R.id.weatherDesignSummary);
            final TextView setWeatherWidget = dialog.findViewById(R.id.setWeatherWidget);


            setWeatherPosition.setText(getResources().getText(R.string.set_weather_position));

            // autoPosition true means the device location is used; false means the stored custom
            // place.
            if (SP.getBoolean("autoPosition", true)) {
                setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
            } else {
                setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
            }

            setWeatherPositionLayout.setOnClickListener(clickedView -> {
                AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setContentView(R.layout.dialog_weather_position);
                RadioGroup radioPositionGruop = dialog1.findViewById(R.id.radioPositionGruop);
                RadioButton automaticPosition = dialog1.findViewById(R.id.automaticPosition);
                RadioButton customPosition = dialog1.findViewById(R.id.customPosition);
                EditText customPositionEditText = dialog1.findViewById(R.id.customPositionEditText);
                final TextInputLayout customPositionTextInputLayout = dialog1.findViewById(R.id.customPositionTextInputLayout);

                if (SP.getBoolean("autoPosition", true)) {
                    automaticPosition.setChecked(true);
                    customPositionTextInputLayout.setVisibility(View.GONE);
                } else {
                    customPosition.setChecked(true);
                    customPositionTextInputLayout.setVisibility(View.VISIBLE);
                }

                // Picking automatic takes effect at once: it zeroes lastLatitude, lastLongitude
                // and updateWeatherForecast. Picking custom only shows the text field; custom mode
                // is stored once OK finds a place.
                radioPositionGruop.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == R.id.automaticPosition) {
                        SP.edit().putBoolean("autoPosition", true).apply();
                        SP.edit().putFloat("lastLatitude", 0).apply();
                        SP.edit().putFloat("lastLongitude", 0).apply();
                        SP.edit().putLong("updateWeatherForecast", 0).apply();
                        customPositionTextInputLayout.setVisibility(View.GONE);
                        setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                    } else if (checkedId == R.id.customPosition) {
                        customPositionTextInputLayout.setVisibility(View.VISIBLE);
                    }
                });

                customPositionEditText.setText(SP.getString("customLocation", ""));
                customPositionEditText.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });

                final Button okDialog = dialog1.findViewById(R.id.okDialog);
                okDialog.setOnClickListener(okView -> {
                    // A lookup runs only while the custom field is visible. With automatic
                    // selected, OK just closes the dialog.
                    if (customPositionTextInputLayout.getVisibility() == View.VISIBLE) {
                        String url = "http://api.positionstack.com/v1/forward?access_key=YOUR_POSITIONSTACK_ACCESS_KEY&query=" + Uri.encode(customPositionEditText.getText().toString());
                        String res;

                        res = connect(url);
                        System.out.println("uso custom");

                        try {
                            // Same flow as the world-clock dialog: a "data" array of results with
                            // the first one preselected. A JSONException sends the text to the
                            // Geocoder instead.
                            JSONObject m_jArry = new JSONObject(res);
                            int L = m_jArry.getJSONArray("data").length();
                            String[] lablels = new String[L];

                            for (int i = 0; i < L; i++) {
                                lablels[i] = m_jArry.getJSONArray("data").getJSONObject(i).getString("label");

                                latitudeGeo1 = m_jArry.getJSONArray("data").getJSONObject(0).getDouble("latitude");
                                longitudeGeo1 = m_jArry.getJSONArray("data").getJSONObject(0).getDouble("longitude");
                                addressGeo1 = m_jArry.getJSONArray("data").getJSONObject(0).getString("label");

                            }

                            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                            builder.setTitle(getResources().getString(R.string.set_weather_position));
                            builder.setSingleChoiceItems(lablels, 0, (dialogInterface, which) -> {
                                try {
                                    JSONObject customObj = m_jArry.getJSONArray("data").getJSONObject(which);
                                    latitudeGeo1 = customObj.getDouble("latitude");
                                    longitudeGeo1 = customObj.getDouble("longitude");
                                    addressGeo1 = customObj.getString("label");


                                } catch (JSONException e) {
                                    System.out.println("errore SettingsActivity CustomLocation " + e);
                                }
                            });
                            builder.setPositiveButton(R.string.dialog_OK, (dialogInterface, which) -> {
                                // A found place replaces customLocation, the coordinates and
                                // displayedName, zeroes updateWeatherForecast and switches
                                // autoPosition off. The stored label is then shown in a
                                // confirmation.
                                if (latitudeGeo1 != 0) {
                                    System.out.println("latitudeGeo1 != 0.0");
                                    SP.edit().putString("customLocation", addressGeo1).apply();
                                    SP.edit().putFloat("lastLatitude", (float) latitudeGeo1).apply();
                                    SP.edit().putFloat("lastLongitude", (float) longitudeGeo1).apply();
                                    SP.edit().putLong("updateWeatherForecast", 0).apply();
                                    SP.edit().putString("displayedName", addressGeo1).apply();

                                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(R.string.set_weather_position)).setMessage(SP.getString("customLocation", "")).setPositiveButton(R.string.dialog_OK, null).create().show();
                                    SP.edit().putBoolean("autoPosition", false).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));

                                } else { //non ha trovato informzioni
                                    // No coordinates: falls back to automatic. Checking the
                                    // automatic radio also fires the group listener, which zeroes
                                    // the stored coordinates and the forecast timestamp.
                                    SP.edit().putBoolean("autoPosition", true).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                    automaticPosition.setChecked(true);
                                    System.out.println("latitudeGeo1 == 0");
                                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.positionNotFound)).setPositiveButton(R.string.dialog_OK, null).create().show();
                                }
                            });
                            builder.create().show();

                        } catch (JSONException e) { //index, se non trova nulla: geo old school
                            System.out.println("errore SettingsActivity geoWork " + e);

                            if (Geocoder.isPresent()) {
                                Geocoder fwdGeocoder = new Geocoder(getContext());
                                try {
                                    // At most five matches. The first match's first address line
                                    // becomes both customLocation and displayedName.
                                    final List<Address> fwdAddresses = fwdGeocoder.getFromLocationName(customPositionEditText.getText().toString(), 5);
                                    if (fwdAddresses != null && fwdAddresses.size() > 0) {
                                        Address first = fwdAddresses.get(0);
                                        SP.edit().putString("customLocation", fwdAddresses.get(0).getAddressLine(0)).apply();
                                        SP.edit().putFloat("lastLatitude", (float) first.getLatitude()).apply();
                                        SP.edit().putFloat("lastLongitude", (float) first.getLongitude()).apply();
                                        SP.edit().putLong("updateWeatherForecast", 0).apply();
                                        SP.edit().putString("displayedName", fwdAddresses.get(0).getAddressLine(0)).apply();

                                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(R.string.set_weather_position)).setMessage(SP.getString("customLocation", "")).setPositiveButton(R.string.dialog_OK, null).create().show();
                                        SP.edit().putBoolean("autoPosition", false).apply();
                                        setWeatherPositionSummary.setText(getResources().getString(R.string.customPosition));
                                    } else {
                                        System.out.println("null geo");
                                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.positionNotFound)).setPositiveButton(R.string.dialog_OK, null).create().show();
                                    }
                                } catch (IOException e1) {
                                    // A Geocoder I/O failure reverts to automatic in the same way
                                    // and shows a not-found alert.
                                    SP.edit().putBoolean("autoPosition", true).apply();
                                    setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                    automaticPosition.setChecked(true);
                                    System.out.println("problema geo " + e1);
                                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.positionNotFound) + "\n" + e).setPositiveButton(R.string.dialog_OK, null).create().show();
                                }

                            } else { //geo old school non c' e'
                                // No platform Geocoder either, so the page reverts to automatic.
                                SP.edit().putBoolean("autoPosition", true).apply();
                                setWeatherPositionSummary.setText(getResources().getString(R.string.automatic));
                                automaticPosition.setChecked(true);
                                System.out.println("api.positionstack.com non ha funzionato, e geocoder non c'è");
                                new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme).setTitle(getResources().getString(android.R.string.dialog_alert_title)).setMessage(getResources().getString(R.string.positionNotFound)).setPositiveButton(R.string.dialog_OK, null).create().show();
                            }

                        }
                    }


                    // The position dialog closes right after OK. The result dialogs are separate
                    // and stay open.
                    dialog1.dismiss();
                });
                dialog1.show();
            });

            temperature.setText(getResources().getText(R.string.temperature));

            // Celsius is a two-state toggle: each tap flips the flag and its label.
            if (SP.getBoolean("Celsius", true)) {
                temperatureSummary.setText(getResources().getString(R.string.Celsius));
            } else {
                temperatureSummary.setText(getResources().getString(R.string.Fahrenheit));
            }

            temperatureLayout.setOnClickListener(clickedView -> {
                if (SP.getBoolean("Celsius", true)) {
                    SP.edit().putBoolean("Celsius", false).apply();
                    temperatureSummary.setText(getResources().getString(R.string.Fahrenheit));
                } else {
                    SP.edit().putBoolean("Celsius", true).apply();
                    temperatureSummary.setText(getResources().getString(R.string.Celsius));
                }
            });

            windSpeed.setText(getResources().getText(R.string.speed));
            // units cycles 0 → 1 → 2 → 0 with the kmPerh, mPerh and mpers labels. A stored value
            // outside 0–2 shows no label, and taps do nothing.
            if (SP.getInt("units", 0) == 0) {
                windSpeedSummary.setText(getResources().getString(R.string.kmPerh));
            } else if (SP.getInt("units", 0) == 1) {
                windSpeedSummary.setText(getResources().getString(R.string.mPerh));
            } else if (SP.getInt("units", 0) == 2) {
                windSpeedSummary.setText(getResources().getString(R.string.mpers));
            }
            windSpeedLayout.setOnClickListener(clickedView -> {
                if (SP.getInt("units", 0) == 0) {
                    SP.edit().putInt("units", 1).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.mPerh));
                } else if (SP.getInt("units", 0) == 1) {
                    SP.edit().putInt("units", 2).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.mpers));
                } else if (SP.getInt("units", 0) == 2) {
                    SP.edit().putInt("units", 0).apply();
                    windSpeedSummary.setText(getResources().getString(R.string.kmPerh));
                }
            });

            pressure.setText(getResources().getText(R.string.pressure_Line));
            if (SP.getInt("pressure", 0) == 0) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitMBar));
            } else if (SP.getInt("pressure", 0) == 1) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitAtm));
            } else if (SP.getInt("pressure", 0) == 2) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitPa));
            } else if (SP.getInt("pressure", 0) == 3) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitMmHg));
            } else if (SP.getInt("pressure", 0) == 4) {
                pressureSummary.setText(getResources().getString(R.string.pressureUnitInHg));
            }


            // pressure cycles 0 → 1 → 2 → 3 → 4 → 0. Taps take labels from
            // CustomConstants.pressureUnits by the new index, while the initial label uses the
            // named strings. That array must keep the order MBar, Atm, Pa, MmHg, InHg.
            pressureLayout.setOnClickListener(clickedView -> {
                if (SP.getInt("pressure", 0) == 0) {
                    SP.edit().putInt("pressure", 1).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[1]));
                } else if (SP.getInt("pressure", 0) == 1) {
                    SP.edit().putInt("pressure", 2).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[2]));
                } else if (SP.getInt("pressure", 0) == 2) {
                    SP.edit().putInt("pressure", 3).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[3]));
                } else if (SP.getInt("pressure", 0) == 3) {
                    SP.edit().putInt("pressure", 4).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[4]));
                } else if (SP.getInt("pressure", 0) == 4) {
                    SP.edit().putInt("pressure", 0).apply();
                    pressureSummary.setText(getResources().getString(CustomConstants.pressureUnits[0]));
                }
            });


            weatherDesign.setText(getResources().getText(R.string.MeteoDesign));
            if (SP.getBoolean("MeteoDesign", false))
                weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignMinimal));
            else {
                weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignSketch));
            }

            // Changing the icon design also raises restartActivity and refreshing_activity.
            weatherDesignLayout.setOnClickListener(clickedView -> {
                if (SP.getBoolean("MeteoDesign", false)) {
                    SP.edit().putBoolean("MeteoDesign", false).apply();
                    weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignSketch));
                } else {
                    SP.edit().putBoolean("MeteoDesign", true).apply();
                    weatherDesignSummary.setText(getResources().getString(R.string.MeteoDesignMinimal));
                }
                SP.edit().putBoolean("restartActivity", true).apply();
                SP.edit().putBoolean("refreshing_activity", true).apply();
            });

            //widgets
            setWeatherWidget.setOnClickListener(clickedView -> {
                // Information dialog with the dialog_set_widget layout; nothing is stored.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.weather_widget_text));
                builder.setView(R.layout.dialog_set_widget);
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                builder.show();
            });

            final Button okButton = dialog.findViewById(R.id.okDialogMeteo);
            okButton.setOnClickListener(clickedView -> dialog.dismiss());
            dialog.show();
        });

        // Attached after the initial setChecked, so restoring the saved state does not run it.
        weatherSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Bundle bundle1 = new Bundle();
            Map<String, String> eventValues = new HashMap<>();
            if (isChecked) {
                eventValues.put("Preferences", "CP_weather_on");
                bundle1.putString("Preferences", "CP_weather_on");
                weatherSettings.setVisibility(View.VISIBLE);
                SP.edit().putBoolean("showMeteo", true).apply();
                // showMeteo_NoInfo records whether both location permissions were already granted
                // when the switch was turned on.
                if (hasPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) // controllo per la posizione
                    SP.edit().putBoolean("showMeteo_NoInfo", true).apply();
                else
                    SP.edit().putBoolean("showMeteo_NoInfo", false).apply();
                // Reapplying the same checked state does not fire the listener again, because
                // CompoundButton ignores an unchanged state.
                weatherSwitch.setChecked(SP.getBoolean("showMeteo", false));

            } else {
                eventValues.put("Preferences", "CP_weather_off");
                bundle1.putString("Preferences", "CP_weather_off");
                weatherSettings.setVisibility(View.GONE);
                // Turning weather off clears both flags together.
                SP.edit().putBoolean("showMeteo", false).apply();
                SP.edit().putBoolean("showMeteo_NoInfo", false).apply();
            }
        });


        return rootView;
    }

    @Override
    public void onPause() {
        // IronSource is paused before the superclass call and resumed at the start of onResume.
        IronSource.onPause(requireActivity());
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // The banner exists only when IronSource was enabled in resumeNativeAd, so the same check
        // guards destroying it.
        if (bannerAdView != null && preferences.isIronSourceEnable()) {
            IronSource.destroyBanner(bannerAdView);
        }
        // Stops speech and releases the engine currently held before the fragment goes away.
        if (mTTS != null) {
            mTTS.stop();
            mTTS.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped so the fragment does not keep the detached activity.
        raltaTiaCallbacklistner = null;
    }

    @Override
    public void onResume() {
        // Each row below gets its summary and listener set again on every resume. Set-listener
        // calls replace rather than add, so listeners do not pile up.
        super.onResume();

        IronSource.onResume(requireActivity());

        // CustomConstants.colori is indexed by the color value, in the same order as the radio
        // buttons below.
        coloreSummary.setText(CustomConstants.colori[SP.getInt("color", 0)]);
        coloreLayout.setOnClickListener((View v) -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_colors);

            final RadioGroup coloriGroup = dialog.findViewById(R.id.radioColorsGroup);
            final RadioButton red = dialog.findViewById(R.id.red);
            final RadioButton green = dialog.findViewById(R.id.green);
            final RadioButton yellow = dialog.findViewById(R.id.yellow);
            final RadioButton blue = dialog.findViewById(R.id.blue);
            final RadioButton fuchsia = dialog.findViewById(R.id.fuchsia);
            final RadioButton white = dialog.findViewById(R.id.white);
            final RadioButton lightBlue = dialog.findViewById(R.id.lightBlue);
            final RadioButton customColor = dialog.findViewById(R.id.customColor);
            final RadioButton manualColor = dialog.findViewById(R.id.manualColor);
            final RadioButton randomColor = dialog.findViewById(R.id.randomColor);

            // Index mapping: 0 red, 1 green, 2 yellow, 3 blue, 4 fuchsia, 5 white, 6 lightBlue, 7
            // customColor, 8 manualColor, 9 randomColor. The current color is checked before the
            // listener is attached, so nothing is written here.
            switch (SP.getInt("color", 0)) {
                case 0:
                    red.setChecked(true);
                    break;
                case 1:
                    green.setChecked(true);
                    break;
                case 2:
                    yellow.setChecked(true);
                    break;
                case 3:
                    blue.setChecked(true);
                    break;
                case 4:
                    fuchsia.setChecked(true);
                    break;
                case 5:
                    white.setChecked(true);
                    break;
                case 6:
                    lightBlue.setChecked(true);
                    break;
                case 7:
                    customColor.setChecked(true);
                    break;
                case 8:
                    manualColor.setChecked(true);
                    break;
                case 9:
                    randomColor.setChecked(true);
                    break;
            }

            //Hide "Custom Color" for Persian and Arabic
            if (locale.getLanguage().equals("fa") || locale.getLanguage().equals("ar")) {
                customColor.setVisibility(View.GONE);
            } else {
                customColor.setVisibility(View.VISIBLE);
            }

            // Preset colors are stored as soon as they are picked. customColor stores 7 and opens
            // the picker. manualColor and randomColor store 8 or 9 only when their own OK is
            // pressed.
            coloriGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                if (i == R.id.red) {
                    SP.edit().putInt("color", 0).apply();
                } else if (i == R.id.green) {
                    SP.edit().putInt("color", 1).apply();
                } else if (i == R.id.yellow) {
                    SP.edit().putInt("color", 2).apply();
                } else if (i == R.id.blue) {
                    SP.edit().putInt("color", 3).apply();
                } else if (i == R.id.fuchsia) {
                    SP.edit().putInt("color", 4).apply();
                } else if (i == R.id.white) {
                    SP.edit().putInt("color", 5).apply();
                } else if (i == R.id.lightBlue) {
                    SP.edit().putInt("color", 6).apply();

                } else if (i == R.id.customColor) {
                    SP.edit().putInt("color", 7).apply();

                    // The picker opens on the last custom color, red by default. Cancelling keeps
                    // color 7 with the previous customColor.
                    final int dialogColor = SP.getInt("customColor", Color.RED);
                    AmbilWarnaDialog.OnAmbilWarnaListener listener = new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }

                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            SP.edit().putInt("customColor", color).apply();
                        }
                    };

                    AmbilWarnaDialog dialog1 = new AmbilWarnaDialog(getContext(), dialogColor, listener);
                    dialog1.show();

                } else if (i == R.id.manualColor) {

                    final AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                    dialog1.setCanceledOnTouchOutside(true);
                    dialog1.setContentView(R.layout.dialog_hex_color);

                    final EditText customHexColor = dialog1.findViewById(R.id.customHexColorEditText);
                    // The hex filter, the six-character limit and an OK button enabled only at
                    // exactly six characters together ensure Color.parseColor accepts the stored
                    // value once "#" is added.
                    customHexColor.setFilters(new InputFilter[]{inputFilterText, new InputFilter.LengthFilter(6)});
                    customHexColor.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    Selection.setSelection(customHexColor.getText(), customHexColor.getText().length());
                    final Button okDialog = dialog1.findViewById(R.id.okDialog);
                    okDialog.setEnabled(false);
                    customHexColor.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
                            if (chars.toString().length() == 6) {
                                okDialog.setEnabled(true);
                            } else {
                                okDialog.setEnabled(false);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });

                    okDialog.setOnClickListener(view -> {
                        SP.edit().putInt("color", 8).apply();
                        SP.edit().putString("manualColor", customHexColor.getText().toString()).apply();
                        coloreSummary.setText(CustomConstants.colori[SP.getInt("color", 0)]);
                        dialog1.dismiss();
                    });

                    dialog1.show();

                } else if (i == R.id.randomColor) {
                    final AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                    dialog1.setCanceledOnTouchOutside(true);
                    dialog1.setContentView(R.layout.dialog_random_color);

                    final RadioGroup randomColorsGroup = dialog1.findViewById(R.id.randomColorsRadio);
                    final RadioButton eachSecond = dialog1.findViewById(R.id.eachSecond);
                    final RadioButton eachMinute = dialog1.findViewById(R.id.eachMinute);
                    final RadioButton eachHour = dialog1.findViewById(R.id.eachHour);
                    final RadioButton eachDay = dialog1.findViewById(R.id.eachDay);

                    // randomColor: 0 each second, 1 each minute, 2 each hour (default), 3 each
                    // day. The choice is stored as soon as it is tapped.
                    switch (SP.getInt("randomColor", 2)) {
                        case 0:
                            eachSecond.setChecked(true);
                            break;
                        case 1:
                            eachMinute.setChecked(true);
                            break;
                        case 2:
                            eachHour.setChecked(true);
                            break;
                        case 3:
                            eachDay.setChecked(true);
                            break;
                    }

                    randomColorsGroup.setOnCheckedChangeListener((radioGroup1, i1) -> {
                        if (i1 == R.id.eachSecond) {
                            SP.edit().putInt("randomColor", 0).apply();
                        } else if (i1 == R.id.eachMinute) {
                            SP.edit().putInt("randomColor", 1).apply();
                        } else if (i1 == R.id.eachHour) {
                            SP.edit().putInt("randomColor", 2).apply();
                        } else if (i1 == R.id.eachDay) {
                            SP.edit().putInt("randomColor", 3).apply();
                        }
                    });

                    final Button okDialog = dialog1.findViewById(R.id.okDialog);
                    okDialog.setOnClickListener(view -> {
                        // Random mode is committed only here, after the interval has been chosen.
                        SP.edit().putInt("color", 9).apply();
                        coloreSummary.setText(CustomConstants.colori[SP.getInt("color", 0)]);
                        dialog1.dismiss();
                    });
                    dialog1.show();
                }
                // Runs after every change. For manualColor and randomColor the summary keeps
                // showing the old color until their OK handlers update it.
                coloreSummary.setText(CustomConstants.colori[SP.getInt("color", 0)]);
            });

            //High contrast dialog
            final TextView problemColor = dialog.findViewById(R.id.problemColor);
            // Opens the system accessibility settings, where high-contrast text can be turned on.
            problemColor.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.problemColor));
                builder.setMessage(getResources().getString(R.string.messageProblemColor));

                builder.setPositiveButton(getResources().getString(R.string.openSettingsHighContrastText), (dialogInterface, i) -> startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
            });


            final Button okDialog = dialog.findViewById(R.id.okDialog);
            okDialog.setOnClickListener(view -> dialog.dismiss());

            final Button previewDialog = dialog.findViewById(R.id.previewDialog);
            // The preview button renders the clock with the settings chosen so far.
            previewFunction(previewDialog);

            dialog.show();

        });

        // colorsBackground is indexed by colorBack, with the same meanings as in previewFunction.
        colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
        // Click listeners on each radio button, not a group listener, so tapping an option that is
        // already selected opens its picker again.
        colorBackgroundLayout.setOnClickListener((View v) -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_colors_background);

            final RadioButton black = dialog.findViewById(R.id.blackColor);
            final RadioButton customColor = dialog.findViewById(R.id.customColorBack);
            final RadioButton manualColor = dialog.findViewById(R.id.manualColor);
            final RadioButton galleryBackground = dialog.findViewById(R.id.gallery);
            // Mapping: 0 blackColor, 1 customColorBack, 2 manualColor, 3 gallery.
            switch (SP.getInt("colorBack", 0)) {
                case 0:
                    black.setChecked(true);
                    break;
                case 1:
                    customColor.setChecked(true);
                    break;
                case 2:
                    manualColor.setChecked(true);
                    break;
                case 3:
                    galleryBackground.setChecked(true);
                    break;
            }

            //Hide "Custom Color" for Persian and Arabic
            if (locale.getLanguage().equals("fa") || locale.getLanguage().equals("ar")) {
                customColor.setVisibility(View.GONE);
            } else {
                customColor.setVisibility(View.VISIBLE);
            }

            // Stores 1 at once and opens the picker on the last chosen color, black by default.
            // Cancelling keeps mode 1 with the earlier color.
            customColor.setOnClickListener(view -> {
                SP.edit().putInt("colorBack", 1).apply();
                colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);

                final int dialogColor = SP.getInt("customColorBack", Color.BLACK);

                AmbilWarnaDialog.OnAmbilWarnaListener listener = new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        SP.edit().putInt("customColorBack", color).apply();
                    }
                };
                AmbilWarnaDialog dialog1 = new AmbilWarnaDialog(getContext(), dialogColor, listener);
                dialog1.show();
            });

            black.setOnClickListener(view -> {
                SP.edit().putInt("colorBack", 0).apply();
                colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);

            });

            // Stores 2 and the hex text only on OK. The same filter and six-character rule apply
            // as for the clock color.
            manualColor.setOnClickListener(view -> {

                final AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setContentView(R.layout.dialog_hex_color);

                final EditText customColorBackgroundHex = dialog1.findViewById(R.id.customHexColorEditText);
                Selection.setSelection(customColorBackgroundHex.getText(), customColorBackgroundHex.getText().length());
                customColorBackgroundHex.setFilters(new InputFilter[]{inputFilterText, new InputFilter.LengthFilter(6)});
                customColorBackgroundHex.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

                final Button okDialog = dialog1.findViewById(R.id.okDialog);
                okDialog.setEnabled(false);
                customColorBackgroundHex.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
                        if (chars.toString().length() == 6) {
                            okDialog.setEnabled(true);
                        } else {
                            okDialog.setEnabled(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                okDialog.setOnClickListener(view1 -> {
                    SP.edit().putInt("colorBack", 2).apply();
                    SP.edit().putString("manualColorBack", customColorBackgroundHex.getText().toString()).apply();
                    colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
                    dialog1.dismiss();
                });

                dialog1.show();
            });

            // Gallery dialog. galleryLand and galleryPortrait are kept in fields so
            // updatebackground can refresh their labels after the host stores a new image path.
            galleryBackground.setOnClickListener(view -> {
                final AppCompatDialog dialog1 = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setContentView(R.layout.dialog_gallery_background);

                galleryLand = dialog1.findViewById(R.id.galleryLand);
                final Button selectFromGalleryLand = dialog1.findViewById(R.id.selectFromGalleryLand);

                final TextView galleryLandAlpha = dialog1.findViewById(R.id.galleryLandAlpha);
                final SeekBar galleryLandAlphaSeekBar = dialog1.findViewById(R.id.galleryLandAlphaSeekBar);
                final CheckBox galleryLandMaxSize = dialog1.findViewById(R.id.galleryLandMaxSize);

                galleryPortrait = dialog1.findViewById(R.id.galleryPortrait);
                final Button selectFromGalleryPortrait = dialog1.findViewById(R.id.selectFromGalleryPortrait);

                final TextView galleryPortraitAlpha = dialog1.findViewById(R.id.galleryPortraitAlpha);
                final SeekBar galleryPortraitAlphaSeekBar = dialog1.findViewById(R.id.galleryPortraitAlphaSeekBar);
                final CheckBox galleryPortraitMaxSize = dialog1.findViewById(R.id.galleryPortraitMaxSize);

                //Landscape
                galleryLandAlphaSeekBar.setProgress(SP.getInt("galleryLandAlpha", 50));
                galleryLandAlpha.setText(String.format(localeForNumbers, getResources().getString(R.string.setOpacity), galleryLandAlphaSeekBar.getProgress()));

                // Only the file name is shown: the text after the last "/". For "/a/b/photo.jpg"
                // that is "photo.jpg"; an empty path splits into one empty string, so the label
                // shows no name.
                final String getGalleryLandUriPath = SP.getString("backGalleryLand", "");
                final String[] stringGalleryLandPath = getGalleryLandUriPath.split("/");

                //Portrait
                final String getGalleryPortraitUriPath = SP.getString("backGalleryPortrait", "");
                final String[] stringGalleryPortraitPath = getGalleryPortraitUriPath.split("/");

                galleryLand.setText(String.format(getResources().getString(R.string.selectionFromGallery), stringGalleryLandPath[stringGalleryLandPath.length - 1]));

                galleryPortrait.setText(String.format(getResources().getString(R.string.selectionFromGallery), stringGalleryPortraitPath[stringGalleryPortraitPath.length - 1]));

                galleryLandAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                        galleryLandAlpha.setText(String.format(localeForNumbers, getResources().getString(R.string.setOpacity), progresValue));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Opacity cannot be stored below 1%. The preview divides the stored value
                        // by 100.
                        if (seekBar.getProgress() < 1) {
                            seekBar.setProgress(1);
                        }
                        galleryLandAlpha.setText(String.format(localeForNumbers, getResources().getString(R.string.setOpacity), seekBar.getProgress()));
                        SP.edit().putInt("galleryLandAlpha", seekBar.getProgress()).apply();
                    }
                });

                galleryPortraitAlphaSeekBar.setProgress(SP.getInt("galleryPortraitAlpha", 50));
                galleryPortraitAlpha.setText(String.format(localeForNumbers, getResources().getString(R.string.setOpacity), galleryPortraitAlphaSeekBar.getProgress()));
                galleryPortraitAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                        galleryPortraitAlpha.setText(String.format(localeForNumbers, getResources().getString(R.string.setOpacity), progresValue));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (seekBar.getProgress() < 1) {
                            seekBar.setProgress(1);
                        }
                        galleryPortraitAlpha.setText(String.format(localeForNumbers, getResources().getString(R.string.setOpacity), seekBar.getProgress()));
                        SP.edit().putInt("galleryPortraitAlpha", seekBar.getProgress()).apply();
                    }
                });

                galleryLandMaxSize.setChecked(SP.getBoolean("galleryLandMaxSize", true));
                galleryLandMaxSize.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("galleryLandMaxSize", b).apply());

                galleryPortraitMaxSize.setChecked(SP.getBoolean("galleryPortraitMaxSize", true));
                galleryPortraitMaxSize.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("galleryPortraitMaxSize", b).apply());

                //Landscape
                selectFromGalleryLand.setOnClickListener(view1 -> {
                    // Picking the image is the host's job; without a listener the buttons do
                    // nothing.
                    if (listener != null) {
                        listener.onUpdateSettingsFromFrag2("setLandscapeBackground");
                    }
                });

                //Portrait
                selectFromGalleryPortrait.setOnClickListener(clickedView -> {
                    if (listener != null) {
                        listener.onUpdateSettingsFromFrag2("setPortraitBackground");
                    }
                });

                final Button okDialog = dialog1.findViewById(R.id.okDialog);
                okDialog.setOnClickListener(clickedView -> {
                    // Gallery mode is stored only if at least one image path exists; otherwise
                    // colorBack keeps its previous value. The labels reuse the paths read when
                    // this dialog opened.
                    if (!SP.getString("backGalleryPortrait", "").equals("") || !SP.getString("backGalleryLand", "").equals("")) {
                        SP.edit().putInt("colorBack", 3).apply();
                        colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
                        galleryPortrait.setText(String.format(getResources().getString(R.string.selectionFromGallery), stringGalleryPortraitPath[stringGalleryPortraitPath.length - 1]));
                        galleryLand.setText(String.format(getResources().getString(R.string.selectionFromGallery), stringGalleryLandPath[stringGalleryLandPath.length - 1]));
                    }
                    dialog1.dismiss();
                });
                dialog1.show();
            });

            final Button okDialog = dialog.findViewById(R.id.okDialog);
            okDialog.setOnClickListener(view -> dialog.dismiss());
            final Button previewDialog = dialog.findViewById(R.id.previewDialog);
            previewFunction(previewDialog);

            dialog.show();

        });

        // fonts is indexed by the font value 0–10, default 5, in the same order as
        // previewFunction's asset switch.
        fontSummary.setText(CustomConstants.fonts[SP.getInt("font", 5)]);
        fontLayout.setOnClickListener((View v) -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_fonts);
            final RadioGroup fontsGroup = dialog.findViewById(R.id.radioFontsGroup);
            final RadioButton font1 = dialog.findViewById(R.id.font_default);
            final RadioButton font2 = dialog.findViewById(R.id.font_web);
            final RadioButton font3 = dialog.findViewById(R.id.font_thick);
            final RadioButton font4 = dialog.findViewById(R.id.font_old);
            final RadioButton font5 = dialog.findViewById(R.id.font_ubuntu);
            final RadioButton font6 = dialog.findViewById(R.id.font_android);
            final RadioButton font7 = dialog.findViewById(R.id.font_B612Mono);
            final RadioButton font8 = dialog.findViewById(R.id.font_CourierPrime);
            final RadioButton font9 = dialog.findViewById(R.id.font_segments);
            final RadioButton font10 = dialog.findViewById(R.id.font_roboto);
            final RadioButton font11 = dialog.findViewById(R.id.font_roboto2);

            final CheckBox fontToClock = dialog.findViewById(R.id.fontToClock);

            // Mapping: 0 font_default, 1 font_web, 2 font_thick, 3 font_old, 4 font_ubuntu, 5
            // font_android, 6 font_B612Mono, 7 font_CourierPrime, 8 font_segments, 9 font_roboto,
            // 10 font_roboto2.
            switch (SP.getInt("font", 5)) {
                case 0:
                    font1.setChecked(true);
                    break;
                case 1:
                    font2.setChecked(true);
                    break;
                case 2:
                    font3.setChecked(true);
                    break;
                case 3:
                    font4.setChecked(true);
                    break;
                case 4:
                    font5.setChecked(true);
                    break;
                case 5:
                    font6.setChecked(true);
                    break;
                case 6:
                    font7.setChecked(true);
                    break;
                case 7:
                    font8.setChecked(true);
                    break;
                case 8:
                    font9.setChecked(true);
                    break;
                case 9:
                    font10.setChecked(true);
                    break;
                case 10:
                    font11.setChecked(true);
                    break;
            }

            // Picking a font also resets that font's size correction to 1.0, so the preview starts
            // from its base factor.
            fontsGroup.setOnCheckedChangeListener((font, i) -> {
                if (i == R.id.font_default) {
                    SP.edit().putInt("font", 0).apply();
                    SP.edit().putFloat("fixFont0", 1.0f).apply();
                } else if (i == R.id.font_web) {
                    SP.edit().putInt("font", 1).apply();
                    SP.edit().putFloat("fixFont1", 1.0f).apply();
                } else if (i == R.id.font_thick) {
                    SP.edit().putInt("font", 2).apply();
                    SP.edit().putFloat("fixFont2", 1.0f).apply();
                } else if (i == R.id.font_old) {
                    SP.edit().putInt("font", 3).apply();
                    SP.edit().putFloat("fixFont3", 1.0f).apply();
                } else if (i == R.id.font_ubuntu) {
                    SP.edit().putInt("font", 4).apply();
                    SP.edit().putFloat("fixFont4", 1.0f).apply();
                } else if (i == R.id.font_android) {
                    SP.edit().putInt("font", 5).apply();
                    SP.edit().putFloat("fixFont5", 1.0f).apply();
                } else if (i == R.id.font_B612Mono) {
                    SP.edit().putInt("font", 6).apply();
                    SP.edit().putFloat("fixFont6", 1.0f).apply();
                } else if (i == R.id.font_CourierPrime) {
                    SP.edit().putInt("font", 7).apply();
                    SP.edit().putFloat("fixFont7", 1.0f).apply();
                } else if (i == R.id.font_segments) {
                    SP.edit().putInt("font", 8).apply();
                    SP.edit().putFloat("fixFont8", 1.0f).apply();
                } else if (i == R.id.font_roboto) {
                    SP.edit().putInt("font", 9).apply();
                    SP.edit().putFloat("fixFont9", 1.0f).apply();
                } else if (i == R.id.font_roboto2) {
                    SP.edit().putInt("font", 10).apply();
                    SP.edit().putFloat("fixFont10", 1.0f).apply();
                }
                fontSummary.setText(CustomConstants.fonts[SP.getInt("font", 5)]);
            });

            fontToClock.setChecked(SP.getBoolean("fontToClock", false));
            // Changing fontToClock also raises refreshing_activity and restartActivity.
            fontToClock.setOnCheckedChangeListener((compoundButton, b) -> {
                SP.edit().putBoolean("fontToClock", b).apply();
                SP.edit().putBoolean("refreshing_activity", true).apply();
                SP.edit().putBoolean("restartActivity", true).apply();
            });

            final Button okDialog = dialog.findViewById(R.id.okDialog);
            okDialog.setOnClickListener(view -> dialog.dismiss());

            final Button previewDialog = dialog.findViewById(R.id.previewDialog);
            previewFunction(previewDialog);

            if (System.currentTimeMillis() > SP.getLong("flip_clock_one_day", 0) && SP.getBoolean("purchase_flip_clock_upgrade", false) == false && SP.getBoolean("huge_digital_clock_subscription", false) == false) {
                SP.getBoolean("purchase_all_features_upgrade", false);
            }

            dialog.show();
        });

        // orPref: 0 portrait, 1 landscape, 2 automatic (default). orientazioni is indexed the same
        // way.
        orientazioneSummary.setText(CustomConstants.orientazioni[SP.getInt("orPref", 2)]);
        orientazioneLayout.setOnClickListener((View v) -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_orientation);

            final RadioGroup orientationGroup = dialog.findViewById(R.id.radioOrientationGroup);
            final RadioButton vertical = dialog.findViewById(R.id.portrait);
            final RadioButton horizontal = dialog.findViewById(R.id.landscape);
            final RadioButton automatic = dialog.findViewById(R.id.automatic);

            switch (SP.getInt("orPref", 2)) {
                case 0:
                    SP.edit().putInt("orPref", 0).apply();
                    vertical.setChecked(true);
                    break;
                case 1:
                    horizontal.setChecked(true);
                    break;
                case 2:
                    automatic.setChecked(true);
                    break;
            }
            orientationGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                if (i == R.id.portrait) {
                    SP.edit().putInt("orPref", 0).apply();
                } else if (i == R.id.landscape) {
                    SP.edit().putInt("orPref", 1).apply();
                } else if (i == R.id.automatic) {
                    SP.edit().putInt("orPref", 2).apply();
                }
                orientazioneSummary.setText(CustomConstants.orientazioni[SP.getInt("orPref", 2)]);
            });
            final Button okDialog = dialog.findViewById(R.id.okDialog);
            okDialog.setOnClickListener(view -> dialog.dismiss());

            dialog.show();
        });

        dateStyleSummary.setText(CustomConstants.dateStyles[SP.getInt("dateStyle", 6)]);
        dateStyleLayout.setOnClickListener(v -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_date_style);

            // One Date for the whole dialog: every example inside it is built from this moment,
            // even if the dialog stays open into the next day.
            final Date date = new Date();
            final DateFormat defaultDate = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);

            // The java.time calendars need API 26. Below that, the other-calendar button is hidden
            // and these fields stay unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hijrahDate = HijrahDate.now();
                japaneseDate = JapaneseDate.now();
                minguoDate = MinguoDate.now();
                thaiBuddhistDate = ThaiBuddhistDate.now();
                persianDate = new PersianDate();
            }

            //Date separators
            customSep = CustomConstants.separators[SP.getInt("separatorDate", 0)];
            // customSep2 indexes CustomConstants.separators2, an array separate from the one
            // customSep uses.
            customSep2 = CustomConstants.separators2[SP.getInt("separatorDate2", 5)];

            //Day
            if (SP.getBoolean("dayExtendedDate", false)) {
                customDateFormatDayName = new SimpleDateFormat("EEEE", locale);
            } else {
                customDateFormatDayName = new SimpleDateFormat("EEE", locale);
            }
            customDayName = customDateFormatDayName.format(date);
            // Only the first character is upper-cased and the rest lower-cased, so "MONDAY" and
            // "monday" both become "Monday".
            customDayName = customDayName.substring(0, 1).toUpperCase() + customDayName.substring(1).toLowerCase();

            //Day - Month
            if (SP.getBoolean("zeroDate", true)) {
                customDateFormatDay = new SimpleDateFormat("dd", locale);
                customDateFormatMonth = new SimpleDateFormat("MM", locale);
            } else {
                customDateFormatDay = new SimpleDateFormat("d", locale);
                customDateFormatMonth = new SimpleDateFormat("M", locale);
            }
            customDay = customDateFormatDay.format(date);
            customMonth = customDateFormatMonth.format(date);

            //Month
            if (SP.getBoolean("monthExtendedDate", false)) {
                customDateFormatMonthExt = new SimpleDateFormat("MMMM", locale);
            } else {
                customDateFormatMonthExt = new SimpleDateFormat("MMM", locale);
            }
            customMonthExt = customDateFormatMonthExt.format(date);
            // Month names get the same capitalization as the day name.
            customMonthExt = customMonthExt.substring(0, 1).toUpperCase() + customMonthExt.substring(1).toLowerCase();

            //Year
            customDateFormatYear = new SimpleDateFormat("yyyy", locale);
            customYear = customDateFormatYear.format(date);

            final TextView zeroDateExample = dialog.findViewById(R.id.dateExample);

            final RadioGroup styleGroup = dialog.findViewById(R.id.dateStyleRadionGroup);
            final RadioButton style0 = dialog.findViewById(R.id.defaultStyle);
            final RadioButton style1 = dialog.findViewById(R.id.ddmmyyyy);
            final RadioButton style2 = dialog.findViewById(R.id.mmddyyyy);
            final RadioButton style3 = dialog.findViewById(R.id.EEEddmmyyyy);
            final RadioButton style4 = dialog.findViewById(R.id.EEEmmddyyyy);
            final RadioButton style9 = dialog.findViewById(R.id.EEEddmmmyyyy);
            final RadioButton style10 = dialog.findViewById(R.id.EEEmmmddyyyy);
            final RadioButton style6 = dialog.findViewById(R.id.yyyymmdd);

            final CheckBox zeroCheck = dialog.findViewById(R.id.zeroDate);

            zeroCheck.setChecked(SP.getBoolean("zeroDate", false));

            final TextView separator = dialog.findViewById(R.id.separator1);
            final TextView separator2 = dialog.findViewById(R.id.separator2);

            // Style 0 uses the locale's medium date format, so zero padding and the main separator
            // do not apply and are greyed out.
            if (SP.getInt("dateStyle", 6) == 0) {
                zeroCheck.setEnabled(false);
                zeroCheck.setTextColor(getResources().getColor(R.color.gray));
                separator.setEnabled(false);
                separator.setTextColor(getResources().getColor(R.color.gray));

            } else {
                zeroCheck.setEnabled(true);
                zeroCheck.setTextColor(getResources().getColor(R.color.colorAccent));
                separator.setEnabled(true);
                separator.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            // Styles 0, 1, 2 and 5 have no day name, so the separator placed after it is disabled.
            if (SP.getInt("dateStyle", 6) == 0 || SP.getInt("dateStyle", 6) == 1 || SP.getInt("dateStyle", 6) == 2 || SP.getInt("dateStyle", 6) == 5) {
                separator2.setEnabled(false);
                separator2.setTextColor(getResources().getColor(R.color.gray));
            } else {
                separator2.setEnabled(true);
                separator2.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            final CheckBox dayExtendedCheck = dialog.findViewById(R.id.dayExtendedDate);
            dayExtendedCheck.setChecked(SP.getBoolean("dayExtendedDate", false));

            // The full-day-name option needs a day name, so it is enabled only for styles 3, 4, 6
            // and 7.
            if (SP.getInt("dateStyle", 6) >= 3 && SP.getInt("dateStyle", 6) != 5) {
                dayExtendedCheck.setEnabled(true);
                dayExtendedCheck.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                dayExtendedCheck.setEnabled(false);
                dayExtendedCheck.setTextColor(getResources().getColor(R.color.gray));
            }
            final CheckBox monthExtendedCheck = dialog.findViewById(R.id.monthExtendedDate);
            monthExtendedCheck.setChecked(SP.getBoolean("monthExtendedDate", false));

            // The full-month-name option applies only to styles 6 and 7, which spell out the
            // month.
            if (SP.getInt("dateStyle", 6) < 6) {
                monthExtendedCheck.setEnabled(false);
                monthExtendedCheck.setTextColor(getResources().getColor(R.color.gray));
            } else {
                monthExtendedCheck.setEnabled(true);
                monthExtendedCheck.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            String sepMessage = getResources().getString(R.string.separatorDate);

            separator.setText(String.format(sepMessage, CustomConstants.separators[SP.getInt("separatorDate", 2)]));
            separator.setOnClickListener((View view1) -> {
                // Advances and wraps at the end of CustomConstants.separators: with n separators,
                // index n−1 goes back to 0.
                int bIndex = SP.getInt("separatorDate", 2) + 1;
                if (bIndex > CustomConstants.separators.length - 1) {
                    bIndex = 0;
                }
                SP.edit().putInt("separatorDate", bIndex).apply();
                String separatorText = String.format(getResources().getString(R.string.separatorDate), CustomConstants.separators[SP.getInt("separatorDate", 2)]);
                separator.setText(separatorText);
                customSep = CustomConstants.separators[SP.getInt("separatorDate", 2)];

                // Rebuilds the example with the new separator. The day name, day, month and year
                // strings are reused unchanged.
                switch (SP.getInt("dateStyle", 6)) {
                    case 1:
                        customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                        break;
                    case 2:
                        customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                        break;
                    case 3:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonth + customSep + customYear;
                        break;
                    case 4:
                        customDateFormatString = customDayName + customSep2 + customMonth + customSep + customDay + customSep + customYear;
                        break;
                    case 5:
                        customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                        break;
                    case 6:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                        break;
                    case 7:
                        customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                        break;
                }

                if (SP.getInt("dateStyle", 6) == 0) {
                    formattedDate = defaultDate.format(date);
                } else {
                    formattedDate = customDateFormatString;
                }

                //Arabic numbers
                final arabicNumbers arabicNumbers = new arabicNumbers();
                // The digit swap is applied last, to whichever text was chosen.
                if (arabicNumbers.isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    formattedDate = arabicNumbers.replaceArabicNumbs(formattedDate);
                }

                zeroDateExample.setText(formattedDate);

            });

            String sepMessage2 = getResources().getString(R.string.separatorDate2);

            separator2.setText(String.format(sepMessage2, CustomConstants.separators2[SP.getInt("separatorDate2", 3)]));
            separator2.setOnClickListener((View view2) -> {

                // separatorDate2 cycles 0 → 5 and back to 0. A stored value outside that range
                // stays as it is.
                switch (SP.getInt("separatorDate2", 3)) {
                    case 0:
                        SP.edit().putInt("separatorDate2", 1).apply();
                        break;
                    case 1:
                        SP.edit().putInt("separatorDate2", 2).apply();
                        break;
                    case 2:
                        SP.edit().putInt("separatorDate2", 3).apply();
                        break;
                    case 3:
                        SP.edit().putInt("separatorDate2", 4).apply();
                        break;
                    case 4:
                        SP.edit().putInt("separatorDate2", 5).apply();
                        break;
                    case 5:
                        SP.edit().putInt("separatorDate2", 0).apply();
                        break;
                }

                String separatorText = String.format(getResources().getString(R.string.separatorDate2), CustomConstants.separators2[SP.getInt("separatorDate2", 5)]);
                separator2.setText(separatorText);
                customSep2 = CustomConstants.separators2[SP.getInt("separatorDate2", 5)];

                switch (SP.getInt("dateStyle", 6)) {
                    case 1:
                        customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                        break;
                    case 2:
                        customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                        break;
                    case 3:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonth + customSep + customYear;
                        break;
                    case 4:
                        customDateFormatString = customDayName + customSep2 + customMonth + customSep + customDay + customSep + customYear;
                        break;
                    case 5:
                        customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                        break;
                    case 6:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                        break;
                    case 7:
                        customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                        break;
                }
                if (SP.getInt("dateStyle", 6) == 0) {
                    formattedDate = defaultDate.format(date);
                } else {
                    formattedDate = customDateFormatString;
                }

                //Arabic numbers
                final arabicNumbers arabicNumbers = new arabicNumbers();
                if (arabicNumbers.isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    formattedDate = arabicNumbers.replaceArabicNumbs(formattedDate);
                }

                zeroDateExample.setText(formattedDate);
            });

            // Radio order and stored values differ: style6 is value 5 (year first), style9 is 6
            // and style10 is 7. The matching java.time and Persian patterns are chosen together
            // with the Gregorian string.
            switch (SP.getInt("dateStyle", 6)) {
                case 0:
                    style0.setChecked(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("MMM d, y");
                        persianDateFormat = new PersianDateFormat("F j, Y");
                    }
                    break;

                case 1:
                    style1.setChecked(true);
                    customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("d.M.y");
                        persianDateFormat = new PersianDateFormat("j.n.Y");
                    }
                    break;

                case 2:
                    style2.setChecked(true);
                    customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("M.d.y");
                        persianDateFormat = new PersianDateFormat("n.j.Y");
                    }
                    break;

                case 3:
                    style3.setChecked(true);
                    customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonth + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("EEE, d.M.y");
                        persianDateFormat = new PersianDateFormat("l, j.n.Y");
                    }
                    break;

                case 4:
                    style4.setChecked(true);
                    customDateFormatString = customDayName + customSep2 + customMonth + customSep + customDay + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("EEE, M.d.y");
                        persianDateFormat = new PersianDateFormat("l, n.j.Y");
                    }
                    break;

                case 5:
                    style6.setChecked(true);
                    customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("y.M.d");
                        persianDateFormat = new PersianDateFormat("Y.n.j");
                    }
                    break;

                case 6:
                    style9.setChecked(true);
                    customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("EEE, d MMM y");
                        persianDateFormat = new PersianDateFormat("l, j F Y");
                    }

                    break;

                case 7:
                    style10.setChecked(true);
                    customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("EEE, MMM d.y");
                        persianDateFormat = new PersianDateFormat("l, F j.Y");
                    }
                    break;
            }
            if (SP.getInt("dateStyle", 6) == 0) {
                formattedDate = defaultDate.format(date);
            } else {
                formattedDate = customDateFormatString;
            }

            //Arabic numbers
            final arabicNumbers arabicNumbers = new arabicNumbers();
            if (arabicNumbers.isArabicNumbs() && SP.getBoolean("numeri", false)) {
                formattedDate = arabicNumbers.replaceArabicNumbs(formattedDate);
            }

            // A non-Gregorian choice replaces the whole example after the digit swap above, so
            // that swap does not reach these calendars. Value 0 keeps the Gregorian text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int otherDateFormat = SP.getInt("otherDateFormats", 0);
                switch (otherDateFormat) {
                    case 1:
                        formattedDate = otherDateFormatter.format(hijrahDate);
                        break;
                    case 2:
                        formattedDate = otherDateFormatter.format(japaneseDate);
                        break;
                    case 3:
                        formattedDate = otherDateFormatter.format(minguoDate);
                        break;
                    case 4:
                        formattedDate = otherDateFormatter.format(thaiBuddhistDate);
                        break;
                    case 5:
                        formattedDate = persianDateFormat.format(persianDate);
                        break;
                }
            }

            zeroDateExample.setText(formattedDate);


            // Each style stores its value, rebuilds the custom string and picks the other-calendar
            // patterns. The enable and disable rules below are then applied again for the new
            // style.
            styleGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                if (i == R.id.defaultStyle) {
                    SP.edit().putInt("dateStyle", 0).apply();
                    formattedDate = defaultDate.format(date);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("MMM d, y");
                        persianDateFormat = new PersianDateFormat("F j, Y");
                    }
                } else if (i == R.id.ddmmyyyy) {
                    SP.edit().putInt("dateStyle", 1).apply();
                    customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("d.M.y");
                        persianDateFormat = new PersianDateFormat("j.n.Y");
                    }
                } else if (i == R.id.mmddyyyy) {
                    SP.edit().putInt("dateStyle", 2).apply();
                    customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("M.d.y");
                        persianDateFormat = new PersianDateFormat("n.j.Y");
                    }
                } else if (i == R.id.EEEddmmyyyy) {
                    SP.edit().putInt("dateStyle", 3).apply();
                    customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonth + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("EEE, d.M.y");
                        persianDateFormat = new PersianDateFormat("l, j.n.Y");
                    }
                } else if (i == R.id.EEEmmddyyyy) {
                    SP.edit().putInt("dateStyle", 4).apply();
                    customDateFormatString = customDayName + customSep2 + customMonth + customSep + customDay + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("EEE, M.d.y");
                        persianDateFormat = new PersianDateFormat("l, n.j.Y");
                    }
                } else if (i == R.id.EEEddmmmyyyy) {
                    SP.edit().putInt("dateStyle", 6).apply();
                    customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("EEE, d MMM y");
                        persianDateFormat = new PersianDateFormat("l, j F Y");
                    }
                } else if (i == R.id.EEEmmmddyyyy) {
                    SP.edit().putInt("dateStyle", 7).apply();
                    customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("EEE, MMM d.y");
                        persianDateFormat = new PersianDateFormat("l, F j.Y");
                    }
                } else if (i == R.id.yyyymmdd) {
                    SP.edit().putInt("dateStyle", 5).apply();
                    customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        otherDateFormatter = DateTimeFormatter.ofPattern("y.M.d");
                        persianDateFormat = new PersianDateFormat("Y.n.j");
                    }
                }

                if (SP.getInt("dateStyle", 6) == 0) {
                    zeroCheck.setEnabled(false);
                    zeroCheck.setTextColor(getResources().getColor(R.color.gray));
                    separator.setEnabled(false);
                    separator.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    zeroCheck.setEnabled(true);
                    zeroCheck.setTextColor(getResources().getColor(R.color.colorAccent));
                    separator.setEnabled(true);
                    separator.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // Here separator2 follows the same condition as the day-name option: styles 3, 4,
                // 6 and 7.
                if (SP.getInt("dateStyle", 6) >= 3 && SP.getInt("dateStyle", 6) != 5) {
                    dayExtendedCheck.setEnabled(true);
                    dayExtendedCheck.setTextColor(getResources().getColor(R.color.colorAccent));
                    separator2.setEnabled(true);
                    separator2.setTextColor(getResources().getColor(R.color.colorAccent));

                } else {
                    dayExtendedCheck.setEnabled(false);
                    dayExtendedCheck.setTextColor(getResources().getColor(R.color.gray));
                    separator2.setEnabled(false);
                    separator2.setTextColor(getResources().getColor(R.color.gray));
                }

                if (SP.getInt("dateStyle", 6) < 6) {
                    monthExtendedCheck.setEnabled(false);
                    monthExtendedCheck.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    monthExtendedCheck.setEnabled(true);
                    monthExtendedCheck.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                if (SP.getInt("dateStyle", 6) == 0) {
                    formattedDate = defaultDate.format(date);
                } else {
                    formattedDate = customDateFormatString;
                }

                //Arabic numbers
                final arabicNumbers arabicNumbers1 = new arabicNumbers();
                if (arabicNumbers1.isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    formattedDate = arabicNumbers1.replaceArabicNumbs(formattedDate);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int otherDateFormat = SP.getInt("otherDateFormats", 0);
                    switch (otherDateFormat) {
                        case 1:
                            formattedDate = otherDateFormatter.format(hijrahDate);
                            break;
                        case 2:
                            formattedDate = otherDateFormatter.format(japaneseDate);
                            break;
                        case 3:
                            formattedDate = otherDateFormatter.format(minguoDate);
                            break;
                        case 4:
                            formattedDate = otherDateFormatter.format(thaiBuddhistDate);
                            break;
                        case 5:
                            formattedDate = persianDateFormat.format(persianDate);
                            break;
                    }
                }

                zeroDateExample.setText(formattedDate);

                // The row summary on the page is updated along with the dialog example.
                dateStyleSummary.setText(CustomConstants.dateStyles[SP.getInt("dateStyle", 6)]);
            });

            // Zero padding reformats only day and month ("dd"/"MM" against "d"/"M") and rebuilds
            // the string for the current style.
            zeroCheck.setOnCheckedChangeListener((compoundButton, b) -> {
                SP.edit().putBoolean("zeroDate", b).apply();
                if (SP.getBoolean("zeroDate", true)) {
                    customDateFormatDay = new SimpleDateFormat("dd", locale);
                    customDateFormatMonth = new SimpleDateFormat("MM", locale);
                } else {
                    customDateFormatDay = new SimpleDateFormat("d", locale);
                    customDateFormatMonth = new SimpleDateFormat("M", locale);
                }
                customDay = customDateFormatDay.format(date);
                customMonth = customDateFormatMonth.format(date);

                switch (SP.getInt("dateStyle", 6)) {
                    case 1:
                        customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                        break;
                    case 2:
                        customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                        break;
                    case 3:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonth + customSep + customYear;
                        break;
                    case 4:
                        customDateFormatString = customDayName + customSep2 + customMonth + customSep + customDay + customSep + customYear;
                        break;
                    case 5:
                        customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                        break;
                    case 6:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                        break;
                    case 7:
                        customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                        break;
                }

                if (SP.getInt("dateStyle", 6) == 0) {
                    formattedDate = defaultDate.format(date);
                } else {
                    formattedDate = customDateFormatString;
                }

                //Arabic numbers
                final arabicNumbers arabicNumbers1 = new arabicNumbers();
                if (arabicNumbers1.isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    formattedDate = arabicNumbers1.replaceArabicNumbs(formattedDate);
                }

                zeroDateExample.setText(formattedDate);
            });

            // Short or full day names ("EEE" or "EEEE") matter only for styles with a day name.
            // Other styles keep their last string.
            dayExtendedCheck.setOnCheckedChangeListener((compoundButton, b) -> {
                SP.edit().putBoolean("dayExtendedDate", b).apply();
                if (SP.getBoolean("dayExtendedDate", false)) {
                    customDateFormatDayName = new SimpleDateFormat("EEEE", locale);
                } else {
                    customDateFormatDayName = new SimpleDateFormat("EEE", locale);
                }
                customDayName = customDateFormatDayName.format(date);
                customDayName = customDayName.substring(0, 1).toUpperCase() + customDayName.substring(1).toLowerCase();
                switch (SP.getInt("dateStyle", 6)) {
                    case 3:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonth + customSep + customYear;
                        break;
                    case 4:
                        customDateFormatString = customDayName + customSep2 + customMonth + customSep + customDay + customSep + customYear;
                        break;
                    case 6:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                        break;
                    case 7:
                        customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                        break;
                }

                if (SP.getInt("dateStyle", 6) == 0) {
                    formattedDate = defaultDate.format(date);
                } else {
                    formattedDate = customDateFormatString;
                }

                //Arabic numbers
                final arabicNumbers arabicNumbers1 = new arabicNumbers();
                if (arabicNumbers1.isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    formattedDate = arabicNumbers1.replaceArabicNumbs(formattedDate);
                }

                zeroDateExample.setText(formattedDate);
            });

            // Short or full month names ("MMM" or "MMMM") matter only for styles 6 and 7.
            monthExtendedCheck.setOnCheckedChangeListener((compoundButton, b) -> {
                SP.edit().putBoolean("monthExtendedDate", b).apply();
                if (SP.getBoolean("monthExtendedDate", false)) {
                    customDateFormatMonthExt = new SimpleDateFormat("MMMM", locale);
                } else {
                    customDateFormatMonthExt = new SimpleDateFormat("MMM", locale);
                }
                customMonthExt = customDateFormatMonthExt.format(date);
                customMonthExt = customMonthExt.substring(0, 1).toUpperCase() + customMonthExt.substring(1).toLowerCase();
                switch (SP.getInt("dateStyle", 6)) {
                    case 6:
                        customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                        break;
                    case 7:
                        customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                        break;
                }

                if (SP.getInt("dateStyle", 6) == 0) {
                    formattedDate = defaultDate.format(date);
                } else {
                    formattedDate = customDateFormatString;
                }

                //Arabic numbers
                final arabicNumbers arabicNumbers1 = new arabicNumbers();
                if (arabicNumbers1.isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    formattedDate = arabicNumbers1.replaceArabicNumbs(formattedDate);
                }

                zeroDateExample.setText(formattedDate);
            });


            // The Gregorian-only controls are hidden while another calendar is selected.
            if (SP.getInt("otherDateFormats", 0) != 0) {
                zeroCheck.setVisibility(View.GONE);
                dayExtendedCheck.setVisibility(View.GONE);
                monthExtendedCheck.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
                separator2.setVisibility(View.GONE);
            } else {
                zeroCheck.setVisibility(View.VISIBLE);
                dayExtendedCheck.setVisibility(View.VISIBLE);
                monthExtendedCheck.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
                separator2.setVisibility(View.VISIBLE);
            }


            final Button okDialog = dialog.findViewById(R.id.okDialog);
            okDialog.setOnClickListener(view -> dialog.dismiss());

            final Button otherDateFormats = dialog.findViewById(R.id.otherDate);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                otherDateFormats.setVisibility(View.VISIBLE);
                otherDateFormats.setOnClickListener(view -> {
                    final AppCompatDialog otherDateFormatsDialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
                    otherDateFormatsDialog.setCanceledOnTouchOutside(true);
                    otherDateFormatsDialog.setContentView(R.layout.dialog_other_date_formats);

                    final RadioGroup dateFormatsGroup = otherDateFormatsDialog.findViewById(R.id.radioOtherDatesGroup);
                    final RadioButton gregorian = otherDateFormatsDialog.findViewById(R.id.gregorianDate);
                    final RadioButton hijriDate = otherDateFormatsDialog.findViewById(R.id.HijrahDate);
                    final RadioButton japanese = otherDateFormatsDialog.findViewById(R.id.JapaneseDate);
                    final RadioButton minguo = otherDateFormatsDialog.findViewById(R.id.MinguoDate);
                    final RadioButton thai = otherDateFormatsDialog.findViewById(R.id.ThaiBuddhistDate);
                    final RadioButton persian = otherDateFormatsDialog.findViewById(R.id.PersianDate);

                    switch (SP.getInt("otherDateFormats", 0)) {
                        case 0:
                            gregorian.setChecked(true);
                            break;
                        case 1:
                            hijriDate.setChecked(true);
                            break;
                        case 2:
                            japanese.setChecked(true);
                            break;
                        case 3:
                            minguo.setChecked(true);
                            break;
                        case 4:
                            thai.setChecked(true);
                            break;
                        case 5:
                            persian.setChecked(true);
                            break;
                    }

                    // Choosing a calendar stores its index and shows or hides the Gregorian
                    // controls. The example is blanked rather than recomputed and comes back after
                    // the next style change.
                    dateFormatsGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                        if (i == R.id.gregorianDate) {
                            SP.edit().putInt("otherDateFormats", 0).apply();
                            zeroCheck.setVisibility(View.VISIBLE);
                            dayExtendedCheck.setVisibility(View.VISIBLE);
                            monthExtendedCheck.setVisibility(View.VISIBLE);
                            separator.setVisibility(View.VISIBLE);
                            separator2.setVisibility(View.VISIBLE);
                        } else if (i == R.id.HijrahDate) {
                            SP.edit().putInt("otherDateFormats", 1).apply();
                            zeroCheck.setVisibility(View.GONE);
                            dayExtendedCheck.setVisibility(View.GONE);
                            monthExtendedCheck.setVisibility(View.GONE);
                            separator.setVisibility(View.GONE);
                            separator2.setVisibility(View.GONE);
                        } else if (i == R.id.JapaneseDate) {
                            SP.edit().putInt("otherDateFormats", 2).apply();
                            zeroCheck.setVisibility(View.GONE);
                            dayExtendedCheck.setVisibility(View.GONE);
                            monthExtendedCheck.setVisibility(View.GONE);
                            separator.setVisibility(View.GONE);
                            separator2.setVisibility(View.GONE);
                        } else if (i == R.id.MinguoDate) {
                            SP.edit().putInt("otherDateFormats", 3).apply();
                            zeroCheck.setVisibility(View.GONE);
                            dayExtendedCheck.setVisibility(View.GONE);
                            monthExtendedCheck.setVisibility(View.GONE);
                            separator.setVisibility(View.GONE);
                            separator2.setVisibility(View.GONE);
                        } else if (i == R.id.ThaiBuddhistDate) {
                            SP.edit().putInt("otherDateFormats", 4).apply();
                            zeroCheck.setVisibility(View.GONE);
                            dayExtendedCheck.setVisibility(View.GONE);
                            monthExtendedCheck.setVisibility(View.GONE);
                            separator.setVisibility(View.GONE);
                            separator2.setVisibility(View.GONE);
                        } else if (i == R.id.PersianDate) {
                            SP.edit().putInt("otherDateFormats", 5).apply();
                            zeroCheck.setVisibility(View.GONE);
                            dayExtendedCheck.setVisibility(View.GONE);
                            monthExtendedCheck.setVisibility(View.GONE);
                            separator.setVisibility(View.GONE);
                            separator2.setVisibility(View.GONE);
                        }
                        zeroDateExample.setText("");
                    });

                    final Button okDialogOtherFormats = otherDateFormatsDialog.findViewById(R.id.okDialog);
                    okDialogOtherFormats.setOnClickListener(view1 -> otherDateFormatsDialog.dismiss());
                    otherDateFormatsDialog.show();
                });
            } else {
                otherDateFormats.setVisibility(View.GONE);
            }

            dialog.show();
        });


        // When the device does not use Arabic numerals and the locale is neither "ar" nor "fa",
        // the digit switch is hidden and numeri is forced to true.
        if (!new arabicNumbers().isArabicNumbs() && !locale.getLanguage().equals("ar") && !locale.getLanguage().equals("fa")) {
            numeriSwitch.setVisibility(View.GONE);
            numeriSummary.setVisibility(View.GONE);
            SP.edit().putBoolean("numeri", true).apply();
        } else {
            numeriSwitch.setVisibility(View.VISIBLE);
            numeriSummary.setVisibility(View.VISIBLE);

            final Date date = new Date();
            // numeri true shows Latin digits, formatted with Locale.US, together with the font
            // row. false shows the locale's own digits.
            if (SP.getBoolean("numeri", false)) {
                numeriSwitch.setChecked(true);
                fontLayout.setVisibility(View.VISIBLE);
                String timeStamp;
                final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                timeStamp = sdf.format(date);
                numeriSummary.setText(timeStamp);
            } else {
                numeriSwitch.setChecked(false);

                String timeStamp;
                final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", locale);
                timeStamp = sdf.format(date);
                numeriSummary.setText(timeStamp);
            }

            // Turning numeri off hides the font row and resets the font to index 5 with a size
            // correction of 1.0.
            numeriSwitch.setOnCheckedChangeListener((compoundButton, bool) -> {
                SP.edit().putBoolean("numeri", bool).apply();
                String timeStamp;
                final SimpleDateFormat sdf;
                if (!SP.getBoolean("numeri", false)) {
                    fontLayout.setVisibility(View.GONE);
                    SP.edit().putInt("font", 5).apply();
                    SP.edit().putFloat("fixFont5", 1.0f).apply();
                    sdf = new SimpleDateFormat("HH:mm", locale);
                    timeStamp = sdf.format(date);
                    numeriSummary.setText(timeStamp);
                } else {
                    sdf = new SimpleDateFormat("HH:mm", Locale.US);
                    fontLayout.setVisibility(View.VISIBLE);
                    timeStamp = sdf.format(date);
                    numeriSummary.setText(timeStamp);
                }
            });
        }

        //Vertical portrait switch
        if (SP.getBoolean("verticalPortrait", true)) {
            // verticalPortrait defaults to true.
            verticalPortraitSwitch.setChecked(true);

            verticalPortraitSummary.setText(getResources().getString(R.string.verticalPortrait_On));
        } else {
            verticalPortraitSwitch.setChecked(false);
            verticalPortraitSummary.setText(getResources().getString(R.string.verticalPortrait_Off));
        }

        // Every change raises restartActivity and refreshing_activity.
        verticalPortraitSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            SP.edit().putBoolean("verticalPortrait", b).apply();

            if (!SP.getBoolean("verticalPortrait", true)) {
                verticalPortraitSummary.setText(getResources().getString(R.string.verticalPortrait_Off));
            } else {
                verticalPortraitSummary.setText(getResources().getString(R.string.verticalPortrait_On));
            }

            Bundle params = new Bundle();
            Map<String, String> event = new HashMap<>();
            params.putString("CP_Clock_Orientation", verticalPortraitSummary.getText().toString());
            event.put("CP_Clock_Orientation", verticalPortraitSummary.getText().toString());

            SP.edit().putBoolean("restartActivity", true).apply();
            SP.edit().putBoolean("refreshing_activity", true).apply();
        });

        //Format
        if (SP.getBoolean("format", true)) {
            // 24-hour mode shows "13:00" and hides the AM/PM option. 12-hour mode shows the same
            // 13:00 sample as "01:00 PM" with zeroH or "1:00 PM" without, with locale-dependent
            // AM/PM text.
            formatoSummary.setText(sdf24.format(myCalendarFormato.getTime()));
            showAMPMcheck.setVisibility(View.GONE);
            formatoSwitch.setChecked(true);

        } else {
            if (SP.getBoolean("zeroH", true)) {
                formatoSummary.setText(sdf12.format(myCalendarFormato.getTime()));
            } else {
                formatoSummary.setText(zeroNotShown12.format(myCalendarFormato.getTime()));
            }
            showAMPMcheck.setVisibility(View.VISIBLE);
            formatoSwitch.setChecked(false);
        }

        // Stores the mode and refreshes the sample with the same rules as the initial display.
        formatoSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            SP.edit().putBoolean("format", b).apply();

            if (b) {
                formatoSummary.setText(sdf24.format(myCalendarFormato.getTime()));
                showAMPMcheck.setVisibility(View.GONE);
            } else {
                if (SP.getBoolean("zeroH", true)) {
                    formatoSummary.setText(sdf12.format(myCalendarFormato.getTime()));
                } else {
                    formatoSummary.setText(zeroNotShown12.format(myCalendarFormato.getTime()));
                }
                showAMPMcheck.setVisibility(View.VISIBLE);
            }
        });

        //AM/PM
        showAMPMcheck.setChecked(SP.getBoolean("showAMPM", true));
        showAMPMcheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("showAMPM", b).apply());

        //Zero Hours
        myCalendarZero.set(Calendar.HOUR_OF_DAY, 8);
        myCalendarZero.set(Calendar.MINUTE, 30);

        // zeroH on shows "08:30"; off shows "8:30".
        if (SP.getBoolean("zeroH", true)) {
            zeroSwitch.setChecked(true);
            zeroSummary.setText(sdf24.format(myCalendarZero.getTime()));

        } else {
            zeroSwitch.setChecked(false);
            zeroSummary.setText(zeroNotShown.format(myCalendarZero.getTime()));
        }


        zeroSwitch.setOnCheckedChangeListener((compoundButton, b) -> {

            Bundle params = new Bundle();
            Map<String, String> event = new HashMap<>();

            SP.edit().putBoolean("zeroH", b).apply();

            if (b) {
                event.put("Preferences", "CP_Zero_Hours_on");

                params.putString("Preferences", "CP_Zero_Hours_on");
                zeroSummary.setText(sdf24.format(myCalendarZero.getTime()));

                // The format summary is rebuilt to match the new padding. In 24-hour mode 13:00
                // needs no padding, so sdf24 serves both states.
                if (SP.getBoolean("format", false)) {
                    formatoSummary.setText(sdf24.format(myCalendarFormato.getTime()));
                } else {
                    formatoSummary.setText(sdf12.format(myCalendarFormato.getTime()));
                }

            } else {
                event.put("Preferences", "CP_Zero_Hours_off");

                params.putString("Preferences", "CP_Zero_Hours_off");
                zeroSummary.setText(zeroNotShown.format(myCalendarZero.getTime()));

                if (SP.getBoolean("format", false)) {
                    formatoSummary.setText(sdf24.format(myCalendarFormato.getTime()));
                } else {
                    formatoSummary.setText(zeroNotShown12.format(myCalendarFormato.getTime()));
                }
            }

        });

        //Separator
        if (SP.getBoolean("showSeparator", false)) {
            // The three separator options are visible only while the separator is on.
            separatoreSwitch.setChecked(true);
            separatorLandcheck.setVisibility(View.VISIBLE);
            separatorPortraitcheck.setVisibility(View.VISIBLE);
            separatorBlink.setVisibility(View.VISIBLE);
        } else {
            separatoreSwitch.setChecked(false);
            separatorLandcheck.setVisibility(View.GONE);
            separatorPortraitcheck.setVisibility(View.GONE);
            separatorBlink.setVisibility(View.GONE);
        }

        separatoreSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            Bundle parameter = new Bundle();
            Map<String, String> events = new HashMap<>();
            SP.edit().putBoolean("showSeparator", b).apply();

            if (b) {
                events.put("Preferences", "CP_Show_Separator_on");
                parameter.putString("Preferences", "CP_Show_Separator_on");
                separatorPortraitcheck.setVisibility(View.VISIBLE);
                separatorBlink.setVisibility(View.VISIBLE);
                separatorLandcheck.setVisibility(View.VISIBLE);
            } else {
                events.put("Preferences", "CP_Show_Separator_off");
                parameter.putString("Preferences", "CP_Show_Separator_off");
                // Turning the separator off also clears the portrait and blink options; the
                // landscape option keeps its value.
                SP.edit().putBoolean("separatorPortrait", false).apply();
                SP.edit().putBoolean("blink", false).apply();
                separatorPortraitcheck.setChecked(false);
                separatorBlink.setChecked(false);
                separatorPortraitcheck.setVisibility(View.GONE);
                separatorBlink.setVisibility(View.GONE);
                separatorLandcheck.setVisibility(View.GONE);
            }

        });

        separatorBlink.setChecked(SP.getBoolean("blink", false));
        separatorBlink.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("blink", b).apply());

        separatorLandcheck.setChecked(SP.getBoolean("separatorLand", true));
        separatorLandcheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("separatorLand", b).apply());

        separatorPortraitcheck.setChecked(SP.getBoolean("separatorPortrait", false));
        separatorPortraitcheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("separatorPortrait", b).apply());

        //Compact mode
        if (SP.getBoolean("compact", false)) {
            // The summary text follows the compact flag.
            compactSwitch.setChecked(true);
            compactSummary.setText(getResources().getText(R.string.compact_activated));
        } else {
            compactSwitch.setChecked(false);
            compactSummary.setText(getResources().getText(R.string.compact_deactivated));
        }

        compactSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            SP.edit().putBoolean("compact", b).apply();
            if (b) {
                compactSummary.setText(getResources().getText(R.string.compact_activated));
            } else {
                compactSummary.setText(getResources().getText(R.string.compact_deactivated));
            }

            Bundle params = new Bundle();
            Map<String, String> event = new HashMap<>();
            params.putString("CP_Format", compactSummary.getText().toString());
            event.put("CP_Format", compactSummary.getText().toString());
        });

        //Night mode
        if (SP.getBoolean("night", false)) {
            notteSwitch.setChecked(true);
            notteSummary.setText(getResources().getText(R.string.night_summary_activated));
        } else {
            notteSwitch.setChecked(false);
            notteSummary.setText(getResources().getText(R.string.night_summary_deactivated));
        }

        // The click toggles the switch before this runs, so the handler then sets it explicitly
        // from the stored night flag.
        notteSwitch.setOnClickListener(view -> {
            // The warning appears when turning night mode on, unless its checkbox has stored
            // notteDialog. The toggle below happens whether or not the dialog shows.
            if (!SP.getBoolean("notteDialog", false)) {
                if (!SP.getBoolean("night", false)) {
                    final Dialog notteDialog = new Dialog(getContext(), R.style.PreferencesTheme);
                    notteDialog.setContentView(R.layout.dialog_notte);
                    final TextView title = notteDialog.findViewById(R.id.titleNotteDialog);
                    final TextView message = notteDialog.findViewById(R.id.messageNotteDialog);
                    final CheckBox check = notteDialog.findViewById(R.id.notteCheckBox);

                    title.setText(getResources().getString(android.R.string.dialog_alert_title));
                    message.setText(getResources().getString(R.string.messageNotteDialog));
                    check.setText(getResources().getString(R.string.textCheckBox));
                    check.setOnCheckedChangeListener((compoundButton, b) -> {
                        if (b) {
                            SP.edit().putBoolean("notteDialog", true).apply();
                        } else {
                            SP.edit().putBoolean("notteDialog", false).apply();
                        }
                    });
                    final Button okDialog = notteDialog.findViewById(R.id.okDialog);
                    okDialog.setOnClickListener(view1 -> notteDialog.dismiss());
                    notteDialog.show();
                }
            }
            if (SP.getBoolean("night", false)) {
                SP.edit().putBoolean("night", false).apply();
                notteSwitch.setChecked(false);
                notteSummary.setText(getResources().getText(R.string.night_summary_deactivated));
            } else {
                SP.edit().putBoolean("night", true).apply();
                notteSwitch.setChecked(true);
                notteSummary.setText(getResources().getText(R.string.night_summary_activated));
            }
        });

        //Second
        secondcheck.setChecked(SP.getBoolean("second", false));
        secondcheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("second", b).apply());

        //Date
        datacheck.setChecked(SP.getBoolean("date", false));
        // The date-style row is visible only while the date is shown.
        datacheck.setOnCheckedChangeListener((compoundButton, b) -> {

            SP.edit().putBoolean("date", b).apply();
            if (b) {
                dateStyleLayout.setVisibility(View.VISIBLE);
            } else {
                dateStyleLayout.setVisibility(View.GONE);
            }
        });

        //Day
        giornocheck.setChecked(SP.getBoolean("day", true));
        // day and dayEsteso are linked: turning day off clears dayEsteso, and turning dayEsteso on
        // sets day. setChecked on the other box fires its listener once; the chain then stops
        // because that listener's condition is false.
        giornocheck.setOnCheckedChangeListener((compoundButton, b) -> {
            SP.edit().putBoolean("day", b).apply();
            if (!SP.getBoolean("day", true)) {
                SP.edit().putBoolean("dayEsteso", false).apply();
                giornoEstesoCheck.setChecked(false);
            }
        });

        giornoEstesoCheck.setChecked(SP.getBoolean("dayEsteso", true));
        giornoEstesoCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            SP.edit().putBoolean("dayEsteso", b).apply();
            if (SP.getBoolean("dayEsteso", true)) {
                SP.edit().putBoolean("day", true).apply();
                giornocheck.setChecked(true);
            }
        });

        // statuscheck is inverted: checked stores status false.
        statuscheck.setChecked(!SP.getBoolean("status", false));
        statuscheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("status", !b).apply());

        prefcheck.setChecked(SP.getBoolean("pref", false));
        prefcheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("pref", b).apply());

        //Set Layer Type
        setLayerType.setOnClickListener((View view) -> {
            // Layer type: index 0 software, 1 hardware, 2 none, stored as the list index.
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);

            final TextView customTitle = new TextView(requireContext());
            customTitle.setTextColor(getResources().getColor(R.color.colorAccent));
            customTitle.setText(getResources().getString(R.string.setLayerType));
            customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // Margins and padding are 24 dp on three sides and 12 dp at the bottom, converted with
            // the system density; at 3.0 that is 72 px and 36 px.
            params.setMargins((int) (24 * dp), (int) (24 * dp), (int) (24 * dp), (int) (12 * dp));
            customTitle.setPadding((int) (24 * dp), (int) (24 * dp), (int) (24 * dp), (int) (12 * dp));
            customTitle.setLayoutParams(params);

            builder.setCustomTitle(customTitle);

            final CharSequence[] entriesShowList = {getResources().getString(R.string.LAYER_TYPE_SOFTWARE), getResources().getString(R.string.LAYER_TYPE_HARDWARE), getResources().getString(R.string.LAYER_TYPE_NONE)};

            builder.setSingleChoiceItems(entriesShowList, SP.getInt("layerType", 0), (dialog, which) -> {
                Bundle parameter = new Bundle();
                Map<String, String> events = new HashMap<>();
                parameter.putString("CP_select_visualization", entriesShowList[which].toString());
                events.put("CP_select_visualization", entriesShowList[which].toString());

                SP.edit().putInt("layerType", which).apply();

            });

            builder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);

            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        });

        clockWorld.setOnClickListener(view -> {
            Bundle parameter = new Bundle();
            Map<String, String> events = new HashMap<>();
            parameter.putString("CP_clock_world", "selected");
            events.put("CP_clock_world", "selected");

            // Below API 23 no overlay grant is needed. From 23, the world-clock dialog opens only
            // with overlay permission; otherwise the user is sent to this package's overlay
            // settings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || Settings.canDrawOverlays(getContext())) {
                setClockWorld();

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.clockWorld));
                builder.setMessage(getResources().getString(R.string.enableWorldServiceText));
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialogInterface, i) -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireActivity().getPackageName()))));

                builder.show();
            }
        });

        languageSummary.setText(CustomConstants.languages[SP.getInt("language", 0)]);
        languageLayout.setOnClickListener((View v) -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setContentView(R.layout.dialog_language);
            final RadioGroup languageGroup = dialog.findViewById(R.id.radioLanguageGroup);
            final RadioButton def = dialog.findViewById(R.id.def);
            final RadioButton eng = dialog.findViewById(R.id.eng);
            final RadioButton ger = dialog.findViewById(R.id.ger);
            final RadioButton esp = dialog.findViewById(R.id.esp);
            final RadioButton fra = dialog.findViewById(R.id.fra);
            final RadioButton ita = dialog.findViewById(R.id.ita);
            final RadioButton por = dialog.findViewById(R.id.por);
            final RadioButton rus = dialog.findViewById(R.id.rus);
            final RadioButton tur = dialog.findViewById(R.id.tur);
            final RadioButton jap = dialog.findViewById(R.id.jap);
            final RadioButton nld = dialog.findViewById(R.id.nld);
            final RadioButton pol = dialog.findViewById(R.id.pol);
            final RadioButton ind = dialog.findViewById(R.id.ind);
            final RadioButton fas = dialog.findViewById(R.id.fas);
            final RadioButton ara = dialog.findViewById(R.id.ara);

            // Mapping: 0 def, 1 eng, 2 ger, 3 esp, 4 fra, 5 ita, 6 por, 7 rus, 8 tur, 9 jap, 10
            // nld, 11 pol, 12 ind, 13 fas, 14 ara.
            switch (SP.getInt("language", 0)) {
                case 0:
                    def.setChecked(true);
                    break;
                case 1:
                    eng.setChecked(true);
                    break;
                case 2:
                    ger.setChecked(true);
                    break;
                case 3:
                    esp.setChecked(true);
                    break;
                case 4:
                    fra.setChecked(true);
                    break;
                case 5:
                    ita.setChecked(true);
                    break;
                case 6:
                    por.setChecked(true);
                    break;
                case 7:
                    rus.setChecked(true);
                    break;
                case 8:
                    tur.setChecked(true);
                    break;
                case 9:
                    jap.setChecked(true);
                    break;
                case 10:
                    nld.setChecked(true);
                    break;
                case 11:
                    pol.setChecked(true);
                    break;
                case 12:
                    ind.setChecked(true);
                    break;
                case 13:
                    fas.setChecked(true);
                    break;
                case 14:
                    ara.setChecked(true);
                    break;
            }
            final Button okDialog = dialog.findViewById(R.id.okDialog);
            // The choice is stored only on OK, from whichever button is checked at that moment.
            okDialog.setOnClickListener(view -> {
                final DisplayMetrics dm = getResources().getDisplayMetrics();
                final Configuration conf = getResources().getConfiguration();

                int selectedId = languageGroup.getCheckedRadioButtonId();

                if (selectedId == R.id.def) {
                    SP.edit().putInt("language", 0).apply();
                } else if (selectedId == R.id.eng) {
                    SP.edit().putInt("language", 1).apply();
                } else if (selectedId == R.id.ger) {
                    SP.edit().putInt("language", 2).apply();
                } else if (selectedId == R.id.esp) {
                    SP.edit().putInt("language", 3).apply();
                } else if (selectedId == R.id.fra) {
                    SP.edit().putInt("language", 4).apply();
                } else if (selectedId == R.id.ita) {
                    SP.edit().putInt("language", 5).apply();
                } else if (selectedId == R.id.por) {
                    SP.edit().putInt("language", 6).apply();
                } else if (selectedId == R.id.rus) {
                    SP.edit().putInt("language", 7).apply();
                } else if (selectedId == R.id.tur) {
                    SP.edit().putInt("language", 8).apply();
                } else if (selectedId == R.id.jap) {
                    SP.edit().putInt("language", 9).apply();
                } else if (selectedId == R.id.nld) {
                    SP.edit().putInt("language", 10).apply();
                } else if (selectedId == R.id.pol) {
                    SP.edit().putInt("language", 11).apply();
                } else if (selectedId == R.id.ind) {
                    SP.edit().putInt("language", 12).apply();
                } else if (selectedId == R.id.fas) {
                    SP.edit().putInt("language", 13).apply();
                } else if (selectedId == R.id.ara) {
                    SP.edit().putInt("language", 14).apply();
                }

                getResources().updateConfiguration(conf, dm);
                languageSummary.setText(CustomConstants.languages[SP.getInt("language", 0)]);

                Bundle params = new Bundle();
                Map<String, String> event = new HashMap<>();
                params.putString("CP_Clock_language", languageSummary.getText().toString());
                event.put("CP_Clock_Language", languageSummary.getText().toString());

                dialog.dismiss();

                // The restart flags are set before the activity finishes and starts again with its
                // own intent, so the screen is rebuilt under the new language.
                final Intent intent = requireActivity().getIntent();
                SP.edit().putBoolean("restartActivity", true).apply();
                SP.edit().putBoolean("refreshing_activity", true).apply();
                requireActivity().finish();
                startActivity(intent);

            });
            dialog.show();

        });

        //GMT
        if (SP.getBoolean("GMTAuto", true)) {
            // Shows "automatic" or the label for the stored offset, displayedNP[GMT + 12].
            GMTSummary.setText(getResources().getString(R.string.automatic));
        } else {
            GMTSummary.setText(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]);
        }

        GMTLayout.setOnClickListener((View v) -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_gmt);
            final RelativeLayout GMTAutoLayout = dialog.findViewById(R.id.GMTAutoLayout);
            final TextView GMTAuto = dialog.findViewById(R.id.GMTAuto);
            final SwitchCompat GMTSwitch = dialog.findViewById(R.id.GMTSwitch);
            final NumberPicker GMTPicker = dialog.findViewById(R.id.GMTPicker);
            final LinearLayout toClockLayout = dialog.findViewById(R.id.toClockLayout);
            final LinearLayout toAlarmLayout = dialog.findViewById(R.id.toAlarmLayout);
            final CheckBox toClockcheck = dialog.findViewById(R.id.toClockcheck);
            final CheckBox toAlarmcheck = dialog.findViewById(R.id.toAlarmcheck);
            final TextView toClock = dialog.findViewById(R.id.toClock);
            final TextView toAlarm = dialog.findViewById(R.id.toAlarm);

            GMTAuto.setText(getResources().getString(R.string.automatic));

            tz = TimeZone.getTimeZone("GMT");

            Bundle parameter = new Bundle();
            Map<String, String> events = new HashMap<>();
            parameter.putString("CP_Select_GMT", GMTSummary.getText().toString());
            events.put("CP_Select_GMT", GMTSummary.getText().toString());

            if (SP.getBoolean("GMTAuto", true)) {
                GMTSwitch.setChecked(true);
                GMTPicker.setEnabled(false);
                GMTPicker.setVisibility(View.GONE);
                toClockLayout.setVisibility(View.GONE);
                toAlarmLayout.setVisibility(View.GONE);

            } else {
                GMTSwitch.setChecked(false);
                GMTPicker.setEnabled(true);
                GMTPicker.setVisibility(View.VISIBLE);
                toClockLayout.setVisibility(View.VISIBLE);
                toAlarmLayout.setVisibility(View.VISIBLE);
            }

            GMTPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Picker positions 0–24 map to offsets -12..+12: position 15 stores 3, and a stored 3
            // reopens at 15.
            GMTPicker.setMinValue(0);
            GMTPicker.setMaxValue(24);
            GMTPicker.setWrapSelectorWheel(false);
            GMTPicker.setDisplayedValues(CustomConstants.displayedNP);
            GMTPicker.setValue(SP.getInt("GMT", 0) + 12);

            GMTPicker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
                SP.edit().putInt("GMT", newVal - 12).apply();
                GMTSummary.setText(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]);
            });
            // Leaving automatic sets the offset to tz.getDSTSavings(), which is 0 for GMT, and
            // applies it to both clock and alarms. Returning to automatic resets the offset the
            // same way.
            GMTAutoLayout.setOnClickListener((View view1) -> {
                if (SP.getBoolean("GMTAuto", true)) {
                    GMTSwitch.setChecked(false);
                    SP.edit().putBoolean("GMTAuto", false).apply();
                    GMTPicker.setEnabled(true);
                    SP.edit().putInt("GMT", tz.getDSTSavings()).apply();
                    GMTSummary.setText(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]);
                    GMTPicker.setValue(SP.getInt("GMT", 0) + 12);
                    GMTPicker.setVisibility(View.VISIBLE);

                    SP.edit().putBoolean("GMTtoClock", true).apply();
                    SP.edit().putBoolean("GMTtoAlarm", true).apply();
                    toClockcheck.setChecked(true);
                    toAlarmcheck.setChecked(true);
                    toClockLayout.setVisibility(View.VISIBLE);
                    toAlarmLayout.setVisibility(View.VISIBLE);

                } else {
                    GMTSwitch.setChecked(true);
                    SP.edit().putBoolean("GMTAuto", true).apply();
                    SP.edit().putInt("GMT", tz.getDSTSavings()).apply();
                    GMTPicker.setEnabled(false);
                    GMTPicker.setVisibility(View.GONE);
                    GMTSummary.setText(getResources().getString(R.string.automatic));
                    toClockLayout.setVisibility(View.GONE);
                    toAlarmLayout.setVisibility(View.GONE);
                }
            });

            toClock.setText(getResources().getString(R.string.toClock));
            toAlarm.setText(getResources().getString(R.string.toAlarm));

            toClockcheck.setChecked(SP.getBoolean("GMTtoClock", true));
            // Clearing the last remaining target, clock or alarm, switches back to automatic and
            // hides the picker and both options.
            toClockLayout.setOnClickListener(view -> {
                if (SP.getBoolean("GMTtoClock", true)) {
                    SP.edit().putBoolean("GMTtoClock", false).apply();
                    toClockcheck.setChecked(false);
                    if (!SP.getBoolean("GMTtoAlarm", true)) {
                        GMTSwitch.setChecked(true);
                        SP.edit().putBoolean("GMTAuto", true).apply();
                        SP.edit().putInt("GMT", tz.getDSTSavings()).apply();
                        GMTPicker.setEnabled(false);
                        GMTPicker.setVisibility(View.GONE);
                        GMTSummary.setText(getResources().getString(R.string.automatic));
                        toClockLayout.setVisibility(View.GONE);
                        toAlarmLayout.setVisibility(View.GONE);
                    }
                } else {
                    SP.edit().putBoolean("GMTtoClock", true).apply();
                    toClockcheck.setChecked(true);
                }
            });

            toAlarmcheck.setChecked(SP.getBoolean("GMTtoAlarm", true));
            toAlarmLayout.setOnClickListener(view -> {
                if (SP.getBoolean("GMTtoAlarm", true)) {
                    SP.edit().putBoolean("GMTtoAlarm", false).apply();
                    toAlarmcheck.setChecked(false);
                    if (!SP.getBoolean("GMTtoClock", true)) {
                        GMTSwitch.setChecked(true);
                        SP.edit().putBoolean("GMTAuto", true).apply();
                        SP.edit().putInt("GMT", tz.getDSTSavings()).apply();
                        GMTPicker.setEnabled(false);
                        GMTPicker.setVisibility(View.GONE);
                        GMTSummary.setText(getResources().getString(R.string.automatic));
                        toClockLayout.setVisibility(View.GONE);
                        toAlarmLayout.setVisibility(View.GONE);
                    }
                } else {
                    SP.edit().putBoolean("GMTtoAlarm", true).apply();
                    toAlarmcheck.setChecked(true);
                }
            });
            final Button okDialog = dialog.findViewById(R.id.okDialog);
            okDialog.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        });

        //Screen saver
        daydream.setOnClickListener((View v) -> {
            Bundle parameter = new Bundle();
            Map<String, String> events = new HashMap<>();
            parameter.putString("CP_Screen_Saver", "clicked");
            events.put("CP_Screen_Saver", "clicked");

            // The warning reuses the night-mode layout and is skipped once its checkbox has stored
            // daydreamDialog.
            if (!SP.getBoolean("daydreamDialog", false)) {
                final Dialog daydreamDialog = new Dialog(getContext(), R.style.PreferencesTheme);
                daydreamDialog.setContentView(R.layout.dialog_notte);
                final TextView title = daydreamDialog.findViewById(R.id.titleNotteDialog);
                final TextView message = daydreamDialog.findViewById(R.id.messageNotteDialog);
                final CheckBox check = daydreamDialog.findViewById(R.id.notteCheckBox);

                title.setText(getResources().getString(android.R.string.dialog_alert_title));
                message.setText(getResources().getString(R.string.warningDayDream));
                check.setText(getResources().getString(R.string.textCheckBox));
                check.setOnCheckedChangeListener((compoundButton, b) -> {
                    if (b) {
                        SP.edit().putBoolean("daydreamDialog", true).apply();
                    } else {
                        SP.edit().putBoolean("daydreamDialog", false).apply();
                    }
                });
                final Button okDialog = daydreamDialog.findViewById(R.id.okDialog);
                okDialog.setOnClickListener(view -> {
                    daydreamDialog.dismiss();

                    // A device without a screen-saver settings screen throws
                    // ActivityNotFoundException, which becomes an alert.
                    final Intent intent = new Intent(Settings.ACTION_DREAM_SETTINGS);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        new AlertDialog.Builder(getContext())
                                .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                .setMessage(getResources().getString(R.string.noService))
                                .setPositiveButton(R.string.dialog_OK, null)
                                .show();
                    }
                });
                daydreamDialog.show();
            } else {
                final Intent intent = new Intent(Settings.ACTION_DREAM_SETTINGS);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    new AlertDialog.Builder(getContext())
                            .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                            .setMessage(getResources().getString(R.string.noService))
                            .setPositiveButton(R.string.dialog_OK, null)
                            .show();
                }
            }
        });

        tryExtra.setOnClickListener(view -> {
            // Sends "tryExtra" to the host; the page itself does nothing more.
            if (listener != null) {
                listener.onUpdateSettingsFromFrag2("tryExtra");
            }
        });
    }

    protected void open_raltatia_dialog() {
        // Read again on every call, so accepting once keeps later calls from showing the dialog.
        raltaTia_display_oneTime = preferences.getBoolean("KEY_help_One_TIME_Display");
        Bundle params = new Bundle();
        Map<String, String> events = new HashMap<>();
        if (!raltaTia_display_oneTime) {
            try {
                Dialog raltaTiaDialog  = new Dialog(requireActivity());
                View viwLyt = getLayoutInflater().inflate(R.layout.open_signal_dialog_new_design,null);

                // Not cancelable, so back and outside taps do nothing; only the two buttons close
                // it.
                raltaTiaDialog.setCancelable(false);
                raltaTiaDialog.setContentView(viwLyt);

                TextView txt_welcome_to_app = viwLyt.findViewById(R.id.txt_welcome_to_app);
                TextView txt_privacy_policy_text = viwLyt.findViewById(R.id.txt_privacy_policy_text);
                TextView txt_dialog_OK = viwLyt.findViewById(R.id.txt_dialog_OK);
                TextView txt_Cancel = viwLyt.findViewById(R.id.txt_Cancel);

                txt_welcome_to_app.setText(getString(R.string.welcome_to_)+" "+getString(R.string.app_name));
                txt_privacy_policy_text.setMovementMethod(new ScrollingMovementMethod());

                try
                {
                    String s1 = getString(R.string.privacy_policy_text);
                    SpannableString spannableString = new SpannableString(s1);
                    String privacy = "Privacy Policy";
                    // The span covers the literal "Privacy Policy" phrase, ending at first + its
                    // length. If the phrase starts at 10, the span runs from 10 to 24.
                    int first = s1.indexOf(privacy);
                    int last = first + privacy.length();
                    // the phrase may be missing from translated texts
                    if (first >= 0) {
                        MyClickableSpan myClickableSpan = new MyClickableSpan(s1);
                        spannableString.setSpan(myClickableSpan, first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    txt_privacy_policy_text.setText(spannableString);
                    // LinkMovementMethod lets the span receive clicks. It replaces the scrolling
                    // method set above.
                    txt_privacy_policy_text.setMovementMethod(LinkMovementMethod.getInstance());
                    txt_dialog_OK.setOnClickListener(v->{
                        raltaTiaDialog.dismiss();
                        params.putString("userConsent", "Agree");
                        events.put("userConsent", "Agree");
                        // Accepting sets both KEY_help flags, clears the don't-agree flag,
                        // notifies the host, then shows the GPS prompt if GPS is off.
                        preferences.putBoolean("KEY_help", true);
                        preferences.putBoolean("KEY_help_One_TIME_Display", true);
                        SP.edit().putBoolean("isUserClickedOnDon'tAgree", false).apply();
                        raltaTiaCallbacklistner.setRaltaTiaTrue(requireContext());

                        try {
                            if (!isGPSEnabled(requireActivity()))
                            {
                                GPSEnabledDialog();
                            }
                        }
                        catch(Exception e2) {
                            e2.printStackTrace();
                            Log.e("open_opens",e2.toString());
                        }
                    });
                    txt_Cancel.setOnClickListener(v->{
                        raltaTiaDialog.dismiss();
                        params.putString("userConsent", "Disagree");
                        events.put("userConsent", "Disagree");
                        // Declining records the don't-agree flag but leaves
                        // KEY_help_One_TIME_Display unset, so a later call can show the dialog
                        // again.
                        SP.edit().putBoolean("isUserClickedOnDon'tAgree", true).apply();

                        if (!isGPSEnabled(requireActivity()))
                        {
                            GPSEnabledDialog();
                        }
                    });
                }
                catch(Exception e2) {
                    Log.e("open_raltatia",""+e2.toString());
                }


                // Full width, wrapped height, a transparent background and bottom gravity make the
                // dialog appear as a sheet along the bottom edge.
                raltaTiaDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                raltaTiaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                raltaTiaDialog.getWindow().setGravity(Gravity.BOTTOM);

                if(!raltaTiaDialog.isShowing()) {
                    raltaTiaDialog.show();
                }

            }catch(Exception e2) {
                Log.e("open_raltatia",""+e2.toString());
            }
        }
    }

    /**
     * Refreshes the background summary and both gallery labels from preferences. galleryLand and
     * galleryPortrait are assigned only when the gallery dialog is built, so this must not run
     * before that dialog has been opened.
     */
    public void updatebackground(){
        colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
        String[] pathLand = SP.getString("backGalleryLand", "").split("/");
        galleryLand.setText(String.format(getResources().getString(R.string.selectionFromGallery), pathLand[pathLand.length - 1]));
        colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
        String[] pathPort = SP.getString("backGalleryPortrait", "").split("/");
        galleryPortrait.setText(String.format(getResources().getString(R.string.selectionFromGallery), pathPort[pathPort.length - 1]));
    }

    /**
     * Span over the privacy phrase in the consent text; a click opens the policy page.
     */
    class MyClickableSpan extends ClickableSpan
    {
        String clicked;
        public MyClickableSpan(String clicked)
        {
            this.clicked = clicked;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // If starting a browser fails, for example when no app handles ACTION_VIEW,
            // WebViewActivity opens the same address passed in the "URL" extra.
            try {
                Intent r = new Intent(Intent.ACTION_VIEW);
                r.setData(Uri.parse("https://app-maker.example/privacy-policy"));
                startActivity(r);
            }
            catch(Exception e)
            {
                Log.e("Error ",e.toString());
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("URL","https://app-maker.example/privacy-policy");
                startActivity(intent);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // toggle below value to enable/disable
            // the underline shown below clickable text
            ds.setUnderlineText(true);
            // Fake bold emphasizes the link without needing a bold typeface.
            ds.setFakeBoldText(true);

        }
    }

    /**
     * Span that opens SettingsActivity_Clock on page 3 of its view pager, through the
     * viewpager_position extra.
     */
    class MyClickableSpan_ extends ClickableSpan
    {
        String clicked;
        public MyClickableSpan_(String clicked)
        {
            this.clicked = clicked;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(requireActivity(), SettingsActivity_Clock.class);
            intent.putExtra("viewpager_position", 3);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setFakeBoldText(true);
        }
    }
}
