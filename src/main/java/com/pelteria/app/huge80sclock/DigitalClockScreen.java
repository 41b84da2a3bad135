/*
 * A full-screen digital clock screen. On each resume it reads the default SharedPreferences to
 * choose font, colour, theme, orientation and which parts are visible. It then starts a background
 * thread that posts updateClock to the UI thread about once a second. Each tick formats the time,
 * day and date in the clock's zone, shows the next alarm, sizes the digits through applyTextStyle
 * and applySizes, and runs the extras' per-tick work. Extras such as weather, battery, the talking
 * clock, the night schedule, burn-in shifting and auto close are started on resume and torn down
 * in onStop. The static clockThread and the mutable static colorPalette are shared by every
 * instance of the activity.
 */
package com.pelteria.app.huge80sclock;

import android.annotation.SuppressLint;
import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.beldero.adhelper.core.RewardVideoHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelteria.app.huge80sclock.OtherApps.MyOtherAppsActivity;
import com.pelteria.app.huge80sclock.Settings.SettingsActivity_Clock;
import com.pelteria.app.huge80sclock.activity.NewUXUpsellPremiumMoreActivity;
import com.pelteria.app.huge80sclock.databinding.QuickSettingLayoutBinding;
import com.pelteria.app.huge80sclock.fragments.ExitFragment;
import com.pelteria.app.huge80sclock.model.QuickSettingItem;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.newFeature.adapter.QuickSettingAdapter;
import com.pelteria.app.huge80sclock.newFeature.newSettings.fragment.SettingRowsKt;
import com.pelteria.app.huge80sclock.newFeature.newThemes.NewThemeActivity;
import com.pelteria.app.huge80sclock.timersetup.TimerSetupActivity;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.pelteria.app.huge80sclock.weather.ForecastActivity;
import com.pelteria.app.huge80sclock.weather.models.WeatherDataNow;
import com.pelteria.app.huge80sclock.widget_weather.WeatherService;

import kotlin.Unit;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * The views and the values taken from preferences are read and written on the UI thread by each
 * tick. The background thread only sleeps, reads "cycle" and posts the next tick.
 */
@SuppressWarnings("deprecation")
public class DigitalClockScreen extends FragmentActivity implements QuickSettingAdapter.OnSettingClick {
	private TextView hourView;
	private TextView separatorView;
	private TextView secondView;
	private TextView minuteView;
	private TextView dateView;
	private TextView dayView;
	private TextView ampmView;
	private TextView alarmSetView;
	private ImageView alarmImage;
	/**
	 * These background views always hold eights ("88" or "8"), drawn in the clock colour at
	 * backgroundAlpha behind the live digits.
	 */
	private TextView backgroundHourView;
	private TextView backgroundMinuteView;
	private TextView backgroundSecondView;
	private TextView backgroundSeparatorView;
	private RelativeLayout rootLayout;
	private LinearLayout alarmLayout;
	private ImageView settingsButton;
	private ImageView galleryBackground;
	/**
	 * Parsed again each time the quick settings sheet opens. onSettingClick resolves adapter
	 * positions against this same list, so it must stay the list that was handed to the adapter.
	 */
	private List<QuickSettingItem> quickSettingItems;
	private BottomSheetDialog quickSettingDialog;

	/**
	 * Set on the settings tap and cleared once the rotation ends and the settings screen is
	 * started, so one tap opens settings once.
	 */
	private boolean settingsPending;
	private SimpleDateFormat minuteFormat;
	private SimpleDateFormat hourFormat;
	private SimpleDateFormat secondFormat;
	private SimpleDateFormat separatorFormat;
	/**
	 * Both flags are static, so every instance shares them. onResume rewrites them from "format"
	 * and "blink", and each tick reads them.
	 */
	private static boolean use24Hour;
	private static boolean blinkSeparator;
	/**
	 * Alternates on each blinking tick: true gives ":" and flips to false, false gives a blank and
	 * flips back. Starting from true, the ticks show ":", " ", ":", and so on.
	 */
	private boolean blinkPhase = true;
	private String hourText;
	private String minuteText;
	private String secondText;
	private String separatorText;
	private String dateText;

	private String ampmText;
	private String dayText;
	private Date currentTime;
	private SharedPreferences prefs;

