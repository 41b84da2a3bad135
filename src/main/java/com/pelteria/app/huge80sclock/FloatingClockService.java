/*
 * Shows a draggable clock in an overlay window, refreshed once a second, with a hidden drop target
 * that removes it. onCreate measures the screen, adds the drop-target window and the clock window,
 * starts the ticking thread and attaches the touch listener, in that order. The thread calls
 * doFloatingWork each second, which posts a main-thread task that rereads the shared preferences
 * and redraws colour, fonts, time, date and the next-alarm line. A long press reveals the drop
 * target at the bottom centre, and releasing the clock on it stops the service. onDestroy clears
 * the running flag, stops the thread and removes both windows.
 */
package com.pelteria.app.huge80sclock;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import saman.zamani.persiandate.PersianDateFormat;

public class FloatingClockService extends Service {
    /**
     * Default shared preferences, read on every tick so changes to the settings take effect within
     * about a second without restarting the service.
     */
    private SharedPreferences SP;
    private WindowManager mWindowManager;
    /**
     * Two overlay windows: the clock itself and the drop target that is shown only during a long
     * press.
     */
    private View mFloatingWidgetView,removeFloatingWidgetView;
    /**
     * Finger position and window position captured on ACTION_DOWN; later moves are applied as
     * offsets from these so the clock keeps its grip point under the finger.
     */
    private int x_init_cord, y_init_cord, x_init_margin, y_init_margin;
    private ImageView remove_image_view,alarmImageFloating;
    private LinearLayout root_container;
    private TextView floatingDate,floatingTimeBig,floatingAlarm;
    /**
     * Screen size in pixels, filled by getWindowManagerDefaultDisplay in onCreate and again on
     * every configuration change; the drag bounds and the drop-target placement are computed from
     * it.
     */
    private final Point szWindow = new Point();
    private Locale locale,localeForNumbers;

    private Thread myThread = null;
    /**
     * Last seen second, minute, hour and day-name strings, compared on each tick to detect when
     * the random colour should change for the chosen interval.
     */
    private String oldTimeRandomS="00",oldTimeRandomM="00",oldTimeRandomH="00",oldTimeRandomDay="00";
    /**
     * Index into CustomConstants.colors of the current random colour; the next random pick always
     * differs from it.
     */
    private int oldColorSelected=0;

    private final CustomManager customManager= new CustomManager();

    private DateTimeFormatter otherDateFormatter;
    private PersianDateFormat persianDateFormat;
    private DateFormat dateDefault;
    private SimpleDateFormat customDateFormatDayName,customDateFormatDay,customDateFormatMonth,customDateFormatMonthExt,customDateFormatYear;

    private String customDateFormatString,customDayName,customDay,customMonth,customMonthExt,customYear,customSep,customSep2;
    private SimpleDateFormat timeDay,timeS,timeM,timeH;
    private String formattedTimeS,formattedTimeM,formattedTimeH,formattedDate,formattedDay;
    private Typeface myTypeface;
    private float scaleFactor;

