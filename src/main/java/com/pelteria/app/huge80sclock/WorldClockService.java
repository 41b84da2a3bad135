/*
 * Runs a draggable, always-on-top clock overlay. It shows the time for a stored GMT offset, a date
 * line, a text label and the next system alarm. onCreate builds the formatters, adds a hidden
 * remove target and the clock view to the window manager, then attaches the touch handling. A
 * background thread calls doFloatingWork once a second; that method posts to the main thread and
 * reads all preferences again, so colour, font and format changes show on the next tick. Holding
 * the clock shows the remove target, and releasing it there clears WorldClockServiceEnabled and
 * stops the service; clearing that preference elsewhere also stops it on the next tick.
 */
package com.pelteria.app.huge80sclock;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

import saman.zamani.persiandate.PersianDateFormat;

public class WorldClockService extends Service {

    private WindowManager mWindowManager;

    private View mFloatingWidgetView, removeFloatingWidgetView;

    /**
     * Screen size in pixels, filled by getWindowManagerDefaultDisplay on create and on each
     * configuration change; the edge clamps and the remove-zone bounds all read it.
     */
    private final Point szWindow = new Point();
    private ImageView alarmImageFloating;
    private TextView floatingTimeBig, floatingDate, floatingAlarm, addressWorldClock;
    private LinearLayout root_container;

    private Thread myThread;
    private SharedPreferences SP;

    private Locale locale, localeForNumbers;
    private DateFormat dateDefault;
    /**
     * The date formatters are rebuilt on every tick from the current preferences; timeS, timeM,
     * timeH and timeDay are built once in onCreate and only feed the random-colour change checks.
     */
    private SimpleDateFormat customDateFormatMonthExt, customDateFormatDayName, customDateFormatDay, customDateFormatMonth, customDateFormatYear, timeS, timeM, timeH, timeDay;
    private String formattedTimeH, formattedTimeM, formattedTimeS, formattedDay;
    private final CustomManager customManager =  new CustomManager();
    private DateTimeFormatter otherDateFormatter;
    private PersianDateFormat persianDateFormat;
    /**
     * Last seen second, minute, hour and weekday strings. In random-colour mode a new colour is
     * drawn only when the current string differs from the stored one.
     */
    private String oldTimeRandomS = "00";
    private String oldTimeRandomM = "00";
    private String oldTimeRandomH = "00";
    private String oldTimeRandomDay = "00";
    /**
     * Index into CustomConstants.colors of the colour drawn last in random mode; the next draw is
     * made to differ from it.
     */
    private int oldColorSelected = 0;
    private Typeface myTypeface;
    private float scaleFactor;
    private ImageView remove_image_view;
    /**
     * Finger position and window position recorded on ACTION_DOWN; later move and release events
     * place the window at the recorded position plus the finger's offset from its start.
     */
    private int x_init_cord, y_init_cord, x_init_margin, y_init_margin;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is handed out.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //Get the new screen size
        getWindowManagerDefaultDisplay();

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

        // Check if the widget falls outside the screen. If so, move it
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only the bottom edge is checked, counting a status-bar allowance. Example: screen
            // height 1080, widget height 300, allowance 75 and y 800 give 1175 > 1080, so y
            // becomes 705.
            if (params.y + (mFloatingWidgetView.getHeight() + getStatusBarHeight()) > szWindow.y) {
                params.y = szWindow.y - (mFloatingWidgetView.getHeight() + getStatusBarHeight());
                mWindowManager.updateViewLayout(mFloatingWidgetView, params);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        locale = customManager.setLanguage(this);
        localeForNumbers = customManager.setLocaleForNumbers(this);

        // Unpadded 12-hour hour, padded minutes and seconds, and a short weekday name; numbers use
        // the locale chosen for digits, the weekday uses the display language.
        timeS = new SimpleDateFormat("ss", localeForNumbers);
        timeM = new SimpleDateFormat("mm", localeForNumbers);
        timeH = new SimpleDateFormat("h", localeForNumbers);
        timeDay = new SimpleDateFormat("EEE", locale);

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Must come after mWindowManager is set, because it reads the display size through it into
        // szWindow.
        getWindowManagerDefaultDisplay();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        //Add the views to the window.
        addRemoveView(inflater);
        // Both views have to exist before the touch listener is attached, since it looks up
        // root_container in the widget and reads remove_image_view and removeFloatingWidgetView.
        addFloatingWidgetView(inflater);

        //Set the drag and remove touch handling
        implementTouchListenerToFloatingWidgetView();
    }

