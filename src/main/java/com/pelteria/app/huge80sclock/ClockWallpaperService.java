/*
 * Runs a live wallpaper that shows a large hour-and-minute clock and repaints it about once a
 * second while it is visible. On every frame the engine reads its settings from the default shared
 * preferences: font, text colour, background mode, layout and flip-card style. Setting changes
 * therefore show on the next tick without a restart. draw() locks the surface, paints the
 * background, any gallery image and then the digits, posts the canvas and schedules itself again
 * through a Handler. The visibility and surface callbacks start and stop that loop through
 * mVisible.
 */
package com.pelteria.app.huge80sclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.CustomManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each call to onCreateEngine returns a new GlowEngine, so every wallpaper instance gets its own
 * handler, redraw loop and visibility flag.
 */
public class ClockWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new GlowEngine();
    }

    /**
     * mHandler, mUpdateDisplay and mVisible make up the redraw loop. Typeface and scale are worked
     * out again inside every draw() call.
     */
    private class GlowEngine extends Engine {

        private final Handler mHandler = new Handler();
        /**
         * A single Runnable instance is stored so that removeCallbacks can find and cancel the
         * same object that postDelayed queued. A new lambda on each post could not be removed
         * later.
         */
        private final Runnable mUpdateDisplay = this::draw;
        /**
         * These preferences are read many times on each frame, and draw() writes back to them when
         * a manual colour does not parse.
         */
        private final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        /**
         * SimpleDateFormat uses this locale, so the digits follow the locale returned by
         * CustomManager rather than the device default.
         */
        private final Locale localeForNumbers;
        private Typeface myTypeface;
        private boolean mVisible = false;
        /**
         * Base text size as a fraction of the canvas width. draw() resets it for each font and
         * shrinks it in landscape.
         */
        private float scaleFactor = 1;

        /**
         * The language and number locale are set once, when the engine is built. A locale change
         * made later does not reach an engine that already exists.
         */
        GlowEngine() {
            CustomManager m = new CustomManager();
            m.setLanguage(getApplicationContext());
            localeForNumbers = m.setLocaleForNumbers(getApplicationContext());
        }

        /**
         * Repaints the whole frame from scratch and then re-arms the one-second timer while the
         * wallpaper is visible.
         */
        private void draw() {
            final SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // All text positions below are fractions of these clip-bound dimensions. The gallery
            // image is placed using the real display metrics instead.
            float w = canvas.getClipBounds().width();
            float h = canvas.getClipBounds().height();

            // Each case pairs a typeface with its base scale. For example, font 2 on a
            // 1080-px-wide portrait canvas gives a base of 0.6 × 1080 = 648 px. A value outside
            // 0–10 matches no case and keeps the typeface and scale from the previous frame.
            int f = SP.getInt("font", 5);
            switch (f) {
                case 0:
                    myTypeface = Typeface.createFromAsset(getAssets(), "SFDigitalReadout-Medium.ttf");
                    scaleFactor = (float) 0.9;
                    break;
                case 1:
                    myTypeface = Typeface.createFromAsset(getAssets(), "XanhMono-Regular.ttf");
                    scaleFactor = (float) 0.65;
                    break;
                case 2:
                    myTypeface = Typeface.createFromAsset(getAssets(), "monofonto.ttf");
                    scaleFactor = (float) 0.6;
                    break;
                case 3:
                    myTypeface = Typeface.createFromAsset(getAssets(), "whitrabt.ttf");
                    scaleFactor = (float) 0.6;
                    break;
                case 4:
                    myTypeface = Typeface.createFromAsset(getAssets(), "UbuntuMono-Regular.ttf");
                    scaleFactor = (float) 0.7;
                    break;
                case 5:
                    myTypeface = Typeface.DEFAULT;
                    scaleFactor = (float) 0.65;
                    break;
                case 6:
                    myTypeface = Typeface.createFromAsset(getAssets(), "B612Mono-Regular.ttf");
                    scaleFactor = (float) 0.6;
                    break;
                case 7:
                    myTypeface = Typeface.createFromAsset(getAssets(), "CourierPrime-Regular.ttf");
                    scaleFactor = (float) 0.55;
                    break;
                case 8:
                    myTypeface = Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");
                    scaleFactor = (float) 0.65;
                    break;
                case 9:
                    myTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
                    scaleFactor = (float) 0.6;
                    break;
                case 10:
                    myTypeface = Typeface.createFromAsset(getAssets(), "RobotoMono-Medium.ttf");
                    scaleFactor = (float) 0.6;
                    break;
            }

            // A wider-than-tall canvas multiplies the scale by 0.4. For example, 0.65 becomes
            // 0.26, which is about 624 px on a 2400-px-wide canvas.
            if (w > h) {
                scaleFactor = (float) (scaleFactor * .4); // landscape
            }

            // Index into CustomConstants.colors. Slot 7 holds the colour-picker value and slot 8
            // holds a manually typed hex string.
            int c = SP.getInt("color", 0);

            if (c == 7) {
                // The mask drops the alpha byte and %06X writes six upper-case hex digits, so
                // Color.RED (0xFFFF0000) becomes "#FF0000". The result is stored in the shared
                // static array, so other code that reads colors[7] sees it too.
                CustomConstants.colors[7] = (String.format("#%06X", (0xFFFFFF & SP.getInt("customColor", Color.RED))));
            }

            if (c == 8) {
                // Input is accepted with or without a '#'. The check is contains, not startsWith,
                // so "12#456" is kept as it stands and then fails the pattern below.
                if (SP.getString("manualColor", "000000").contains("#")) {
                    CustomConstants.colors[8] = SP.getString("manualColor", "000000");
                } else
                    CustomConstants.colors[8] = "#" + SP.getString("manualColor", "000000");

                String hex = CustomConstants.colors[8];

                // The pattern accepts only upper-case hex digits. "ff00aa" becomes "#ff00aa", does
                // not match, and falls back to colour 0.
                Pattern p = Pattern.compile("#([0-9A-F]{6})");
                Matcher match = p.matcher(hex);

                // A bad entry falls back to index 0 for this frame and is also saved as the
                // setting. This keeps an unparseable colors[8] away from Color.parseColor on every
                // later frame.
                if (match.matches() == false) {
                    c = 0;
                    SP.edit().putInt("color", c).apply();
                }
            }

            Paint paint = new Paint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(CustomConstants.colors[c]));
            paint.setSubpixelText(true);
            paint.setAntiAlias(true);
            paint.setTypeface(myTypeface);
            // Every layout branch below sets its own text size before drawing, so this value is
            // only a starting point.
            paint.setTextSize(scaleFactor * w);

            Date actualDate = new Date();

            SimpleDateFormat sdfHourHandler;
            SimpleDateFormat sdfMinuteHandler;

            // "format" true means 24-hour time, and "zeroH" pads the hour. At 9:05 pm, HH gives
            // "21", hh gives "09" and h gives "9". Minutes always have two digits.
            if (SP.getBoolean("format", true)) {
                sdfHourHandler = SP.getBoolean("zeroH", true) ? new SimpleDateFormat("HH", localeForNumbers) : new SimpleDateFormat("H", localeForNumbers);
                sdfMinuteHandler = new SimpleDateFormat("mm", localeForNumbers);
            } else {
                sdfHourHandler = SP.getBoolean("zeroH", true) ? new SimpleDateFormat("hh", localeForNumbers) : new SimpleDateFormat("h", localeForNumbers);
                sdfMinuteHandler = new SimpleDateFormat("mm", localeForNumbers);
            }

            String handlerHour = sdfHourHandler.format(actualDate);
            String handlerMinute = sdfMinuteHandler.format(actualDate);

            Paint backFill = new Paint();

            // Background modes are 0 = black, 1 = picker colour, 2 = typed hex, 3 = gallery image
            // over black. Any other value draws no background fill.
            if (SP.getInt("colorBack", 0) == 1) {

                // As with the text colour, the alpha of the picked colour is masked away, so the
                // background is always opaque.
                backFill.setColor(Color.parseColor(String.format("#%06X", (0xFFFFFF & SP.getInt("customColorBack", Color.BLACK)))));
                canvas.drawRect(0, 0, w, h, backFill);

            } else if (SP.getInt("colorBack", 0) == 0) {

                backFill.setColor(Color.BLACK);
                canvas.drawRect(0, 0, w, h, backFill);

            } else if (SP.getInt("colorBack", 0) == 2) {

                String hexBack;

                if (SP.getString("manualColorBack", "000000").contains("#")) {
                    hexBack = SP.getString("manualColorBack", "000000");
                } else
                    hexBack = "#" + SP.getString("manualColorBack", "000000");

                Pattern pBack = Pattern.compile("#([0-9A-F]{6})");
                Matcher matchBack = pBack.matcher(hexBack);

                // A typed background colour that does not parse is painted black for this frame
                // and the mode is saved as 0, so later frames skip the check.
                if (matchBack.matches() == false) {
                    SP.edit().putInt("colorBack", 0).apply();
                    backFill.setColor(Color.BLACK);
                } else {
                    backFill.setColor(Color.parseColor(hexBack));
                }

                canvas.drawRect(0, 0, w, h, backFill);

            } else if (SP.getInt("colorBack", 0) == 3) {

                // The image may not cover the whole screen or may be partly transparent, so black
                // is filled first to sit under it.
                backFill.setColor(Color.BLACK);
                canvas.drawRect(0, 0, w, h, backFill);

                String imgDecodableStringP;
                Drawable myImageP;

                imgDecodableStringP = (SP.getString("backGalleryPortrait", ""));

                // The image is decoded again from the saved file path on every frame.
                Bitmap bmP = BitmapFactory.decodeFile(imgDecodableStringP);

                myImageP = new BitmapDrawable(getResources(), bmP);

                WindowManager w3 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display d = w3.getDefaultDisplay();

                DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics gives the full physical display size. The image is sized against
                // the screen this way rather than against the canvas clip.
                d.getRealMetrics(metrics);

                int realHeight = metrics.heightPixels;
                int realWidth = metrics.widthPixels;

                float displayRatio = (float) realWidth / (float) realHeight;
                float imageRatioP = (float) myImageP.getIntrinsicWidth() / (float) myImageP.getIntrinsicHeight();

                float scale3;
                float scaleXX;

                // With the max-size option on, the image covers the display and overflows one
                // side; with it off, the image fits inside. For a 1080×2400 display (ratio 0.45)
                // and a 1000×1000 image (ratio 1.0), cover scales by 2400/1000 = 2.4, giving
                // 2400×2400, and fit scales by 1080/1000 = 1.08, giving 1080×1080.
                if (SP.getBoolean("galleryPortraitMaxSize", true)) {
                    if (displayRatio > imageRatioP) {
                        scale3 = (float) realWidth / (float) myImageP.getIntrinsicWidth();
                        scaleXX = (float) realWidth / (float) myImageP.getIntrinsicWidth();
                    } else {
                        scale3 = (float) realHeight / (float) myImageP.getIntrinsicHeight();
                        scaleXX = (float) realHeight / (float) myImageP.getIntrinsicHeight();
                    }
                } else {
                    if (displayRatio > imageRatioP) {
                        scale3 = (float) realHeight / (float) myImageP.getIntrinsicHeight();
                        scaleXX = (float) realHeight / (float) myImageP.getIntrinsicHeight();
                    } else {
                        scale3 = (float) realWidth / (float) myImageP.getIntrinsicWidth();
                        scaleXX = (float) realWidth / (float) myImageP.getIntrinsicWidth();

                    }

                }

                // scale3 and scaleXX are set to the same value in every branch, so the aspect
                // ratio is kept.
                int width2 = (int) (myImageP.getIntrinsicWidth() * scale3);
                int height2 = (int) (myImageP.getIntrinsicHeight() * scaleXX);

                // Half of each difference centres the image, and the offset goes negative when the
                // image is larger. In the cover example, 1080 − 2400 = −1320, so the left edge is
                // at −660.
                float differenceWidth = realWidth - myImageP.getIntrinsicWidth() * scale3;
                float differenceHeight = realHeight - myImageP.getMinimumHeight() * scale3;

                int left2 = (int) (differenceWidth / 2.0);
                int top2 = (int) (differenceHeight / 2.0);
                int right2 = left2 + width2;
                int bottom2 = top2 + height2;

                int alpha = SP.getInt("galleryPortraitAlpha", 50);
                // The percentage maps to 0–255, so the default 50 gives 127.5, which the cast
                // truncates to 127.
                double alphaN = (alpha / (float) 100) * 255.0;
                myImageP.setAlpha((int) alphaN);
                myImageP.setBounds(left2, top2, right2, bottom2);
                myImageP.draw(canvas);

            }

            // The stacked layout puts the hour baseline at 45 % of the height at 1.1× base size,
            // and the minutes at 80 % at 0.7× base size.
            if (SP.getBoolean("verticalPortrait", true)) {

                Rect rectHour = new Rect();

                paint.setTextSize((float) (scaleFactor * w * 1.1));

                // The card height is measured from "88" rather than the real digits, so the cards
                // keep the same size as the time changes.
                paint.getTextBounds("88", 0, 2, rectHour);
                int heightHour = rectHour.height();

                Drawable flipHour;
                flipHour = ContextCompat.getDrawable(getApplicationContext(), R.drawable.flip_back);

                if (SP.getBoolean("flipClock", false)) {
                    // The card is 1.2× the base size wide and centred. It runs from one digit
                    // height plus 10 % above the baseline to 10 % below it. With w = 1080 and
                    // scale 0.65, the width is about 842, from x 118 to 961.
                    flipHour.setBounds((int) ((w / 2) - (scaleFactor * w * 1.2) / 2), (int) (h * 4.5 / 10 - heightHour - heightHour / 10), (int) (w / 2 + (scaleFactor * w * 1.2) / 2), (int) (h * 4.5 / 10 + heightHour / 10));
                    flipHour.draw(canvas);
                }
                canvas.drawText(handlerHour, w / (float) 2, h * (float) 4.5 / 10, paint);

                if (SP.getBoolean("flipClock", false)) {
                    Drawable lineSeparatorHour = ContextCompat.getDrawable(getApplicationContext(), R.color.blackWrite);
                    // A 10-px strip at mid-digit height forms the flip split line. It is drawn
                    // after the text so it covers the digits.
                    lineSeparatorHour.setBounds(flipHour.getBounds().left, (int) (h * 4.5 / 10 - heightHour / 2 - 5), flipHour.getBounds().right, (int) (h * 4.5 / 10 - heightHour / 2 + 5));
                    lineSeparatorHour.draw(canvas);
                }

                Rect rectMinute = new Rect();

                paint.setTextSize((float) ((scaleFactor * w * 0.7)));

                paint.getTextBounds("88", 0, 2, rectMinute);
                int heightMinute = rectMinute.height();

                Drawable flipMinute;
                flipMinute = ContextCompat.getDrawable(getApplicationContext(), R.drawable.flip_back);

                if (SP.getBoolean("flipClock", false)) {
                    // Same card construction as for the hour, but 0.8× base wide and anchored to
                    // the minute baseline at 80 % of the height.
                    flipMinute.setBounds((int) ((w / 2) - (scaleFactor * w * 0.8) / 2), (int) (h * (float) 8 / 10 - heightMinute - heightMinute / 10), (int) (w / 2 + (scaleFactor * w * 0.8) / 2), (int) (h * (float) 8 / 10 + heightMinute / 10));
                    flipMinute.draw(canvas);
                }

                canvas.drawText(handlerMinute, w / (float) 2, h * (float) 8 / 10, paint);

                if (SP.getBoolean("flipClock", false)) {
                    Drawable lineSeparatorMinute = ContextCompat.getDrawable(getApplicationContext(), R.color.blackWrite);
                    lineSeparatorMinute.setBounds(flipMinute.getBounds().left, (int) ((h * 8 / (float) 10) - heightMinute / 2 - 5), flipMinute.getBounds().right, (int) ((h * 8 / (float) 10) - heightMinute / 2 + 5));
                    lineSeparatorMinute.draw(canvas);
                }

            } else {

                // The side-by-side layout uses half-size text. Each baseline sits at half the
                // height plus a quarter of the text size, which roughly centres the digits on the
                // middle of the canvas.
                if (SP.getBoolean("flipClock", false)) {

                    Rect rectHourLandscape = new Rect();

                    paint.setTextSize((float) (scaleFactor * w * 1.1 / 2));

                    paint.getTextBounds("88", 0, 2, rectHourLandscape);
                    int heightHour = rectHourLandscape.height();
                    Drawable flipHourLandscape;
                    flipHourLandscape = ContextCompat.getDrawable(getApplicationContext(), R.drawable.flip_back);
                    // The hour card is centred at a quarter of the width, and its width is 1.3 ×
                    // base / 2.
                    flipHourLandscape.setBounds((int) ((w * (float) 1 / 4) - (scaleFactor * w * 1.3) / 4), (int) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2 - heightHour - heightHour / 10), (int) ((w * (float) 1 / 4) + (scaleFactor * w * 1.3) / 4), (int) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2 + heightHour / 10));
                    flipHourLandscape.draw(canvas);
                    canvas.drawText(handlerHour, w * (float) 1 / 4, (float) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2), paint);

                    Drawable lineSeparatorHourLandscape = ContextCompat.getDrawable(getApplicationContext(), R.color.blackWrite);
                    lineSeparatorHourLandscape.setBounds(flipHourLandscape.getBounds().left, (int) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2 - heightHour / 2 - 5), flipHourLandscape.getBounds().right, (int) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2 - heightHour / 2 + 5));
                    lineSeparatorHourLandscape.draw(canvas);

                    Rect rectMinuteLandscape = new Rect();

                    paint.setTextSize((float) ((scaleFactor * w * 1.1 / 2)));

                    paint.getTextBounds("88", 0, 2, rectMinuteLandscape);
                    int heightMinute = rectMinuteLandscape.height();
                    Drawable flipMinuteLandscape;
                    flipMinuteLandscape = ContextCompat.getDrawable(getApplicationContext(), R.drawable.flip_back);
                    // This is the same card, mirrored around three quarters of the width for the
                    // minutes.
                    flipMinuteLandscape.setBounds((int) ((w * (float) 3 / 4) - (scaleFactor * w * 1.3) / 4), (int) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2 - heightMinute - heightMinute / 10), (int) ((w * (float) 3 / 4) + (scaleFactor * w * 1.3) / 4), (int) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2 + heightMinute / 10));
                    flipMinuteLandscape.draw(canvas);

                    canvas.drawText(handlerMinute, w * (float) 3 / 4, (float) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2), paint);

                    Drawable lineSeparatorMinuteLandscape = ContextCompat.getDrawable(getApplicationContext(), R.color.blackWrite);
                    lineSeparatorMinuteLandscape.setBounds(flipMinuteLandscape.getBounds().left, (int) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2 - heightMinute / 2 - 5), flipMinuteLandscape.getBounds().right, (int) (h / (float) 2 + w * scaleFactor * 1.1 / 2 / 2 - heightMinute / 2 + 5));
                    lineSeparatorMinuteLandscape.draw(canvas);

                } else {
                    // Without cards, hour and minutes are drawn as one centred "H:MM" string.
                    paint.setTextSize((float) (scaleFactor * w * 1.1 / 2));
                    canvas.drawText(handlerHour + ":" + handlerMinute, w / (float) 2, (float) (h / (float) 2 + (scaleFactor * w * 1.1) / 2 / 2), paint);
                }
            }
            // The canvas must be posted before scheduling, so each tick starts from an unlocked
            // surface.
            holder.unlockCanvasAndPost(canvas);

            // Any pending tick is removed first, so the calls from onSurfaceChanged and
            // onVisibilityChanged never leave two timers running together.
            mHandler.removeCallbacks(mUpdateDisplay);
            if (mVisible) {
                mHandler.postDelayed(mUpdateDisplay, 1000 /* 1 second */);
            }
        }

        @Override
        public void onDestroy() {
            // Clearing the flag and the pending tick stops the loop before the engine is torn
            // down.
            mVisible = false;
            mHandler.removeCallbacks(mUpdateDisplay);
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Redraws at the new size. If the wallpaper is visible, this also starts the timer
            // again.
            draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // The loop stops here so no queued draw tries to lock a surface that no longer exists.
            mVisible = false;
            mHandler.removeCallbacks(mUpdateDisplay);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Becoming visible draws at once and restarts the loop. Becoming hidden only cancels
            // the pending tick.
            mVisible = visible;
            if (visible) {
                draw();
            } else {
                mHandler.removeCallbacks(mUpdateDisplay);
            }
        }
    }
}