    @Override
    public void onCreate() {
        // Order matters here: the screen size must be known before any touch math, and both views
        // must be inflated and added before the touch listener is attached, because the listener
        // is set on a view found inside mFloatingWidgetView.
        super.onCreate();
        SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        locale=customManager.setLanguage(this);
        localeForNumbers=customManager.setLocaleForNumbers(this);
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        getWindowManagerDefaultDisplay();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // These four formatters only feed the random-colour change detection in doFloatingWork,
        // not the displayed time.
        timeS = new SimpleDateFormat("ss",localeForNumbers);
        timeM = new SimpleDateFormat("mm",localeForNumbers);
        timeH = new SimpleDateFormat("h",localeForNumbers);
        timeDay = new SimpleDateFormat("EEE",locale);
        addRemoveView(inflater);
        addFloatingWidgetView(inflater);
        implementTouchListenerToFloatingWidgetView();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    /**
     * Adds the clock overlay window and starts the ticking thread if none is running.
     */
    private void addFloatingWidgetView(LayoutInflater inflater) {
        //Inflate the floating widget layout
        mFloatingWidgetView = inflater.inflate(R.layout.floating_widget_layout, null);
        //Create the window layout params
        WindowManager.LayoutParams orientation = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        //Specify the view position
        orientation.gravity = Gravity.TOP | Gravity.START;
        //Initially view will be added to top-left corner, you change x-y coordinates according to your need
        orientation.x = 0;
        // Placed 100 px below the top edge, leaving room below the status bar area.
        orientation.y = 100;
        //Add the view to the window
        mWindowManager.addView(mFloatingWidgetView, orientation);

        TextView floatingAddress = mFloatingWidgetView.findViewById(R.id.addressWorldClock);
        floatingTimeBig = mFloatingWidgetView.findViewById(R.id.floatingTimeBig);
        floatingDate = mFloatingWidgetView.findViewById(R.id.floatingDate);
        floatingAlarm = mFloatingWidgetView.findViewById(R.id.floatingAlarm);
        alarmImageFloating = mFloatingWidgetView.findViewById(R.id.alarmImageFloating);
        root_container = mFloatingWidgetView.findViewById(R.id.root_container);

        // The address line belongs to a shared layout and is not used by this clock.
        floatingAddress.setVisibility(View.GONE);

        // A new thread is started only if there is none yet or the previous one has finished, so a
        // second call never runs two tickers at once.
        if(myThread == null){
            // Create runnable for thread
            Runnable r = new CountDownRunner();
            myThread = new Thread(r);
            myThread.start();
        } else if(!myThread.isAlive()){
            // Create runnable for thread
            Runnable r = new CountDownRunner();
            myThread = new Thread(r);
            myThread.start();
        }
    }

    /**
     * Adds the drop-target window, hidden until a long press makes it visible and
     * onFloatingWidgetLongClick positions it.
     */
    private void addRemoveView(LayoutInflater inflater) {
        //Inflate the removing view layout
        removeFloatingWidgetView = inflater.inflate(R.layout.remove_floating_widget_layout, null);

        //Create the window layout params
        WindowManager.LayoutParams orientation = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);

        //Specify the view position
        orientation.gravity = Gravity.TOP | Gravity.START;

        //Initially the Removing widget view is not visible, so set visibility to GONE
        removeFloatingWidgetView.setVisibility(View.GONE);

        // Kept so its layout size can be read as the base size of the drop zone and enlarged while
        // the clock hovers over it.
        remove_image_view = removeFloatingWidgetView.findViewById(R.id.remove_img);

        //Add the view to the window.
        mWindowManager.addView(removeFloatingWidgetView, orientation);
    }

    private void getWindowManagerDefaultDisplay() {
        // Fills szWindow with the current display size, which changes with rotation.
        mWindowManager.getDefaultDisplay().getSize(szWindow);
    }