    private void addFloatingWidgetView(LayoutInflater inflater) {
        //Inflate the floating widget layout
        mFloatingWidgetView = inflater.inflate(R.layout.floating_widget_layout, null);

        //Add the view to the window
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        //Specify the view position
        params.gravity = Gravity.TOP | Gravity.START;
        //Initially view will be added to top-left corner
        params.x = 0;
        // Gravity TOP|START makes x and y offsets from the top-left corner, so the clock starts at
        // the left edge, 100 px down.
        params.y = 100;

        // TYPE_APPLICATION_OVERLAY windows need the draw-over-other-apps permission.
        // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath.
        mWindowManager.addView(mFloatingWidgetView, params);

        addressWorldClock = mFloatingWidgetView.findViewById(R.id.addressWorldClock);
        floatingTimeBig = mFloatingWidgetView.findViewById(R.id.floatingTimeBig);
        floatingDate = mFloatingWidgetView.findViewById(R.id.floatingDate);
        floatingAlarm = mFloatingWidgetView.findViewById(R.id.floatingAlarm);
        alarmImageFloating = mFloatingWidgetView.findViewById(R.id.alarmImageFloating);
        root_container = mFloatingWidgetView.findViewById(R.id.root_container);


        // The label line is made visible here; its text comes from the addressWorldClock
        // preference on each tick.
        addressWorldClock.setVisibility(View.VISIBLE);
        // A new ticking thread is started only when none exists or the previous one has ended, so
        // at most one runner from this service drives the updates.
        if (null == myThread) {
            CountDownRunner runner = new CountDownRunner();
            myThread = new Thread(runner);
            myThread.start();
        } else {
            if (!myThread.isAlive()){
                CountDownRunner runner = new CountDownRunner();
                myThread = new Thread(runner);
                myThread.start();
            }
        }

    }

    /**
     * Loops until myThread is interrupted, refreshing the overlay and then sleeping, so
     * doFloatingWork runs about once a second.
     */
    class CountDownRunner implements Runnable {
        @Override
        public void run() {
            while (!myThread.isInterrupted()) {
                doFloatingWork();
                try {
                    Thread.sleep(1000);  // Pause of 1 Second
                } catch (InterruptedException e) {
                    // Catching InterruptedException clears the thread's interrupt flag;
                    // interrupting again restores it, so the loop condition sees it and the loop
                    // ends.
                    myThread.interrupt();
                    System.out.println("Error sleep "+ e.getMessage());
                }
            }
        }
    }

    private void addRemoveView(LayoutInflater inflater) {
        //Inflate the removing view layout we created
        removeFloatingWidgetView = inflater.inflate(R.layout.remove_floating_widget_layout, null);

        //Add the view to the window.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        //Specify the view position
        params.gravity = Gravity.TOP | Gravity.START;

        //Initially the Removing widget view is not visible, so set visibility to GONE
        removeFloatingWidgetView.setVisibility(View.GONE);

        // Its layout width and height are read as the base size on each touch-down and scaled by
        // 1.5 while the clock hovers over the remove zone.
        remove_image_view = removeFloatingWidgetView.findViewById(R.id.remove_img);

        //Add the view to the window
        mWindowManager.addView(removeFloatingWidgetView, params);
    }

    /*  Get Device Width & Height  */
    private void getWindowManagerDefaultDisplay() {
        // Stores the display width and height into szWindow in place, so every method that reads
        // szWindow sees the new size.
        mWindowManager.getDefaultDisplay().getSize(szWindow);
    }

