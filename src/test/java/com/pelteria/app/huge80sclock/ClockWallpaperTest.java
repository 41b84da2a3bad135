/*
 * Two Robolectric tests run with native graphics, so the bitmaps hold real pixels. The first test
 * creates the engine of ClockWallpaperService and swaps its surface holder for Surface, whose
 * canvas records the texts and paint colours of each frame. It then replays the platform's
 * callbacks and checks the drawn time, the colours, the redraw each second and the stop when
 * hidden. The second test clicks the wallpaper row on the third settings page and expects the
 * unlock sheet.
 */
package com.pelteria.app.huge80sclock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.android.internal.view.BaseSurfaceHolder;
import com.pelteria.app.huge80sclock.Settings.ExtraFeatureFragment;
import com.pelteria.app.huge80sclock.Settings.SettingsActivity_Clock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWallpaperTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The wallpaper's surface: each frame is a 320x480 bitmap; the texts drawn on it are kept. */
    private static class Surface extends BaseSurfaceHolder {
        final List<String> texts = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        Bitmap frame;
        int frames;

        @Override
        public Canvas lockCanvas() {
            // The frame count shows how many redraws ran, and clearing the lists keeps only the
            // latest frame's texts and colours.
            frames++;
            texts.clear();
            colors.clear();
            // A fresh bitmap each frame, so getPixel sees only what the last frame drew.
            frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
            return new Canvas(frame) {
                // Only the drawText(String, float, float, Paint) overload is recorded; text drawn
                // through another overload would not appear in texts.
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                    colors.add(paint.getColor());
                    super.drawText(text, x, y, paint);
                }
            };
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public void onUpdateSurface() {
        }

        @Override
        public void onRelayoutContainer() {
        }

        @Override
        public boolean onAllowLockCanvas() {
            return true;
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }

    /**
     * The hour in two-digit 24-hour form and the minutes, in the order the engine is expected to
     * draw them.
     */
    private static List<String> hourAndMinute(Date date) {
        return Arrays.asList(new SimpleDateFormat("HH", Locale.getDefault()).format(date),
                new SimpleDateFormat("mm", Locale.getDefault()).format(date));
    }

    @Test
    public void engineDrawsTheCurrentTimeEachSecondFromTheSettings() {
        // The assertions expect the digits in the customColor value, pure green, and the
        // background in customColorBack.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("font", 9).putInt("color", 7)
                .putInt("customColor", 0xFF00FF00).putInt("colorBack", 1).putInt("customColorBack", 0xFF000080).apply();
        WallpaperService.Engine engine = Robolectric.buildService(ClockWallpaperService.class).create().get().onCreateEngine();
        Surface surface = new Surface();
        // The engine locks its canvas through this private field, so replacing it routes every
        // frame to the recording Surface.
        ReflectionHelpers.setField(engine, "mSurfaceHolder", surface);

        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
        engine.onSurfaceChanged(surface, 0, 320, 480);
        // Read before drawing; if the minute turns during the draw, the assertion accepts the time
        // from either side.
        Date before = new Date();
        engine.onVisibilityChanged(true);
        assertTrue(surface.texts.toString(), surface.texts.equals(hourAndMinute(before)) || surface.texts.equals(hourAndMinute(new Date())));
        assertEquals(Arrays.asList(Color.GREEN, Color.GREEN), surface.colors);
        assertEquals(0xFF000080, surface.frame.getPixel(1, 1));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The count includes every frame since the surface was set up, the one-second redraw among
        // them.
        assertEquals(3, surface.frames);
        engine.onVisibilityChanged(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds while hidden add no frame, so the per-second redraw stops once the
        // wallpaper is not visible.
        assertEquals(3, surface.frames);
    }

    @Test
    public void lockedWallpaperRowOffersTheSheetNotThePicker() {
        SettingsActivity_Clock settings = Robolectric.buildActivity(SettingsActivity_Clock.class).setup().get();
        ((ViewPager2) settings.findViewById(R.id.pager)).setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();

        // ViewPager2 tags page fragments "f" plus the item id, which is the position by default,
        // so "f2" is the page chosen above.
        settings.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.wallpaper).performClick();
        shadowOf(getMainLooper()).idle();

        // Preferences start empty in each Robolectric test, so nothing is unlocked and the click
        // is expected to open the sheet rather than start an activity.
        ExtraFeatureFragment sheet = (ExtraFeatureFragment) settings.getSupportFragmentManager().findFragmentByTag("ExtraFeature");
        assertEquals(13, sheet.requireArguments().getInt("skuInt"));
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(sheet.isAdded());
    }
}
