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

public class SettingsFrag2 extends Fragment {

    private SharedPreferences SP;

    private final int REQUEST_APP_SETTINGS = 168;
    Preferences preferences;
    private LinearLayout fontLayout;
    private boolean porLan;

    private IronSourceBannerLayout bannerAdView;
    private Boolean isIronSourceFirstAdLoaded = true;

    /**
     * Registration happens in a field initializer, which runs during construction. That satisfies
     * the rule that result launchers are registered before the fragment is created.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    result.getData();
                }
            });

    public interface UpdateSettingsFromFrag2 {
        void onUpdateSettingsFromFrag2(String frag);
    }

    private UpdateSettingsFromFrag2 listener;

    private String formattedDate;

    private DateTimeFormatter otherDateFormatter;

    private Locale locale;
    private Locale localeForNumbers;

    private HijrahDate hijrahDate;
    private ThaiBuddhistDate thaiBuddhistDate;
    private MinguoDate minguoDate;
    private JapaneseDate japaneseDate;
    private TimeZone tz;

    private PersianDate persianDate;
    private PersianDateFormat persianDateFormat;
    private TextToSpeech mTTS;
    private AudioManager audioManager;
    private double latitudeGeo1;
    private double longitudeGeo1;
    private String addressGeo1;
    private boolean samePlaceWorldClock;
    private SimpleDateFormat actualTime;
    private String customDateFormatString;
    private String customDay;
    private String customDayName;
    private String customMonth;
    private String customMonthExt;
    private String customYear;
    private String customSep;
    private String customSep2;
    private SimpleDateFormat customDateFormatDayName;
    private SimpleDateFormat customDateFormatDay;
    private SimpleDateFormat customDateFormatMonth;
    private SimpleDateFormat customDateFormatMonthExt;
    private SimpleDateFormat customDateFormatYear;
    private SimpleDateFormat sdf24;
    private SimpleDateFormat sdf12;
    private SimpleDateFormat zeroNotShown;
    private SimpleDateFormat zeroNotShown12;


    private final Calendar myCalendarFormato = Calendar.getInstance();
    private final Calendar myCalendarZero = Calendar.getInstance();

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

    private int widthScreen;

    public SettingsFrag2() {
        // Required empty public constructor
    }

    private boolean raltaTia_display_oneTime;
    private boolean is_open;

    raltaTiaCallback raltaTiaCallbacklistner;

    interface raltaTiaCallback {
        void setRaltaTiaTrue(Context mCtx);
    }

    private LinearLayout GMTLayout;
    private LinearLayout orientazioneLayout;
    private LinearLayout dateStyleLayout;
    private LinearLayout languageLayout;
    private LinearLayout coloreLayout;
    private SwitchCompat numeriSwitch;
    private float dp;
    private TextView numeriSummary;

    static void access$700(SettingsFrag2 frag) {
        TryRoom_2.DianePie();
    }

    // Accepts only hexadecimal characters, converted to upper case
    InputFilter inputFilterText = (source, start, end, dest, dstart, dend) -> {
        // Any character that is not a hex digit, including spaces and punctuation, makes the
        // filter return an empty string. That drops the whole inserted chunk, so a paste like "FF
        // 00" is rejected entirely rather than trimmed. A fully hex chunk is always replaced by
        // its upper-case copy, for example "a1b2" becomes "A1B2".
        Pattern pattern = Pattern.compile("^\\p{XDigit}+$");
        StringBuilder destination = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (Character.isLetterOrDigit(source.charAt(i)) || Character.isSpaceChar(source.charAt(i))) {
                if (pattern.matcher(String.valueOf(source.charAt(i))).matches()) {
                    destination.append(source.charAt(i));
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
        return destination.toString().toUpperCase();
    };

    /**
     * Loads ad
     */
    private void loadNativeAd() {
        // requireActivity() throws if the fragment is not attached, so this must run while it is.
        // One large native ad is requested into adView.
        NativeAdvancedModelHelper nativeAdvancedModelHelper = new NativeAdvancedModelHelper(requireActivity());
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
        // The listener lives only in this field, so an instance made through the empty constructor
        // has no listener.
        settingsFrag2.listener = listener;
        return settingsFrag2;
    }