	/**
	 * Entries 0 to 6 are fixed. Entry 7 is rewritten with the custom colour or the theme's font
	 * colour, 8 with the typed hex, and 9 with a random pick from 0 to 6. The array is static, so
	 * these writes outlive the activity.
	 */
	private static final String[] colorPalette = { "#FF0000", "#00FF00", "#FFFF00", "#0000FF", "#FF00FF", "#FFFFFF", "#00BCD4", "#FF0000", "#FF0000", "#FF0000" };
	private int colorIndex;
	/**
	 * Alpha for the background eights and for the live text. Both are recomputed in onResume and
	 * applyNight, then applied by applyTextStyle.
	 */
	private float backgroundAlpha;
	private float foregroundAlpha;
	/**
	 * The chosen font's base factor multiplied by its saved "fixFontN" factor. The fit check in
	 * updateClock cuts it by 10% whenever the digits do not fit.
	 */
	private float fontScale;
	private float screenDensity;
	/**
	 * Recomputed each tick from the screen width, using integer division before the float steps.
	 * For example, a width of 1920 with no seconds gives 1920/12 = 160, then ×5 = 800, ×3 = 2400,
	 * /2 = 1200 px. With seconds it gives 1920/14 = 137, then 685, 2055, and 1027.5 px.
	 */
	private float digitSize;
	private int screenHeight;
	private int screenWidth;
	private final DateFormat dateFormat = DateFormat.getDateInstance();
	private SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
	private final SimpleDateFormat ampmFormat = new SimpleDateFormat("a", Locale.getDefault());
	/**
	 * US digits keep the eights ASCII whatever the device locale is.
	 */
	private final NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
	private final String doubleEightText = numberFormat.format(88);
	private final String singleEightText = numberFormat.format(8);
	/**
	 * Row weights for the hour view: narrowParams (3) when the hour is one digit without a leading
	 * zero, wideParams (5) for two digits.
	 */
	private final LinearLayout.LayoutParams narrowParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
	private final LinearLayout.LayoutParams wideParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5);

	/**
	 * Static, so at most one ticking thread is kept per process. onResume starts a new one only
	 * when this is null or no longer alive, and onStop interrupts it and clears it.
	 */
	private static Thread clockThread;
	private AlarmManager alarmManager;
	private AlarmManager.AlarmClockInfo nextAlarm;
	private Intent settingsIntent;
	private Typeface typeface;

	@Override
	public void onBackPressed() {
		// Back asks first: the exit sheet ends the app or stays.
		new ExitFragment().show(getSupportFragmentManager(), "ExitFragment");
	}

	/**
	 * Binds the views, keeps the screen on and wires the settings button and the weather tap. It
	 * also resets the saved font factors and may show the daily disclaimer. Everything that
	 * depends on preferences is applied later, in onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(com.pelteria.app.huge80sclock.R.layout.activity_main);

		// Only the initial face. onResume replaces it according to "font" before any tick draws
		// text.
		typeface = Typeface.createFromAsset(getAssets(), "SFDigitalReadout-Medium.ttf");

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		hourView = findViewById(com.pelteria.app.huge80sclock.R.id.timeH);
		separatorView = findViewById(com.pelteria.app.huge80sclock.R.id.timeDot);
		minuteView = findViewById(com.pelteria.app.huge80sclock.R.id.timeM);
		secondView = findViewById(com.pelteria.app.huge80sclock.R.id.timeS);
		dateView = findViewById(com.pelteria.app.huge80sclock.R.id.date);
		dayView = findViewById(com.pelteria.app.huge80sclock.R.id.day);
		ampmView = findViewById(com.pelteria.app.huge80sclock.R.id.ampmView);
		alarmSetView = findViewById(com.pelteria.app.huge80sclock.R.id.alarmSetShow);
		alarmImage = findViewById(com.pelteria.app.huge80sclock.R.id.alarmImage);
		backgroundHourView = findViewById(com.pelteria.app.huge80sclock.R.id.backgroundH);
		backgroundSeparatorView = findViewById(com.pelteria.app.huge80sclock.R.id.backgroundDot);
		backgroundMinuteView = findViewById(com.pelteria.app.huge80sclock.R.id.backgroundM);
		backgroundSecondView = findViewById(com.pelteria.app.huge80sclock.R.id.backgroundS);
		alarmLayout = findViewById(com.pelteria.app.huge80sclock.R.id.alarmLayout);

		rootLayout = findViewById(com.pelteria.app.huge80sclock.R.id.allScreen);
		rootLayout.setClickable(true);
		galleryBackground = findViewById(R.id.galleryBackground);
		// The theme passed to this screen under "data" is handed on unchanged to the forecast
		// screen.
		findViewById(R.id.layoutWeather).setOnClickListener(view -> startActivity(new Intent(this, ForecastActivity.class).putExtra("data", getIntent().getSerializableExtra("data"))));

		// The hour's eights are switched between "88" and "8" on each tick. Minutes and seconds
		// always have two digits, so their eights are set once here.
		backgroundHourView.setText(doubleEightText);
		backgroundMinuteView.setText(doubleEightText);
		backgroundSecondView.setText(doubleEightText);
		settingsButton = findViewById(com.pelteria.app.huge80sclock.R.id.pref2);

		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Interrupting stops the ticking while settings are open. On return, onResume
				// starts a fresh one.
				clockThread.interrupt();
				settingsIntent = new Intent(getApplicationContext(), SettingsActivity_Clock.class);
				RotateAnimation rotateAnimation = new RotateAnimation(0f, 60f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				rotateAnimation.setDuration(300);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				// Set before the animation starts so that onAnimationEnd sees it and opens
				// settings exactly once.
				settingsPending = true;
				settingsButton.startAnimation(rotateAnimation);
				rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (settingsPending) {
							startActivity(settingsIntent);
							settingsPending = false;
						}
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
			}
		});

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Each creation resets the factors of fonts 0 to 5 to 1. The fit check in updateClock then
		// shrinks them again from full size for the current screen and orientation.
		prefs.edit().putFloat("fixFont0", (float) 1).apply();
		prefs.edit().putFloat("fixFont1", (float) 1).apply();
		prefs.edit().putFloat("fixFont2", (float) 1).apply();
		prefs.edit().putFloat("fixFont3", (float) 1).apply();
		prefs.edit().putFloat("fixFont4", (float) 1).apply();
		prefs.edit().putFloat("fixFont5", (float) 1).apply();

		Calendar calendar = Calendar.getInstance();

		// The disclaimer shows at most once per day of the year until its box is ticked. For
		// example, a first launch on day 45 stores 45, and a later launch on the same day skips
		// the dialog.
		if (!prefs.getBoolean("DisclaimerDialog", false) && prefs.getLong("dayNow", 0) != calendar.get(Calendar.DAY_OF_YEAR)) {
			prefs.edit().putLong("dayNow", calendar.get(Calendar.DAY_OF_YEAR)).apply();

			final Dialog dialog = new Dialog(DigitalClockScreen.this, R.style.PreferencesTheme);

			dialog.setContentView(R.layout.dialog_notte);

			TextView titleDialog = dialog.findViewById(R.id.titleNotteDialog);
			TextView messageDialog = dialog.findViewById(R.id.messageNotteDialog);
			CheckBox checkBoxDialog = dialog.findViewById(R.id.notteCheckBox);
			TextView okDialog = dialog.findViewById(R.id.okNotteDialog);

			titleDialog.setText(getResources().getString(R.string.titleDisclaimerDialog));
			messageDialog.setText(getResources().getString(R.string.messageDisclaimerDialog));
			checkBoxDialog.setText(getResources().getString(R.string.textCheckBox));

			// The opt-out is stored the moment the box changes, so it holds even if the dialog is
			// dismissed some other way than OK.
			checkBoxDialog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (isChecked) {
						prefs.edit().putBoolean("DisclaimerDialog", true).apply();
					} else {
						prefs.edit().putBoolean("DisclaimerDialog", false).apply();
					}
				}
			});

			okDialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}

	/**
	 * Runs on every return, including from settings and the quick settings targets. It applies
	 * every preference again, starts the extras and then starts the tick thread if none is
	 * running. The order matters: the colour index and alphas must be set before applyTheme can
	 * override the colour and before the buttons are tinted with it.
	 */
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("onResume");
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(getResources().getColor(com.pelteria.app.huge80sclock.R.color.alpha));
		}

		// On the first run only, "format" and "zeroH" are seeded from the system's 24-hour
		// setting. A 24-hour device starts with padded hours ("09"), a 12-hour device with "9".
		if (prefs.getBoolean("firstrun", true)) {

			if (android.text.format.DateFormat.is24HourFormat(this)) {
				prefs.edit().putBoolean("format", true).apply();
				prefs.edit().putBoolean("zeroH", true).apply();
			} else {
				prefs.edit().putBoolean("format", false).apply();
				prefs.edit().putBoolean("zeroH", false).apply();
			}
			prefs.edit().putBoolean("firstrun", false).apply();
		}

		// While "pref" is true the settings button stays hidden until a tap shows it for five
		// seconds.
		if (prefs.getBoolean("pref", true)) {
			settingsButton.setVisibility(View.INVISIBLE);
		} else {
			settingsButton.setVisibility(View.VISIBLE);
		}

		// A tap opens the quick settings sheet when it is enabled, briefly shows the system bars
		// and fades in the settings button. After 5000 ms immersive mode returns, the button fades
		// out and taps are accepted again.
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (prefs.getBoolean("quick_setting_enable", true)) {
					showQuickSettings();
				}
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

				if (prefs.getBoolean("pref", true)) {
					settingsButton.startAnimation(AnimationUtils.loadAnimation(DigitalClockScreen.this, R.anim.fade_in));
					settingsButton.setVisibility(View.VISIBLE);
				}

				// Further taps are ignored during the five-second window, so a second delayed
				// restore cannot overlap the first.
				rootLayout.setClickable(false);
				// Any exception in the delayed restore is printed and dropped, for example when
				// the window is already gone.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							getWindow().getDecorView().setSystemUiVisibility(
									View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

							if (prefs.getBoolean("pref", true)) {
								settingsButton.startAnimation(AnimationUtils.loadAnimation(DigitalClockScreen.this, R.anim.fade_out));
								settingsButton.setVisibility(View.INVISIBLE);
							}

							rootLayout.setClickable(true);
						} catch (Exception e) {
							System.out.println("MainActivity era già chiusa");
						}
					}
				}, 5000);
			}
		});

		// The typeface and its base factor come from the "font" index, and the base is multiplied
		// by that font's saved factor. For example, font 0 with a factor of 1 gives 0.85, and
		// after one cut (0.9) it gives 0.765.
		switch (prefs.getInt("font", 0)) {
			case 0:
				typeface = Typeface.createFromAsset(getAssets(), "SFDigitalReadout-Medium.ttf");
				fontScale = prefs.getFloat("fixFont0", 1) * 0.85f;
				break;
			case 1:
				typeface = Typeface.createFromAsset(getAssets(), "FUTRFW.TTF");
				fontScale = prefs.getFloat("fixFont1", 1) * 0.35f;
				break;
			case 2:
				typeface = Typeface.createFromAsset(getAssets(), "monofonto.ttf");
				fontScale = prefs.getFloat("fixFont2", 1) * 0.65f;
				break;
			case 3:
				typeface = Typeface.createFromAsset(getAssets(), "whitrabt.ttf");
				fontScale = prefs.getFloat("fixFont3", 1) * 0.6f;
				break;
			case 4:
				typeface = Typeface.createFromAsset(getAssets(), "UbuntuMono-Regular.ttf");
				fontScale = prefs.getFloat("fixFont4", 1) * 0.65f;
				break;
			case 5:
				typeface = Typeface.DEFAULT;
				fontScale = prefs.getFloat("fixFont5", 1) * 0.6f;
				break;
			case 6:
				typeface = Typeface.createFromAsset(getAssets(), "B612Mono-Regular.ttf");
				fontScale = prefs.getFloat("fixFont6", 1) * 0.55f;
				break;
			case 7:
				typeface = Typeface.createFromAsset(getAssets(), "CourierPrime-Regular.ttf");
				fontScale = prefs.getFloat("fixFont7", 1) * 0.6f;
				break;
			case 8:
				typeface = Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");
				fontScale = prefs.getFloat("fixFont8", 1) * 0.65f;
				break;
			case 9:
				typeface = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
				fontScale = prefs.getFloat("fixFont9", 1) * 0.6f;
				break;
			case 10:
				typeface = Typeface.createFromAsset(getAssets(), "RobotoMono-Medium.ttf");
				fontScale = prefs.getFloat("fixFont10", 1) * 0.6f;
				break;
			// An index outside 0 to 10 keeps the previous typeface and fontScale.
			default:
				break;
		}

		// Night mode dims the text to 0.35 and hides the eights. Otherwise the eights show at 0.1,
		// but only with ASCII digits ("numeri") and font 0.
		if (prefs.getBoolean("night", false)) {
			foregroundAlpha = 0.35f;
			backgroundAlpha = 0;
		} else {
			foregroundAlpha = 1;
			if (prefs.getBoolean("numeri", true) && prefs.getInt("font", 0) == 0) {
				backgroundAlpha = 0.1f;
			} else {
				backgroundAlpha = 0;
			}
		}

		// Slot 7 holds the custom colour stored as an ARGB int. Masking with 0xFFFFFF drops the
		// alpha, and "%06X" pads to six hex digits, so 0xFF00FF00 becomes "#00FF00".
		colorIndex = prefs.getInt("color", 0);
		if (colorIndex == 7) {
			colorPalette[7] = String.format("#%06X", (0xFFFFFF & prefs.getInt("customColor", 0xFFFF0000)));
		}
		// 8 is the hex colour typed in settings (six digits, no "#").
		if (colorIndex == 8) {
			colorPalette[8] = "#" + prefs.getString("manualColor", "FF0000");
		}
		// Runs after colorIndex is read, so a non-custom theme can switch the clock to slot 7 with
		// its own font colour.
		applyTheme();

		use24Hour = prefs.getBoolean("format", true);
		blinkSeparator = prefs.getBoolean("blink", false);

		// 0 locks portrait, 1 locks landscape, 2 follows the sensor. Any other value leaves the
		// orientation as it was.
		switch (prefs.getInt("orPref", 2)) {
			case 0:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			case 1:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			case 2:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				break;
			default:
				break;
		}

		// With "status" off the status bar is hidden through FLAG_FULLSCREEN. With it on, the flag
		// is cleared again, because the window keeps flags between resumes.
		if (!prefs.getBoolean("status", false)) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		if (prefs.getBoolean("date", true)) {
			dateView.setVisibility(View.VISIBLE);
		} else {
			dateView.setVisibility(View.GONE);
		}

		if (prefs.getBoolean("day", true)) {
			dayView.setVisibility(View.VISIBLE);
		} else {
			dayView.setVisibility(View.GONE);
		}

		if (prefs.getBoolean("second", false)) {
			secondView.setVisibility(View.VISIBLE);
			backgroundSecondView.setVisibility(View.VISIBLE);
		} else {
			secondView.setVisibility(View.GONE);
			backgroundSecondView.setVisibility(View.GONE);
		}

		screenDensity = Resources.getSystem().getDisplayMetrics().density;
		// The settings button and alarm icon take the clock colour as their background and the
		// same dimming as the digits.
		settingsButton.setBackgroundColor(Color.parseColor(colorPalette[colorIndex]));
		settingsButton.setAlpha(foregroundAlpha);
		alarmImage.setBackgroundColor(Color.parseColor(colorPalette[colorIndex]));
		alarmImage.setAlpha(foregroundAlpha);
		hourView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		minuteView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		secondView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		backgroundHourView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		backgroundMinuteView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		backgroundSecondView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		separatorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		backgroundSeparatorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// getNextAlarmClock exists only from Lollipop on. Older devices take the ticker's other
		// branch, which reads the system's formatted next-alarm string.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		}

		// Both run on every resume. startSettingsExtras first undoes its own earlier
		// registrations, and the clock extras re-register only what is absent, so repeated resumes
		// do not stack receivers or listeners.
		startSettingsExtras();
		applyClockExtras();

		// A null thread (after onStop) or a dead one (interrupted by the settings tap) is
		// replaced. A thread that is still alive is kept, and the method returns before start() so
		// a second ticker is not started.
		if (clockThread == null) {
			Runnable runnable = new ClockTickRunnable();
			clockThread = new Thread(runnable);
		} else if (!clockThread.isAlive()) {
			Runnable runnable = new ClockTickRunnable();
			clockThread = new Thread(runnable);
		} else {
			return;
		}

		clockThread.start();
	}

	/**
	 * The loop tests the interrupt flag of the thread it runs on. One updateClock post is made per
	 * pass, followed by a sleep shortened by the last tick's cost.
	 */
	class ClockTickRunnable implements Runnable {
		@Override
		public void run() {
			// This tests the running thread itself, so a newer thread in clockThread is not
			// affected.
			while (!Thread.currentThread().isInterrupted()) {
				updateClock();
				try {
					// "cycle" holds nanoseconds, and dividing by 1,000,000 gives milliseconds. For
					// example, 3,500,000 ns gives 3 ms and a sleep of 997 ms. The stored cap of
					// 100,000,000 ns gives a sleep of 900 ms.
					Thread.sleep(1000 - (prefs.getLong("cycle", 0) / 1000000L));
				} catch (InterruptedException e) {
					// An interrupt during sleep clears the flag, so it is set again here. The
					// while test then ends the loop instead of ticking on.
					Thread.currentThread().interrupt();
					System.out.println("Error sleep " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Posts one tick to the UI thread. The whole tick is inside one try, so a failure anywhere in
	 * it (a bad colour string, a bad stored time) is printed and the next tick simply tries again.
	 */
	private void updateClock() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {

					// The tick's start time, used at the end to store its cost in "cycle".
					long time1 = System.nanoTime();

					currentTime = new Date();
					// A fixed GMT offset chosen in settings for the clock replaces the device zone.
					TimeZone zone = clockZone();

					// Picks the four formats from three choices: 24-hour "H" or 12-hour "h"
					// patterns, padded or not ("zeroH"), and US locale for ASCII digits ("numeri")
					// or the device locale. With blinking on, the separator alternates between ":"
					// and a blank through blinkPhase.
					if (use24Hour) {
						ampmView.setVisibility(TextView.INVISIBLE);

						if (!blinkSeparator) {

							if (prefs.getBoolean("numeri", true)) {
								if (prefs.getBoolean("zeroH", true)) {
									hourFormat = new SimpleDateFormat("HH", Locale.US);

								} else {
									hourFormat = new SimpleDateFormat("H", Locale.US);
								}
								separatorFormat = new SimpleDateFormat(":", Locale.US);
								minuteFormat = new SimpleDateFormat("mm", Locale.US);
								secondFormat = new SimpleDateFormat("ss", Locale.US);

							} else {
								if (prefs.getBoolean("zeroH", true)) {
									hourFormat = new SimpleDateFormat("HH", Locale.getDefault());

								} else {
									hourFormat = new SimpleDateFormat("H", Locale.getDefault());
								}
								separatorFormat = new SimpleDateFormat(":", Locale.getDefault());
								minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
								secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
							}
						} else {
							// On a blank tick blinkPhase becomes true, so the next tick shows ":"
							// again.
							if (!blinkPhase) {
								if (prefs.getBoolean("numeri", true)) {
									if (prefs.getBoolean("zeroH", true)) {
										hourFormat = new SimpleDateFormat("HH", Locale.US);

									} else {
										hourFormat = new SimpleDateFormat("H", Locale.US);
									}
									separatorFormat = new SimpleDateFormat(" ", Locale.US);
									minuteFormat = new SimpleDateFormat("mm", Locale.US);
									secondFormat = new SimpleDateFormat("ss", Locale.US);

								} else {
									if (prefs.getBoolean("zeroH", true)) {
										hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
									} else {
										hourFormat = new SimpleDateFormat("H", Locale.getDefault());
									}
									separatorFormat = new SimpleDateFormat(" ", Locale.getDefault());
									minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
									secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
								}
								blinkPhase = true;

							} else {
								if (prefs.getBoolean("numeri", true)) {
									if (prefs.getBoolean("zeroH", true)) {
										hourFormat = new SimpleDateFormat("HH", Locale.US);

									} else {
										hourFormat = new SimpleDateFormat("H", Locale.US);
									}
									separatorFormat = new SimpleDateFormat(":", Locale.US);
									minuteFormat = new SimpleDateFormat("mm", Locale.US);
									secondFormat = new SimpleDateFormat("ss", Locale.US);

								} else {
									if (prefs.getBoolean("zeroH", true)) {
										hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
									} else {
										hourFormat = new SimpleDateFormat("H", Locale.getDefault());
									}
									separatorFormat = new SimpleDateFormat(":", Locale.getDefault());
									minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
									secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
								}
								blinkPhase = false;
							}
						}
					} else {
						// In 12-hour mode the AM/PM label is filled every tick but is visible only
						// with "showAMPM".
						ampmView.setVisibility(prefs.getBoolean("showAMPM", true) ? TextView.VISIBLE : TextView.INVISIBLE);
						ampmFormat.setTimeZone(zone);
						ampmText = ampmFormat.format(currentTime);
						ampmView.setText(ampmText);
						if (!blinkSeparator) {
							if (prefs.getBoolean("numeri", true)) {
								if (prefs.getBoolean("zeroH", true)) {
									hourFormat = new SimpleDateFormat("hh", Locale.US);

								} else {
									hourFormat = new SimpleDateFormat("h", Locale.US);
								}
								separatorFormat = new SimpleDateFormat(":", Locale.US);
								minuteFormat = new SimpleDateFormat("mm", Locale.US);
								secondFormat = new SimpleDateFormat("ss", Locale.US);

							} else {
								if (prefs.getBoolean("zeroH", true)) {
									hourFormat = new SimpleDateFormat("hh", Locale.getDefault());

								} else {
									hourFormat = new SimpleDateFormat("h", Locale.getDefault());
								}
								separatorFormat = new SimpleDateFormat(":", Locale.getDefault());
								minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
								secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
							}
						} else {
							if (!blinkPhase) {

								if (prefs.getBoolean("numeri", true)) {
									if (prefs.getBoolean("zeroH", true)) {
										hourFormat = new SimpleDateFormat("hh", Locale.US);

									} else {
										hourFormat = new SimpleDateFormat("h", Locale.US);
									}
									separatorFormat = new SimpleDateFormat(" ", Locale.US);
									minuteFormat = new SimpleDateFormat("mm", Locale.US);
									secondFormat = new SimpleDateFormat("ss", Locale.US);

								} else {
									if (prefs.getBoolean("zeroH", true)) {
										hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
									} else {
										hourFormat = new SimpleDateFormat("h", Locale.getDefault());
									}
									separatorFormat = new SimpleDateFormat(" ", Locale.getDefault());
									minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
									secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
								}
								blinkPhase = true;

							} else {
								if (prefs.getBoolean("numeri", true)) {
									if (prefs.getBoolean("zeroH", true)) {
										hourFormat = new SimpleDateFormat("hh", Locale.US);

									} else {
										hourFormat = new SimpleDateFormat("h", Locale.US);
									}
									separatorFormat = new SimpleDateFormat(":", Locale.US);
									minuteFormat = new SimpleDateFormat("mm", Locale.US);
									secondFormat = new SimpleDateFormat("ss", Locale.US);

								} else {
									if (prefs.getBoolean("zeroH", true)) {
										hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
									} else {
										hourFormat = new SimpleDateFormat("h", Locale.getDefault());
									}
									separatorFormat = new SimpleDateFormat(":", Locale.getDefault());
									minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
									secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
								}
								blinkPhase = false;
							}
						}
					}

					hourFormat.setTimeZone(zone);
					// An unpadded hour below 10 gets a single background "8" so the eights line up
					// with the one live digit. For example, "9" gets "8" and "10" gets "88".
					if (!prefs.getBoolean("zeroH", true) && (Integer.parseInt(hourFormat.format(currentTime))) < 10) {
						backgroundHourView.setText(singleEightText);
					} else {
						backgroundHourView.setText(doubleEightText);
					}

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

						// A null result means no alarm is pending, and "show_alarm" 2 asks for the
						// alarm to be hidden. showNoAlarm handles both cases.
						nextAlarm = alarmManager.getNextAlarmClock();

						if (nextAlarm == null || prefs.getInt("show_alarm", 0) == 2) {
							showNoAlarm();
						} else {
							alarmImage.setVisibility(View.VISIBLE);
							long nextAlarmMillisLong = nextAlarm.getTriggerTime();
							Date date1;

							if (prefs.getBoolean("five", false)) {
								// The "five" option moves the shown alarm by the alarm page's
								// "alarmOffset" minutes (5 by default, -60 to 60).
								date1 = new Date(nextAlarmMillisLong + prefs.getInt("alarmOffset", 5) * 60_000L);
							} else {
								date1 = new Date(nextAlarmMillisLong);
							}

							String sNA;

							SimpleDateFormat sdfNa;

							// The next alarm is formatted in its own style: "HH:mm" style in
							// 24-hour mode, or with ":a" in 12-hour mode. For example, 7:05 in the
							// morning shows as "07:05:AM" with US digits and padding.
							if (prefs.getBoolean("format", false)) {
								if (prefs.getBoolean("numeri", true)) {
									if (prefs.getBoolean("zeroH", true)) {
										sdfNa = new SimpleDateFormat("HH:mm", Locale.US);

									} else {
										sdfNa = new SimpleDateFormat("H:mm", Locale.US);
									}

								} else {
									if (prefs.getBoolean("zeroH", true)) {
										sdfNa = new SimpleDateFormat("HH:mm", Locale.getDefault());

									} else {
										sdfNa = new SimpleDateFormat("H:mm", Locale.getDefault());
									}
								}
							} else {
								if (prefs.getBoolean("numeri", true)) {
									if (prefs.getBoolean("zeroH", true)) {
										sdfNa = new SimpleDateFormat("hh:mm:a", Locale.US);

									} else {
										sdfNa = new SimpleDateFormat("h:mm:a", Locale.US);
									}

								} else {
									if (prefs.getBoolean("zeroH", true)) {
										sdfNa = new SimpleDateFormat("hh:mm:a", Locale.getDefault());

									} else {
										sdfNa = new SimpleDateFormat("h:mm:a", Locale.getDefault());
									}
								}
							}

							sNA = sdfNa.format(date1);

							// "show_alarm" 1 shows only the icon.
							alarmSetView.setVisibility(prefs.getInt("show_alarm", 0) == 1 ? View.GONE : TextView.VISIBLE);
							alarmSetView.setText(sNA);
							// The alarm line opens the system's alarm list. The listener is set
							// again on each tick whatever the alarm's state.
							alarmLayout.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									openAlarmList();
								}
							});
						}
					} else {
						// Before Lollipop the system's pre-formatted next-alarm text is shown as
						// it is. A null or empty value hides both the icon and the text.
						String nextAlarmString = android.provider.Settings.System.getString(DigitalClockScreen.this.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);

						if (nextAlarmString == null || nextAlarmString.equals("")) {
							alarmSetView.setVisibility(View.GONE);
							alarmImage.setVisibility(View.GONE);
						} else {
							alarmImage.setVisibility(View.VISIBLE);
							alarmSetView.setVisibility(TextView.VISIBLE);
							alarmSetView.setText(nextAlarmString);
							alarmLayout.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									openAlarmList();
								}
							});
						}
					}

					// The display size is read on every tick, so a rotation changes the digit
					// sizes on the next tick without a restart.
					Display display = getWindowManager().getDefaultDisplay();
					Point size = new Point();
					display.getSize(size);

					screenWidth = size.x;
					screenHeight = size.y;

					// digits get smaller when the seconds are shown
					if (prefs.getBoolean("second", false)) {
						// Seconds take room in the row, so the width is divided into 14 parts
						// instead of 12.
						digitSize = ((screenWidth / 14) * 5) * 3 / 2f;
					} else {
						digitSize = ((screenWidth / 12) * 5) * 3 / 2f;
					}

					dayFormat.setTimeZone(zone);
					dayText = dayFormat.format(currentTime);

					dayView.setText(dayText);

					hourFormat.setTimeZone(zone);
					minuteFormat.setTimeZone(zone);
					secondFormat.setTimeZone(zone);
					hourText = hourFormat.format(currentTime);
					separatorText = separatorFormat.format(currentTime);
					minuteText = minuteFormat.format(currentTime);
					secondText = secondFormat.format(currentTime);
					// The date follows the clock's zone, like the digits, so a fixed GMT offset
					// also moves the date across midnight.
					dateText = styledDate(currentTime, zone);
					// Random colour (9): one of the first seven colours, drawn again each second,
					// minute, hour or day as "randomColor" (0..3) chooses.
					if (colorIndex == 9) {
						long[] spans = {1000L, 60_000L, 3_600_000L, 86_400_000L};
						// The seed is the current time divided by the chosen span, so every tick
						// within the same span draws the same colour. For example, with
						// "randomColor" 1 (minutes), times from 120,000 to 179,999 ms all seed 2
						// and get one colour. A new draw comes only when the quotient changes.
						colorPalette[9] = colorPalette[new Random(currentTime.getTime() / spans[prefs.getInt("randomColor", 2)]).nextInt(7)];
					}
					hourView.setText(hourText);
					separatorView.setText(separatorText);
					backgroundSeparatorView.setText(separatorText);
					minuteView.setText(minuteText);
					secondView.setText(secondText);
					dateView.setText(dateText);
					// The extras tick runs before applyTextStyle. The night schedule may change
					// the alphas and the weather and battery labels are restyled, so the text
					// style pass then applies the current values.
					tickSettingsExtras();

					tickClockExtras();
					applyTextStyle();

					// Runs after the new text and sizes have been laid out, so the line counts and
					// on-screen positions reflect this tick.
					final Handler mHandler = new Handler();
					// After 400 ms the text has been laid out. If the hour or minute wrapped onto
					// more than one line, or a digit leaves the screen or meets the top or alarm
					// line, the font factor for the current font is cut by 10% and saved, and the
					// style is applied again. This repeats on each tick until all fit. Example:
					// 1 → 0.9 → 0.81.
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Only fonts 0 to 5 store the reduced factor. For the other fonts the
							// cut lives only in fontScale until the next resume reads the factor
							// again.
							if (hourView.getLineCount() != 1 || minuteView.getLineCount() != 1 || digitsOutOfPlace()) {
								switch (prefs.getInt("font", 0)) {
									case 0:
										prefs.edit().putFloat("fixFont0", (float) (prefs.getFloat("fixFont0", (float) 1) * 9f / 10f)).apply();
										break;
									case 1:
										prefs.edit().putFloat("fixFont1", (float) (prefs.getFloat("fixFont1", (float) 1) * 9f / 10f)).apply();
										break;
									case 2:
										prefs.edit().putFloat("fixFont2", (float) (prefs.getFloat("fixFont2", (float) 1) * 9f / 10f)).apply();
										break;
									case 3:
										prefs.edit().putFloat("fixFont3", (float) (prefs.getFloat("fixFont3", (float) 1) * 9f / 10f)).apply();
										break;
									case 4:
										prefs.edit().putFloat("fixFont4", (float) (prefs.getFloat("fixFont4", (float) 1) * 9f / 10f)).apply();
										break;
									case 5:
										prefs.edit().putFloat("fixFont5", (float) (prefs.getFloat("fixFont5", (float) 1) * 9f / 10f)).apply();
										break;
									default:
										break;
								}
								fontScale = fontScale * 9f / 10f;
								applyTextStyle();
							}
						}
					}, 400);

					// The tick's cost in milliseconds. A tick over 100 ms stores 100,000,000 ns,
					// so the ticker sleeps at least 900 ms. Otherwise the exact nanoseconds are
					// stored, for example about 2,000,000 ns for a 2 ms tick, giving a 998 ms
					// sleep.
					long elapsedTime2;
					elapsedTime2 = System.nanoTime() - time1;
					elapsedTime2 = elapsedTime2 / 1_000_000;

					if (elapsedTime2 > 100) {
						prefs.edit().putLong("cycle", 100_000_000).apply();
					} else {
						prefs.edit().putLong("cycle", System.nanoTime() - time1).apply();
					}

				} catch (Exception e) {
					System.out.println("Error main run " + e.getMessage());
				}
			}
		});
	}

	/**
	 * The date as the settings' date style asks ("dateStyle" and "otherDateFormats", which picks
	 * another calendar such as the Persian one).
	 */
	private String styledDate(Date now, TimeZone zone) {
		// Parallel arrays: entry i of each is the same layout, one for the default calendar and
		// one for the Persian calendar. "dateStyle" (default 6) indexes both, so 6 gives "EEE d
		// MMM y". A value outside 0 to 7 throws, and the tick's catch absorbs it.
		String[] patterns = {"MMM d, y", "d.M.y", "M.d.y", "EEE d.M.y", "EEE M.d.y", "y.M.d", "EEE d MMM y", "EEE MMM d.y"};
		String[] persianPatterns = {"F j, Y", "j.n.Y", "n.j.Y", "l, j.n.Y", "l, n.j.Y", "Y.n.j", "l, j F Y", "l, F j.Y"};
		int style = prefs.getInt("dateStyle", 6);
		// "zeroDate" pads the day and month numbers, so with it on, the 5th of March gives "05"
		// and "03".
		boolean zero = prefs.getBoolean("zeroDate", true);
		dateFormat.setTimeZone(zone);
		// All the part formatters carry the clock's zone, so the day, month and year always match
		// the digits when a fixed offset is chosen.
		return new CustomManager().dateStyle(this, now, DateTimeFormatter.ofPattern(patterns[style]), new PersianDateFormat(persianPatterns[style]), dateFormat,
				zoned(prefs.getBoolean("dayExtendedDate", false) ? "EEEE" : "EEE", zone),
				zoned(zero ? "dd" : "d", zone), zoned(zero ? "MM" : "M", zone),
				zoned(prefs.getBoolean("monthExtendedDate", false) ? "MMMM" : "MMM", zone),
				zoned("yyyy", zone));
	}

	/** The fixed GMT offset chosen for the clock, else the device zone. */
	private TimeZone clockZone() {
		// The fixed offset applies only with automatic GMT off and "GMTtoClock" on. The stored
		// "GMT" is shifted by 12 to index the table, so a stored 0 picks entry 12.
		if (!prefs.getBoolean("GMTAuto", true) && prefs.getBoolean("GMTtoClock", true)) {
			return TimeZone.getTimeZone(CustomConstants.displayedNP[prefs.getInt("GMT", 0) + 12]);
		}
		return TimeZone.getDefault();
	}

	/**
	 * Builds a fresh formatter in the device locale each call. SimpleDateFormat keeps state, so
	 * formatters are not shared between callers.
	 */
	private SimpleDateFormat zoned(String pattern, TimeZone zone) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		format.setTimeZone(zone);
		return format;
	}

	/**
	 * Sets the digit sizes from the screen and fontScale, then colour, face and alpha for every
	 * text view, then hands over to applySizes. applySizes multiplies the sizes set here, so each
	 * pass starts from these base values and its percentages apply once per tick.
	 */
	private void applyTextStyle() {
		// Hours side by side with the minutes take the landscape sizes, in portrait too.
		switch (sideBySide() ? 1 : prefs.getInt("orPref", 2)) {

			// Stacked sizes are tied to the width: hours at 1.2 × width × fontScale, minutes and
			// separator half that, seconds a fifth. For example, a width of 1080 with fontScale
			// 0.85 gives 1101.6, 550.8 and 220.32 px.
			case 0: {
				hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * fontScale * 12f / 10f));
				minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 2f) * fontScale * 12f / 10f);
				secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 5f) * fontScale * 12f / 10f);
				backgroundHourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * fontScale * 12f / 10f);
				backgroundMinuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 2f) * fontScale * 12f / 10f);
				backgroundSecondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 5f) * fontScale * 12f / 10f);
				separatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 2f) * fontScale * 12f / 10f);
				backgroundSeparatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 2f) * fontScale * 12f / 10f);
				secondView.setPaddingRelative((int) (digitSize * fontScale / 4), 0, 0, 0);
				backgroundSecondView.setPaddingRelative((int) (digitSize * fontScale / 4), 0, 0, 0);
				break;
			}

			// Side by side, every digit shares digitSize × fontScale, and the seconds use a
			// quarter of it. For example, 1200 × 0.85 gives 1020 px digits and 255 px seconds.
			case 1: {

				hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
				minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
				secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale / 4);
				backgroundHourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
				backgroundMinuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
				backgroundSecondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale / 4);
				separatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
				backgroundSeparatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
				// The separator is raised by a sixteenth of the digit size and the small seconds
				// are lowered by a quarter, so they sit against the big digits. For example, with
				// 1020 px digits that is −63.75 and +255 px.
				separatorView.setTranslationY(-digitSize * fontScale / 16);
				backgroundSeparatorView.setTranslationY(-digitSize * fontScale / 16);
				secondView.setTranslationY(digitSize * fontScale / 4);
				backgroundSecondView.setTranslationY(digitSize * fontScale / 4);

				// The hour view's weight follows its digit count, so a lone digit does not sit in
				// a two-digit column.
				if (prefs.getBoolean("zeroH", true) || (Integer.parseInt(hourFormat.format(currentTime))) >= 10) {
					hourView.setLayoutParams(wideParams);
					backgroundHourView.setLayoutParams(wideParams);
				} else {
					hourView.setLayoutParams(narrowParams);
					backgroundHourView.setLayoutParams(narrowParams);
				}
				break;
			}

			case 2:
				if (screenWidth >= screenHeight) {
					hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
					minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
					secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale / 4);
					backgroundHourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
					backgroundMinuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
					backgroundSecondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale / 4);
					separatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
					backgroundSeparatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize * fontScale);
					separatorView.setTranslationY(-digitSize * fontScale / 16);
					backgroundSeparatorView.setTranslationY(-digitSize * fontScale / 16);
					secondView.setTranslationY(digitSize * fontScale / 4);
					backgroundSecondView.setTranslationY(digitSize * fontScale / 4);

					if (prefs.getBoolean("zeroH", true) || (Integer.parseInt(hourFormat.format(currentTime))) >= 10) {
						hourView.setLayoutParams(wideParams);
						backgroundHourView.setLayoutParams(wideParams);
					} else {
						hourView.setLayoutParams(narrowParams);
						backgroundHourView.setLayoutParams(narrowParams);
					}
				} else {
					hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * fontScale * 12f / 10f);
					minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 2f) * fontScale * 12f / 10f);
					secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 5f) * fontScale * 12f / 10f);
					backgroundHourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * fontScale * 12f / 10f);
					backgroundMinuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 2f) * fontScale * 12f / 10f);
					backgroundSecondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 5f) * fontScale * 12f / 10f);
					separatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 2f) * fontScale * 12f / 10f);
					backgroundSeparatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth / 2f) * fontScale * 12f / 10f);
					secondView.setPaddingRelative((int) (digitSize * fontScale / 4), 0, 0, 0);
					backgroundSecondView.setPaddingRelative((int) (digitSize * fontScale / 4), 0, 0, 0);
				}
				break;
			default:
				break;
		}

		// Every text view takes the same colour from the palette slot, the same face and the live
		// alpha. The background eights get backgroundAlpha instead.
		alarmSetView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		alarmSetView.setTypeface(typeface);
		alarmSetView.setAlpha(foregroundAlpha);
		// The small labels are 40 dp scaled by fontScale. For example, a density of 2.75 with
		// fontScale 0.85 gives 93.5 px.
		alarmSetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * screenDensity * fontScale);
		hourView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		hourView.setTypeface(typeface);
		hourView.setAlpha(foregroundAlpha);
		separatorView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		separatorView.setTypeface(typeface);
		separatorView.setAlpha(foregroundAlpha);
		minuteView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		minuteView.setTypeface(typeface);
		minuteView.setAlpha(foregroundAlpha);
		secondView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		secondView.setTypeface(typeface);
		secondView.setAlpha(foregroundAlpha);
		backgroundHourView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		backgroundHourView.setTypeface(typeface);
		backgroundHourView.setAlpha(backgroundAlpha);
		backgroundSeparatorView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		backgroundSeparatorView.setTypeface(typeface);
		backgroundSeparatorView.setAlpha(backgroundAlpha);
		backgroundMinuteView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		backgroundMinuteView.setTypeface(typeface);
		backgroundMinuteView.setAlpha(backgroundAlpha);
		backgroundSecondView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		backgroundSecondView.setTypeface(typeface);
		backgroundSecondView.setAlpha(backgroundAlpha);
		dateView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		dateView.setTypeface(typeface);
		dateView.setAlpha(foregroundAlpha);
		dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * screenDensity * fontScale);
		dayView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		dayView.setTypeface(typeface);
		dayView.setAlpha(foregroundAlpha);
		dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * screenDensity * fontScale);
		ampmView.setTextColor(Color.parseColor(colorPalette[colorIndex]));
		ampmView.setTypeface(typeface);
		ampmView.setAlpha(foregroundAlpha);
		ampmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * screenDensity * fontScale);
		applySizes();
	}

	/**
	 * Interrupts and clears the static ticker so the next onResume starts a fresh one. It then
	 * removes the receivers, the sensor listener and the speech engine that the extras registered.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		clockThread.interrupt();
		clockThread = null;
		stopSettingsExtras();
		stopClockExtras();
	}

	/**
	 * A theme passed under "data" that is not custom sets the colour and background itself; a
	 * custom theme lives in the preferences, where the background comes from "colorBack".
	 */
	private void applyTheme() {
		// The theme comes from the "data" extra of the intent that started the screen.
		ThemeModelClass.Lists theme = (ThemeModelClass.Lists) getIntent().getSerializableExtra("data");
		boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		String backColor = null;
		// The previous picture is cleared first, so switching from an image background to a colour
		// does not leave the old image showing.
		galleryBackground.setImageDrawable(null);
		try {
			// A theme that is not custom wins over the colour and background preferences. Its font
			// colour gets a leading "#" when missing and goes into slot 7, and its image follows
			// the current orientation.
			if (theme != null && !prefs.getBoolean("isCustom", false)) {
				if (theme.getFont() != null && theme.getFont().getColor() != null) {
					colorPalette[7] = theme.getFont().getColor().startsWith("#") ? theme.getFont().getColor() : "#" + theme.getFont().getColor();
					colorIndex = 7;
				}
				if (theme.getBackground() != null) {
					backColor = theme.getBackground().getColor();
					String image = landscape ? theme.getBackground().getLanscapeImage() : theme.getBackground().getPotraitImage();
					if (image != null && !image.isEmpty()) {
						Glide.with(this).load(image).into(galleryBackground);
					}
				}
			} else if (prefs.getInt("colorBack", 0) == 1) {
				// Values of "colorBack": 1 is a picked colour stored as an int (alpha masked off
				// as for the font colour), 2 is typed hex, 3 is a gallery picture per orientation.
				// Anything else leaves the background black.
				backColor = String.format("#%06X", (0xFFFFFF & prefs.getInt("customColorBack", Color.BLACK)));
			} else if (prefs.getInt("colorBack", 0) == 2) {
				backColor = prefs.getString("manualColorBack", "000000");
			} else if (prefs.getInt("colorBack", 0) == 3) {
				galleryBackground.setImageBitmap(decodeFile(prefs.getString(landscape ? "backGalleryLand" : "backGalleryPortrait", ""),
						getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
				// The stored percentage becomes the picture's alpha. The default of 50 gives 0.5.
				galleryBackground.setAlpha(prefs.getInt(landscape ? "galleryLandAlpha" : "galleryPortraitAlpha", 50) / 100f);
			}
			// No colour chosen means black. A value without "#" gets one, so "000000" becomes
			// "#000000". A string parseColor rejects throws IllegalArgumentException and is caught
			// below.
			findViewById(R.id.mainRel).setBackgroundColor(backColor == null ? Color.BLACK : Color.parseColor(backColor.startsWith("#") ? backColor : "#" + backColor));
		} catch (IllegalArgumentException e) {
			System.out.println("Error theme " + e.getMessage());
		}
	}

	/**
	 * Decodes the image at path, halving its size while it stays at least w by h, so that large
	 * photos are not loaded whole. Null when the file cannot be read.
	 */
	public static Bitmap decodeFile(String path, int w, int h) {
		// The first pass reads only the image's size into options, without decoding pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// The sample size doubles while the halved image would still cover w by h. For example, a
		// 4000×3000 file with a 1000×700 target goes to 2 (2000×1500), then 4 (1000×750), and
		// stops because 500 is below 1000. A path that cannot be read leaves outWidth at 0, so the
		// loop does not run.
		while (options.outWidth / (sampleSize * 2) >= w && options.outHeight / (sampleSize * 2) >= h) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		// The second pass decodes the pixels at the power-of-two sample size chosen above.
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Builds a new sheet on each tap. The tile list, the brightness slider and the premium row are
	 * set up before the sheet is shown.
	 */
	private void showQuickSettings() {
		QuickSettingLayoutBinding binding = QuickSettingLayoutBinding.inflate(getLayoutInflater());
		// The tiles come from the default JSON in Utils and are kept in the field that
		// onSettingClick indexes.
		quickSettingItems = new Gson().fromJson(Utils.getDefaultValue(), new TypeToken<List<QuickSettingItem>>() {
		}.getType());
		binding.quickSettingRv.setLayoutManager(new GridLayoutManager(this, 4));
		binding.quickSettingRv.setAdapter(new QuickSettingAdapter(this, quickSettingItems, this));
		// No native ad is loaded in the sheet.
		binding.llAdContainerQuickSettingsDialog.setVisibility(View.GONE);
		binding.brightnessControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				// A progress of 0 is raised to 1, so the window brightness never goes to zero. For
				// example, with a maximum of 100, progress 0 gives 0.01 and progress 50 gives 0.5.
				params.screenBrightness = Math.max(progress, 1) / (float) seekBar.getMax();
				getWindow().setAttributes(params);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		showPremiumRow(binding);
		// Kept in a field so that tile handlers and the plans link can dismiss it.
		quickSettingDialog = new BottomSheetDialog(this);
		quickSettingDialog.setContentView(binding.getRoot());
		quickSettingDialog.show();
	}

	/**
	 * The sheet's premium row, hidden for a pro user. The nudge shown follows the freemium window,
	 * whose time left shows while it runs; the upgrade and nudge controls open the plans. The
	 * row names no reward, so the rewarded ad's answer grants nothing.
	 */
	private void showPremiumRow(QuickSettingLayoutBinding binding) {
		Preferences preferences = Preferences.getInstance(this);
		View[] row = {binding.tvUpgradeNow, binding.btnNudgeNewUxExpired, binding.btnNudgeNewUxNotExpired,
				binding.rlNudgeBadge, binding.tvTillFreemiumExpires, binding.watchAd};
		// For a pro user every control of the row is hidden and no listener is set.
		if (preferences.isProUser()) {
			for (View view : row) {
				view.setVisibility(View.GONE);
			}
			return;
		}
		// An expired window shows the expired nudge alone. A running one shows the other nudge and
		// the time left.
		boolean expired = preferences.hasFreemiumExpired();
		binding.btnNudgeNewUxExpired.setVisibility(expired ? View.VISIBLE : View.GONE);
		binding.btnNudgeNewUxNotExpired.setVisibility(expired ? View.GONE : View.VISIBLE);
		binding.tvTillFreemiumExpires.setVisibility(expired ? View.GONE : View.VISIBLE);
		if (!expired) {
			// The remaining milliseconds become seconds for formatElapsedTime. For example,
			// 5,400,000 ms left gives 5400 s, shown as "1:30:00".
			binding.tvTillFreemiumExpires.setText(DateUtils.formatElapsedTime(
					(prefs.getLong("freemium_expiration_millis", 0) - System.currentTimeMillis()) / 1000));
		}
		// Every upgrade and nudge control opens the plans, marked as coming from the clock screen,
		// and closes the sheet.
		View.OnClickListener openPlans = view -> {
			startActivity(new Intent(this, NewUXUpsellPremiumMoreActivity.class).putExtra("FROM_CLOCK_SCREEN", true));
			quickSettingDialog.dismiss();
		};
		for (View view : new View[]{binding.tvUpgradeNow, binding.btnNudgeNewUxExpired, binding.btnNudgeNewUxNotExpired, binding.rlNudgeBadge}) {
			view.setOnClickListener(openPlans);
		}
		binding.watchAd.setOnClickListener(view -> {
			if (NetworkUtils.isNetworkAvailable(this)) {
				// The ad is shown only with a network connection. Without one, a short toast
				// explains instead.
				RewardVideoHelper.INSTANCE.showRewardVideoAd(this, isFinished -> Unit.INSTANCE);
			} else {
				Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Night mode and torch were already flipped by the adapter; the other tiles open what they
	 * name.
	 */
	@Override
	public void onSettingClick(int position) {
		// Tiles are matched on their lower-cased title. Night mode and torch return with the sheet
		// still open. The tiles that break out of the switch close it at the end, and an unknown
		// title leaves it open.
		switch (quickSettingItems.get(position).getTitle().toLowerCase(Locale.ROOT)) {
			case "night mode":
				applyNight();
				return;
			case "torch":
				try {
					// The torch uses the first camera id, set to the stored "torciaOn" state. Any
					// failure, such as no camera or a busy flash, stores the torch as off.
					CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
					cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], prefs.getBoolean("torciaOn", false));
				} catch (Exception e) {
					prefs.edit().putBoolean("torciaOn", false).apply();
				}
				return;
			case "rotate":
				// Flips against the current orientation and stores the choice in "orPref", so the
				// next onResume keeps the new orientation locked.
				boolean toLandscape = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
				prefs.edit().putInt("orPref", toLandscape ? 1 : 0).apply();
				setRequestedOrientation(toLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			case "theme":
				startActivity(new Intent(this, NewThemeActivity.class));
				break;
			case "timer":
				startActivity(new Intent(this, TimerSetupActivity.class));
				break;
			case "alarm":
				openAlarmList();
				break;
			case "calendar":
				// Opens the calendar app at its time view, but only when some app can handle it.
				// Otherwise nothing happens and the sheet still closes.
				Intent calendarIntent = new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build());
				if (calendarIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(calendarIntent);
				}
				break;
			case "clock display":
				startActivity(new Intent(this, SettingsActivity_Clock.class));
				break;
			case "screensaver":
				Intent dreamIntent = new Intent(Settings.ACTION_DREAM_SETTINGS);
				if (dreamIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(dreamIntent);
				}
				break;
			case "more apps":
				startActivity(new Intent(this, MyOtherAppsActivity.class));
				break;
			default:
				return;
		}
		quickSettingDialog.dismiss();
	}

	private void openAlarmList() {

		Intent openClockIntent;
		// KitKat and later open the alarm list. Older versions open the set-alarm screen instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			openClockIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
		} else {
			openClockIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
		}

		if (openClockIntent.resolveActivity(getPackageManager()) != null) {
			// Started only when an app resolves the intent. Otherwise a toast says there is no
			// alarm app.
			startActivityForResult(openClockIntent, 5);
		} else {
			Toast.makeText(this, getResources().getString(com.pelteria.app.huge80sclock.R.string.no_alarm_system), Toast.LENGTH_SHORT).show();
		}
	}

	// The settings' weather, battery, alarm and talking-clock options on the clock.
	private long weatherStamp = -1;
	/**
	 * weatherStamp starts at −1, while the stored stamp defaults to 0 and is reset to 0 on a new
	 * position. The first refresh after creation therefore never matches and always fetches.
	 */
	private long weatherFetchedAt;
	private boolean batteryShown;
	private TextToSpeech talkingClock;
	private long lastTalk;

	/**
	 * Updates the battery label from ACTION_BATTERY_CHANGED. That broadcast is sticky, so the
	 * current level arrives as soon as the receiver is registered.
	 */
	private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The level is scaled to a percentage. For example, a level of 45 on a scale of 50
			// gives 90%.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			((TextView) findViewById(R.id.batteryPercentage)).setText(String.format(Locale.getDefault(), "%d%%", level));
		}
	};

	/** On resume: weather from the stored answer, battery level, and the talking clock's long tap. */
	private void startSettingsExtras() {
		// A resume with no stop in between must not register the battery receiver twice.
		stopSettingsExtras();
		// The position is looked up first and the stored weather is shown at once, so the label is
		// filled before the next fetch answers.
		findAutomaticPosition();
		showWeather();
		// The battery row of the extras page is a paid feature: its level shows only while open.
		batteryShown = prefs.getBoolean("battery", false) && !SettingRowsKt.isFeatureLocked(prefs, "battery_one_day", "purchase_battery_upgrade");
		findViewById(R.id.battery_layout).setVisibility(batteryShown ? View.VISIBLE : View.GONE);
		if (batteryShown) {
			((ImageView) findViewById(R.id.battery)).setImageResource(R.drawable.clock_battery);
			registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		}
		// Resetting the start of the interval means the first spoken time comes a full interval
		// after the screen resumes.
		lastTalk = SystemClock.elapsedRealtime();
		rootLayout.setOnLongClickListener(view -> {
			// Returning false when the long tap is not the trigger leaves the press unconsumed.
			if (!prefs.getBoolean("talkback", false) || prefs.getInt("minTalk", 30) != -1) {
				return false;
			}
			speakTime();
			return true;
		});
	}

	private void stopSettingsExtras() {
		// Unregistering a receiver that is not registered throws, so batteryShown records whether
		// this screen registered it.
		if (batteryShown) {
			unregisterReceiver(batteryReceiver);
			batteryShown = false;
		}
		// Speech for a spoken time still pending is shut down with the engine.
		if (talkingClock != null) {
			talkingClock.shutdown();
			talkingClock = null;
		}
	}

	/** Each tick: the weather when due, the talking clock at its interval, labels in the clock's style. */
	private void tickSettingsExtras() {
		refreshWeather();
		// The time is spoken every "minTalk" minutes (5, 10, 15, 30 or 60) while the clock shows;
		// -1 speaks on a long tap instead.
		int every = prefs.getInt("minTalk", 30);
		// The interval is measured on elapsedRealtime, so changing the wall clock does not trigger
		// or delay speech. For example, "minTalk" 15 speaks once 900,000 ms have passed.
		if (prefs.getBoolean("talkback", false) && every > 0 && SystemClock.elapsedRealtime() - lastTalk >= every * 60_000L) {
			lastTalk = SystemClock.elapsedRealtime();
			speakTime();
		}
		// The weather and battery labels are restyled on every tick, so they follow colour, night
		// dimming and font cuts like the clock text.
		for (int id : new int[] { R.id.temp, R.id.batteryPercentage }) {
			TextView label = findViewById(id);
			label.setTextColor(Color.parseColor(colorPalette[colorIndex]));
			label.setTypeface(typeface);
			label.setAlpha(foregroundAlpha);
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * screenDensity * fontScale);
		}
	}

	/**
	 * No alarm is pending, or "show_alarm" 2 hides it. With "showWithNoAlarm" the icon stays with
	 * "No alarm set" beside it (only the icon when "show_alarm" is 1).
	 */
	private void showNoAlarm() {
		// The icon shows only with "showWithNoAlarm" and a "show_alarm" other than 2. The text
		// then needs "show_alarm" 0: 0 gives icon and text, 1 the icon alone, 2 nothing.
		boolean show = prefs.getBoolean("showWithNoAlarm", false) && prefs.getInt("show_alarm", 0) != 2;
		alarmImage.setVisibility(show ? View.VISIBLE : View.GONE);
		alarmSetView.setVisibility(show && prefs.getInt("show_alarm", 0) == 0 ? View.VISIBLE : View.GONE);
		alarmSetView.setText(R.string.set_alarm_off);
		alarmLayout.setOnClickListener(view -> openAlarmList());
	}

	/** The time spoken as the talk page's "Try it" speaks it, with its pitch and speed. */
	private void speakTime() {
		// The phrase follows "format" in the clock's zone. For example, a 24-hour clock at 7:05
		// says "7:05", a 12-hour one "7:05 AM".
		SimpleDateFormat format = zoned(prefs.getBoolean("format", true) ? "H:mm" : "h:mm a", clockZone());
		final String text = format.format(new Date());
		// Only one engine is kept: a new request shuts down the previous one before creating its
		// own.
		if (talkingClock != null) {
			talkingClock.shutdown();
		}
		talkingClock = new TextToSpeech(this, status -> {
			// The engine may finish starting after onStop has shut it down and cleared the field,
			// so the null check stops speech on a stopped screen. Pitch and speed are stored as
			// percentages, so 100 means normal.
			if (status == TextToSpeech.SUCCESS && talkingClock != null) {
				talkingClock.setPitch(prefs.getInt("pitchTalk", 100) / 100f);
				talkingClock.setSpeechRate(prefs.getInt("speedTalk", 100) / 100f);
				talkingClock.setLanguage(Locale.getDefault());
				talkingClock.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			}
		}, "com.google.android.tts");
	}

	/** With "autoPosition", the last known position becomes the weather position, as the forecast's automatic choice does. */
	private void findAutomaticPosition() {
		// Runs only with weather shown, automatic position on and coarse location granted.
		// Otherwise the stored position is left alone.
		if (!prefs.getBoolean("showMeteo", false) || !prefs.getBoolean("autoPosition", true)
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
			// Positions are compared as the floats stored. A change stores the new position and
			// resets "updateWeatherForecast" to 0, so refreshWeather sees a different stamp and
			// fetches.
			if (location != null && ((float) location.getLatitude() != prefs.getFloat("lastLatitude", 0f) || (float) location.getLongitude() != prefs.getFloat("lastLongitude", 0f))) {
				prefs.edit().putFloat("lastLatitude", (float) location.getLatitude()).putFloat("lastLongitude", (float) location.getLongitude())
						.putLong("updateWeatherForecast", 0L).apply();
			}
		});
	}

	/**
	 * The current weather at the stored position ("showMeteo"), asked as the weather widget asks
	 * it: once an hour, and again when a new position resets "updateWeatherForecast".
	 */
	private void refreshWeather() {
		// Runs each tick, but fetches only when weather is on, a position is stored (0 counts as
		// none) and either the stamp changed or an hour has passed since the last fetch.
		boolean on = prefs.getBoolean("showMeteo", false);
		findViewById(R.id.layoutWeather).setVisibility(on ? View.VISIBLE : View.GONE);
		float latitude = prefs.getFloat("lastLatitude", 0f);
		float longitude = prefs.getFloat("lastLongitude", 0f);
		long stamp = prefs.getLong("updateWeatherForecast", 0);
		if (!on || latitude == 0f || longitude == 0f || (stamp == weatherStamp && System.currentTimeMillis() - weatherFetchedAt < 3_600_000L)) {
			return;
		}
		// The stamp and time are recorded before the request, so a failed fetch also waits out the
		// hour unless the position changes.
		weatherStamp = stamp;
		weatherFetchedAt = System.currentTimeMillis();
		// Metric units mean the stored temperature is Celsius, and showWeather converts for
		// Fahrenheit. The language follows the device's language code.
		final String address = "https://api.openweathermap.org/data/2.5/weather?lat=" + latitude + "&lon=" + longitude
				+ "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=" + Locale.getDefault().getLanguage();
		// The network call runs off the UI thread. Only a non-empty answer replaces the stored
		// weather and is shown, on the UI thread.
		new Thread(() -> {
			String body = WeatherService.connect(address);
			if (!body.isEmpty()) {
				prefs.edit().putString("actualWeather", body).apply();
				runOnUiThread(this::showWeather);
			}
		}).start();
	}

	/** Temperature per "Celsius" and the icon of the "MeteoDesign" style (minimal or sketch). */
	private void showWeather() {
		// Nothing stored parses to null, and weather without a condition list is also skipped, so
		// the labels keep what they showed.
		WeatherDataNow weather = new Gson().fromJson(prefs.getString("actualWeather", ""), WeatherDataNow.class);
		// Fahrenheit is computed from the stored Celsius value. For example, 20 °C shows as 68.
		if (!prefs.getBoolean("showMeteo", false) || weather == null || weather.getWeather() == null || weather.getWeather().isEmpty()) {
			return;
		}
		// Digits as the clock's own: ASCII with "numeri", else the device's.
		Locale numbers = prefs.getBoolean("numeri", true) ? Locale.US : Locale.getDefault();
		((TextView) findViewById(R.id.temp)).setText(prefs.getBoolean("Celsius", true)
				? String.format(numbers, getString(R.string.Ce), weather.getMain().getTemp())
				: String.format(numbers, getString(R.string.Fa), weather.getMain().getTemp() * 1.8 + 32));
		// Codes with no artwork of their own (such as 03n) use their day picture.
		String set = prefs.getBoolean("MeteoDesign", false) ? "w" : "tw";
		String code = weather.getWeather().get(0).getIcon();
		int icon = getResources().getIdentifier(set + code, "drawable", getPackageName());
		// An icon code with no drawable of its own falls back to the day picture with the same
		// two-digit number, for example "w10n" to "w10d".
		if (icon == 0) {
			icon = getResources().getIdentifier(set + code.substring(0, 2) + "d", "drawable", getPackageName());
		}
		((ImageView) findViewById(R.id.statusWeatherIcon)).setImageResource(icon);
	}

	/*
	 * What the display, extras and new settings pages set for the running clock: text sizes,
	 * layout, separators, the day name, burn-in protection, night controls, scheduled night mode
	 * and auto close on low battery.
	 */
	private ViewGroup hourRow;
	/**
	 * The hour views' original rows, recorded on the first placement so that placeHours can put
	 * them back when the layout returns to stacked.
	 */
	private ViewGroup backgroundHourRow;
	/**
	 * Null means the schedule is off or not yet evaluated, so the first scheduled tick always
	 * applies its result. Afterwards only a change of result writes "night".
	 */
	private Boolean scheduledNight;
	/**
	 * Records that night brightness was applied, so leaving night mode hands brightness back to
	 * the system exactly once.
	 */
	private boolean nightBrightness;
	private SensorEventListener lightListener;
	private BroadcastReceiver autoKillReceiver;
	/**
	 * The finger's start and the brightness at that moment. Each move is measured from these
	 * values, not from the previous move.
	 */
	private float swipeStartY;
	private float swipeStartBrightness;

	/** Read on each resume. */
	private void applyClockExtras() {
		// Replaces the day formatter on each resume: "dayEsteso" gives the full day name ("EEEE"),
		// otherwise the short one.
		dayFormat = new SimpleDateFormat(prefs.getBoolean("dayEsteso", true) ? "EEEE" : "EEE", Locale.getDefault());
		// "showSeparator" shows the ":" in the orientations that are ticked ("separatorLand",
		// "separatorPortrait"); "blink" then makes it blink in the ticker.
		boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// The orientation's own flag defaults to true in landscape and false in portrait, so an
		// unset flag shows the separator only in landscape.
		boolean separator = prefs.getBoolean("showSeparator", false) && prefs.getBoolean(landscape ? "separatorLand" : "separatorPortrait", landscape);
		separatorView.setVisibility(separator ? View.VISIBLE : View.GONE);
		backgroundSeparatorView.setVisibility(separator ? View.VISIBLE : View.GONE);
		// Compact: the digits lose their font padding, so the rows sit close together.
		for (TextView digits : new TextView[]{hourView, separatorView, minuteView, secondView, backgroundHourView, backgroundSeparatorView, backgroundMinuteView, backgroundSecondView}) {
			digits.setIncludeFontPadding(!prefs.getBoolean("compact", false));
		}
		// Night controls and the battery watch are set up on each resume, after onStop has removed
		// them.
		applyNightControls();
		watchBattery();
	}

	private void tickClockExtras() {
		// Runs inside each tick, before the text style pass, so a scheduled change of night mode
		// dims the digits on the same tick.
		scheduleNight();
		moveAgainstBurnIn();
	}

	private void stopClockExtras() {
		// Both registrations are removed and their fields cleared, so the next resume registers
		// them afresh.
		if (lightListener != null) {
			((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(lightListener);
			lightListener = null;
		}
		if (autoKillReceiver != null) {
			unregisterReceiver(autoKillReceiver);
			autoKillReceiver = null;
		}
	}

	/** Hours above minutes ("verticalPortrait", in portrait) or side by side, as in landscape. */
	private boolean sideBySide() {
		// For example, orPref 2 on a 1080×2340 portrait screen with "verticalPortrait" on gives
		// false, so the hours sit above the minutes. The same screen held landscape gives true.
		int orientation = prefs.getInt("orPref", 2);
		return !prefs.getBoolean("verticalPortrait", true) || orientation == 1 || (orientation == 2 && screenWidth >= screenHeight);
	}

	/**
	 * Whether the ink of a digit group leaves the screen, rises into the top line (day, date,
	 * weather, battery, settings) or sinks into the alarm line.
	 */
	private boolean digitsOutOfPlace() {
		// The allowed band runs from the bottom of the top line to the top of the alarm line, or
		// to the screen's bottom when the alarm line shows nothing.
		int[] at = new int[2];
		View topLine = findViewById(R.id.topRel);
		topLine.getLocationOnScreen(at);
		int top = at[1] + topLine.getHeight();
		alarmLayout.getLocationOnScreen(at);
		int bottom = alarmSetView.getVisibility() == View.VISIBLE || alarmImage.getVisibility() == View.VISIBLE ? at[1] : screenHeight;
		for (TextView digits : new TextView[]{hourView, separatorView, minuteView, secondView}) {
			Layout layout = digits.getLayout();
			// Hidden views, views not laid out yet and empty text are skipped. The background
			// eights are not checked here.
			if (digits.getVisibility() != View.VISIBLE || layout == null || digits.length() == 0) {
				continue;
			}
			Rect ink = new Rect();
			digits.getPaint().getTextBounds(digits.getText().toString(), 0, digits.length(), ink);
			digits.getLocationOnScreen(at);
			// Text bounds are measured from the baseline origin, so the view's screen position,
			// padding, line start and baseline turn them into screen coordinates. For example, a
			// view at y 300 with top padding 10 and baseline 200 moves an ink top of −150 to 360.
			ink.offset(at[0] + digits.getTotalPaddingLeft() + (int) layout.getLineLeft(0), at[1] + digits.getTotalPaddingTop() + layout.getLineBaseline(0));
			// Empty ink, such as the blank separator on a blink tick, is ignored, so the blank
			// separator does not count as a misfit.
			if (!ink.isEmpty() && (ink.left < 0 || ink.right > screenWidth || ink.top < top || ink.bottom > bottom)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Side by side, the hours move into the minutes' row, and the minutes and seconds take the
	 * columns that the hour's weights (3 or 5) share the row with; above them, back into their own.
	 */
	private void placeHours(boolean sideBySide) {
		// Called on every text style pass. A move happens only when the hour's parent differs from
		// the row the layout needs, so repeated calls change nothing.
		if (hourRow == null) {
			hourRow = (ViewGroup) hourView.getParent();
			backgroundHourRow = (ViewGroup) backgroundHourView.getParent();
		}
		ViewGroup row = sideBySide ? (ViewGroup) minuteView.getParent() : hourRow;
		if (hourView.getParent() != row) {
			((ViewGroup) hourView.getParent()).removeView(hourView);
			row.addView(hourView, 0);
			((ViewGroup) backgroundHourView.getParent()).removeView(backgroundHourView);
			(sideBySide ? (ViewGroup) backgroundMinuteView.getParent() : backgroundHourRow).addView(backgroundHourView, 0);
			// Offsets and padding made for the other layout are cleared on a move. The next style
			// pass sets those that the new layout needs.
			for (View raised : new View[]{separatorView, backgroundSeparatorView, secondView, backgroundSecondView}) {
				raised.setTranslationY(0);
				raised.setPaddingRelative(0, 0, 0, 0);
			}
			// Side by side, minutes take weight 5 and seconds 2 next to the hour's 3 or 5. With
			// two-digit hours, hours and minutes each get 5/12 of the weighted width. Stacked,
			// each view takes its own width.
			LinearLayout.LayoutParams minutes = sideBySide ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams seconds = sideBySide ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			minuteView.setLayoutParams(minutes);
			backgroundMinuteView.setLayoutParams(minutes);
			secondView.setLayoutParams(seconds);
			backgroundSecondView.setLayoutParams(seconds);
		}
	}

	/**
	 * The size dialog's percentages: "OrarioSize" the clock (100), "MinuteSize" the minutes as a
	 * share of the hours above them (60), "secondiSize" the seconds (100), "AltroSize" the date,
	 * day, AM/PM and alarm (100).
	 */
	private void applySizes() {
		// Works on the sizes just set by applyTextStyle, placing the hours first, because the
		// minute size depends on whether the hours sit beside or above them.
		boolean sideBySide = sideBySide();
		placeHours(sideBySide);
		float clock = prefs.getInt("OrarioSize", 100) / 100f;
		float hourSize = hourView.getTextSize() * clock;
		// Stacked, the minutes are a share of the scaled hours. For example, hours of 1020 px with
		// "OrarioSize" 80 become 816, and "MinuteSize" 60 gives minutes of 489.6.
		float minuteSize = sideBySide ? minuteView.getTextSize() * clock : hourSize * prefs.getInt("MinuteSize", 60) / 100f;
		float secondSize = secondView.getTextSize() * clock * prefs.getInt("secondiSize", 100) / 100f;
		for (TextView hours : new TextView[]{hourView, backgroundHourView}) {
			hours.setTextSize(TypedValue.COMPLEX_UNIT_PX, hourSize);
		}
		for (TextView minutes : new TextView[]{minuteView, backgroundMinuteView, separatorView, backgroundSeparatorView}) {
			minutes.setTextSize(TypedValue.COMPLEX_UNIT_PX, minuteSize);
		}
		for (TextView seconds : new TextView[]{secondView, backgroundSecondView}) {
			seconds.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondSize);
		}
		for (TextView other : new TextView[]{dateView, dayView, ampmView, alarmSetView}) {
			// The small texts are scaled in place, which relies on applyTextStyle having set them
			// to their base size just before.
			other.setTextSize(TypedValue.COMPLEX_UNIT_PX, other.getTextSize() * prefs.getInt("AltroSize", 100) / 100f);
		}
		if (sideBySide) {
			// Side by side, the row of digits (measured on the background eights) is made to fit
			// the screen's width.
			TextView[] digits = {backgroundHourView, backgroundSeparatorView, backgroundMinuteView, backgroundSecondView, hourView, separatorView, minuteView, secondView};
			// The width starts at 1 so the division below cannot be by zero. Only the visible
			// background eights are measured, so the fit does not change from one time to the
			// next.
			float width = 1;
			for (int i = 0; i < 4; i++) {
				width += digits[i].getVisibility() == View.VISIBLE ? digits[i].getPaint().measureText(digits[i].getText().toString()) : 0;
			}
			// The visible eights must fit in 90% of the width, and only shrinking is allowed. For
			// example, 2000 px of eights on a 1920 px screen gives 1728 / 2000 = 0.864, while
			// eights that already fit keep a factor of 1.
			float fit = Math.min(1, screenWidth * 0.9f / width);
			for (TextView view : digits) {
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize() * fit);
				// The raised separator and lowered seconds move by the share the digits were given.
				view.setTranslationY(view.getTranslationY() * clock * fit);
			}
		}
	}

	/** "burn": the whole screen moves a little every minute, round a ring of eight places. */
	private void moveAgainstBurnIn() {
		// Offsets walk a square of eight places, and y reads two places ahead of x. Place 0 gives
		// (−1, 1), place 2 gives (1, 1), place 4 gives (1, −1), and place 6 gives (−1, −1), each
		// times step.
		int[] ring = {-1, 0, 1, 1, 1, 0, -1, -1};
		// Minutes since the epoch modulo 8, so the screen moves one place each minute and comes
		// back every eight minutes.
		int place = (int) (currentTime.getTime() / 60_000 % 8);
		// The step is 10 dp. With "burn" off the step is 0, which puts the screen back in the
		// centre.
		float step = prefs.getBoolean("burn", false) ? 10 * screenDensity : 0;
		rootLayout.setTranslationX(ring[place] * step);
		rootLayout.setTranslationY(ring[(place + 2) % 8] * step);
	}

	/**
	 * While night mode is on, "nightControls" sets the brightness: 0 "notteLum" %, 1 a vertical
	 * swipe from there, 2 the light sensor.
	 */
	private void applyNightControls() {
		// Any earlier light listener is removed first, so repeated resumes and night toggles keep
		// at most one registered.
		SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
		if (lightListener != null) {
			sensors.unregisterListener(lightListener);
			lightListener = null;
		}
		boolean night = prefs.getBoolean("night", false);
		int mode = prefs.getInt("nightControls", 0);
		// Night sets "notteLum" percent, so the default of 35 gives 0.35. Leaving night sets
		// BRIGHTNESS_OVERRIDE_NONE once, giving brightness back to the system.
		if (night || nightBrightness) {
			setBrightness(night ? prefs.getInt("notteLum", 35) / 100f : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
			nightBrightness = night;
		}
		// The swipe handler is attached only for night mode with control 1. Otherwise it is
		// detached, so plain taps reach the tap listener unchanged.
		rootLayout.setOnTouchListener(night && mode == 1 ? this::swipeBrightness : null);
		Sensor light = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
		// Without a light sensor, mode 2 keeps the fixed night brightness set above.
		if (night && mode == 2 && light != null) {
			lightListener = new SensorEventListener() {
				@Override
				public void onSensorChanged(SensorEvent event) {
					// 100 lux and more is full brightness.
					setBrightness(Math.min(1f, Math.max(0.01f, event.values[0] / 100f)));
				}

				@Override
				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
			};
			sensors.registerListener(lightListener, light, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/** A swipe up over the whole screen height raises the brightness from none to full. */
	private boolean swipeBrightness(View view, MotionEvent event) {
		// Reports the touch and never consumes it: returning false lets the root view's own click
		// handling run after each event.
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				swipeStartY = event.getY();
				// A negative window brightness means the system decides, and a swipe then starts
				// from the middle, 0.5.
				swipeStartBrightness = getWindow().getAttributes().screenBrightness < 0 ? 0.5f : getWindow().getAttributes().screenBrightness;
				break;
			case MotionEvent.ACTION_MOVE:
				// The change is the distance moved over the view's height, clamped to 0.01 to 1.
				// For example, starting at 0.35 in a 2000 px view, a finger moved up 500 px gives
				// 0.6.
				setBrightness(Math.min(1f, Math.max(0.01f, swipeStartBrightness + (swipeStartY - event.getY()) / view.getHeight())));
				break;
			case MotionEvent.ACTION_UP:
				// A swipe is not a tap: it does not open the quick settings.
				if (Math.abs(swipeStartY - event.getY()) > ViewConfiguration.get(this).getScaledTouchSlop()) {
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * Writes the window's brightness override. A negative value such as BRIGHTNESS_OVERRIDE_NONE
	 * returns control to the system.
	 */
	private void setBrightness(float brightness) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.screenBrightness = brightness;
		getWindow().setAttributes(params);
	}

	/**
	 * "scheduleNightMode": today's row of the schedule (activation_N and deactivation_N, N = 1
	 * Sunday .. 7 Saturday, stored as "H:m") turns night mode on and off. Night mode set by hand
	 * stays until the schedule's verdict changes.
	 */
	private void scheduleNight() {
		// Turning the schedule off clears its last result, so turning it back on applies the
		// schedule on the next tick.
		if (!prefs.getBoolean("scheduleNightMode", false)) {
			scheduledNight = null;
			return;
		}
		Calendar now = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the keys' numbering.
		int day = now.get(Calendar.DAY_OF_WEEK);
		int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		int on = minutesOf(prefs.getString("activation_" + day, "23:00"));
		int off = minutesOf(prefs.getString("deactivation_" + day, "7:00"));
		// When on is not before off, the window wraps midnight. For example, 23:00 (1380) to 7:00
		// (420): 2:00 (120) is night, 12:00 (720) is not. Equal times count as wrapping, which
		// makes the whole day night.
		boolean night = on >= off ? minutes >= on || minutes < off : minutes >= on && minutes < off;
		// Only a change of result writes "night", so night mode set by hand lasts until the
		// schedule's result flips.
		if (scheduledNight == null || scheduledNight != night) {
			scheduledNight = night;
			prefs.edit().putBoolean("night", night).apply();
			applyNight();
		}
	}

	/** Night mode, as just stored: the digits' dimming and the night brightness controls. */
	private void applyNight() {
		// Repeats onResume's alpha rule from the stored "night" flag. The next text style pass
		// shows the change, and the night brightness controls are set up again.
		foregroundAlpha = prefs.getBoolean("night", false) ? 0.35f : 1;
		backgroundAlpha = prefs.getBoolean("night", false) || !prefs.getBoolean("numeri", true) || prefs.getInt("font", 0) != 0 ? 0 : 0.1f;
		applyNightControls();
	}

	/**
	 * Parses "H:m" into minutes after midnight, with or without padding: "7:00" gives 420, "7:5"
	 * gives 425. A malformed value throws inside the tick and is caught there.
	 */
	private static int minutesOf(String time) {
		String[] parts = time.split(":");
		return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
	}

	/** "autoKill" above 0: the clock closes when the battery, not charging, drops below that %. */
	private void watchBattery() {
		// Registered once and only for a threshold above 0. The receiver then stays registered
		// until onStop removes it.
		if (autoKillReceiver != null || prefs.getInt("autoKill", 0) == 0) {
			return;
		}
		autoKillReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A missing level reads as −1 and yields a negative percentage, which the check
				// below ignores.
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				// Closes only on battery power and below the threshold. For example, with
				// "autoKill" 15, an unplugged level of 14% finishes the screen while 15% keeps it
				// open.
				if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0 && level >= 0 && level < prefs.getInt("autoKill", 0)) {
					finish();
				}
			}
		};
		registerReceiver(autoKillReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
}
