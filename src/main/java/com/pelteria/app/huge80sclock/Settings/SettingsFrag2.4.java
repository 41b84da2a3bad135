package com.pelteria.app.huge80sclock.Settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.ironsource.mediationsdk.IronSource;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.chrono.HijrahDate;
import java.time.chrono.JapaneseDate;
import java.time.chrono.MinguoDate;
import java.time.chrono.ThaiBuddhistDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Second settings page. Every control reads its state from SP and writes changes straight back
 * with apply(). Actions this page cannot handle itself go to the host through
 * UpdateSettingsFromFrag2.
 */
public class SettingsFrag2 extends Fragment {

    private UpdateSettingsFromFrag2 listener;

    private SharedPreferences SP;
    Preferences preferences;
    InputFilter inputFilterText;

    private Locale locale;

    private TimeZone tz;
    private TextView GMTSummary;
    private LinearLayout GMTLayout;
    private TextView galleryLand;
    private TextView galleryPortrait;
    private TextView clockWorld;
    private TextView coloreSummary;
    private LinearLayout coloreLayout;
    private TextView colorBackgroundSummary;
    private LinearLayout colorBackgroundLayout;
    private TextView fontSummary;
    private LinearLayout fontLayout;
    private TextView languageSummary;
    private LinearLayout languageLayout;
    private TextView orientazioneSummary;
    private LinearLayout orientazioneLayout;
    private TextView dateStyleSummary;
    private LinearLayout dateStyleLayout;
    private TextView numeriSummary;
    private SwitchCompat numeriSwitch;
    private TextView compactSummary;
    private SwitchCompat compactSwitch;
    private SwitchCompat verticalPortraitSwitch;
    private TextView verticalPortraitSummary;
    private SwitchCompat notteSwitch;
    private TextView notteSummary;
    private SwitchCompat zeroSwitch;
    private TextView zeroSummary;
    private SwitchCompat formatoSwitch;
    private TextView formatoSummary;
    private TextView tryExtra;

    private SwitchCompat separatoreSwitch;
    private TextView setLayerType;
    private TextView daydream;
    private AppCompatCheckBox secondcheck;
    private AppCompatCheckBox datacheck;
    private AppCompatCheckBox giornocheck;
    private AppCompatCheckBox giornoEstesoCheck;
    private AppCompatCheckBox statuscheck;
    private AppCompatCheckBox showAMPMcheck;
    private AppCompatCheckBox prefcheck;
    private AppCompatCheckBox separatorLandcheck;
    private AppCompatCheckBox separatorPortraitcheck;
    private AppCompatCheckBox separatorBlink;

    private SimpleDateFormat sdf12;
    private SimpleDateFormat zeroNotShown12;
    private SimpleDateFormat sdf24;
    private SimpleDateFormat zeroNotShown;

    private final Calendar myCalendarFormato;
    private final Calendar myCalendarZero;

    private SimpleDateFormat customDateFormatDay;
    private SimpleDateFormat customDateFormatMonth;
    private SimpleDateFormat customDateFormatYear;
    private SimpleDateFormat customDateFormatDayName;
    private SimpleDateFormat customDateFormatMonthExt;

    private String customSep;
    private String customSep2;
    private String customDay;
    private String customMonth;
    private String customYear;
    private String customDayName;
    private String customMonthExt;
    private String customDateFormatString;

    private float dp;

    private String formattedDate;
    private DateTimeFormatter otherDateFormatter;
    private PersianDateFormat persianDateFormat;
    private PersianDate persianDate;

    private HijrahDate hijrahDate;
    private JapaneseDate japaneseDate;
    private MinguoDate minguoDate;

    private ThaiBuddhistDate thaiBuddhistDate;

    private Locale localeForNumbers;

    /**
     * Host callback. action is one of "setLandscapeBackground", "setPortraitBackground" or
     * "tryExtra".
     */
    public interface UpdateSettingsFromFrag2 {
        void onUpdateSettingsFromFrag2(String action);
    }