    private int getStatusBarHeight() {
        // Fixed allowance of 25 dp rounded up to whole pixels, used as the status bar height; for
        // example density 2.75 gives ceil(68.75) = 69 px.
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Handles dragging, long press and drop-to-remove on the clock's root container.
     */
    private void implementTouchListenerToFloatingWidgetView(){
        mFloatingWidgetView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            // isLongClick is set once the finger has been held for 600 ms; inBounded records a
            // release on the drop zone so the service can stop.
            boolean isLongClick = false, inBounded = false;
            // Base size of the drop-target image, captured on each ACTION_DOWN and restored on
            // ACTION_UP after any enlargement.
            int remove_img_width = 0, remove_img_height = 0;

            final Handler handler_longClick = new Handler();
            final Runnable runnable_longClick = new Runnable() {

                @Override
                public void run() {
                    // Runs on the main thread via handler_longClick, so it can touch views
                    // directly.
                    isLongClick = true;
                    removeFloatingWidgetView.setVisibility(View.VISIBLE);
                    onFloatingWidgetLongClick();
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Get Floating widget view params
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

                //get the touch location coordinates
                int x_cord = (int) event.getRawX();
                int y_cord = (int) event.getRawY();

                int x_cord_Destination, y_cord_Destination;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // If the finger lifts before 600 ms, ACTION_UP removes this callback and
                        // the press never counts as long.
                        handler_longClick.postDelayed(runnable_longClick, 600);

                        remove_img_width = remove_image_view.getLayoutParams().width;
                        remove_img_height = remove_image_view.getLayoutParams().height;

                        x_init_cord = x_cord;
                        y_init_cord = y_cord;

                        //remember the initial position.
                        x_init_margin = layoutParams.x;
                        y_init_margin = layoutParams.y;

                        // Returning true claims the gesture so that MOVE and UP events are
                        // delivered to this listener.
                        return true;

                    case MotionEvent.ACTION_UP:
                        // Copied before the reset so the drop check below still knows whether this
                        // gesture was a long press.
                        boolean wasLongClick = isLongClick;
                        isLongClick = false;

                        // Hides the drop target and restores its image size, undoing any
                        // enlargement made while hovering.
                        removeFloatingWidgetView.setVisibility(View.GONE);
                        remove_image_view.getLayoutParams().height = remove_img_height;
                        remove_image_view.getLayoutParams().width = remove_img_width;
                        handler_longClick.removeCallbacks(runnable_longClick);

                        // The drop zone spans 1.5 image widths either side of the screen centre
                        // and the bottom 1.5 image heights; for a 1080x1920 screen and a 100x100
                        // image that is x 390..690 and y at or below 1770.
                        int x_bound_left_up = szWindow.x / 2 - (int) (remove_img_width * 1.5);
                        int x_bound_right_up = szWindow.x / 2 + (int) (remove_img_width * 1.5);
                        int y_bound_top_up = szWindow.y - (int) (remove_img_height * 1.5);

                        //Check whether the touch was released over the remove area
                        if (wasLongClick && (x_cord >= x_bound_left_up && x_cord <= x_bound_right_up) && y_cord >= y_bound_top_up) {
                            inBounded = true;
                        }

                        //If user drag and drop the floating widget view into remove view then stop the service
                        if (inBounded) {
                            // Stops the ticking thread before stopSelf triggers onDestroy, which
                            // tears down both windows.
                            myThread.interrupt();
                            stopSelf();
                            inBounded = false;
                            break;
                        }

                        // Only the vertical position is settled on release; the horizontal
                        // position stays where the last move put it.
                        int y_diff = y_cord - y_init_cord;

                        //Calculate the Y coordinate of view.
                        y_cord_Destination = y_init_margin + y_diff;

                        int barHeight = getStatusBarHeight();
                        //Minimum and maximum y coordinate around the edges of the screen
                        if(y_cord_Destination < 0){
                            y_cord_Destination = 0;
                        } else if ((y_cord_Destination + (mFloatingWidgetView.getHeight() + barHeight)) > szWindow.y) {
                            y_cord_Destination = szWindow.y - (mFloatingWidgetView.getHeight() + barHeight);
                        }
                        layoutParams.y = y_cord_Destination;
                        mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);

                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Widget position is start margin plus finger travel, so the clock moves
                        // by the same distance as the finger.
                        int x_diff_move = x_cord - x_init_cord;
                        int y_diff_move = y_cord - y_init_cord;

                        x_cord_Destination = x_init_margin + x_diff_move;
                        y_cord_Destination = y_init_margin + y_diff_move;

                        // The drop target is only visible after a long press, so snapping onto it
                        // is only checked then.
                        if (isLongClick){
                            int x_bound_left = szWindow.x / 2 - (int) (remove_img_width * 1.5);
                            int x_bound_right = szWindow.x / 2 + (int) (remove_img_width * 1.5);
                            int y_bound_top = szWindow.y - (int) (remove_img_height * 1.5);

                            //If Floating view comes under Remove View update Window Manager
                            if ((x_cord >= x_bound_left && x_cord <= x_bound_right) && y_cord >= y_bound_top) {
                                int x_cord_remove = (int) ((szWindow.x - (remove_img_height * 1.5)) / 2);
                                int y_cord_remove = (int) (szWindow.y - ((remove_img_width * 1.5) + getStatusBarHeight()));

                                // The image is enlarged only while it still has its base height,
                                // so repeated move events inside the zone scale it by 1.5 once
                                // instead of growing it each time.
                                if (remove_image_view.getLayoutParams().height == remove_img_height) {
                                    remove_image_view.getLayoutParams().height = (int) (remove_img_height * 1.5);
                                    remove_image_view.getLayoutParams().width = (int) (remove_img_width * 1.5);

                                    WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();
                                    param_remove.x = x_cord_remove;
                                    param_remove.y = y_cord_remove;

                                    mWindowManager.updateViewLayout(removeFloatingWidgetView, param_remove);
                                }

                                // Centres the clock over the drop target by offsetting half the
                                // size difference of the two windows.
                                layoutParams.x = x_cord_remove + Math.abs(removeFloatingWidgetView.getWidth() - mFloatingWidgetView.getWidth()) / 2 ;
                                layoutParams.y = y_cord_remove + Math.abs(removeFloatingWidgetView.getHeight() - mFloatingWidgetView.getHeight()) / 2 ;

                                //Update the layout with new X & Y coordinate
                                mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                                // Leaves the switch without returning, so onTouch returns false
                                // for this event instead of running the normal move update below.
                                break;
                            }

                        }

                        layoutParams.x = x_cord_Destination;
                        layoutParams.y = y_cord_Destination;

                        //Update the layout with new X & Y coordinate
                        mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                        return true;
                }
                // Events other than down, up and move are not consumed.
                return false;
            }
        });
    }

    /**
     * Places the drop target centred horizontally at the bottom of the screen, lifted by its own
     * height plus the status bar allowance.
     */
    private void onFloatingWidgetLongClick() {

        //Get remove Floating view params
        WindowManager.LayoutParams removeParams = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();

        //get x and y coordinates of remove view
        int x_cord = (szWindow.x - removeFloatingWidgetView.getWidth()) / 2;
        int y_cord =  szWindow.y - (removeFloatingWidgetView.getHeight() + getStatusBarHeight());

        removeParams.x = x_cord;
        removeParams.y = y_cord;

        mWindowManager.updateViewLayout(removeFloatingWidgetView, removeParams);

    }

    @Override
    public void onDestroy() {
        // Clears the flag under "floatingIsRunning" in the shared preferences once the overlay
        // goes away.
        SP.edit().putBoolean("floatingIsRunning",false).apply();
        // Null checks cover a service destroyed before its views or thread were created.
        if (myThread != null) myThread.interrupt();
        if (mFloatingWidgetView != null) mWindowManager.removeView(mFloatingWidgetView);
        if (removeFloatingWidgetView != null) mWindowManager.removeView(removeFloatingWidgetView);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only landscape is adjusted: if the clock's bottom edge now falls below the shorter
        // screen, it is pulled up to the same limit ACTION_UP uses.
        super.onConfigurationChanged(newConfig);
        //Refresh the screen size and get the widget view parameters
        getWindowManagerDefaultDisplay();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();
        //When the screen is changed from portrait to landscape
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && params.y + (mFloatingWidgetView.getHeight() + getStatusBarHeight()) > szWindow.y) {
            params.y = szWindow.y - (mFloatingWidgetView.getHeight() + getStatusBarHeight());
            mWindowManager.updateViewLayout(mFloatingWidgetView, params);
        }
    }
    /**
     * Ticks about once a second until the thread is interrupted; the work itself runs on the main
     * thread via doFloatingWork.
     */
    class CountDownRunner implements Runnable{
        @Override
        public void run(){
            // Checks the interrupt flag of myThread, which is the thread running this loop when
            // started from addFloatingWidgetView.
            while(!myThread.isInterrupted()){
                doFloatingWork();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so it is set again
                    // here to make the loop condition end the loop.
                    myThread.interrupt();
                    System.out.println("Error sleep " + e.getMessage());
                }
            }
        }
    }

    /**
     * Posts one redraw to the main looper, since views may only be changed on the main thread;
     * every setting is reread from preferences on each call.
     */
    private void doFloatingWork(){
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            Date date = new Date();
            // Colour choice: 7 takes a custom colour integer, 8 a typed hex string, 9 a random
            // colour, and other values index CustomConstants.colors directly.
            int dd=SP.getInt("color",0);
            if(dd==7){
                // Masks off alpha and formats 24-bit RGB, so the default 0xffff0000 becomes
                // "#FF0000" for Color.parseColor.
                CustomConstants.colors[7]=  String.format("#%06X", (0xFFFFFF & SP.getInt("customColor",0xffff0000)));
            }
            if(dd==8){
                // A leading "#" is added when missing, so both "00FF00" and "#00FF00" become
                // "#00FF00".
                if(SP.getString("manualColor","000000").contains("#"))
                    CustomConstants.colors[8]=SP.getString("manualColor","000000");
                else
                    CustomConstants.colors[8]="#"+SP.getString("manualColor","000000");
                // Only six uppercase hex digits are accepted; "#00ff00" or "#FFF" fail, which
                // resets the stored choice to colour 0 for this and later ticks.
                Pattern colorPattern = Pattern.compile("#([0-9A-F]{6})");
                Matcher matcher = colorPattern.matcher(CustomConstants.colors[8]);
                if (!matcher.matches()) {
                    SP.edit().putInt("color",0).apply();
                    dd=0;
                }
            }
            // apply() updates the in-memory preferences at once, so after an invalid manual colour
            // this read already returns 0.
            String currentColor=CustomConstants.colors[SP.getInt("color",0)];
            if(dd==9){
                // Time pieces are formatted only here, to detect when the chosen interval rolls
                // over.
                formattedDay = timeDay.format(date);
                formattedTimeS = timeS.format(date);
                formattedTimeM = timeM.format(date);
                formattedTimeH = timeH.format(date);
                // randomColor picks the interval: 0 each second, 1 each minute, 2 each hour (the
                // default) and 3 each day name change.
                switch (SP.getInt("randomColor",2)){
                    case 0:
                        if(!oldTimeRandomS.equals(formattedTimeS)){
                            Random r = new Random();
                            // Draws from 0..6 and shifts values at or above the previous index up
                            // by one, giving 0..7 without the previous colour; with previous 3, a
                            // draw of 3 becomes 4 and a draw of 2 stays 2.
                            int result = r.nextInt(7);
                            if(result>=oldColorSelected)result++;
                            oldColorSelected=result;
                        }
                        oldTimeRandomS=formattedTimeS;
                        break;
                    case 1:
                        if(!oldTimeRandomM.equals(formattedTimeM)){
                            Random r = new Random();
                            int result = r.nextInt(7);
                            if(result>=oldColorSelected)result++;
                            oldColorSelected=result;
                        }
                        oldTimeRandomM=formattedTimeM;
                        break;
                    case 2:
                        if(!oldTimeRandomH.equals(formattedTimeH)){
                            Random r = new Random();
                            int result = r.nextInt(7);
                            if(result>=oldColorSelected)result++;
                            oldColorSelected=result;
                        }
                        oldTimeRandomH=formattedTimeH;
                        break;
                    case 3:
                        if(!oldTimeRandomDay.equals(formattedDay)){
                            Random r = new Random();
                            int result = r.nextInt(7);
                            if(result>=oldColorSelected)result++;
                            oldColorSelected=result;
                        }
                        oldTimeRandomDay=formattedDay;
                        break;
                }
                currentColor=CustomConstants.colors[oldColorSelected];
            }
            // The same colour is applied to the time, the date, the alarm text and a tint of the
            // alarm icon.
            floatingTimeBig.setTextColor(Color.parseColor(currentColor));
            floatingDate.setTextColor(Color.parseColor(currentColor));
            floatingAlarm.setTextColor(Color.parseColor(currentColor));
            alarmImageFloating.setColorFilter(Color.parseColor(currentColor));

            PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
            // colorBack 1 tints the background drawable with the custom background colour;
            // otherwise it is drawn at alpha 175 of 255.
            if (SP.getInt("colorBack", 0) == 1) {
                Drawable bg = getResources().getDrawable(R.drawable.dialog_back);
                bg.setColorFilter(Color.parseColor(String.format("#%06X", (0xFFFFFF & SP.getInt("customColorBack", 0xff000000)))), mode);
                root_container.setBackground(bg);
            } else {
                Drawable bg = getResources().getDrawable(R.drawable.dialog_back);
                bg.setAlpha(175);
                root_container.setBackground(bg);
            }
            // Each font gets its own base scale multiplied by its own user correction under
            // "fixFont0".."fixFont10"; a value outside 0..10 keeps the typeface and scale from the
            // previous tick.
            switch (SP.getInt("font", 5)) {
                case 0:
                    myTypeface = Typeface.createFromAsset(getAssets(), "SFDigitalReadout-Medium.ttf");
                    scaleFactor = (SP.getFloat("fixFont0", 1f) * .85f);
                    break;
                case 1:
                    myTypeface = Typeface.createFromAsset(getAssets(), "XanhMono-Regular.ttf");
                    scaleFactor = SP.getFloat("fixFont1", 1f) * .65f;
                    break;
                case 2:
                    myTypeface = Typeface.createFromAsset(getAssets(), "monofonto.ttf");
                    scaleFactor = SP.getFloat("fixFont2", 1f) * .65f;
                    break;
                case 3:
                    myTypeface = Typeface.createFromAsset(getAssets(), "whitrabt.ttf");
                    scaleFactor = SP.getFloat("fixFont3", 1f) * .6f;
                    break;
                case 4:
                    myTypeface = Typeface.createFromAsset(getAssets(), "UbuntuMono-Regular.ttf");
                    scaleFactor = SP.getFloat("fixFont4", 1f) * .65f;
                    break;
                case 5:
                    myTypeface = Typeface.DEFAULT;
                    scaleFactor = SP.getFloat("fixFont5", 1f) * .6f;
                    break;
                case 6:
                    myTypeface = Typeface.createFromAsset(getAssets(), "B612Mono-Regular.ttf");
                    scaleFactor = SP.getFloat("fixFont6", 1f) * .52f;
                    break;
                case 7:
                    myTypeface = Typeface.createFromAsset(getAssets(), "CourierPrime-Regular.ttf");
                    scaleFactor = SP.getFloat("fixFont7", 1f) * .6f;
                    break;
                case 8:
                    myTypeface = Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");
                    scaleFactor = SP.getFloat("fixFont8", 1f) * .65f;
                    break;
                case 9:
                    myTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
                    scaleFactor = SP.getFloat("fixFont9", 1f) * .6f;
                    break;
                case 10:
                    myTypeface = Typeface.createFromAsset(getAssets(), "RobotoMono-Medium.ttf");
                    scaleFactor = SP.getFloat("fixFont10", 1f) * .6f;
                    break;
            }
            // Example: default font 5 with correction 1 gives 0.6 * 1.7 = 1.02.
            scaleFactor = (float) (scaleFactor*1.7);
            //set text size
            int minDimension = SP.getInt("minScreen", 0);
            // Base text size in pixels is one thirtieth of the stored smaller screen dimension;
            // 1080 gives 36, and 0 when "minScreen" was never stored.
            int textSize = minDimension / 30;

            // With fontToClock set, only the time uses the chosen font; date and alarm use the
            // default typeface at the unscaled base size.
            if (SP.getBoolean("fontToClock", false)) {
                floatingDate.setTypeface(Typeface.DEFAULT);
                floatingAlarm.setTypeface(Typeface.DEFAULT);
                floatingDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                floatingAlarm.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                floatingDate.setTypeface(myTypeface);
                floatingAlarm.setTypeface(myTypeface);
                floatingDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFactor * textSize);
                floatingAlarm.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFactor * textSize);
            }
            floatingTimeBig.setTypeface(myTypeface);
            // The time is twice the scaled size; with the numbers above that is 2 * 1.02 * 36 =
            // 73.44 px.
            floatingTimeBig.setTextSize(TypedValue.COMPLEX_UNIT_PX, 2 * scaleFactor * textSize);

            String hourDigits;
            String minuteDigits = "mm";
            String amPm;
            // format true selects 24-hour hours, false 12-hour; without zeroH the hour has no
            // leading zero and spaces are added around the colon.
            if (SP.getBoolean("format", false)) {
                if (SP.getBoolean("zeroH", true)) {
                    hourDigits = "HH";
                } else {
                    hourDigits = "H ";
                    minuteDigits = " mm";
                }
                amPm = "";
            } else {
                if (SP.getBoolean("zeroH", true)) {
                    hourDigits = "hh";
                } else {
                    hourDigits = "h ";
                    minuteDigits = " mm";
                }
                if (SP.getBoolean("showAMPM", true))
                    amPm = " a";
                else
                    amPm = "";
            }

            // Example: 12-hour, zeroH, seconds and AM/PM on give "hh:mm:ss a", such as "07:05:09
            // PM" in an English locale.
            String secondDigits = SP.getBoolean("second", true) ? ":ss" : "";

            SimpleDateFormat sdf = new SimpleDateFormat(hourDigits + ":" + minuteDigits + secondDigits + amPm, localeForNumbers);
            // The device zone is used unless automatic zone is off and the clock follows the
            // chosen offset; the stored "GMT" value is shifted by 12 to index displayedNP, so -12
            // reads element 0.
            if (SP.getBoolean("GMTAuto", true) || !SP.getBoolean("GMTtoClock", true)) {
                sdf.setTimeZone(TimeZone.getDefault());
            } else {
                sdf.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[SP.getInt("GMT", 0) + 12]));
            }

            String currentTime = sdf.format(date);
            floatingTimeBig.setText(currentTime);

            // Formatters are rebuilt each tick so date preference changes show on the next second.
            dateDefault = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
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

            // Each style pairs a java.time pattern with a matching pattern for the Persian
            // calendar library; a style outside 0..7 keeps the previous tick's pair.
            switch (SP.getInt("dateStyle", 0)) {
                case 0: //default
                    otherDateFormatter = DateTimeFormatter.ofPattern("MMM d, y");
                    persianDateFormat = new PersianDateFormat("F j, Y");
                    break;
                case 1://European
                    otherDateFormatter = DateTimeFormatter.ofPattern("d.M.y");
                    persianDateFormat = new PersianDateFormat("j.n.Y");
                    break;
                case 2://USA
                    otherDateFormatter = DateTimeFormatter.ofPattern("M.d.y");
                    persianDateFormat = new PersianDateFormat("n.j.Y");
                    break;
                case 3://European with day name
                    otherDateFormatter = DateTimeFormatter.ofPattern("EEE d.M.y");
                    persianDateFormat = new PersianDateFormat("l, j.n.Y");
                    break;
                case 4://USA with day name
                    otherDateFormatter = DateTimeFormatter.ofPattern("EEE M.d.y");
                    persianDateFormat = new PersianDateFormat("l, n.j.Y");
                    break;
                case 5://year first
                    otherDateFormatter = DateTimeFormatter.ofPattern("y.M.d");
                    persianDateFormat = new PersianDateFormat("Y.n.j");
                    break;
                case 6://Long European
                    otherDateFormatter = DateTimeFormatter.ofPattern("EEE d MMM y");
                    persianDateFormat = new PersianDateFormat("l, j F Y");
                    break;
                case 7://Long USA
                    otherDateFormatter = DateTimeFormatter.ofPattern("EEE MMM d.y");
                    persianDateFormat = new PersianDateFormat("l, F j.Y");
                    break;
            }

            // Every date formatter gets the same zone as the time, so date and time agree near
            // midnight in a chosen zone.
            for (DateFormat format : new DateFormat[]{dateDefault, customDateFormatDayName, customDateFormatDay, customDateFormatMonth, customDateFormatMonthExt, customDateFormatYear})
                format.setTimeZone(sdf.getTimeZone());
            // customManager.dateStyle receives all candidate formatters and returns the final date
            // text.
            String myFormattedDate = customManager.dateStyle(FloatingClockService.this, date, otherDateFormatter, persianDateFormat, dateDefault,
                    customDateFormatDayName, customDateFormatDay, customDateFormatMonth, customDateFormatMonthExt, customDateFormatYear);
            floatingDate.setText(myFormattedDate);

            //set showAlarm
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Gets the next pending alarm from the system
            AlarmManager.AlarmClockInfo info = am.getNextAlarmClock();
            // show_alarm 2 hides the alarm line, 1 shows the icon only, and any other value shows
            // the icon and the time text from buildAlarmTime.
            if (info == null || SP.getInt("show_alarm", 0) == 2) {
                alarmImageFloating.setVisibility(View.GONE);
                floatingAlarm.setVisibility(View.GONE);
            } else {
                //set visibility
                alarmImageFloating.setVisibility(View.VISIBLE);

                if (SP.getInt("show_alarm", 0) != 1) {

                    //set next alarm
                    long nextAlarm = info.getTriggerTime();
                    String strNextAlarm = customManager.buildAlarmTime(this, nextAlarm);

                    floatingAlarm.setVisibility(View.VISIBLE);
                    floatingAlarm.setText(strNextAlarm);
                } else {
                    floatingAlarm.setVisibility(View.GONE);
                }
            }
        });
    }
}
