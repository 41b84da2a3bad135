/*
 * A settings screen for a home-screen clock widget: onCreate loads every stored value into fields,
 * applies the chosen language, binds each row of the layout to a toggle or a dialog, starts
 * WidgetService and fills in the next-alarm summary. Every toggle and dialog writes its change
 * straight back to the default SharedPreferences under a fixed string key, keeping the matching
 * field and summary text in step. The choice dialogs pre-check the radio button that matches the
 * stored index and map the checked id back to an index, and the label arrays are read with those
 * same indexes, so their order must match. A preview dialog draws the current time in the chosen
 * font and color; it and the flip-clock option are offered only inside a trial window or with a
 * purchase flag. onResume records the screen width for the preview, and onStop raises a flag in
 * the preferences.
 */
package com.pelteria.app.huge80sclock;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ui.BaseActivity;
import ui.BaseDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.chrono.HijrahDate;
import java.time.chrono.JapaneseDate;
import java.time.chrono.MinguoDate;
import java.time.chrono.ThaiBuddhistDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import numerals.NumberLocaleChecker;

import persian.DateSnapshot;
import persian.PatternDateFormatter;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SettingsWidgetActivity extends BaseActivity {

	/**
	 * Width of the default display in pixels, set in onResume; showPreview scales the preview text
	 * from it, so it is zero until the activity has resumed once.
	 */
	private int screenWidth;
	/**
	 * Index 0–9 into colorLabels and colorHexValues. 8 means the picker color in customColor and 9
	 * means the hex text in manualColor.
	 */
	private int colorIndex;
	/**
	 * ARGB int chosen in the color picker. loadPreferences defaults it to -1, which is opaque
	 * white (0xFFFFFFFF).
	 */
	private int customColor;
	/**
	 * Hex text from the manual-color dialog, stored as typed. The dialog only accepts six hex
	 * digits, and showPreview adds a leading '#' when there is none.
	 */
	private String manualColor;
	/**
	 * Index 0–10 matching fontLabels, the radio ids in onFontChecked and the cases in showPreview.
	 */
	private int fontIndex;

	private TextView alarmSummary;
	private TextView colorBackSummary;
	private TextView colorSummary;
	private TextView fontSummary;
	private CheckBox squareCheck;
	private CheckBox separatorCheck;
	private CheckBox dayCheck;
	private CheckBox dayEstesoCheck;
	private CheckBox dateCheck;
	private CheckBox secondsCheck;
	private CheckBox alarmNotificationCheck;
	private CheckBox meteoNotificationCheck;

	/**
	 * Each of these boolean and index fields mirrors one preference key. The toggle methods flip
	 * the field first, then copy it to the checkbox and the preferences, so the field rather than
	 * the view is the source of truth.
	 */
	private boolean dateEnabled;
	private boolean dayEnabled;
	private boolean dayEstesoEnabled;
	private boolean secondsEnabled;
	private boolean blinkEnabled;
	private boolean ampmEnabled;
	private boolean squareEnabled;
	private boolean flipClockEnabled;
	private TextView alarmShownSummary;
	private SharedPreferences prefs;
	private int languageIndex;
	private boolean numeralsEnabled;
	private Locale locale;
	private boolean format24h;
	private boolean zeroHour;
	private int gmtIndex;
	private boolean gmtAuto;
	private boolean gmtToAlarm;
	private boolean alarmSet;
	private int alarmOffset;
	private boolean fiveMinuteOffset;

	/**
	 * Order must match the colorIndex values assigned in onColorChecked and the cases in
	 * showColorDialog.
	 */
	private final int[] colorLabels = {
			R.string.white,
			R.string.black,
			R.string.red,
			R.string.green,
			R.string.yellow,
			R.string.blue,
			R.string.fuchsia,
			R.string.lightBlue,
			R.string.customColor,
			R.string.manualColor
	};

	/**
	 * Static and not final, so showPreview's writes to entries 8 and 9 persist for the whole
	 * process and are shared by every instance. Entries 0–7 are fixed colors read directly by
	 * index.
	 */
	private static final String[] colorHexValues = {
			"#FFFFFF",
			"#000000",
			"#FF0000",
			"#00FF00",
			"#FFFF00",
			"#0000FF",
			"#FF00FF",
			"#00BCD4",
			"#FFFFFF",
			"#FFFFFF"
	};

	/**
	 * Indexed by fontIndex; the order follows the radio-id chain in onFontChecked.
	 */
	private static final int[] fontLabels = {
			R.string.font_default,
			R.string.font_web,
			R.string.font_thick,
			R.string.font_old,
			R.string.font_ubuntu,
			R.string.font_android,
			R.string.font_B612Mono,
			R.string.font_CourierPrime,
			R.string.font_segments,
			R.string.font_roboto,
			R.string.font_roboto2
	};

	private Locale formatLocale;
	/**
	 * Indexed by alarmShownIndex 0–2 as set by onAlarmShownChecked. resetWidgetDefaults stores 2,
	 * the last entry.
	 */
	private static final int[] alarmShownLabels = {
			R.string.totAlarmShown,
			R.string.onlyIconShown,
			R.string.noAlarmShown
	};
	/**
	 * Twenty-five offsets running from +12 down to -12. updateNextAlarm reads gmtOffsets[gmtIndex
	 * + 12], so gmtIndex must stay within -12..12: gmtIndex 0 gives entry 12 "GMT+0:00", and
	 * gmtIndex 3 gives entry 15 "GMT-3:00". Any value outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final String[] gmtOffsets = {
			"GMT+12:00",
			"GMT+11:00",
			"GMT+10:00",
			"GMT+9:00",
			"GMT+8:00",
			"GMT+7:00",
			"GMT+6:00",
			"GMT+5:00",
			"GMT+4:00",
			"GMT+3:00",
			"GMT+2:00",
			"GMT+1:00",
			"GMT+0:00",
			"GMT-1:00",
			"GMT-2:00",
			"GMT-3:00",
			"GMT-4:00",
			"GMT-5:00",
			"GMT-6:00",
			"GMT-7:00",
			"GMT-8:00",
			"GMT-9:00",
			"GMT-10:00",
			"GMT-11:00",
			"GMT-12:00"
	};
	/**
	 * Millisecond timestamp compared with System.currentTimeMillis(). Until the current time
	 * passes it, the preview button is shown even without a purchase; the default of 0 means the
	 * window is already over.
	 */
	private long previewOneDay;
	/**
	 * Same rule as previewOneDay, but it gates the flip-clock checkbox in the font dialog.
	 */
	private long flipClockOneDay;
	private boolean previewPurchased;
	private boolean flipClockPurchased;
	private boolean digitalSubscription;
	private boolean allFeaturesPurchased;
	private boolean meteoEnabled;
	private int colorBackIndex;
	private int customColorBack;
	/**
	 * Indexed by dateStyleIndex: 0 is the locale's medium date format and 1–5 are the fixed field
	 * orders built in the date-style code.
	 */
	private static final int[] dateStyleLabels = {
			R.string.font_default,
			R.string.ddmmyyyy,
			R.string.mmddyyyy,
			R.string.ddmmmyyyy,
			R.string.mmmddyyyy,
			R.string.yyyymmdd
	};
	/**
	 * Indexed by colorBackIndex 0–9: 7 opens the color picker, and 8 and 9 are the last two
	 * entries. loadPreferences defaults to 8 and resetWidgetDefaults writes 9.
	 */
	private final int[] colorBackLabels = {
			R.string.red,
			R.string.green,
			R.string.yellow,
			R.string.blue,
			R.string.fuchsia,
			R.string.orange,
			R.string.lightBlue,
			R.string.customColor,
			R.string.semitransparent,
			R.string.transparent
	};
	private int dateStyleIndex;
	/**
	 * separatorIndex 0–2 points here; cycleDateSeparator steps through the entries in order and
	 * wraps back to 0.
	 */
	private final String[] dateSeparators = {
			"/", ".", " "
	};
	private int separatorIndex;
	private String separatorText;
	/**
	 * These date fragments are built from one captured Date in showDateStyleDialog.
	 * cycleDateSeparator, onDateStyleChecked and onZeroDateToggled reuse them, so they hold valid
	 * text only after that dialog has been opened.
	 */
	private String dayText;
	private String monthText;
	private String monthNameText;
	private String yearText;
	private String dateCombined;
	private String dateText;
	private boolean zeroDateEnabled;
	private SimpleDateFormat dayFormat;
	private SimpleDateFormat monthFormat;
	private SimpleDateFormat yearFormat;
	private SimpleDateFormat monthNameFormat;
	/**
	 * The calendar snapshots are assigned only on API 26 and above in showDateStyleDialog; every
	 * read of them is behind the same version check.
	 */
	private HijrahDate hijrahDate;
	private DateTimeFormatter dateTimeFormatter;
	private ThaiBuddhistDate thaiBuddhistDate;
	private MinguoDate minguoDate;
	private JapaneseDate japaneseDate;
	/**
	 * 0 is Gregorian and 1–5 select the Hijrah, Japanese, Minguo, Thai Buddhist or Persian
	 * snapshot when the preview text is formatted.
	 */
	private int otherDateIndex;
	private DateSnapshot persianDate;
	private PatternDateFormatter persianFormatter;
	private int alarmShownIndex;


	/**
	 * Opens the store listing of the system clock app. It tries the market: scheme first, and if
	 * no activity can handle that it opens the web listing instead. Both intents open outside this
	 * task's history.
	 */
	private void openDeskClockStore(DialogInterface dialogInterface, int i) {
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.deskclock"));
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			startActivity(marketIntent);
		} catch (ActivityNotFoundException e) { //if Google Play is not installed
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.deskclock"));
			webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			startActivity(webIntent);
		}
	}

	private static void dismissAlertDialog(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

	/**
	 * Maps the checked radio id to a font index. An id that matches no branch leaves fontIndex
	 * unchanged, but the value is still written back and the summary is refreshed.
	 */
	private void onFontChecked(RadioGroup radioFontGroup, int checkedId) {
		if (checkedId==R.id.font_default) fontIndex=0;
		else if (checkedId==R.id.font_web) fontIndex=1;
		else if (checkedId==R.id.font_thick) fontIndex=2;
		else if (checkedId==R.id.font_old) fontIndex=3;
		else if (checkedId==R.id.font_ubuntu) fontIndex=4;
		else if (checkedId==R.id.font_android) fontIndex=5;
		else if (checkedId==R.id.font_B612Mono) fontIndex=6;
		else if (checkedId==R.id.font_CourierPrime) fontIndex=7;
		else if (checkedId==R.id.font_segments) fontIndex=8;
		else if (checkedId==R.id.font_roboto) fontIndex=9;
		else if (checkedId==R.id.font_roboto2) fontIndex=10;

		// apply() writes asynchronously, so the field, not a later read of the preferences, is
		// what the rest of this screen uses at once.
		prefs.edit().putInt("fontWidget", fontIndex).apply();
		fontSummary.setText(fontLabels[fontIndex]);
	}

	/**
	 * Restores a fixed set of widget settings (square, day, date and blink off; alarm display 2;
	 * text color 0; background 9; AM/PM off) and syncs each field and its view. The extended-day
	 * checkbox is only disabled here; its checked state and preference are left as they were.
	 */
	private void resetWidgetDefaults(CheckBox amPmCheck, DialogInterface dialogInterface, int i) {
		prefs.edit().putBoolean("squareWidget", false).apply();
		squareEnabled = false;
		squareCheck.setChecked(false);
		prefs.edit().putBoolean("dayWidget", false).apply();
		dayEnabled = false;
		dayCheck.setChecked(false);
		dayEstesoCheck.setEnabled(false);
		prefs.edit().putBoolean("dateWidget", false).apply();
		dateEnabled = false;
		dateCheck.setChecked(false);
		prefs.edit().putBoolean("blinkWidget", false).apply();
		blinkEnabled = false;
		separatorCheck.setChecked(false);
		prefs.edit().putInt("show_alarm_widget", 2).apply();
		alarmShownIndex = 2;
		alarmShownSummary.setText(alarmShownLabels[alarmShownIndex]);
		prefs.edit().putInt("colorWidget", 0).apply();
		colorIndex = 0;
		colorSummary.setText(colorLabels[colorIndex]);
		prefs.edit().putInt("colorBackWidget", 9).apply();
		colorBackIndex = 9;
		colorBackSummary.setText(colorBackLabels[colorBackIndex]);
		prefs.edit().putBoolean("showAMPMWidget", false).apply();
		ampmEnabled = false;
		amPmCheck.setChecked(false);
	}

	/**
	 * The new flip-clock state is persisted before any dialog appears. Turning it on offers the
	 * reset of widget defaults; the negative button has no listener and leaves every other setting
	 * as it is.
	 */
	private void onFlipClockToggled(CheckBox amPmCheck, CompoundButton compoundButton, boolean isChecked) {
		prefs.edit().putBoolean("FlipClockWidget", isChecked).apply();
		flipClockEnabled = isChecked;
		if (flipClockEnabled){
			AlertDialog.Builder warning = new AlertDialog.Builder(this, R.style.PreferencesTheme);
			warning.setTitle(getResources().getString(R.string.flipClock));
			warning.setMessage(getResources().getString(R.string.flipClockWidget));
			warning.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> {
				// Reset widget defaults
				resetWidgetDefaults(amPmCheck, dialog, which);
			});
			warning.setNegativeButton(getResources().getString(R.string.flipClockWidgetDontAdapt), null);
			warning.show();
		}
	}

	private static void dismissFontDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * The radio matching fontIndex is checked before the change listener is attached, so opening
	 * the dialog does not rewrite the preference. The same order holds for the flip-clock checkbox
	 * further down.
	 */
	private void showFontDialog(CheckBox amPmCheck, View view) {
		BaseDialog fontDialog = new BaseDialog(this, R.style.PreferencesTheme);
		fontDialog.setCanceledOnTouchOutside(true);
		fontDialog.setContentView(R.layout.dialog_fonts);
		RadioGroup radioFontGroup = fontDialog.findViewById(R.id.radioFontsGroup);
		final RadioButton radioFontDefault = fontDialog.findViewById(R.id.font_default);
		final RadioButton radioFontWeb = fontDialog.findViewById(R.id.font_web);
		final RadioButton radioFontThick = fontDialog.findViewById(R.id.font_thick);
		final RadioButton radioFontOld = fontDialog.findViewById(R.id.font_old);
		final RadioButton radioFontUbuntu = fontDialog.findViewById(R.id.font_ubuntu);
		final RadioButton radioFontAndroid = fontDialog.findViewById(R.id.font_android);
		final RadioButton radioFontB612Mono = fontDialog.findViewById(R.id.font_B612Mono);
		final RadioButton radioFontCourierPrime = fontDialog.findViewById(R.id.font_CourierPrime);
		final RadioButton radioFontSegments = fontDialog.findViewById(R.id.font_segments);
		final RadioButton radioFontRoboto = fontDialog.findViewById(R.id.font_roboto);
		final RadioButton radioFontRoboto2 = fontDialog.findViewById(R.id.font_roboto2);
		final CheckBox fontClockCheck = fontDialog.findViewById(R.id.fontToClock);
		final CheckBox flipClockCheck = fontDialog.findViewById(R.id.flipClock);

		// The option to apply the font to the clock is always hidden on this screen.
		fontClockCheck.setVisibility(View.GONE);

		switch (fontIndex){
			case 0:
				radioFontDefault.setChecked(true);
				break;
			case 1:
				radioFontWeb.setChecked(true);
				break;
			case 2:
				radioFontThick.setChecked(true);
				break;
			case 3:
				radioFontOld.setChecked(true);
				break;
			case 4:
				radioFontUbuntu.setChecked(true);
				break;
			case 5:
				radioFontAndroid.setChecked(true);
				break;
			case 6:
				radioFontB612Mono.setChecked(true);
				break;
			case 7:
				radioFontCourierPrime.setChecked(true);
				break;
			case 8:
				radioFontSegments.setChecked(true);
				break;
			case 9:
				radioFontRoboto.setChecked(true);
				break;
			case 10:
				radioFontRoboto2.setChecked(true);
				break;
		}

		radioFontGroup.setOnCheckedChangeListener((radioGroup, rbId) -> {
			// Save new index and update UI
			onFontChecked(radioFontGroup, rbId);
		});

		flipClockCheck.setChecked(flipClockEnabled);
		flipClockCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// Save new flip_clock state and update UI
			onFlipClockToggled(amPmCheck, buttonView, isChecked);
		});

		// The flip-clock option is hidden only when the trial time has passed and none of the
		// three purchase flags is set. With flipClockOneDay at its default 0 and no purchases, it
		// is hidden.
		if (System.currentTimeMillis() > flipClockOneDay && !flipClockPurchased && !digitalSubscription && !allFeaturesPurchased) {
			flipClockCheck.setVisibility(View.GONE);
		} else {
			flipClockCheck.setVisibility(View.VISIBLE);
		}

		Button okDialog = fontDialog.findViewById(R.id.okDialog);
		okDialog.setOnClickListener(view1 -> dismissFontDialog(fontDialog, view1));

		// Show preview only if Premium purchased or Free trial
		Button previewDialog = fontDialog.findViewById(R.id.previewDialog);
		// Same gate as the flip-clock option, but using previewOneDay and the preview purchase
		// flag. The click handler is bound only when the button is visible.
		if (System.currentTimeMillis() > previewOneDay && !previewPurchased && !digitalSubscription && !allFeaturesPurchased) {
			previewDialog.setVisibility(View.GONE);
		} else {
			previewDialog.setVisibility(View.VISIBLE);
			bindPreviewButton(previewDialog);
		}

		fontDialog.show();
	}

	/**
	 * Maps the checked radio to a background index. The custom choice stores index 7 at once,
	 * whether the picker is later confirmed or cancelled; only OK in the picker replaces
	 * customColorBack and its preference.
	 */
	private void onColorBackChecked(RadioGroup radioColorsBackGroup, int checkedId) {
		if (checkedId==R.id.red) colorBackIndex=0;
		else if (checkedId==R.id.green) colorBackIndex=1;
		else if (checkedId==R.id.yellow) colorBackIndex=2;
		else if (checkedId==R.id.blue) colorBackIndex=3;
		else if (checkedId==R.id.fuchsia) colorBackIndex=4;
		else if (checkedId==R.id.orange) colorBackIndex=5;
		else if (checkedId==R.id.lightBlue) colorBackIndex=6;
		else if (checkedId==R.id.customColor) {
			colorBackIndex=7;
			// The picker opens on the last saved custom background color, which is -1 (white)
			// before any choice.
			AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, customColorBack, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					prefs.edit().putInt("customColorBackWidget", color).apply();
					customColorBack = color;
				}

				// Don't do anything if dialog canceled
				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
					;
				}

			});
			colorPickerDialog.show();
		}
		else if (checkedId==R.id.semitransparent) colorBackIndex=8;
		else if (checkedId==R.id.transparent) colorBackIndex=9;

		prefs.edit().putInt("colorBackWidget", colorBackIndex).apply();
		colorBackSummary.setText(colorBackLabels[colorBackIndex]);
	}

	private static void dismissColorBackDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Builds the background-color dialog with the radio for colorBackIndex pre-checked. Changes
	 * are saved by onColorBackChecked as they happen, and OK only closes the dialog.
	 */
	private void showColorBackDialog(View view) {
		BaseDialog colorBackDialog = new BaseDialog(this, R.style.PreferencesTheme);
		colorBackDialog.setCanceledOnTouchOutside(true);
		colorBackDialog.setContentView(R.layout.dialog_colors_widget_back);
		RadioGroup radioColorsBackGroup = colorBackDialog.findViewById(R.id.radioColorsGroup);
		final RadioButton radioRed = colorBackDialog.findViewById(R.id.red);
		final RadioButton radioGreen = colorBackDialog.findViewById(R.id.green);
		final RadioButton radioYellow = colorBackDialog.findViewById(R.id.yellow);
		final RadioButton radioBlue = colorBackDialog.findViewById(R.id.blue);
		final RadioButton radioFuchsia = colorBackDialog.findViewById(R.id.fuchsia);
		final RadioButton radioOrange = colorBackDialog.findViewById(R.id.orange);
		final RadioButton radioLightBlue = colorBackDialog.findViewById(R.id.lightBlue);
		final RadioButton radioCustom = colorBackDialog.findViewById(R.id.customColor);
		final RadioButton radioSemitransparent = colorBackDialog.findViewById(R.id.semitransparent);
		final RadioButton radioTransparent = colorBackDialog.findViewById(R.id.transparent);

		switch (colorBackIndex){
			case 0:
				radioRed.setChecked(true);
				break;
			case 1:
				radioGreen.setChecked(true);
				break;
			case 2:
				radioYellow.setChecked(true);
				break;
			case 3:
				radioBlue.setChecked(true);
				break;
			case 4:
				radioFuchsia.setChecked(true);
				break;
			case 5:
				radioOrange.setChecked(true);
				break;
			case 6:
				radioLightBlue.setChecked(true);
				break;
			case 7:
				radioCustom.setChecked(true);
				break;
			case 8:
				radioSemitransparent.setChecked(true);
				break;
			case 9:
				radioTransparent.setChecked(true);
				break;
		}
		// For Persian and Arabic locales the custom-color radio is hidden, so only the fixed
		// choices can be picked there.
		if (locale.getLanguage().equals("fa") || locale.getLanguage().equals("ar")){
			radioCustom.setVisibility(View.GONE);
		} else {
			radioCustom.setVisibility(View.VISIBLE);
		}

		radioColorsBackGroup.setOnCheckedChangeListener((radioGroup, rbId) -> {
			// Save new index and update UI
			onColorBackChecked(radioColorsBackGroup, rbId);
		});

		Button okDialog = colorBackDialog.findViewById(R.id.okDialog);
		okDialog.setOnClickListener(view1 -> dismissColorBackDialog(colorBackDialog, view1));

		colorBackDialog.show();
	}

	/**
	 * Advances the separator 0→1→2→0, persists it, and rebuilds the preview from the cached day,
	 * month, month-name and year text. For example, with dayText "7" and monthText "4", moving
	 * from "/" to "." turns style 1 into "7.4." followed by yearText. Style 0 ignores the
	 * separator and uses the locale format instead.
	 */
	private void cycleDateSeparator(TextView dateSeparatorText, DateFormat style, Date currDate, TextView dateExampleText, View view) {
		if (separatorIndex==0) separatorIndex = 1;
		else if (separatorIndex==1) separatorIndex = 2;
		else if (separatorIndex==2) separatorIndex = 0;

		prefs.edit().putInt("separatorDateWidget", separatorIndex).apply();
		// The resource string is used as a format pattern that receives the separator as its
		// argument.
		dateSeparatorText.setText(String.format(getResources().getString(R.string.separatorDateWidget),dateSeparators[separatorIndex]));

		separatorText = dateSeparators[separatorIndex];

		switch (dateStyleIndex){
			case 1:
				// DD/MM/YYYY
				dateCombined = dayText + separatorText + monthText + separatorText + yearText;
				break;
			case 2:
				// MM/DD/YYYY
				dateCombined = monthText + separatorText + dayText + separatorText + yearText;
				break;
			case 3:
				// DD/MMM/YYYY
				dateCombined = dayText + separatorText + monthNameText + separatorText + yearText;
				break;
			case 4:
				// MMM/DD/YYYY
				dateCombined = monthNameText + separatorText + dayText + separatorText + yearText;
				break;
			case 5:
				// YYYY/MM/DD
				dateCombined = yearText + separatorText + monthText + separatorText + dayText;
				break;
		}

		if (dateStyleIndex == 0) {
			dateText = style.format(currDate);
		}else{
			dateText = dateCombined;
		}
		// Digit conversion runs only when NumberLocaleChecker reports it applies and the numerals
		// setting is on.
		if (new NumberLocaleChecker().isApplicable() && numeralsEnabled) {
			dateText = new NumberLocaleChecker().convertDigits(dateText);
		}
		dateExampleText.setText(dateText);
	}

	/**
	 * Sets the date style from the checked radio and builds the custom string. On API 26 and above
	 * it also picks the patterns used for the non-Gregorian calendars, then persists the style,
	 * greys out the zero and separator controls for style 0, and refreshes the preview and
	 * summary.
	 */
	private void onDateStyleChecked(DateFormat style, Date currDate, CheckBox zeroDateCheck, TextView dateSeparatorText, TextView dateExampleText, TextView dateStyleSummary, RadioGroup radioDateStylesGroup, int checkedId) {
		if (checkedId==R.id.defaultStyle) {
			dateStyleIndex = 0;
			dateText = style.format(currDate);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, y");
				persianFormatter = new PatternDateFormatter("F j, Y");
			}
		}
		else if (checkedId==R.id.ddmmyyyy) {
			dateStyleIndex = 1;
			// DD/MM/YYYY
			dateCombined = dayText + separatorText + monthText + separatorText + yearText;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				dateTimeFormatter = DateTimeFormatter.ofPattern("d.M.y");
				persianFormatter = new PatternDateFormatter("j.n.Y");
			}
		}
		else if (checkedId==R.id.mmddyyyy) {
			dateStyleIndex = 2;
			// MM/DD/YYYY
			dateCombined = monthText + separatorText + dayText + separatorText + yearText;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				dateTimeFormatter = DateTimeFormatter.ofPattern("M.d.y");
				persianFormatter = new PatternDateFormatter("n.j.Y");
			}
		}
		else if (checkedId==R.id.EEEddmmmyyyy) {
			dateStyleIndex = 3;
			// DD/MMM/YYYY
			dateCombined = dayText + separatorText + monthNameText + separatorText + yearText;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				dateTimeFormatter = DateTimeFormatter.ofPattern("d MMM y");
				persianFormatter = new PatternDateFormatter("j F Y");
			}
		}
		else if (checkedId==R.id.EEEmmmddyyyy) {
			dateStyleIndex = 4;
			// MMM/DD/YYYY
			dateCombined = monthNameText + separatorText + dayText + separatorText + yearText;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d.y");
				persianFormatter = new PatternDateFormatter("F j.Y");
			}
		}
		else if (checkedId==R.id.yyyymmdd) {
			dateStyleIndex = 5;
			// YYYY/MM/DD
			dateCombined = yearText + separatorText + monthText + separatorText + dayText;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				dateTimeFormatter = DateTimeFormatter.ofPattern("y.M.d");
				persianFormatter = new PatternDateFormatter("Y.n.j");
			}
		}

		prefs.edit().putInt("dateStyleWidget", dateStyleIndex).apply();
		// Style 0 uses the locale's own format, so padding and separator have no effect; the
		// controls are disabled and greyed to match.
		if (dateStyleIndex == 0) {
			zeroDateCheck.setEnabled(false);
			zeroDateCheck.setTextColor(getResources().getColor(R.color.gray));
			dateSeparatorText.setEnabled(false);
			dateSeparatorText.setTextColor(getResources().getColor(R.color.gray));
		} else {
			zeroDateCheck.setEnabled(true);
			zeroDateCheck.setTextColor(getResources().getColor(R.color.colorAccent));
			dateSeparatorText.setEnabled(true);
			dateSeparatorText.setTextColor(getResources().getColor(R.color.colorAccent));
		}

		if (dateStyleIndex == 0) {
			dateText = style.format(currDate);
		}else{
			dateText = dateCombined;
		}
		// Digits are converted before the calendar switch below. When otherDateIndex is not 0, the
		// calendar-formatted text replaces dateText, so that text is shown without this
		// conversion.
		if (new NumberLocaleChecker().isApplicable() && numeralsEnabled) {
			dateText = new NumberLocaleChecker().convertDigits(dateText);
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			switch (otherDateIndex) {
				case 1:
					dateText = dateTimeFormatter.format(hijrahDate);
					break;
				case 2:
					dateText = dateTimeFormatter.format(japaneseDate);
					break;
				case 3:
					dateText = dateTimeFormatter.format(minguoDate);
					break;
				case 4:
					dateText = dateTimeFormatter.format(thaiBuddhistDate);
					break;
				case 5:
					dateText = persianFormatter.format(persianDate);
					break;
			}
		}
		dateExampleText.setText(dateText);
		// Show dateStyle summary
		dateStyleSummary.setText(dateStyleLabels[dateStyleIndex]);
	}

	/**
	 * Opens the system alarm list with request code 5, which onActivityResult uses to refresh the
	 * next-alarm summary on return. Any exception from the launch shows a dialog that can open the
	 * store listing instead.
	 */
	private void openAlarmList(View view){
		Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
		try {
			startActivityForResult(intent,5);
		} catch (Exception e) {
			// DOES NOT exist a system alarm
			AlertDialog.Builder warning = new AlertDialog.Builder(this, R.style.PreferencesTheme);
			warning.setTitle(getResources().getString(android.R.string.dialog_alert_title));
			warning.setMessage(getResources().getString(R.string.no_alarm_system));
			warning.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> openDeskClockStore(dialog, which));
			warning.setNegativeButton(getResources().getString(android.R.string.cancel), (dialog, which) -> dismissAlertDialog(dialog, which));
			warning.show();
		}
	}

	/**
	 * Switches the day and month patterns between padded ("dd"/"MM") and unpadded ("d"/"M"), so
	 * day 7 of month 4 formats as "07" and "04" or as "7" and "4". It rebuilds only dayText and
	 * monthText, reuses the cached month name and year, and persists the flag.
	 */
	private void onZeroDateToggled(Date currDate, DateFormat style, TextView dateExampleText, CompoundButton compoundButton, boolean isChecked) {
		zeroDateEnabled = isChecked;
		prefs.edit().putBoolean("zeroDateWidget", isChecked).apply();
		zeroDateEnabled = isChecked;

		if (zeroDateEnabled){
			dayFormat = new SimpleDateFormat("dd", locale);
			monthFormat = new SimpleDateFormat("MM", locale);
		} else {
			dayFormat = new SimpleDateFormat("d", locale);
			monthFormat = new SimpleDateFormat("M", locale);
		}
		System.out.println("zeroDateWidget " + zeroDateEnabled + " " + dateStyleIndex);
		dayText = dayFormat.format(currDate);
		monthText = monthFormat.format(currDate);
		switch (dateStyleIndex){
			case 1:
				// DD/MM/YYYY
				dateCombined = dayText + separatorText + monthText + separatorText + yearText;
				break;
			case 2:
				// MM/DD/YYYY
				dateCombined = monthText + separatorText + dayText + separatorText + yearText;
				break;
			case 3:
				// DD/MMM/YYYY
				dateCombined = dayText + separatorText + monthNameText + separatorText + yearText;
				break;
			case 4:
				// MMM/DD/YYYY
				dateCombined = monthNameText + separatorText + dayText + separatorText + yearText;
				break;
			case 5:
				// YYYY/MM/DD
				dateCombined = yearText + separatorText + monthText + separatorText + dayText;
				break;
		}

		if (dateStyleIndex == 0) {
			dateText = style.format(currDate);
		}else{
			dateText = dateCombined;
		}
		if (new NumberLocaleChecker().isApplicable() && numeralsEnabled) {
			dateText = new NumberLocaleChecker().convertDigits(dateText);
		}
		dateExampleText.setText(dateText);
	}

	private static void dismissDateStyleDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Persists the calendar choice and hides the padding and separator controls for every calendar
	 * other than Gregorian, since those calendars use fixed patterns. The preview is cleared and
	 * stays empty until the date style changes or the dialog is opened again.
	 */
	private void onOtherDateFormatChecked(CheckBox zeroDateCheck, TextView dateSeparatorText, TextView dateExampleText, RadioGroup radioDateOthersGroup, int checkedId) {
		if (checkedId==R.id.gregorianDate) {
			otherDateIndex = 0;
			zeroDateCheck.setVisibility(View.VISIBLE);
			dateSeparatorText.setVisibility(View.VISIBLE);
		}
		else if (checkedId==R.id.HijrahDate) {
			otherDateIndex = 1;
			zeroDateCheck.setVisibility(View.GONE);
			dateSeparatorText.setVisibility(View.GONE);
		}
		else if (checkedId==R.id.JapaneseDate) {
			otherDateIndex = 2;
			zeroDateCheck.setVisibility(View.GONE);
			dateSeparatorText.setVisibility(View.GONE);
		}
		else if (checkedId==R.id.MinguoDate) {
			otherDateIndex = 3;
			zeroDateCheck.setVisibility(View.GONE);
			dateSeparatorText.setVisibility(View.GONE);
		}
		else if (checkedId==R.id.ThaiBuddhistDate) {
			otherDateIndex = 4;
			zeroDateCheck.setVisibility(View.GONE);
			dateSeparatorText.setVisibility(View.GONE);
		}
		else if (checkedId==R.id.PersianDate) {
			otherDateIndex = 5;
			zeroDateCheck.setVisibility(View.GONE);
			dateSeparatorText.setVisibility(View.GONE);
		}

		prefs.edit().putInt("otherDateFormatsWidget", otherDateIndex).apply();
		dateExampleText.setText("");
	}

	private static void dismissOtherDateDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Pre-checks the radio for otherDateIndex before the listener is attached, so opening the
	 * dialog saves nothing. The views passed in belong to the date-style dialog that opened this
	 * one.
	 */
	private void showOtherDateDialog(CheckBox zeroDateCheck, TextView dateSeparatorText, TextView dateExampleText, View view) {
		BaseDialog otherDateDialog = new BaseDialog(this, R.style.PreferencesTheme);
		otherDateDialog.setCanceledOnTouchOutside(true);
		otherDateDialog.setContentView(R.layout.dialog_other_date_formats);
		RadioGroup radioDateOthersGroup = otherDateDialog.findViewById(R.id.radioOtherDatesGroup);
		final RadioButton radioGregorian = otherDateDialog.findViewById(R.id.gregorianDate);
		final RadioButton radioHijrah = otherDateDialog.findViewById(R.id.HijrahDate);
		final RadioButton radioJapanese = otherDateDialog.findViewById(R.id.JapaneseDate);
		final RadioButton radioMinguo = otherDateDialog.findViewById(R.id.MinguoDate);
		final RadioButton radioThai = otherDateDialog.findViewById(R.id.ThaiBuddhistDate);
		final RadioButton radioPersian = otherDateDialog.findViewById(R.id.PersianDate);

		switch (otherDateIndex){
			case 0:
				radioGregorian.setChecked(true);
				break;
			case 1:
				radioHijrah.setChecked(true);
				break;
			case 2:
				radioJapanese.setChecked(true);
				break;
			case 3:
				radioMinguo.setChecked(true);
				break;
			case 4:
				radioThai.setChecked(true);
				break;
			case 5:
				radioPersian.setChecked(true);
				break;
		}

		radioDateOthersGroup.setOnCheckedChangeListener((radioGroup, rbId) -> {
			// Save new index and update UI
			onOtherDateFormatChecked(zeroDateCheck, dateSeparatorText, dateExampleText, radioDateOthersGroup, rbId);
		});

		Button okDialog = otherDateDialog.findViewById(R.id.okDialog);
		okDialog.setOnClickListener(view1 -> dismissOtherDateDialog(otherDateDialog, view1));

		otherDateDialog.show();
	}

	/**
	 * Captures one Date and calendar snapshots and caches the day, month, month-name and year
	 * text. It then pre-checks the stored style, sets the calendar patterns and shows the preview.
	 * The separator, zero and style listeners all work on the same captured instant and the cached
	 * fragments.
	 */
	private void showDateStyleDialog(TextView dateStyleSummary, View view) {
		BaseDialog dateStyleDialog = new BaseDialog(this, R.style.PreferencesTheme);
		dateStyleDialog.setCanceledOnTouchOutside(true);
		dateStyleDialog.setContentView(R.layout.dialog_date_style);
		final Date currDate = new Date();
		// The medium locale date format is used for style 0 and as the base preview text.
		final DateFormat style = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		final TextView dateMorePreview;
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// The java.time chrono classes are only available from API 26, so the snapshots and the
		// other-calendars button exist only there.
		if (currentapiVersion >= Build.VERSION_CODES.O){
			hijrahDate = HijrahDate.now();
			japaneseDate = JapaneseDate.now();
			minguoDate = MinguoDate.now();
			thaiBuddhistDate = ThaiBuddhistDate.now();
			persianDate = new DateSnapshot();
		}

		separatorText = dateSeparators[separatorIndex];
		if (zeroDateEnabled){
			dayFormat = new SimpleDateFormat("dd", locale);
			monthFormat = new SimpleDateFormat("MM", locale);
		} else {
			dayFormat = new SimpleDateFormat("d", locale);
			monthFormat = new SimpleDateFormat("M", locale);
		}
		dayText = dayFormat.format(currDate);
		monthText = monthFormat.format(currDate);
		monthNameFormat = new SimpleDateFormat("MMM", locale);
		monthNameText = monthNameFormat.format(currDate);
		// Capitalizes the first character and lowercases the rest, so an abbreviation such as
		// "jan" or "JAN" becomes "Jan".
		monthNameText = monthNameText.substring(0, 1).toUpperCase() + monthNameText.substring(1).toLowerCase();
		yearFormat = new SimpleDateFormat("yyyy", locale);
		yearText = yearFormat.format(currDate);
		dateMorePreview = dateStyleDialog.findViewById(R.id.dateExample);
		RadioGroup radioDateStylesGroup = dateStyleDialog.findViewById(R.id.dateStyleRadionGroup);
		final RadioButton radioTradStyle = dateStyleDialog.findViewById(R.id.defaultStyle);
		final RadioButton radioddmmyyyy = dateStyleDialog.findViewById(R.id.ddmmyyyy);
		final RadioButton radiommddyyyy = dateStyleDialog.findViewById(R.id.mmddyyyy);
		final RadioButton radioEEEddmmyyyy = dateStyleDialog.findViewById(R.id.EEEddmmyyyy);
		final RadioButton radioEEEmmddyyyy = dateStyleDialog.findViewById(R.id.EEEmmddyyyy);
		final RadioButton radioEEEddmmmyyyy = dateStyleDialog.findViewById(R.id.EEEddmmmyyyy);
		final RadioButton radioEEEmmmddyyyy = dateStyleDialog.findViewById(R.id.EEEmmmddyyyy);
		final RadioButton radioyyyymmdd = dateStyleDialog.findViewById(R.id.yyyymmdd);
		// Only six of the eight layout radios are used on this screen; the two with weekday-style
		// ids are hidden, and the next two get the month-name labels.
		radioEEEddmmyyyy.setVisibility(View.GONE);
		radioEEEmmddyyyy.setVisibility(View.GONE);
		radioEEEddmmmyyyy.setText(getResources().getString(R.string.ddmmmyyyy));
		radioEEEmmmddyyyy.setText(getResources().getString(R.string.mmmddyyyy));
		TextView dateSeparator2 = dateStyleDialog.findViewById(R.id.separator2);
		dateSeparator2.setVisibility(View.GONE);
		TextView dateSeparator = dateStyleDialog.findViewById(R.id.separator1);
		final CheckBox zeroDateCheck = dateStyleDialog.findViewById(R.id.zeroDate);
		zeroDateCheck.setChecked(zeroDateEnabled);

		if (dateStyleIndex == 0) {
			zeroDateCheck.setEnabled(false);
			zeroDateCheck.setTextColor(getResources().getColor(R.color.gray));
			dateSeparator.setEnabled(false);
			dateSeparator.setTextColor(getResources().getColor(R.color.gray));
		} else {
			zeroDateCheck.setEnabled(true);
			zeroDateCheck.setTextColor(getResources().getColor(R.color.colorAccent));
			dateSeparator.setEnabled(true);
			dateSeparator.setTextColor(getResources().getColor(R.color.colorAccent));
		}

		final CheckBox dayExtendedCheck = dateStyleDialog.findViewById(R.id.dayExtendedDate);
		dayExtendedCheck.setVisibility(View.GONE);


		final CheckBox monthExtendedCheck = dateStyleDialog.findViewById(R.id.monthExtendedDate);
		monthExtendedCheck.setVisibility(View.GONE);


		dateSeparator.setText(String.format(getResources().getString(R.string.separatorDateWidget),dateSeparators[separatorIndex]));
		dateSeparator.setOnClickListener(view1 -> {
			// Cycle through date separtor options
			cycleDateSeparator(dateSeparator, style, currDate, dateMorePreview, view1);
		});

		// Sets the radio before the listener is attached, so the preselection does not save
		// anything. It also fills dateCombined and, on API 26 and above, the calendar patterns
		// that the preview below depends on.
		switch (dateStyleIndex){
			case 0:
				radioTradStyle.setChecked(true);
				if (currentapiVersion >= Build.VERSION_CODES.O)
				{
					dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, y");
					persianFormatter = new PatternDateFormatter("F j, Y");
				}
				break;
			case 1:
				// DD/MM/YYYY
				radioddmmyyyy.setChecked(true);
				dateCombined = dayText + separatorText + monthText + separatorText + yearText;
				if (currentapiVersion >= Build.VERSION_CODES.O)
				{
					dateTimeFormatter = DateTimeFormatter.ofPattern("d.M.y");
					persianFormatter = new PatternDateFormatter("j.n.Y");
				}
				break;
			case 2:
				// MM/DD/YYYY
				radiommddyyyy.setChecked(true);
				dateCombined = monthText + separatorText + dayText + separatorText + yearText;
				if (currentapiVersion >= Build.VERSION_CODES.O)
				{
					dateTimeFormatter = DateTimeFormatter.ofPattern("M.d.y");
					persianFormatter = new PatternDateFormatter("n.j.Y");
				}
				break;
			case 3:
				// DD/MMM/YYYY
				radioEEEddmmmyyyy.setChecked(true);
				dateCombined = dayText + separatorText + monthNameText + separatorText + yearText;
				if (currentapiVersion >= Build.VERSION_CODES.O)
				{
					dateTimeFormatter = DateTimeFormatter.ofPattern("d MMM y");
					persianFormatter = new PatternDateFormatter("j F Y");
				}
				break;
			case 4:
				// MMM/DD/YYYY
				radioEEEmmmddyyyy.setChecked(true);
				dateCombined = monthNameText + separatorText + dayText + separatorText + yearText;
				if (currentapiVersion >= Build.VERSION_CODES.O)
				{
					dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d.y");
					persianFormatter = new PatternDateFormatter("F j.Y");
				}
				break;
			case 5:
				// YYYY/MM/DD
				radioyyyymmdd.setChecked(true);
				dateCombined = yearText + separatorText + monthText + separatorText + dayText;
				if (currentapiVersion >= Build.VERSION_CODES.O)
				{
					dateTimeFormatter = DateTimeFormatter.ofPattern("y.M.d");
					persianFormatter = new PatternDateFormatter("Y.n.j");
				}
				break;
		}

		if (dateStyleIndex == 0) {
			dateText = style.format(currDate);
		}else{
			dateText = dateCombined;
		}
		if (new NumberLocaleChecker().isApplicable() && numeralsEnabled) {
			dateText = new NumberLocaleChecker().convertDigits(dateText);
		}
		// Case 0 keeps the Gregorian text computed above; every other case overwrites it with the
		// calendar-formatted date.
		if(currentapiVersion >= Build.VERSION_CODES.O) {
			switch (otherDateIndex) {
				case 0:
					break;
				case 1:
					dateText = dateTimeFormatter.format(hijrahDate);
					break;
				case 2:
					dateText = dateTimeFormatter.format(japaneseDate);
					break;
				case 3:
					dateText = dateTimeFormatter.format(minguoDate);
					break;
				case 4:
					dateText = dateTimeFormatter.format(thaiBuddhistDate);
					break;
				case 5:
					dateText = persianFormatter.format(persianDate);
					break;
			}
		}
		dateMorePreview.setText(dateText);

		radioDateStylesGroup.setOnCheckedChangeListener((radioGroup, rbId) -> {
			// Save new index and update UI
			onDateStyleChecked(style, currDate, zeroDateCheck, dateSeparator, dateMorePreview, dateStyleSummary, radioDateStylesGroup, rbId);
		});

		zeroDateCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
			// Save new status and update UI
			onZeroDateToggled(currDate, style, dateMorePreview, compoundButton, isChecked);
		});

		// Matches the visibility that onOtherDateFormatChecked sets, so reopening the dialog shows
		// the same controls as the last calendar choice.
		if (otherDateIndex != 0) {
			zeroDateCheck.setVisibility(View.GONE);
			dateSeparator.setVisibility(View.GONE);
		} else {
			zeroDateCheck.setVisibility(View.VISIBLE);
			dateSeparator.setVisibility(View.VISIBLE);
		}

		Button okDialog = dateStyleDialog.findViewById(R.id.okDialog);
		okDialog.setOnClickListener(view1 -> dismissDateStyleDialog(dateStyleDialog, view1));

		Button dateOthersDialog = dateStyleDialog.findViewById(R.id.otherDate);
		if (currentapiVersion >= Build.VERSION_CODES.O) {
			dateOthersDialog.setVisibility(View.VISIBLE);
			dateOthersDialog.setOnClickListener(view1 -> showOtherDateDialog(zeroDateCheck, dateSeparator, dateMorePreview, view1));
		} else {
			dateOthersDialog.setVisibility(View.GONE);
		}
		dateStyleDialog.show();
	}

	/**
	 * Flips the date flag, syncs the checkbox and persists under "dateWidget".
	 */
	private void toggleDate(View v) {
		if (dateEnabled){
			dateEnabled = false;
			dateCheck.setChecked(false);
		} else {
			dateEnabled = true;
			dateCheck.setChecked(true);
		}
		prefs.edit().putBoolean("dateWidget", dateEnabled).apply();
	}

	/**
	 * Square mode and the blinking separator are tied together: turning square on disables the
	 * separator row and checkbox and greys its text, and turning it off restores them. The blink
	 * value itself is kept.
	 */
	private void toggleSquare(LinearLayout separatorLayout, TextView separatorText, View v) {
		if (squareEnabled){
			squareEnabled = false;
			squareCheck.setChecked(false);
			separatorLayout.setEnabled(true);
			separatorCheck.setEnabled(true);
			separatorText.setTextColor(getResources().getColor(R.color.colorAccent));
		} else {
			squareEnabled = true;
			squareCheck.setChecked(true);
			separatorLayout.setEnabled(false);
			separatorCheck.setEnabled(false);
			separatorText.setTextColor(getResources().getColor(R.color.gray));
		}
		prefs.edit().putBoolean("squareWidget", squareEnabled).apply();
	}

	/**
	 * The extended-day row is usable only while the day is shown; turning the day off disables and
	 * greys it without changing its saved value.
	 */
	private void toggleDay(LinearLayout dayEstesoLayout, TextView dayEstesoText, View v) {
		if (dayEnabled){
			dayEnabled = false;
			dayCheck.setChecked(false);
			dayEstesoCheck.setEnabled(false);
			dayEstesoLayout.setEnabled(false);
			dayEstesoText.setTextColor(getResources().getColor(R.color.gray));
		} else {
			dayEnabled = true;
			dayCheck.setChecked(true);
			dayEstesoCheck.setEnabled(true);
			dayEstesoLayout.setEnabled(true);
			dayEstesoText.setTextColor(getResources().getColor(R.color.colorAccent));
		}
		prefs.edit().putBoolean("dayWidget", dayEnabled).apply();
	}

	private void toggleDayEsteso(View v) {
		if (dayEstesoEnabled){
			dayEstesoEnabled = false;
			dayEstesoCheck.setChecked(false);
		} else {
			dayEstesoEnabled = true;
			dayEstesoCheck.setChecked(true);
		}
		prefs.edit().putBoolean("dayEstesoWidget", dayEstesoEnabled).apply();
	}

	/**
	 * Maps the radio to 0, 1 or 2. An id that matches none of them keeps the previous index, which
	 * is still written back.
	 */
	private void onAlarmShownChecked(RadioGroup radioAlarmShownGroup, int checkedId) {
		if (checkedId==R.id.totAlarmShown) alarmShownIndex=0;
		else if (checkedId==R.id.onlyIconShown) alarmShownIndex=1;
		else if (checkedId==R.id.noAlarmShown) alarmShownIndex=2;

		prefs.edit().putInt("show_alarm_widget", alarmShownIndex).apply();
		alarmShownSummary.setText(alarmShownLabels[alarmShownIndex]);
	}

	private static void dismissAlarmDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Shows the alarm-display choices with the stored index pre-checked; each change is saved at
	 * once, and OK only closes the dialog.
	 */
	private void showAlarmDialog(View v) {
		BaseDialog alarmDialog = new BaseDialog(this, R.style.PreferencesTheme);
		alarmDialog.setCanceledOnTouchOutside(true);
		alarmDialog.setContentView(R.layout.dialog_alarm);
		RadioGroup radioAlarmShownGroup = alarmDialog.findViewById(R.id.radioAlarmGroup);
		final RadioButton radioTotAlarmShown = alarmDialog.findViewById(R.id.totAlarmShown);
		final RadioButton radioOnlyIconShown = alarmDialog.findViewById(R.id.onlyIconShown);
		final RadioButton radioNoAlarmShown = alarmDialog.findViewById(R.id.noAlarmShown);

		switch (alarmShownIndex){
			case 0:
				radioTotAlarmShown.setChecked(true);
				break;
			case 1:
				radioOnlyIconShown.setChecked(true);
				break;
			case 2:
				radioNoAlarmShown.setChecked(true);
				break;
		}

		radioAlarmShownGroup.setOnCheckedChangeListener((radioGroup, rbId) -> {
			// Save new index and update UI
			onAlarmShownChecked(radioAlarmShownGroup, rbId);
		});

		Button okDialog = alarmDialog.findViewById(R.id.okDialog);
		okDialog.setOnClickListener(view1 -> dismissAlarmDialog(alarmDialog, view1));

		alarmDialog.show();
	}

	/**
	 * Persists under the key "secondiWidget", which loadPreferences also reads.
	 */
	private void toggleSeconds(View v) {
		if (secondsEnabled){
			secondsEnabled = false;
			secondsCheck.setChecked(false);
		} else {
			secondsEnabled = true;
			secondsCheck.setChecked(true);
		}
		prefs.edit().putBoolean("secondiWidget", secondsEnabled).apply();
	}

	private void toggleBlink(View v) {
		if (blinkEnabled){
			blinkEnabled = false;
			separatorCheck.setChecked(false);
		} else {
			blinkEnabled = true;
			separatorCheck.setChecked(true);
		}
		prefs.edit().putBoolean("blinkWidget", blinkEnabled).apply();
	}

	private void toggleAmPm(CheckBox amPmCheck, View v) {
		if (ampmEnabled){
			ampmEnabled = false;
			amPmCheck.setChecked(false);
		} else {
			ampmEnabled = true;
			amPmCheck.setChecked(true);
		}
		prefs.edit().putBoolean("showAMPMWidget", ampmEnabled).apply();
	}

	private void openGeneralSettings(View v) {
		Intent generalSettings = new Intent(this, SettingsActivity_Clock.class);
		startActivity(generalSettings);
	}

	/**
	 * Reads the current value from the preferences rather than a field, default true, and writes
	 * the inverse. This keeps it in step with onCreate, which reads the same key with the same
	 * default.
	 */
	private void toggleAlarmNotification(View v) {
		if (prefs.getBoolean("showAlarmNotification", true)){
			prefs.edit().putBoolean("showAlarmNotification", false).apply();
			alarmNotificationCheck.setChecked(false);
		} else {
			prefs.edit().putBoolean("showAlarmNotification", true).apply();
			alarmNotificationCheck.setChecked(true);
		}
	}

	/**
	 * Toggles the weather notification flag only when weather is enabled. Otherwise it shows a
	 * warning and leaves the flag as it is (onCreate has already cleared it in that case).
	 */
	private void toggleMeteoNotification(View v) {
		if(meteoEnabled) {
			if (prefs.getBoolean("showMeteoNotification", false)){
				prefs.edit().putBoolean("showMeteoNotification", false).apply();
				meteoNotificationCheck.setChecked(false);
			} else {
				prefs.edit().putBoolean("showMeteoNotification", true).apply();
				meteoNotificationCheck.setChecked(true);
			}
		} else {
			// No weather service available
			AlertDialog.Builder warning = new AlertDialog.Builder(this, R.style.PreferencesTheme);
			warning.setTitle(getResources().getString(android.R.string.dialog_alert_title));
			warning.setMessage(getResources().getString(R.string.noWeatherService));
			warning.setPositiveButton(getResources().getString(android.R.string.ok),null);
			warning.show();
		}
	}

	/**
	 * Runs from the hex dialog's OK button, which is enabled only for exactly six hex digits. It
	 * commits index 9 and the typed text to both the fields and the preferences, then closes the
	 * dialog.
	 */
	private void saveManualColor(EditText editNewColor, BaseDialog dialog, View view){
		colorIndex=9;
		prefs.edit().putInt("colorWidget", colorIndex).apply();
		prefs.edit().putString("manualColorWidget", editNewColor.getText().toString()).apply();
		manualColor = editNewColor.getText().toString();
		colorSummary.setText(colorLabels[colorIndex]);
		dialog.dismiss();
	}

	/**
	 * Maps the radio to a text-color index. Custom sets 8 at once and opens the picker. Manual
	 * opens the hex dialog without changing colorIndex, so the write below stores the previous
	 * index, and 9 is saved only if the hex dialog's OK is pressed.
	 */
	private void onColorChecked(RadioGroup radioColorsGroup, int checkedId) {
		if (checkedId==R.id.white) colorIndex=0;
		else if (checkedId==R.id.black) colorIndex=1;
		else if (checkedId==R.id.red) colorIndex=2;
		else if (checkedId==R.id.green) colorIndex=3;
		else if (checkedId==R.id.yellow) colorIndex=4;
		else if (checkedId==R.id.blue) colorIndex=5;
		else if (checkedId==R.id.fuchsia) colorIndex=6;
		else if (checkedId==R.id.lightBlue) colorIndex=7;
		else if (checkedId==R.id.customColor) {
			colorIndex=8;
			AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, customColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					prefs.edit().putInt("customColorWidget", color).apply();
					customColor = color;
				}

				// Don't do anything if dialog canceled
				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
					;
				}

			});
			colorPickerDialog.show();
		}
		else if (checkedId==R.id.manualColor) {
			final BaseDialog dialog = new BaseDialog(this, R.style.PreferencesTheme);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(R.layout.dialog_hex_color);
			final EditText editNewColor = dialog.findViewById(R.id.customHexColorEditText);
			// Puts the cursor at the end of any text already in the field.
			Selection.setSelection(editNewColor.getText(), editNewColor.getText().length());
			final Button okDialog = dialog.findViewById(R.id.okDialog);
			// Starts disabled because the field has not yet matched the six-digit rule checked in
			// the watcher.
			okDialog.setEnabled(false);

			editNewColor.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// OK stays disabled until the text is exactly six hex digits.
					okDialog.setEnabled(s.toString().matches("[0-9A-Fa-f]{6}"));
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			okDialog.setOnClickListener(view1 -> saveManualColor(editNewColor, dialog, view1));
			dialog.show();
		}

		prefs.edit().putInt("colorWidget", colorIndex).apply();
		colorSummary.setText(colorLabels[colorIndex]);
	}

	private static void dismissColorDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Builds the text-color dialog with the stored index pre-checked and the custom option hidden
	 * for Persian and Arabic. The preview button is gated exactly as in the font dialog.
	 */
	private void showColorDialog(View v) {
		BaseDialog colorDialog = new BaseDialog(this, R.style.PreferencesTheme);
		colorDialog.setCanceledOnTouchOutside(true);
		colorDialog.setContentView(R.layout.dialog_colors_widget);
		RadioGroup radioColorsGroup = colorDialog.findViewById(R.id.radioColorsGroup);
		final RadioButton radioWhite = colorDialog.findViewById(R.id.white);
		final RadioButton radioBlack = colorDialog.findViewById(R.id.black);
		final RadioButton radioRed = colorDialog.findViewById(R.id.red);
		final RadioButton radioGreen = colorDialog.findViewById(R.id.green);
		final RadioButton radioYellow = colorDialog.findViewById(R.id.yellow);
		final RadioButton radioBlue = colorDialog.findViewById(R.id.blue);
		final RadioButton radioFuchsia = colorDialog.findViewById(R.id.fuchsia);
		final RadioButton radioLightBlue = colorDialog.findViewById(R.id.lightBlue);
		final RadioButton radioCustom = colorDialog.findViewById(R.id.customColor);
		final RadioButton radioManual = colorDialog.findViewById(R.id.manualColor);

		switch (colorIndex){
			case 0:
				radioWhite.setChecked(true);
				break;
			case 1:
				radioBlack.setChecked(true);
				break;
			case 2:
				radioRed.setChecked(true);
				break;
			case 3:
				radioGreen.setChecked(true);
				break;
			case 4:
				radioYellow.setChecked(true);
				break;
			case 5:
				radioBlue.setChecked(true);
				break;
			case 6:
				radioFuchsia.setChecked(true);
				break;
			case 7:
				radioLightBlue.setChecked(true);
				break;
			case 8:
				radioCustom.setChecked(true);
				break;
			case 9:
				radioManual.setChecked(true);
				break;
		}
		if (locale.getLanguage().equals("fa") || locale.getLanguage().equals("ar")){
			radioCustom.setVisibility(View.GONE);
		} else {
			radioCustom.setVisibility(View.VISIBLE);
		}

		radioColorsGroup.setOnCheckedChangeListener((radioGroup, rbId) -> {
			// Save new index and update UI
			onColorChecked(radioColorsGroup, rbId);
		});

		Button okDialog = colorDialog.findViewById(R.id.okDialog);
		okDialog.setOnClickListener(view1 -> dismissColorDialog(colorDialog, view1));

		// Show preview only if Premium purchased or Free trial
		Button previewDialog = colorDialog.findViewById(R.id.previewDialog);
		if (System.currentTimeMillis() > previewOneDay && !previewPurchased && !digitalSubscription && !allFeaturesPurchased) {
			previewDialog.setVisibility(View.GONE);
		} else {
			previewDialog.setVisibility(View.VISIBLE);
			bindPreviewButton(previewDialog);
		}

		colorDialog.show();
	}

	/**
	 * Runs once after layout: if the preview wraps, the text is set to 80% of its current pixel
	 * size, e.g. 400 px becomes 320 px. A single pass may still leave it on more than one line.
	 */
	private static void shrinkIfMultiline(TextView textClock) {
		if (textClock.getLineCount() > 1) {
			textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (textClock.getTextSize() * 0.8));
		}
	}

	private static void setClockTimes(FlipClock flipClockH, String formattedHours, FlipClock flipClockM, String formattedMinutes) {
		flipClockH.setTextTime(formattedHours);
		flipClockM.setTextTime(formattedMinutes);
	}

	private static void dismissPreviewDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Builds the hour pattern from the 24-hour and leading-zero settings, so 24-hour without a
	 * zero gives "H:mm" and 12-hour with a zero gives "hh:mm". It then picks the typeface and
	 * scale for fontIndex, resolves the text color, and shows either a single text view or two
	 * flip-clock halves.
	 */
	private void showPreview(View view) {
		String formatString, format;
		if (format24h) {
			if (zeroHour)
			{
				format = "HH:";
				formatString = "HH";
			}
			else
			{
				format = "H:";
				formatString = "H";
			}
		} else {
			if (zeroHour)
			{
				format = "hh:";
				formatString = "hh";
			}
			else
			{
				format = "h:";
				formatString = "h";
			}
		}
		Date now = new Date();
		SimpleDateFormat previewFormat = new SimpleDateFormat(format+"mm", formatLocale);
		String formattedText = previewFormat.format(now);
		Typeface tface = Typeface.DEFAULT;
		// Each font gets a base scale times a stored correction "fixFontN", which defaults to 1.
		// Font 5 keeps Typeface.DEFAULT and only changes the scale.
		float fontSize = 1f;
		switch (fontIndex) {
			case 0:
				tface = Typeface.createFromAsset(getAssets(), "SFDigitalReadout-Medium.ttf");
				fontSize = 0.85f * prefs.getFloat("fixFont0",1f);
				break;
			case 1:
				tface = Typeface.createFromAsset(getAssets(), "XanhMono-Regular.ttf");
				fontSize = 0.65f * prefs.getFloat("fixFont1",1f);
				break;
			case 2:
				tface = Typeface.createFromAsset(getAssets(), "monofonto.ttf");
				fontSize = 0.65f * prefs.getFloat("fixFont2",1f);
				break;
			case 3:
				tface = Typeface.createFromAsset(getAssets(), "whitrabt.ttf");
				fontSize = 0.6f * prefs.getFloat("fixFont3",1f);
				break;
			case 4:
				tface = Typeface.createFromAsset(getAssets(), "UbuntuMono-Regular.ttf");
				fontSize = 0.65f * prefs.getFloat("fixFont4",1f);
				break;
			case 5:
				fontSize = 0.6f * prefs.getFloat("fixFont5",1f);
				break;
			case 6:
				tface = Typeface.createFromAsset(getAssets(), "B612Mono-Regular.ttf");
				fontSize = 0.55f * prefs.getFloat("fixFont6",1f);
				break;
			case 7:
				tface = Typeface.createFromAsset(getAssets(), "CourierPrime-Regular.ttf");
				fontSize = 0.6f * prefs.getFloat("fixFont7",1f);
				break;
			case 8:
				tface = Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");
				fontSize = 0.65f * prefs.getFloat("fixFont8",1f);
				break;
			case 9:
				tface = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
				fontSize = 0.6f * prefs.getFloat("fixFont9",1f);
				break;
			case 10:
				tface = Typeface.createFromAsset(getAssets(), "RobotoMono-Medium.ttf");
				fontSize = 0.6f * prefs.getFloat("fixFont10",1f);
				break;
		}

		// Update custom color with current selection
		if (colorIndex == 8) {
			// Masks off the alpha byte and formats the rest as six uppercase hex digits; the
			// default customColor of -1 (0xFFFFFFFF) becomes "#FFFFFF".
			SettingsWidgetActivity.colorHexValues[8] = String.format("#%06X", (0xFFFFFF & customColor));
		}
		// Update manual color with current selection
		if (colorIndex == 9) {
			// Accepts the stored text with or without a leading '#'; Color.parseColor below throws
			// IllegalArgumentException if the result is not a color it understands.
			if (manualColor.contains("#"))
				SettingsWidgetActivity.colorHexValues[9] = manualColor;
			else
				SettingsWidgetActivity.colorHexValues[9] = "#"+manualColor;
		}

		// Create preview dialog
		BaseDialog previewDialog = new BaseDialog(this, R.style.PreviewTheme);
		previewDialog.setCanceledOnTouchOutside(true);
		previewDialog.setContentView(R.layout.dialog_preview);
		TextView previewTime = previewDialog.findViewById(R.id.timePreviewTextView);
		FlipClock flipClockH = previewDialog.findViewById(R.id.timeFlipH);
		FlipClock flipClockM = previewDialog.findViewById(R.id.timeFlipM);

		if (!flipClockEnabled) {
			// Set preview dimensions
			previewTime.setVisibility(View.VISIBLE);
			flipClockH.setVisibility(View.GONE);
			flipClockM.setVisibility(View.GONE);
			previewTime.setText(formattedText);
			previewTime.setTypeface(tface);
			previewTime.setTextColor(Color.parseColor(SettingsWidgetActivity.colorHexValues[colorIndex]));
			// The size is in pixels: screen width / 2.5 × font scale. For example, 1080 px wide
			// with font 5 and a correction of 1 gives 1080 / 2.5 × 0.6 = 259.2 px.
			previewTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (screenWidth / 2.5 * fontSize));

			// Avoid text wrap by shrinking, after a short delay
			new Handler().postDelayed(() -> shrinkIfMultiline(previewTime), 100);
		} else {
			// Set preview dimensions
			previewTime.setVisibility(View.GONE);
			flipClockH.setVisibility(View.VISIBLE);
			flipClockM.setVisibility(View.VISIBLE);
			// Flip mode formats hours and minutes separately, with the same hour pattern minus the
			// colon, and sizes both halves like the plain preview.
			String formattedH = new SimpleDateFormat(formatString, formatLocale).format(now);
			String formattedM = new SimpleDateFormat("mm", formatLocale).format(now);
			flipClockH.setTextTime(formattedH);
			flipClockM.setTextTime(formattedM);
			flipClockH.setAlpha(1F);
			flipClockM.setAlpha(1F);
			flipClockH.setTypeface(tface);
			flipClockM.setTypeface(tface);
			flipClockH.setColor(Color.parseColor(SettingsWidgetActivity.colorHexValues[colorIndex]));
			flipClockM.setColor(Color.parseColor(SettingsWidgetActivity.colorHexValues[colorIndex]));
			flipClockH.setTextSize((float) (screenWidth / 2.5 * fontSize));
			flipClockM.setTextSize((float) (screenWidth / 2.5 * fontSize));

			// Set the time again after a short delay
			new Handler().postDelayed(
					() -> setClockTimes(flipClockH, formattedH, flipClockM, formattedM),
											  500);
		}

		Button okDialog = previewDialog.findViewById(R.id.okDialogPreview);
		okDialog.setOnClickListener(view1 -> dismissPreviewDialog(previewDialog, view1));

		previewDialog.show();
	}

	private void bindPreviewButton(Button previewDialog) {
		previewDialog.setOnClickListener(this::showPreview);
	}

	/**
	 * Fills the alarm summary and stores whether an alarm is set. API 21+ reads the next
	 * AlarmClockInfo from AlarmManager, optionally shifts it, and formats it with the clock's hour
	 * style, a weekday when more than a day away, and the chosen or default time zone. Older
	 * versions show the system's preformatted next-alarm string.
	 */
	private void updateNextAlarm(){

		int version = Build.VERSION.SDK_INT;
		if (version >= 21) {
			AlarmManager amc = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			AlarmManager.AlarmClockInfo aci = amc.getNextAlarmClock();
			if(aci!=null) {
				Date date = new Date(aci.getTriggerTime());
				Date now = new Date();
				// With the offset option on and the alarm at least alarmOffset minutes away, the
				// shown time moves later by that amount: alarmOffset 5 and an alarm 30 minutes out
				// shows a time 35 minutes from now. Nearer alarms are shown unchanged.
				if (fiveMinuteOffset && (date.getTime() - now.getTime()) >= alarmOffset * 60000L) {
					date = new Date(aci.getTriggerTime() + alarmOffset *  60000L);
				}
				String format,ampm = "";
				if (format24h) {
					if (zeroHour) {
						format = "HH:";
					} else {
						format = "H:";
					}
				} else {
					if (zeroHour) {
						format = "hh:";
					} else {
						format = "h:";
					}
					if (ampmEnabled)
					{
						// Appends the AM/PM marker after a colon, giving a 12-hour pattern such as
						// "h:mm:a".
						ampm = ":a";
					}
				}
				// Converts the gap to days; only a gap over one whole day adds the weekday, so 30
				// hours (1.25 days) gets "EEE " and 20 hours does not.
				String days = (date.getTime() - now.getTime()) / 1000.0 / 60.0 / 60.0 / 24.0 > 1 ? "EEE " : "";
				SimpleDateFormat dateFormat = new SimpleDateFormat(days+format+"mm"+ampm, locale);
				// A manual GMT offset is used only when automatic time zone is off and the offset
				// is meant to apply to alarms; otherwise the device zone is used.
				if (!gmtAuto && gmtToAlarm)
					dateFormat.setTimeZone(TimeZone.getTimeZone(gmtOffsets[gmtIndex + 12]));
				else
					dateFormat.setTimeZone(TimeZone.getDefault());
				String nextAlarm = dateFormat.format(date);
				// Uppercases only the first character and lowercases the rest, which mainly
				// affects the weekday name and the AM/PM marker.
				nextAlarm = nextAlarm.substring(0, 1).toUpperCase() + nextAlarm.substring(1).toLowerCase();
				String alarmString = nextAlarm;
				if (new NumberLocaleChecker().isApplicable() && numeralsEnabled) {
					alarmString = new NumberLocaleChecker().convertDigits(nextAlarm);
				}

				alarmSummary.setText(String.format(formatLocale, getResources().getString(R.string.set_alarm_on),alarmString));
				alarmSet = true;
			} else {
				alarmSummary.setText(getResources().getString(R.string.set_alarm_off));
				alarmSet = false;
			}

			prefs.edit().putBoolean("alarmSet", alarmSet).apply();
		} else {
			String nextAlarm = android.provider.Settings.System.getString(getApplicationContext().getContentResolver(),
					Settings.System.NEXT_ALARM_FORMATTED);
			// A null or empty system string means no alarm; the summary is cleared rather than
			// showing the "off" text used on newer versions.
			if (nextAlarm == null || nextAlarm.equals("")){
				alarmSet = false;
				alarmSummary.setText("");
			} else {
				alarmSet = true;
				alarmSummary.setText(String.format(getResources().getString(R.string.set_alarm_on),nextAlarm));
			}
			prefs.edit().putBoolean("alarmSet", alarmSet).apply();
		}
	}

	/**
	 * Copies every stored value into fields with its default. It must run before any UI setup that
	 * reads them, which onCreate ensures by calling it right after prefs is assigned. These
	 * defaults are not the same as the ones resetWidgetDefaults writes (e.g. background 8 here
	 * against 9 there).
	 */
	private void loadPreferences() {
		languageIndex = prefs.getInt("language", 0);
		numeralsEnabled = prefs.getBoolean("numeri", false);
		format24h = prefs.getBoolean("format", true);
		zeroHour = prefs.getBoolean("zeroH", true);
		gmtIndex = prefs.getInt("GMT", 0);
		gmtAuto = prefs.getBoolean("GMTAuto", true);
		gmtToAlarm = prefs.getBoolean("GMTtoAlarm", true);
		alarmOffset = prefs.getInt("alarmOffset", 5);
		alarmSet = prefs.getBoolean("alarmSet", false);
		fiveMinuteOffset = prefs.getBoolean("five", false);
		previewOneDay = prefs.getLong("preview_one_day", 0L);
		flipClockOneDay = prefs.getLong("flip_clock_one_day", 0L);
		previewPurchased = prefs.getBoolean("purchase_preview_upgrade",false);
		flipClockPurchased = prefs.getBoolean("purchase_flip_clock_upgrade", false);
		digitalSubscription = prefs.getBoolean("huge_digital_clock_subscription", false);
		allFeaturesPurchased = prefs.getBoolean("purchase_all_features_upgrade", false);
		meteoEnabled = prefs.getBoolean("showMeteo", false);
		secondsEnabled = prefs.getBoolean("secondiWidget", false);
		colorIndex = prefs.getInt("colorWidget", 0);
		customColor = prefs.getInt("customColorWidget", -1);
		manualColor = prefs.getString("manualColorWidget", "000000");
		fontIndex = prefs.getInt("fontWidget", 5);
		ampmEnabled = prefs.getBoolean("showAMPMWidget", true);
		squareEnabled = prefs.getBoolean("squareWidget", true);
		flipClockEnabled = prefs.getBoolean("FlipClockWidget", false);
		blinkEnabled = prefs.getBoolean("blinkWidget", false);
		colorBackIndex = prefs.getInt("colorBackWidget", 8);
		customColorBack = prefs.getInt("customColorBackWidget", -1);
		dateEnabled = prefs.getBoolean("dateWidget", true);
		dayEnabled = prefs.getBoolean("dayWidget", false);
		separatorIndex = prefs.getInt("separatorDateWidget", 0);
		dateStyleIndex = prefs.getInt("dateStyleWidget", 0);
		otherDateIndex = prefs.getInt("otherDateFormatsWidget", 0);
		dayEstesoEnabled = prefs.getBoolean("dayEstesoWidget",false);
		alarmShownIndex = prefs.getInt("show_alarm_widget", 0);
		zeroDateEnabled = prefs.getBoolean("zeroDateWidget", true);
	}

	/**
	 * Only request code 5, the alarm list launched by openAlarmList, triggers a refresh of the
	 * next-alarm summary; all other results are passed to the superclass only.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 5) {
			updateNextAlarm();
		}

	}

	/**
	 * Order matters: prefs must be set before loadPreferences, the locale must be applied with
	 * updateConfiguration before setContentView so the inflated views use it, and the summary
	 * views must be found before updateNextAlarm runs at the end.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			final Window window = getWindow();
			window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		loadPreferences();

		setTitle(getResources().getString(R.string.title_setting_widget));

		DisplayMetrics dm = getResources().getDisplayMetrics();
		Configuration conf = getResources().getConfiguration();

		// languageIndex 0 uses the device language, and 1–14 force a fixed language. Any other
		// value leaves locale null, and the locale checks in the color dialogs and the date
		// formats assume it is set.
		switch (languageIndex) {
			case 0:
				conf.setLocale(new Locale(Locale.getDefault().getLanguage()));
				locale = new Locale(Locale.getDefault().getLanguage());
				break;
			case 1:
				conf.setLocale(new Locale("en")); //English
				locale = new Locale("en");
				break;
			case 2:
				conf.setLocale(new Locale("de")); //German
				locale = new Locale("de");
				break;
			case 3:
				conf.setLocale(new Locale("es")); //Spanish
				locale = new Locale("es");
				break;
			case 4:
				conf.setLocale(new Locale("fr")); //French
				locale = new Locale("fr");
				break;
			case 5:
				conf.setLocale(new Locale("it")); //Italian
				locale = new Locale("it");
				break;
			case 6:
				conf.setLocale(new Locale("pt")); //Portuguese
				locale = new Locale("pt");
				break;
			case 7:
				conf.setLocale(new Locale("ru")); //Russian
				locale = new Locale("ru");
				break;
			case 8:
				conf.setLocale(new Locale("tr")); //Turkish
				locale = new Locale("tr");
				break;
			case 9:
				conf.setLocale(new Locale("ja")); //Japanese
				locale = new Locale("ja");
				break;
			case 10:
				conf.setLocale(new Locale("nl")); //Dutch
				locale = new Locale("nl");
				break;
			case 11:
				conf.setLocale(new Locale("pl")); //Polish
				locale = new Locale("pl");
				break;
			case 12:
				conf.setLocale(new Locale("in")); //Indonesian
				locale = new Locale("in");
				break;
			case 13:
				conf.setLocale(new Locale("fa")); //Persian
				locale = new Locale("fa");
				break;
			case 14:
				conf.setLocale(new Locale("ar")); //Arabic
				locale = new Locale("ar");
				break;
		}
		getResources().updateConfiguration(conf, dm);

		// When the numerals setting is on and NumberLocaleChecker applies, time text is formatted
		// with Locale.US instead of the chosen locale; this is the locale showPreview and the
		// alarm summary format with.
		if (new NumberLocaleChecker().isApplicable() && numeralsEnabled) {
			formatLocale = Locale.US;
		} else {
			formatLocale = locale;
		}

		setTitleColor(getResources().getColor(R.color.colorAccent));
		setContentView(R.layout.activity_settings_widget);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		final LinearLayout squareLayout = findViewById(R.id.svegliaLayout);
		final LinearLayout alarmShownLayout = findViewById(R.id.alarmShownLayout);
		final LinearLayout coloreLayout = findViewById(R.id.coloreLayout);
		final LinearLayout fontLayout = findViewById(R.id.fontLayout);
		final LinearLayout coloreBackLayout = findViewById(R.id.coloreBackLayout);
		final LinearLayout squareCheckLayout = findViewById(R.id.squareLayout);
		final LinearLayout dateLayout = findViewById(R.id.dataLayout);
		final LinearLayout giornoLayout = findViewById(R.id.giornoLayout);
		final LinearLayout giornoEstesoLayout = findViewById(R.id.giornoEstesoLayout);
		final LinearLayout secondiLayout = findViewById(R.id.secondiLayout);
		final LinearLayout separatorLayout = findViewById(R.id.separatorLayout);
		TextView svegliaText = findViewById(R.id.sveglia);
		svegliaText.setText(getResources().getText(R.string.set_alarm));
		alarmSummary = findViewById(R.id.svegliaSummary);
		alarmShownSummary = findViewById(R.id.alarmShownSummary);
		TextView alarmShownText = findViewById(R.id.alarmShown);
		TextView coloreText = findViewById(R.id.colore);
		colorSummary = findViewById(R.id.coloreSummary);
		TextView fontText = findViewById(R.id.font);
		fontSummary = findViewById(R.id.fontSummary);
		TextView coloreBackText = findViewById(R.id.coloreBack);
		colorBackSummary = findViewById(R.id.coloreBackSummary);
		coloreText.setText(getResources().getText(R.string.clock_color));
		colorSummary.setText(colorLabels[colorIndex]);
		fontText.setText(getResources().getText(R.string.clock_font));
		fontSummary.setText(fontLabels[fontIndex]);
		coloreBackText.setText(getResources().getText(R.string.back_color));
		colorBackSummary.setText(colorBackLabels[colorBackIndex]);

		alarmShownText.setText(getResources().getString(R.string.show_next_alarm));
		alarmShownSummary.setText(alarmShownLabels[alarmShownIndex]);

		TextView squareText = findViewById(R.id.square);
		squareCheck = findViewById(R.id.squarecheck);

		TextView dateText = findViewById(R.id.data);
		dateCheck = findViewById(R.id.datacheck);

		TextView giornoText = findViewById(R.id.giorno);
		dayCheck = findViewById(R.id.giornocheck);

		TextView giornoEstesoText = findViewById(R.id.giornoEsteso);
		dayEstesoCheck = findViewById(R.id.giornoEstesoCheck);

		TextView secondiText = findViewById(R.id.secondi);
		secondsCheck = findViewById(R.id.secondicheck);

		TextView separatorText = findViewById(R.id.separator);
		separatorCheck = findViewById(R.id.separatorcheck);

		TextView hideWidget = findViewById(R.id.hideWidget);

		CheckBox amPmCheck = findViewById(R.id.showAMPMcheck);

		prefs.edit().putBoolean("conditionWidget", true).apply();

		// Launch WidgetService at the activity start
		Intent serviceIntent = new Intent(this, WidgetService.class);

		// API 26 and above require a service started in the background to be started as a
		// foreground service.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForegroundService(serviceIntent);
		} else {
			startService(serviceIntent);
		}

		squareLayout.setOnClickListener(this::openAlarmList);

		alarmShownLayout.setOnClickListener(this::showAlarmDialog);

		coloreLayout.setOnClickListener(this::showColorDialog);

		// The font row appears only with the numerals setting on. Otherwise font 5 is forced into
		// both the field and the preferences each time the screen is created.
		if (numeralsEnabled) {
			fontLayout.setVisibility(View.VISIBLE);
		} else {
			fontLayout.setVisibility(View.GONE);
			prefs.edit().putInt("fontWidget", 5).apply();
			fontIndex = 5;
		}

		fontLayout.setOnClickListener(view -> {
			// Show font dialog
			showFontDialog(amPmCheck, view);
		});

		coloreBackLayout.setOnClickListener(this::showColorBackDialog);

		final LinearLayout dateStyleLayout = findViewById(R.id.dateStyleLayout);
		TextView dateStyleText = findViewById(R.id.dateStyle);
		dateStyleText.setText(getResources().getText(R.string.dateStyle));
		final TextView dateStyleSummary = findViewById(R.id.dateStyleSummary);
		dateStyleSummary.setText(dateStyleLabels[dateStyleIndex]);
		dateStyleLayout.setOnClickListener(view -> {
			// Show date style dialog
			showDateStyleDialog(dateStyleSummary, view);
		});

		dateText.setText(getResources().getText(R.string.show_date_widget));
		dateCheck.setChecked(dateEnabled);
		dateLayout.setOnClickListener(this::toggleDate);

		squareText.setText(getResources().getText(R.string.square_widget));
		// Sets up the same linked state that toggleSquare maintains, so the separator row starts
		// disabled whenever square mode is saved as on.
		if (squareEnabled) {
			squareCheck.setChecked(true);
			separatorLayout.setEnabled(false);
			separatorCheck.setEnabled(false);
			separatorText.setTextColor(getResources().getColor(R.color.gray));
		} else {
			squareCheck.setChecked(false);
			separatorLayout.setEnabled(true);
			separatorCheck.setEnabled(true);
			separatorText.setTextColor(getResources().getColor(R.color.colorAccent));
		}
		squareCheckLayout.setOnClickListener(view -> {
			// Toggle square
			toggleSquare(separatorLayout, separatorText, view);
		});

		giornoText.setText(getResources().getText(R.string.show_day_widget));
		// Mirrors toggleDay at startup: the extended-day row is enabled only when the day is
		// shown.
		if (dayEnabled){
			dayCheck.setChecked(true);
			dayEstesoCheck.setEnabled(true);
			giornoEstesoLayout.setEnabled(true);
			giornoEstesoText.setTextColor(getResources().getColor(R.color.colorAccent));
		} else {
			dayCheck.setChecked(false);
			dayEstesoCheck.setEnabled(false);
			giornoEstesoLayout.setEnabled(false);
			giornoEstesoText.setTextColor(getResources().getColor(R.color.gray));
		}

		giornoLayout.setOnClickListener(view -> {
			// Toggle day
			toggleDay(giornoEstesoLayout, giornoEstesoText, view);
		});

		giornoEstesoText.setText(getResources().getText(R.string.show_day_esteso));
		dayEstesoCheck.setChecked(dayEstesoEnabled);
		giornoEstesoLayout.setOnClickListener(this::toggleDayEsteso);

		secondiText.setText(getResources().getText(R.string.clock_second));
		secondsCheck.setChecked(secondsEnabled);
		secondiLayout.setOnClickListener(this::toggleSeconds);

		separatorText.setText(getResources().getText(R.string.separator_widget));
		separatorCheck.setChecked(blinkEnabled);
		separatorLayout.setOnClickListener(this::toggleBlink);

		final TextView showAmpmText = findViewById(R.id.showAMPMText);
		showAmpmText.setText(getResources().getText(R.string.show_AMPM));
		amPmCheck.setChecked(ampmEnabled);
		final LinearLayout showAmpmLayout = findViewById(R.id.showAMPMLayout);
		// The AM/PM option only matters in 12-hour mode, so its row is hidden in 24-hour mode
		// while keeping its saved value.
		if (format24h){
			showAmpmLayout.setVisibility(View.GONE);
		} else {
			showAmpmLayout.setVisibility(View.VISIBLE);
		}

		showAmpmLayout.setOnClickListener(view -> {
			// Toggle AM/PM
			toggleAmPm(amPmCheck, view);
		});

		hideWidget.setText(getResources().getString(R.string.hideWidget));
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			hideWidget.setVisibility(View.VISIBLE);
		} else {
			hideWidget.setVisibility(View.GONE);
		}

		final TextView generalSettings = findViewById(R.id.generalSettings);
		generalSettings.setText(getResources().getString(R.string.generalSettings));
		generalSettings.setOnClickListener(this::openGeneralSettings);

		final LinearLayout notificationLayout = findViewById(R.id.showAlarmNotificationLayout);
		TextView showAlarmNotification = findViewById(R.id.showAlarmNotification);
		alarmNotificationCheck = findViewById(R.id.showAlarmNotificationCheck);
		showAlarmNotification.setText(getResources().getText(R.string.showAlarmNotification));
		alarmNotificationCheck.setChecked(prefs.getBoolean("showAlarmNotification", true));
		notificationLayout.setOnClickListener(this::toggleAlarmNotification);

		final LinearLayout meteoNotificationLayout = findViewById(R.id.showMeteoNotificationLayout);
		TextView showMeteoNotification = findViewById(R.id.showMeteoNotification);
		meteoNotificationCheck = findViewById(R.id.showMeteoNotificationCheck);
		showMeteoNotification.setText(getResources().getText(R.string.showMeteoNotification));
		// Without weather, the weather notification flag is cleared before the weather checkbox
		// reads its state, so that box shows unchecked here.
		if (!meteoEnabled) {
			prefs.edit().putBoolean("showMeteoNotification", false).apply();
		}
		meteoNotificationCheck.setChecked(prefs.getBoolean("showMeteoNotification", false));
		meteoNotificationLayout.setOnClickListener(this::toggleMeteoNotification);
		// Both notification rows are shown only on API 26 and above; on older versions they stay
		// hidden while their preferences remain as stored.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			meteoNotificationLayout.setVisibility(View.VISIBLE);
			notificationLayout.setVisibility(View.VISIBLE);
		} else {
			meteoNotificationLayout.setVisibility(View.GONE);
			notificationLayout.setVisibility(View.GONE);
		}

		updateNextAlarm();
	}

	/**
	 * Back finishes this activity and every activity below it in the same task, then still passes
	 * the key to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishAffinity();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The width is read on every resume, so a preview opened after rotation or a window change is
	 * sized from the current width.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// find screen display width in pixels
		@SuppressWarnings("deprecation")
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
	}

	/**
	 * Raises "updatePreferencesRequired" every time the screen stops, whether or not anything was
	 * changed.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		prefs.edit().putBoolean("updatePreferencesRequired", true).apply();
	}
}