    /**
     * Summaries and listeners are set up again on every resume, so they show values changed while
     * the page was away. Each listener set here replaces the previous one, and setChecked notifies
     * a listener only when the state actually changes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Forwards the resume to the IronSource SDK for this activity.
        IronSource.onResume(requireActivity());

        // The summary indexes CustomConstants.colori with "color", so that array must cover every
        // value 0..9 stored below.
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

            // Stored "color" values: 0 red, 1 green, 2 yellow, 3 blue, 4 fuchsia, 5 white, 6 light
            // blue, 7 picker colour, 8 hex colour, 9 random. A value outside 0..9 leaves no button
            // checked.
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
                    // The mode is stored as soon as the button is checked, and the picker only
                    // updates "customColor". Cancelling the picker therefore keeps mode 7 with the
                    // previous colour.
                    SP.edit().putInt("color", 7).apply();

                    // The picker opens on the last saved colour, or red when none was saved.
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
                    // Input passes inputFilterText and is capped at 6 characters. OK is enabled
                    // only at exactly 6, so a stored "manualColor" always has 6 characters.
                    customHexColor.setFilters(new InputFilter[]{inputFilterText, new InputFilter.LengthFilter(6)});
                    customHexColor.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    // Places the cursor after any existing text.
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

                    // Mode 8 and the hex string are written only here. Closing the dialog any
                    // other way leaves "color" and "manualColor" unchanged.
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

                    // Random colour interval: 0 each second, 1 each minute, 2 each hour (the
                    // default), 3 each day. The interval is saved on every tap, the mode only on
                    // OK.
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

                    randomColorsGroup.setOnCheckedChangeListener((radioGroup, i1) -> {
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
                    // Mode 9 is stored only on OK, after an interval has been chosen above.
                    okDialog.setOnClickListener(view -> {
                        SP.edit().putInt("color", 9).apply();
                        coloreSummary.setText(CustomConstants.colori[SP.getInt("color", 0)]);
                        dialog1.dismiss();
                    });
                    dialog1.show();
                }
                // This runs right after the sub-dialogs open and before their OK is pressed. For
                // modes 8 and 9 it shows the previous mode until their OK handler refreshes the
                // summary.
                coloreSummary.setText(CustomConstants.colori[SP.getInt("color", 0)]);
            });

            //High contrast dialog
            final TextView problemColor = dialog.findViewById(R.id.problemColor);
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
            previewFunction(previewDialog);

            dialog.show();

        });

        // "colorBack": 0 black, 1 picker colour, 2 hex colour, 3 gallery image. It is also the
        // index into CustomConstants.colorsBackground.
        colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
        colorBackgroundLayout.setOnClickListener((View v) -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_colors_background);

            final RadioButton black = dialog.findViewById(R.id.blackColor);
            final RadioButton customColor = dialog.findViewById(R.id.customColorBack);
            final RadioButton manualColor = dialog.findViewById(R.id.manualColor);
            final RadioButton galleryBackground = dialog.findViewById(R.id.gallery);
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

            // Unlike the clock colour, the background summary updates at once. A cancelled picker
            // keeps mode 1 with the previous "customColorBack", or black when none was saved.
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
                // Percent labels are formatted with localeForNumbers, the same locale used for the
                // other number labels here.
                galleryLandAlpha.setText(String.format(localeForNumbers, getResources().getString(R.string.setOpacity), galleryLandAlphaSeekBar.getProgress()));

                final String getGalleryLandUriPath = SP.getString("backGalleryLand", "");
                // Only the last path segment is shown as the name. An empty stored path splits
                // into one empty element, so the label shows no name.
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
                        // Opacity never goes below 1: a bar dropped to 0 is set back to 1 before
                        // saving. The value is saved only when the finger lifts; onProgressChanged
                        // just updates the label.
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

                // Both size options default to true and are saved on every toggle.
                galleryLandMaxSize.setChecked(SP.getBoolean("galleryLandMaxSize", true));
                galleryLandMaxSize.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("galleryLandMaxSize", b).apply());

                galleryPortraitMaxSize.setChecked(SP.getBoolean("galleryPortraitMaxSize", true));
                galleryPortraitMaxSize.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("galleryPortraitMaxSize", b).apply());

                //Landscape
                selectFromGalleryLand.setOnClickListener(view1 -> {
                    // Image selection is done by the host. With no listener attached, these
                    // buttons do nothing.
                    if (listener != null) {
                        listener.onUpdateSettingsFromFrag2("setLandscapeBackground");
                    }
                });

                //Portrait
                selectFromGalleryPortrait.setOnClickListener(view12 -> {
                    if (listener != null) {
                        listener.onUpdateSettingsFromFrag2("setPortraitBackground");
                    }
                });

                final Button okDialog = dialog1.findViewById(R.id.okDialog);
                okDialog.setOnClickListener(view13 -> {
                    // Gallery mode is set only when at least one orientation has an image path.
                    // Otherwise OK just closes the dialog and the previous mode stays.
                    if (!SP.getString("backGalleryPortrait", "").equals("") || !SP.getString("backGalleryLand", "").equals("")) {
                        SP.edit().putInt("colorBack", 3).apply();
                        colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
                        // The labels are refreshed from the paths that were read when this dialog
                        // opened.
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

        // "font" defaults to 5 and indexes CustomConstants.fonts. Values 0..10 match the eleven
        // radio buttons in order.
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

            fontsGroup.setOnCheckedChangeListener((font, i) -> {
                // Each choice also resets that font's "fixFont<n>" factor to 1.0, with n equal to
                // the font index, so a newly chosen font starts unscaled.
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
            // Sets both restart flags so the clock screen is rebuilt with the new font setting.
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

        // "orPref": 0 portrait, 1 landscape, 2 automatic (the default). It also indexes
        // CustomConstants.orientazioni.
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

        // "dateStyle" defaults to 6 and indexes CustomConstants.dateStyles, so that array needs an
        // entry for every value 0..7.
        dateStyleSummary.setText(CustomConstants.dateStyles[SP.getInt("dateStyle", 6)]);
        dateStyleLayout.setOnClickListener(v -> {
            final AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_date_style);

            // One Date is captured when the dialog opens. Every preview in this dialog formats
            // that same moment, even if the day changes while it is open.
            final Date date = new Date();
            final DateFormat defaultDate = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);

            // The java.time chronologies exist only from API 26. Below that these fields stay
            // unset, and every use of them sits behind the same version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hijrahDate = HijrahDate.now();
                japaneseDate = JapaneseDate.now();
                minguoDate = MinguoDate.now();
                thaiBuddhistDate = ThaiBuddhistDate.now();
                persianDate = new PersianDate();
            }

            //Date separators
            customSep = CustomConstants.separators[SP.getInt("separatorDate", 0)];
            // customSep2 joins the day name to the rest of the date. customSep sits between day,
            // month and year.
            customSep2 = CustomConstants.separators2[SP.getInt("separatorDate2", 5)];

            //Day
            if (SP.getBoolean("dayExtendedDate", false)) {
                customDateFormatDayName = new SimpleDateFormat("EEEE", locale);
            } else {
                customDateFormatDayName = new SimpleDateFormat("EEE", locale);
            }
            customDayName = customDateFormatDayName.format(date);
            // Normalises case to one initial capital, so "MONDAY" and "monday" both become
            // "Monday".
            customDayName = customDayName.substring(0, 1).toUpperCase() + customDayName.substring(1).toLowerCase();

            //Day - Month
            if (SP.getBoolean("zeroDate", true)) {
                // Padding choice: "dd" and "MM" give "05" and "03" for day 5 of month 3, while "d"
                // and "M" give "5" and "3".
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
                // "MMMM" gives the full month name and "MMM" the short one, both in the dialog's
                // locale.
                customDateFormatMonthExt = new SimpleDateFormat("MMMM", locale);
            } else {
                customDateFormatMonthExt = new SimpleDateFormat("MMM", locale);
            }
            customMonthExt = customDateFormatMonthExt.format(date);
            customMonthExt = customMonthExt.substring(0, 1).toUpperCase() + customMonthExt.substring(1).toLowerCase();

            //Year
            customDateFormatYear = new SimpleDateFormat("yyyy", locale);
            customYear = customDateFormatYear.format(date);

            final TextView zeroDateExample = dialog.findViewById(R.id.dateExample);

            // The radio buttons do not follow their variable numbers: style6 (yyyymmdd) stores 5,
            // style9 stores 6 and style10 stores 7.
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

            // Style 0 uses the locale's medium date format, so the zero-padding box and the first
            // separator have no effect there and are greyed out.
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

            // The second separator matters only in styles that start with a day name (3, 4, 6, 7),
            // so it is greyed out for 0, 1, 2 and 5. For values 0..7 this is the same set as the
            // ">= 3 && != 5" test used when the style changes.
            if (SP.getInt("dateStyle", 6) == 0 || SP.getInt("dateStyle", 6) == 1 || SP.getInt("dateStyle", 6) == 2 || SP.getInt("dateStyle", 6) == 5) {
                separator2.setEnabled(false);
                separator2.setTextColor(getResources().getColor(R.color.gray));
            } else {
                separator2.setEnabled(true);
                separator2.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            final CheckBox dayExtendedCheck = dialog.findViewById(R.id.dayExtendedDate);
            dayExtendedCheck.setChecked(SP.getBoolean("dayExtendedDate", false));

            // The day-name length option is enabled only for styles 3, 4, 6 and 7, the ones that
            // begin with customDayName.
            if (SP.getInt("dateStyle", 6) >= 3 && SP.getInt("dateStyle", 6) != 5) {
                dayExtendedCheck.setEnabled(true);
                dayExtendedCheck.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                dayExtendedCheck.setEnabled(false);
                dayExtendedCheck.setTextColor(getResources().getColor(R.color.gray));
            }
            final CheckBox monthExtendedCheck = dialog.findViewById(R.id.monthExtendedDate);
            monthExtendedCheck.setChecked(SP.getBoolean("monthExtendedDate", false));

            // Month names appear only in styles 6 and 7, so the extended-month option is enabled
            // only there.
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
                // Cycles through CustomConstants.separators and wraps to 0 after the last entry;
                // with 4 entries, 3 goes to 0.
                int bIndex = SP.getInt("separatorDate", 2) + 1;
                if (bIndex > CustomConstants.separators.length - 1) {
                    bIndex = 0;
                }
                SP.edit().putInt("separatorDate", bIndex).apply();
                String separatorText = String.format(getResources().getString(R.string.separatorDate), CustomConstants.separators[SP.getInt("separatorDate", 2)]);
                separator.setText(separatorText);
                customSep = CustomConstants.separators[SP.getInt("separatorDate", 2)];

                // Rebuilds the preview for the current style. Style 0 has no case here and uses
                // the locale format below. No calendar conversion is applied, because these
                // controls are hidden whenever "otherDateFormats" is non-zero.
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
                // Digits are rewritten only when arabicNumbers.isArabicNumbs() holds and "numeri"
                // is on. Otherwise the string stays as built.
                if (arabicNumbers.isArabicNumbs() && SP.getBoolean("numeri", false)) {
                    formattedDate = arabicNumbers.replaceArabicNumbs(formattedDate);
                }

                zeroDateExample.setText(formattedDate);

            });

            String sepMessage2 = getResources().getString(R.string.separatorDate2);

            separator2.setText(String.format(sepMessage2, CustomConstants.separators2[SP.getInt("separatorDate2", 3)]));
            separator2.setOnClickListener((View view2) -> {

                // Cycles 0, 1, 2, 3, 4, 5 and back to 0, so separators2 needs at least 6 entries.
                // A stored value outside 0..5 matches no case and is not advanced.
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

            // Sets up the stored style: checks its radio button, builds the custom string and
            // picks the matching patterns for the other calendars. The styles differ only in field
            // order and in whether numbers or names are used.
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
            // Style 0 ignores the custom pieces and uses the locale's medium format for the same
            // Date.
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

            // A non-zero "otherDateFormats" (1 Hijrah, 2 Japanese, 3 Minguo, 4 Thai Buddhist, 5
            // Persian) replaces the string built above, digit rewriting included. The result is
            // the same style rendered in that calendar.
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


            // Stores the chosen style, then rebuilds the custom string and the calendar patterns
            // before re-applying the enable rules and the preview. The rules below read the
            // "dateStyle" value just stored, so the store must come first.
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
                        persianDateFormat = new PersianDateFormat("Y.n.d");
                    }
                }

                // Same enable rules as when the dialog opened, re-evaluated for the new style.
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

                dateStyleSummary.setText(CustomConstants.dateStyles[SP.getInt("dateStyle", 6)]);
            });

            // Padding changes only the day and month numbers. The year and the names keep their
            // current text.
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

            // Only styles 3, 4, 6 and 7 contain the day name, so only they are rebuilt. Other
            // styles keep the current string.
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

            // Only styles 6 and 7 contain the month name, so only they are rebuilt here.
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


            // With another calendar selected, the Gregorian-only controls (padding, name lengths,
            // separators) are hidden, because the calendar patterns do not use them.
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
            // The calendar choice is offered only from API 26, where the java.time chronologies
            // used for the preview exist.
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

                    // Visibility follows the same rule as when the dialog opened: only Gregorian
                    // (0) shows the padding, name and separator controls.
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
                        // The preview is cleared rather than re-rendered. It shows the new
                        // calendar the next time the date style dialog opens or the style changes.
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


        // Outside Arabic and Persian, and when arabicNumbers reports no Arabic digits, the option
        // is hidden and "numeri" is forced on.
        if (!new arabicNumbers().isArabicNumbs() && !locale.getLanguage().equals("ar") && !locale.getLanguage().equals("fa")) {
            numeriSwitch.setVisibility(View.GONE);
            numeriSummary.setVisibility(View.GONE);
            SP.edit().putBoolean("numeri", true).apply();
        } else {
            numeriSwitch.setVisibility(View.VISIBLE);
            numeriSummary.setVisibility(View.VISIBLE);

            final Date date = new Date();
            // With "numeri" on, the sample time uses Locale.US digits; with it off, the dialog's
            // locale.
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

            numeriSwitch.setOnCheckedChangeListener((compoundButton, bool) -> {
                SP.edit().putBoolean("numeri", bool).apply();
                String timeStamp;
                final SimpleDateFormat sdf;
                // The font choice is offered only with "numeri" on. Turning it off hides the
                // choice and resets the font to 5 with an unscaled "fixFont5".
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
            verticalPortraitSwitch.setChecked(true);

            verticalPortraitSummary.setText(getResources().getString(R.string.verticalPortrait_On));
        } else {
            verticalPortraitSwitch.setChecked(false);
            verticalPortraitSummary.setText(getResources().getString(R.string.verticalPortrait_Off));
        }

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

            // Sets both restart flags so the clock screen is rebuilt with the new portrait layout.
            SP.edit().putBoolean("restartActivity", true).apply();
            SP.edit().putBoolean("refreshing_activity", true).apply();
        });

        //Format
        if (SP.getBoolean("format", true)) {
            // "format" true means 24-hour. The AM/PM box is shown only in 12-hour mode, where
            // "zeroH" picks between sdf12 and zeroNotShown12.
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
        // Saved on every toggle. The box is visible only in 12-hour mode.
        showAMPMcheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("showAMPM", b).apply());

        //Zero Hours
        myCalendarZero.set(Calendar.HOUR_OF_DAY, 8);
        myCalendarZero.set(Calendar.MINUTE, 30);

        // The sample time is fixed at 8:30 by the two lines above, so this summary does not follow
        // the current time.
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

            // The time-format summary is refreshed too, because its 12-hour sample depends on
            // "zeroH".
            if (b) {
                event.put("Preferences", "CP_Zero_Hours_on");

                params.putString("Preferences", "CP_Zero_Hours_on");
                zeroSummary.setText(sdf24.format(myCalendarZero.getTime()));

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

            // Turning separators on shows the landscape, portrait and blink options without
            // changing their stored values.
            if (b) {
                events.put("Preferences", "CP_Show_Separator_on");
                parameter.putString("Preferences", "CP_Show_Separator_on");
                separatorPortraitcheck.setVisibility(View.VISIBLE);
                separatorBlink.setVisibility(View.VISIBLE);
                separatorLandcheck.setVisibility(View.VISIBLE);
            } else {
                events.put("Preferences", "CP_Show_Separator_off");
                parameter.putString("Preferences", "CP_Show_Separator_off");
                // Turning separators off also clears portrait and blink. The setChecked calls fire
                // those boxes' own listeners, which write the same false value again.
                // "separatorLand" is kept.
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

        // This is a click listener, not a checked-change listener. The new state comes from the
        // stored "night" value and is pushed back onto the switch, so no listener loop arises from
        // setChecked here.
        notteSwitch.setOnClickListener(view -> {
            // The warning shows only when switching on and only until its check box has set
            // "notteDialog". The mode flips immediately either way.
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
        // The date style row is visible only while the date is shown.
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
        giornocheck.setOnCheckedChangeListener((compoundButton, b) -> {
            SP.edit().putBoolean("day", b).apply();
            // Keeps the rule that "dayEsteso" implies "day": clearing day clears the extended form
            // too. The setChecked call fires the other box's listener with false, which changes
            // nothing further.
            if (!SP.getBoolean("day", true)) {
                SP.edit().putBoolean("dayEsteso", false).apply();
                giornoEstesoCheck.setChecked(false);
            }
        });

        giornoEstesoCheck.setChecked(SP.getBoolean("dayEsteso", true));
        giornoEstesoCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            SP.edit().putBoolean("dayEsteso", b).apply();
            // Mirror of the rule above: the extended day forces "day" on. The chained listener
            // call with true changes nothing further.
            if (SP.getBoolean("dayEsteso", true)) {
                SP.edit().putBoolean("day", true).apply();
                giornocheck.setChecked(true);
            }
        });

        // Inverted: a checked box means "status" is stored as false.
        statuscheck.setChecked(!SP.getBoolean("status", false));
        statuscheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("status", !b).apply());

        prefcheck.setChecked(SP.getBoolean("pref", false));
        prefcheck.setOnCheckedChangeListener((compoundButton, b) -> SP.edit().putBoolean("pref", b).apply());

        //Set Layer Type
        setLayerType.setOnClickListener((View view) -> {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme);

            final TextView customTitle = new TextView(requireContext());
            customTitle.setTextColor(getResources().getColor(R.color.colorAccent));
            customTitle.setText(getResources().getString(R.string.setLayerType));
            customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // Margins and padding are in dp, scaled by dp to pixels. With dp = 2.0, 24 becomes 48
            // px and 12 becomes 24 px.
            params.setMargins((int) (24 * dp), (int) (24 * dp), (int) (24 * dp), (int) (12 * dp));
            customTitle.setPadding((int) (24 * dp), (int) (24 * dp), (int) (24 * dp), (int) (12 * dp));
            customTitle.setLayoutParams(params);

            builder.setCustomTitle(customTitle);

            // The list order defines the stored "layerType": 0 software, 1 hardware, 2 none. The
            // stored value is also the item checked when the dialog opens.
            final CharSequence[] entriesShowList = {getResources().getString(R.string.LAYER_TYPE_SOFTWARE), getResources().getString(R.string.LAYER_TYPE_HARDWARE), getResources().getString(R.string.LAYER_TYPE_NONE)};

            // The stored index is checked initially, so the list order must not change without
            // migrating "layerType".
            builder.setSingleChoiceItems(entriesShowList, SP.getInt("layerType", 0), (dialog, which) -> {
                Bundle parameter = new Bundle();
                Map<String, String> events = new HashMap<>();
                parameter.putString("CP_select_visualization", entriesShowList[which].toString());
                events.put("CP_select_visualization", entriesShowList[which].toString());

                // Saved on every tap. The positive button only closes the dialog.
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

            // Settings.canDrawOverlays exists only from API 23. Below that, the clock is started
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || Settings.canDrawOverlays(getContext())) {
                setClockWorld();

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.PreferencesTheme);
                builder.setTitle(getResources().getString(R.string.clockWorld));
                builder.setMessage(getResources().getString(R.string.enableWorldServiceText));
                // Opens the overlay permission screen for this package. The feature starts on a
                // later tap, once the permission is granted.
                builder.setPositiveButton(getResources().getString(R.string.dialog_OK), (dialogInterface, i) -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireActivity().getPackageName()))));

                builder.show();
            }
        });

        languageSummary.setText(CustomConstants.languages[SP.getInt("language", 0)]);
        // "language" 0..14 indexes CustomConstants.languages. The choice is read from the group
        // only on OK, so closing the dialog any other way stores nothing.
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
            okDialog.setOnClickListener(view -> {
                final DisplayMetrics dm = getResources().getDisplayMetrics();
                final Configuration conf = getResources().getConfiguration();

                // Only the checked button at the moment OK is pressed counts. Taps before that are
                // not saved.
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

                // Restart order: the intent is taken before finish(), both restart flags are
                // written, then the same activity is launched again so the new language applies.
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
            GMTSummary.setText(getResources().getString(R.string.automatic));
        } else {
            // The stored offset -12..+12 plus 12 gives the index into displayedNP, so -5 shows
            // entry 7.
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

            // tz is the fixed GMT zone, which has no daylight saving, so every tz.getDSTSavings()
            // below stores an offset of 0.
            tz = TimeZone.getTimeZone("GMT");

            Bundle parameter = new Bundle();
            Map<String, String> events = new HashMap<>();
            parameter.putString("CP_Select_GMT", GMTSummary.getText().toString());
            events.put("CP_Select_GMT", GMTSummary.getText().toString());

            // The manual offset picker and the clock/alarm target rows are shown only while
            // automatic mode is off.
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

            // Blocking descendant focus keeps the picker's inner text field from taking typed
            // input, so the value only changes by scrolling within 0..24.
            GMTPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The picker index runs 0..24 and stands for offsets -12..+12. The index is the stored
            // "GMT" value plus 12, so offset +3 shows as 15 and index 9 stores -3.
            GMTPicker.setMinValue(0);
            GMTPicker.setMaxValue(24);
            // Without wrapping, the wheel stops at +12 and -12 instead of jumping from one end to
            // the other.
            GMTPicker.setWrapSelectorWheel(false);
            // This is set after the range because NumberPicker needs at least max - min + 1 = 25
            // displayed values. CustomConstants.displayedNP must keep that length, since the
            // summary lines index it the same way.
            GMTPicker.setDisplayedValues(CustomConstants.displayedNP);
            GMTPicker.setValue(SP.getInt("GMT", 0) + 12);

            // Each scroll step is saved at once. The dialog's OK button only closes it.
            GMTPicker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
                // Converts the picker index back to an offset: 0 stores -12, 12 stores 0 and 24
                // stores +12.
                SP.edit().putInt("GMT", newVal - 12).apply();
                GMTSummary.setText(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]);
            });
            // The row toggles on the stored "GMTAuto" value, not on the switch state. The switch
            // is only set to mirror the stored value.
            GMTAutoLayout.setOnClickListener((View view1) -> {
                if (SP.getBoolean("GMTAuto", true)) {
                    GMTSwitch.setChecked(false);
                    SP.edit().putBoolean("GMTAuto", false).apply();
                    GMTPicker.setEnabled(true);
                    // Switching to manual starts from offset 0 (index 12) and turns both targets
                    // on, because a manual offset with neither target gets reverted to automatic
                    // below.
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
            toClockLayout.setOnClickListener(view12 -> {
                if (SP.getBoolean("GMTtoClock", true)) {
                    SP.edit().putBoolean("GMTtoClock", false).apply();
                    toClockcheck.setChecked(false);
                    // Rule: a manual offset must apply to at least the clock or the alarm.
                    // Clearing the last target falls back to automatic mode, resets the offset to
                    // 0 and hides the target rows.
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
            toAlarmLayout.setOnClickListener(view13 -> {
                if (SP.getBoolean("GMTtoAlarm", true)) {
                    SP.edit().putBoolean("GMTtoAlarm", false).apply();
                    toAlarmcheck.setChecked(false);
                    // Same fallback as for the clock target. With both targets off, automatic mode
                    // and offset 0 come back.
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
            okDialog.setOnClickListener(view14 -> dialog.dismiss());
            dialog.show();
        });

        //Screen saver
        daydream.setOnClickListener((View v) -> {
            Bundle parameter = new Bundle();
            Map<String, String> events = new HashMap<>();
            parameter.putString("CP_Screen_Saver", "clicked");
            events.put("CP_Screen_Saver", "clicked");

            // The warning is skipped once its check box has set "daydreamDialog". Both paths open
            // the same settings screen.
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

                    final Intent intent = new Intent(Settings.ACTION_DREAM_SETTINGS);
                    // A device without a screen-saver settings screen throws
                    // ActivityNotFoundException. It is caught and reported in a dialog instead.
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

        // Handled only by the host. Nothing happens when no listener is attached.
        tryExtra.setOnClickListener(view -> {
            if (listener != null) {
                listener.onUpdateSettingsFromFrag2("tryExtra");
            }
        });
    }
}