    /**
     * Shows preview
     *
     * @param previewButton that starts preview
     */
    private void previewFunction(final Button previewButton) {
        // The dialog is rebuilt from the current preferences on every click, so it reflects
        // settings changed since the last preview.
        previewButton.setOnClickListener(v -> {
            String FORMAT;
            String FORMATNEW;
            // "format" true means 24-hour, and "zeroH" true pads the hour. FORMAT keeps the colon
            // for the single-text preview. FORMATNEW is the bare hour for the flip clock, which
            // shows minutes separately. For example, 9:05 formats as "09:05" or "9:05" in 24-hour
            // mode, depending on zeroH.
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
            Date date = new Date();
            String SDF0 = new SimpleDateFormat(FORMAT + "mm", localeForNumbers).format(date);
            Typeface typeface = Typeface.DEFAULT;
            float msize = 1;
            // Each font index chooses an asset and a base scale, multiplied by that font's own
            // "fixFontN" correction. For example, font 1 with fixFont1 = 1.2 gives 0.65 × 1.2 =
            // 0.78. An index outside 0–10 keeps Typeface.DEFAULT and a scale of 1.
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
            final int color = SP.getInt("color", 0);
            if (color == 7) {
                // Index 7 is a picked color stored as an ARGB int. Masking with 0xFFFFFF drops the
                // alpha so the string is always "#RRGGBB": the default -65536 (0xFFFF0000) becomes
                // "#FF0000". This writes into the shared static array, so other readers of
                // colors[7] see the new value.
                CustomConstants.colors[7] = String.format("#%06X", (0xFFFFFF & SP.getInt("customColor", -65536)));
            }
            if (color == 8) {
                // Index 8 is typed text, with or without a leading '#'. It must be a color string
                // Color.parseColor accepts, or the parse calls below throw.
                if (SP.getString("manualColor", "000000").contains("#")) {
                    CustomConstants.colors[8] = SP.getString("manualColor", "000000");
                } else {
                    CustomConstants.colors[8] = "#" + SP.getString("manualColor", "000000");
                }
            }
            // Tapping outside closes the preview, as does the OK button.
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreviewTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_preview);
            LinearLayout previewLayout = dialog.findViewById(R.id.previewLayout);
            final ImageView backgroundImage = dialog.findViewById(R.id.previewBackground);
            final RelativeLayout timeLayout = dialog.findViewById(R.id.timePreviewLayout);
            if (SP.getInt("colorBack", 0) == 1) {
                // Same masking as the clock color: the default -16777216 (0xFF000000) gives
                // "#000000".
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
                final Bitmap bitmapIS_Land = BitmapFactory.decodeFile(SP.getString("backGalleryLand", ""));
                final Bitmap bitmapIS_Portrait = BitmapFactory.decodeFile(SP.getString("backGalleryPortrait", ""));
                porLan = true;
                final Handler handler = new Handler();
                // The 400 ms delay lets the dialog lay out first, so timeLayout has a real width
                // and height to copy. Read before layout, both would be 0. The landscape image is
                // shown first.
                handler.postDelayed(() -> {
                    backgroundImage.getLayoutParams().width = timeLayout.getWidth();
                    backgroundImage.getLayoutParams().height = timeLayout.getHeight();
                    backgroundImage.setImageBitmap(bitmapIS_Land);
                    if (SP.getBoolean("galleryLandMaxSize", true)) {
                        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // Alpha is stored as a percentage, so the default 50 gives 0.5f.
                    backgroundImage.setAlpha(SP.getInt("galleryLandAlpha", 50) / (float) 100);
                }, 400);

                // Each tap swaps between the landscape and portrait images. porLan is true while
                // the landscape one is showing. If a path is empty or unreadable, decodeFile
                // returns null and the image view is simply cleared.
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
            // The flip-clock mode hides the single text view and shows separate hour and minute
            // views. The other mode does the reverse.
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
                // The clock text is sized from the screen width. For example, 1080 / 2.5 × 0.6
                // gives 259.2.
                timeFlipH.setTextSize((float) (widthScreen / 2.5 * msize));
                timeFlipM.setTextSize((float) (widthScreen / 2.5 * msize));
                // The times are set a second time once the dialog has been shown for 500 ms.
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
                previewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthScreen / 2.5 * msize));
                // After 100 ms the text has been measured. If it wrapped, it shrinks once by 20%
                // (300 px becomes 240 px), with no further passes.
                new Handler().postDelayed(() -> {
                    if (previewTextView.getLineCount() > 1) {
                        previewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((previewTextView.getTextSize()) * 0.8));
                    }
                }, 100);
            }
            Button ok = dialog.findViewById(R.id.okDialogPreview);
            ok.setOnClickListener(v12 -> dialog.dismiss());
            dialog.show();
        });
    }

    /**
     * This does blocking network I/O with 10-second connect and read timeouts, so it cannot run on
     * the main thread. The URL must open an HTTP(S) connection for the cast below. Lines are
     * joined without separators.
     */
    private String connect(final String url) {
        Handler handler = new Handler();
        try {
            handler.removeCallbacksAndMessages(null);
            BufferedReader reader;
            URL url1 = new URL(url);
            URLConnection connection = FirebasePerfUrlConnection.instrument(url1.openConnection());
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(10000);
            InputStream stream = httpConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder buffer = new StringBuilder();
            String line = "";

            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            httpConnection.disconnect();
            // "internetScarso" records whether the last fetch failed. On success it is cleared and
            // the fresh body returned. On any IOException it is set and the last stored
            // "actualWeather" is returned, or "" if none was saved.
            SP.edit().putBoolean("internetScarso", false).apply();
            return buffer.toString();
        } catch (IOException e1) {
            System.out.println("url error Settings " + e1);
            SP.edit().putBoolean("internetScarso", true).apply();
            return SP.getString("actualWeather", "");
        }

    }

    /**
     * The dialog cannot be cancelled. Its only button opens the system location settings.
     */
    private void GPSEnabledDialog() {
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
}