    @Override
    public void onDestroy() {
        // Stops the ticking loop and takes both overlay windows off the screen; a view left
        // attached would stay on screen after the service ends.
        if (myThread != null)
            myThread.interrupt();
        if (mFloatingWidgetView != null)
            mWindowManager.removeView(mFloatingWidgetView);
        if (removeFloatingWidgetView != null)
            mWindowManager.removeView(removeFloatingWidgetView);
        super.onDestroy();
    }

    private int getStatusBarHeight() {
        // A fixed 25 dp allowance converted to pixels and rounded up. Example: density 2.75 gives
        // 68.75, so 69 px.
        return (int) Math.ceil(25 * this.getApplicationContext().getResources().getDisplayMetrics().density);
    }

    private void implementTouchListenerToFloatingWidgetView() {
        //Drag and move floating view using user's touch action.
        mFloatingWidgetView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            // Listener state kept across events of one gesture. inBounded marks a release over the
            // remove zone; the remove image's base size is kept so its enlarged size can be
            // undone.
            boolean inBounded = false;
            int remove_img_width = 0, remove_img_height = 0;
            final Handler handler_longClick = new Handler();
            boolean isLongClick = false;

            // Runs 600 ms after touch-down unless the finger lifts first; it marks the gesture as
            // a long press, shows the remove target and places it at the bottom centre.
            final Runnable runnable_longClick = new Runnable() {
                @Override
                public void run() {

                    //On Floating Widget Long Click, show the Remove Floating Widget view
                    isLongClick = true;
                    removeFloatingWidgetView.setVisibility(View.VISIBLE);
                    onFloatingWidgetLongClick();
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

                int x_cord = (int) event.getRawX();
                int y_cord = (int) event.getRawY();
                int x_cord_Destination, y_cord_Destination;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Starts the long-press timer; ACTION_UP cancels it, so a tap shorter than
                        // 600 ms never reveals the remove target.
                        handler_longClick.postDelayed(runnable_longClick, 600);

                        // Reading the base size on each touch-down lets ACTION_UP restore it after
                        // ACTION_MOVE enlarged it.
                        remove_img_width = remove_image_view.getLayoutParams().width;
                        remove_img_height = remove_image_view.getLayoutParams().height;

                        x_init_cord = x_cord;
                        y_init_cord = y_cord;

                        //remember the initial position.
                        x_init_margin = layoutParams.x;
                        y_init_margin = layoutParams.y;
                        // Returning true claims the gesture so the later MOVE and UP events reach
                        // this listener.
                        return true;


                    case MotionEvent.ACTION_UP:
                        // The long-press flag is copied before it is cleared, so the remove-zone
                        // check below still sees whether this gesture was a long press.
                        boolean wasLongClick = isLongClick;
                        isLongClick = false;
                        removeFloatingWidgetView.setVisibility(View.GONE);
                        remove_image_view.getLayoutParams().height = remove_img_height;
                        remove_image_view.getLayoutParams().width = remove_img_width;
                        handler_longClick.removeCallbacks(runnable_longClick);

                        //Check whether the view was released over the remove area
                        int remove_left = szWindow.x / 2 - (int) (remove_img_width * 1.5);
                        // Remove zone: 1.5 image widths either side of the screen's centre line,
                        // and 1.5 image heights up from the bottom. Example: width 1080, image 100
                        // by 100, height 2000 give x 390 to 690 and y from 1850.
                        int remove_right = szWindow.x / 2 + (int) (remove_img_width * 1.5);
                        int remove_top = szWindow.y - (int) (remove_img_height * 1.5);
                        if (wasLongClick && (x_cord >= remove_left && x_cord <= remove_right) && y_cord >= remove_top) {
                            inBounded = true;
                        }

                        //If the floating view is dragged inside remove view, then stop the service
                        if (inBounded) {
                            // Clearing the preference makes the app see the clock as off, and the
                            // running tick also stops on it; then the loop is interrupted and the
                            // service stopped.
                            SP.edit().putBoolean("WorldClockServiceEnabled", false).apply();
                            myThread.interrupt();
                            stopSelf();
                            inBounded = false;
                            // Leaving the switch here makes the listener return false, since the
                            // service is already stopping.
                            break;
                        }

                        //Get the difference of y cord to move the view
                        int y_diff_move = y_cord - y_init_cord;

                        // Only y is applied on release; x keeps the value set by the last
                        // ACTION_MOVE.
                        y_cord_Destination = y_init_margin + y_diff_move;

                        //Keep the view between the top and bottom borders
                        int barHeight = getStatusBarHeight();
                        // Keeps the whole widget on screen vertically: y is at least 0, and its
                        // bottom plus the status-bar allowance stays within the screen height.
                        if (y_cord_Destination < 0) {
                            y_cord_Destination = 0;
                        } else if ((y_cord_Destination + (mFloatingWidgetView.getHeight() + barHeight)) > szWindow.y) {
                            y_cord_Destination = szWindow.y - (mFloatingWidgetView.getHeight() + barHeight);
                        }

                        layoutParams.y = y_cord_Destination;
                        mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);

                        return true;


                    case MotionEvent.ACTION_MOVE:

                        //Get the difference of x and y cord to move the view
                        int x_diff_move = x_cord - x_init_cord;
                        // Reuses the y_diff_move variable declared in the ACTION_UP branch; both
                        // branches compute the target from the same down-event anchors.
                        y_diff_move = y_cord - y_init_cord;
                        x_cord_Destination = x_init_margin + x_diff_move;
                        y_cord_Destination = y_init_margin + y_diff_move;

                        //If user long click the floating view, update remove view
                        if (isLongClick) {
                            // Same zone as on release, tested against the raw finger position
                            // rather than the widget's position.
                            int x_bound_left = szWindow.x / 2 - (int) (remove_img_width * 1.5);
                            int x_bound_right = szWindow.x / 2 + (int) (remove_img_width * 1.5);
                            int y_bound_top = szWindow.y - (int) (remove_img_height * 1.5);

                            //If Floating view comes under Remove View update Window Manager
                            if ((x_cord >= x_bound_left && x_cord <= x_bound_right) && y_cord >= y_bound_top) {
                                int x_cord_remove = (int) ((szWindow.x - (remove_img_height * 1.5)) / 2);
                                int y_cord_remove = (int) (szWindow.y - ((remove_img_width * 1.5) + getStatusBarHeight()));

                                // Equal height means the image is still at base size, so it is
                                // enlarged and the remove window moved only once per visit to the
                                // zone.
                                if (remove_image_view.getLayoutParams().height == remove_img_height) {
                                    remove_image_view.getLayoutParams().height = (int) (remove_img_height * 1.5);
                                    remove_image_view.getLayoutParams().width = (int) (remove_img_width * 1.5);

                                    WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();
                                    param_remove.x = x_cord_remove;
                                    param_remove.y = y_cord_remove;

                                    mWindowManager.updateViewLayout(removeFloatingWidgetView, param_remove);
                                }

                                // Snaps the widget over the remove window by offsetting it by half
                                // the size difference between the two windows on each axis.
                                layoutParams.x = x_cord_remove + Math.abs(removeFloatingWidgetView.getWidth() - mFloatingWidgetView.getWidth()) / 2;
                                layoutParams.y = y_cord_remove + Math.abs(removeFloatingWidgetView.getHeight() - mFloatingWidgetView.getHeight()) / 2;

                                mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                                // Skips the normal drag placement so the widget stays snapped
                                // while the finger is in the zone.
                                break;
                            }

                        }

                        // Plain drag: the window follows the finger with no edge clamping while
                        // moving; the y clamp is applied only on release.
                        layoutParams.x = x_cord_Destination;
                        layoutParams.y = y_cord_Destination;

                        mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                        return true;
                }
                // Reached for other actions and for the branches that leave by break; false tells
                // the view the event was not handled.
                return false;
            }
        });
    }

    /**
     * Places the remove window horizontally centred at the bottom, raised by the status-bar
     * allowance. Example: screen width 1080 and remove view width 200 give x 440.
     */
    private void onFloatingWidgetLongClick() {
        //Get remove Floatig view params
        WindowManager.LayoutParams removeParams = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();

        //get x and y coordinates of remove view
        int x_cord = (szWindow.x - removeFloatingWidgetView.getWidth()) / 2;
        int y_cord = (szWindow.y - (removeFloatingWidgetView.getHeight() + getStatusBarHeight()));

        removeParams.x = x_cord;
        removeParams.y = y_cord;

        mWindowManager.updateViewLayout(removeFloatingWidgetView, removeParams);

    }

    private void doFloatingWork() {
        // Called on the background thread; views must be changed on the main thread, so all work
        // is posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());

        // Reads every preference again on each tick, so the clock follows settings changes within
        // about a second.
        handler.post(() -> {
            Date now = new Date();
            int style = SP.getInt("dateStyle", 0);

            int colorSelected = SP.getInt("color",0);

            // Index 7 is a stored custom colour; masking with 0xFFFFFF drops alpha, so 0xFFFF0000
            // becomes "#FF0000".
            if (colorSelected==7)
                CustomConstants.colors[7] = String.format("#%06X", (0xFFFFFF & SP.getInt("customColor", android.graphics.Color.RED)));

            // Index 8 is a typed hex string; a '#' is added when missing, and the result is
            // checked before use.
            if (colorSelected==8) {
                if (SP.getString("manualColor", "000000").contains("#"))
                    CustomConstants.colors[8] = SP.getString("manualColor", "000000");
                else
                    CustomConstants.colors[8] = "#" + SP.getString("manualColor", "000000");

                // Only '#' followed by exactly six uppercase hex digits passes; anything else
                // resets the choice to colour 0, both stored and for this tick.
                Pattern PATTERN = Pattern.compile("#([0-9A-F]{6})");
                boolean success = PATTERN.matcher(CustomConstants.colors[8]).matches();
                if (!success){
                    SP.edit().putInt("color",0).apply();
                    colorSelected=0;
                }
            }

            // Reads the colour preference again; apply() updates the in-memory preferences at
            // once, so a reset made just above is already seen here.
            String colorSelectedString = CustomConstants.colors[SP.getInt("color",0)];

            // Index 9 is random mode: a new colour is drawn whenever the chosen unit (second,
            // minute, hour or day) changes.
            if (colorSelected == 9) {

                formattedTimeH = timeH.format(now);
                formattedTimeM = timeM.format(now);
                formattedTimeS = timeS.format(now);
                formattedDay = timeDay.format(now);

                Random ran = new Random();
                int timeColorCheck = SP.getInt("randomColor",2);
                switch (timeColorCheck){
                    case 0:
                        // Setting seconds
                        if (!oldTimeRandomS.equals(formattedTimeS)){
                            int ignore = oldColorSelected;
                            // Draws 0–6 and adds one when the draw is at or above the previous
                            // index. The result lands in 0–7 and never equals the previous index.
                            // Example: previous 3 keeps draws 0–2 and turns 3–6 into 4–7.
                            int colorNumber = ran.nextInt(7);
                            if (colorNumber>=ignore)
                                colorNumber=colorNumber+1;
                            oldColorSelected = colorNumber;
                        }
                        oldTimeRandomS = formattedTimeS;
                        break;
                    case 1:
                        // Setting minutes
                        if (!oldTimeRandomM.equals(formattedTimeM)){
                            int ignore = oldColorSelected;
                            int colorNumber = ran.nextInt(7);
                            if (colorNumber>=ignore)
                                colorNumber=colorNumber+1;
                            oldColorSelected = colorNumber;
                        }
                        oldTimeRandomM = formattedTimeM;
                        break;
                    case 2:
                        // Setting hours
                        if (!oldTimeRandomH.equals(formattedTimeH)){
                            int ignore = oldColorSelected;
                            int colorNumber = ran.nextInt(7);
                            if (colorNumber>=ignore)
                                colorNumber=colorNumber+1;
                            oldColorSelected = colorNumber;
                        }
                        oldTimeRandomH = formattedTimeH;
                        break;
                    case 3:
                        // Setting days
                        if (!oldTimeRandomDay.equals(formattedDay)){
                            int ignore = oldColorSelected;
                            int colorNumber = ran.nextInt(7);
                            if (colorNumber>=ignore)
                                colorNumber=colorNumber+1;
                            oldColorSelected = colorNumber;
                        }
                        oldTimeRandomDay = formattedDay;
                        break;
                }
                // With a randomColor value outside 0–3 no case runs, and the previously drawn
                // index is used again.
                colorSelectedString=CustomConstants.colors[oldColorSelected];
            }



            // Time, label, date, alarm text and alarm icon all share one colour each tick.
            floatingTimeBig.setTextColor(Color.parseColor(colorSelectedString));
            addressWorldClock.setTextColor(Color.parseColor(colorSelectedString));
            floatingDate.setTextColor(Color.parseColor(colorSelectedString));
            floatingAlarm.setTextColor(Color.parseColor(colorSelectedString));
            alarmImageFloating.setColorFilter(Color.parseColor(colorSelectedString));

            PorterDuff.Mode mMode = PorterDuff.Mode.SRC_ATOP;
            // colorBack 1 tints the background shape with the chosen custom colour via SRC_ATOP;
            // any other value keeps the shape's own colours at alpha 175 of 255.
            if (SP.getInt("colorBack",0)==1){
                Drawable drawable = getResources().getDrawable(R.drawable.dialog_back);
                drawable.setColorFilter(Color.parseColor(String.format("#%06X", (0xFFFFFF & SP.getInt("customColorBack", Color.BLACK)))), mMode);
                root_container.setBackground(drawable);
            } else{
                Drawable drawable = getResources().getDrawable(R.drawable.dialog_back);
                drawable.setAlpha(175);
                root_container.setBackground(drawable);
            }

            // Each font has its own factor: a stored user adjustment, default 1, times a fixed
            // per-font constant. Font 5, the default, uses the system typeface.
            int fontStyle = SP.getInt("font",5);

            switch (fontStyle){
                case 0:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "SFDigitalReadout-Medium.ttf");
                    scaleFactor = SP.getFloat("fixFont0", 1f)*0.85f;
                    break;
                case 1:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "XanhMono-Regular.ttf");
                    scaleFactor = SP.getFloat("fixFont1", 1f)*0.65f;
                    break;
                case 2:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "monofonto.ttf");
                    scaleFactor = SP.getFloat("fixFont2", 1f)*0.65f;
                    break;
                case 3:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "whitrabt.ttf");
                    scaleFactor = SP.getFloat("fixFont3", 1f)*0.6f;
                    break;
                case 4:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "UbuntuMono-Regular.ttf");
                    scaleFactor = SP.getFloat("fixFont4", 1f)*0.65f;
                    break;
                case 5:
                    myTypeface =  Typeface.DEFAULT;
                    scaleFactor = SP.getFloat("fixFont5", 1f)*0.6f;
                    break;
                case 6:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "B612Mono-Regular.ttf");
                    scaleFactor = SP.getFloat("fixFont6", 1f)*0.52f;
                    break;
                case 7:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "CourierPrime-Regular.ttf");
                    scaleFactor = SP.getFloat("fixFont7", 1f)*0.6f;
                    break;
                case 8:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");
                    scaleFactor = SP.getFloat("fixFont8", 1f)*0.65f;
                    break;
                case 9:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
                    scaleFactor = SP.getFloat("fixFont9", 1f)*0.6f;
                    break;
                case 10:
                    myTypeface =  Typeface.createFromAsset(getAssets(), "RobotoMono-Medium.ttf");
                    scaleFactor = SP.getFloat("fixFont10", 1f)*0.6f;
                    break;
            }

            // Example: font 0 with adjustment 1 gives 0.85 × 1.7 = 1.445.
            scaleFactor = (float) (scaleFactor * 1.7);
            // The base size is the minScreen preference divided by 30 in pixels. Example: 1080
            // gives 36 px, so 52 px for the small lines and 104 px for the time at factor 1.445.
            int sizeFont = SP.getInt("minScreen",0)/30;
            // When set, the small lines use the system typeface at the unscaled base size; only
            // the time keeps the chosen font.
            if (SP.getBoolean("fontToClock",false)){
                addressWorldClock.setTypeface(Typeface.DEFAULT);
                floatingDate.setTypeface(Typeface.DEFAULT);
                floatingAlarm.setTypeface(Typeface.DEFAULT);

                addressWorldClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFont);
                floatingDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFont);
                floatingAlarm.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFont);
            } else{
                addressWorldClock.setTypeface(myTypeface);
                floatingDate.setTypeface(myTypeface);
                floatingAlarm.setTypeface(myTypeface);

                addressWorldClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFont*scaleFactor);
                floatingDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFont*scaleFactor);
                floatingAlarm.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFont*scaleFactor);
            }
            floatingTimeBig.setTypeface(myTypeface);


            // The time is always drawn at twice the scaled size of the small lines.
            floatingTimeBig.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFont*2*scaleFactor);


            addressWorldClock.setText(SP.getString("addressWorldClock",""));

            String newFormat;
            // format true means 24-hour. With zeroH false the hour is unpadded and spaced, so "H :
            // mm"; the 12-hour form with padding and AM/PM is "hh:mm a".
            if (SP.getBoolean("format", false)) {
                String zeroH;
                String zeroHsep;
                if (SP.getBoolean("zeroH",true)){
                    zeroH = "HH";
                    zeroHsep = "";
                } else {
                    zeroH = "H ";
                    zeroHsep = " ";
                }
                newFormat = zeroH+":"+zeroHsep+"mm";
            } else {
                String zeroH;
                String zeroHsep;
                String shoeAMPM = "";
                if (SP.getBoolean("zeroH",true)){
                    zeroH = "hh";
                    zeroHsep = "";
                } else {
                    zeroH = "h ";
                    zeroHsep = " ";
                }
                if (SP.getBoolean("showAMPM",true)){
                    shoeAMPM = " a";
                }
                newFormat = zeroH+":"+zeroHsep+"mm"+shoeAMPM;
            }
            // Rebuilt each tick so pattern changes take effect; digits use the number locale.
            SimpleDateFormat sdf = new SimpleDateFormat(newFormat, localeForNumbers);

            int offSetGMT = SP.getInt("lastGmtOffsetSec", 0);
            // Builds a GMT ID from offset seconds; integer division toward zero plus abs keeps the
            // parts positive. Example: −16200 gives 4 and 30, so "GMT-04:30"; 19800 gives
            // "GMT+05:30".
            String offSetDesired = String.format("%02d:%02d", Math.abs(offSetGMT / 3600), Math.abs((offSetGMT / 60) % 60));

            sdf.setTimeZone(TimeZone.getTimeZone("GMT" + (SP.getInt("lastGmtOffsetSec", 0) >= 0 ? "+" : "-") + offSetDesired));

            String currentTime = sdf.format(now);
            floatingTimeBig.setText(currentTime);
            // Date *****************************************************
            dateDefault = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            // Full or short weekday and month names and padded or plain day and month follow their
            // preferences; all use the display language.
            if (SP.getBoolean("dayExtendedDate", false)) {
                customDateFormatDayName = new SimpleDateFormat("EEEE", locale);
            } else {
                customDateFormatDayName = new SimpleDateFormat("EEE", locale);
            }
            if (SP.getBoolean("zeroDate", true)) {
                customDateFormatDay = new SimpleDateFormat("dd", locale);
                customDateFormatMonth = new SimpleDateFormat("MM", locale);
            } else {
                customDateFormatDay = new SimpleDateFormat("d", locale);
                customDateFormatMonth = new SimpleDateFormat("M", locale);
            }
            if (SP.getBoolean("monthExtendedDate", false)) {
                customDateFormatMonthExt = new SimpleDateFormat("MMMM", locale);
            } else {
                customDateFormatMonthExt = new SimpleDateFormat("MMM", locale);
            }
            customDateFormatYear = new SimpleDateFormat("yyyy", locale);
            // dateStyle picks a matching pattern for java.time and for the Persian calendar
            // formatter; a value outside 0–7 keeps the previous tick's pair.
            switch (style) {
                case 0: //MMM d, y
                    otherDateFormatter = DateTimeFormatter.ofPattern("MMM d, y");
                    persianDateFormat = new PersianDateFormat("F j, Y");
                    break;
                case 1://"d.M.y"
                    otherDateFormatter = DateTimeFormatter.ofPattern("d.M.y");
                    persianDateFormat = new PersianDateFormat("j.n.Y");
                    break;
                case 2://"M.d.y"
                    otherDateFormatter = DateTimeFormatter.ofPattern("M.d.y");
                    persianDateFormat = new PersianDateFormat("n.j.Y");
                    break;
                case 3://"EEE d.M.y"
                    otherDateFormatter = DateTimeFormatter.ofPattern("EEE d.M.y");
                    persianDateFormat = new PersianDateFormat("l, j.n.Y");
                    break;
                case 4://"EEE M.d.y"
                    otherDateFormatter = DateTimeFormatter.ofPattern("EEE M.d.y");
                    persianDateFormat = new PersianDateFormat("l, n.j.Y");
                    break;
                case 5://"y.M.d"
                    otherDateFormatter = DateTimeFormatter.ofPattern("y.M.d");
                    persianDateFormat = new PersianDateFormat("Y.n.j");
                    break;
                case 6://"EEE d MMM y"
                    otherDateFormatter = DateTimeFormatter.ofPattern("EEE d MMM y");
                    persianDateFormat = new PersianDateFormat("l, j F Y");
                    break;
                case 7://"EEE MMM d.y"
                    otherDateFormatter = DateTimeFormatter.ofPattern("EEE MMM d.y");
                    persianDateFormat = new PersianDateFormat("l, F j.Y");
                    break;
            }

            // Giving every date formatter the clock's zone keeps the date in step with the
            // displayed time at that offset, not the device zone.
            for (DateFormat format : new DateFormat[]{dateDefault, customDateFormatDayName, customDateFormatDay, customDateFormatMonth, customDateFormatMonthExt, customDateFormatYear})
                format.setTimeZone(sdf.getTimeZone());
            // All candidate formatters go to CustomManager.dateStyle, which returns the date text.
            String currentDate = customManager.dateStyle(this, now, otherDateFormatter, persianDateFormat, dateDefault, customDateFormatDayName, customDateFormatDay, customDateFormatMonth, customDateFormatMonthExt, customDateFormatYear);
            floatingDate.setText(currentDate);
            // *****************************************************
            AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
            AlarmManager.AlarmClockInfo alarmClockInfo = alarmManager.getNextAlarmClock();
            // show_alarm 2 hides the alarm completely; 1 shows only the icon; any other value
            // shows the icon and the trigger time formatted by buildAlarmTime. No pending alarm
            // hides both.
            if (alarmClockInfo != null && (SP.getInt("show_alarm",0)!=2)) {
                alarmImageFloating.setVisibility(View.VISIBLE);

                if (SP.getInt("show_alarm",0)!=1){
                    String alarmDate;
                    long timeAlarm = alarmClockInfo.getTriggerTime();
                    alarmDate = customManager.buildAlarmTime(this, timeAlarm);
                    floatingAlarm.setVisibility(View.VISIBLE);
                    floatingAlarm.setText( alarmDate  );
                } else {
                    floatingAlarm.setVisibility(View.GONE);
                }

            } else {
                alarmImageFloating.setVisibility(View.GONE);
                floatingAlarm.setVisibility(View.GONE);
            }


            // Lets other screens stop the overlay by clearing this preference; the loop is
            // interrupted and the service stopped from inside the tick.
            if (!SP.getBoolean("WorldClockServiceEnabled", false)){
                myThread.interrupt();
                stopSelf();
            }
        });
    }
}
