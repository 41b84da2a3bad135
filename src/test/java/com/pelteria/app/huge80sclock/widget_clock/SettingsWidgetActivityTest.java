/*
 * Checks the widget settings screen and that what it saves reaches the next clock widget drawn. It
 * reuses startProcess, waitFor and hosted from ClockWidgetTest and registers the same shadow, so
 * provider-wide updates reach the hosted widget. The test changes options on the screen and checks
 * that each lands both in shared preferences and in the visible summary. It then leaves the
 * screen, creates a widget and inspects its rendered bitmaps, using drawnIn to scan a bitmap for
 * an exact pixel colour.
 */
package com.pelteria.app.huge80sclock.widget_clock;

import static com.pelteria.app.huge80sclock.widget_clock.ClockWidgetTest.hosted;
import static com.pelteria.app.huge80sclock.widget_clock.ClockWidgetTest.startProcess;
import static com.pelteria.app.huge80sclock.widget_clock.ClockWidgetTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.newFeature.newSettings.NewSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderUpdates.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsWidgetActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startProviders() {
        startProcess(app);
    }

    private static boolean drawnIn(ImageView view, int colour) {
        // The view's drawable must be a BitmapDrawable, or this cast throws.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Walks every pixel, column by column, and stops at the first whose ARGB value equals
        // colour exactly, so blended edge pixels do not count.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen saves each choice it shows; the widget added next draws with them. */
    @Test
    public void savedSettingsAreUsedByTheNextRendering() throws Exception {
        ActivityController<SettingsWidgetActivity> controller = Robolectric.buildActivity(SettingsWidgetActivity.class).setup();
        SettingsWidgetActivity screen = controller.get();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);

        CheckBox seconds = screen.findViewById(R.id.seconds_check);
        // Seconds start off.
        assertFalse(seconds.isChecked());
        // The rows hold their title and value, and the checks carry their labels.
        View colourRow = screen.findViewById(R.id.coloreLayout);
        assertEquals(colourRow, screen.findViewById(R.id.coloreSummary).getParent());
        // A height above zero shows the row was laid out; the check also needs the box to carry a
        // label.
        assertTrue(colourRow.getHeight() > 0 && seconds.getText().length() > 0);
        // Clicking the box stores secondiWidget at once, with no confirming step.
        seconds.performClick();
        assertTrue(sp.getBoolean("secondiWidget", false));

        screen.findViewById(R.id.coloreLayout).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        // This dialog keeps its preview hidden.
        assertEquals(View.GONE, colours.findViewById(R.id.previewDialog).getVisibility());
        colours.findViewById(R.id.red).performClick();
        // Red is stored as 2 in colorWidget, and the row's summary switches to the red label.
        assertEquals(2, sp.getInt("colorWidget", 0));
        assertEquals(app.getString(R.string.red), ((TextView) screen.findViewById(R.id.coloreSummary)).getText().toString());

        screen.findViewById(R.id.generalSettings).performClick();
        assertEquals(NewSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Pauses and stops the screen, as leaving it does, before the widget is created.
        controller.pause().stop();

        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ClockWidget.class, R.layout.clock_widget);
        // The seconds view gets a drawable once drawing has reached it, and its backing must now
        // be visible, following the secondiWidget value saved above.
        waitFor(() -> ((ImageView) hosted(id, R.id.appwidget_text_seconds)).getDrawable() != null);
        assertEquals(View.VISIBLE, hosted(id, R.id.backSeconds).getVisibility());
        // Exact Color.RED pixels in the hour bitmap show that the saved colour was used.
        assertTrue(drawnIn((ImageView) hosted(id, R.id.appwidget_text_hh), Color.RED));
    }
}
