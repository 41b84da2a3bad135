/*
 * Checks the clock widget for a user with no trial or purchase. Each test first runs startProcess,
 * which gives the app its process name and runs the androidx startup provider so WorkManager is
 * ready before a widget is created. The widget is created through Robolectric's widget host, and
 * hosted fetches views from it. waitFor idles the main looper until the drawing reaches those
 * views, and workerState reads the unique BackupWorker job from WorkManager.
 */
package com.pelteria.app.huge80sclock.widget_clock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.pelteria.app.huge80sclock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * ShadowProviderUpdates makes updates sent per provider reach the hosted widget; native graphics
 * mode makes drawing into bitmaps actually happen in the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderUpdates.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWidgetTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The system's part at process start, which Robolectric leaves out: the process name and the
     * manifest's startup provider, which initializes WorkManager. */
    static void startProcess(Application app) {
        app.getApplicationInfo().processName = app.getPackageName();
        // The authority is the package name plus ".androidx-startup".
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    @Before
    public void startProviders() {
        startProcess(app);
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each time, then asserts so
     * that a timeout fails the test; SettingsWidgetActivityTest uses it too.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static View hosted(int id, int view) {
        // Looks the view up inside the host's inflated copy of the widget with that id.
        return shadowOf(AppWidgetManager.getInstance(ApplicationProvider.getApplicationContext())).getViewFor(id).findViewById(view);
    }

    private WorkInfo.State workerState() {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("BackupWorker").get();
            // Null when nothing was enqueued under that name, otherwise the state of the first
            // entry. Checked exceptions from the future are rethrown unchecked so the method can
            // be called inside a lambda.
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** API 35: the provider hands the widget to BackupWorker; with no trial or purchase the
     * renderer draws the time once, then switches the widget off. */
    @Test
    public void lockedUserGetsOneFrameThenTheWidgetIsSwitchedOff() throws Exception {
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ClockWidget.class, R.layout.clock_widget);
        // No service start is recorded when the widget is added.
        assertNull(shadowOf(app).getNextStartedService());

        waitFor(() -> ((ImageView) hosted(id, R.id.appwidget_text_hh)).getDrawable() != null);
        assertNotNull(((ImageView) hosted(id, R.id.appwidget_text_mm)).getDrawable());
        // Seconds are off by default, so their backing view is hidden.
        assertEquals(View.GONE, hosted(id, R.id.backSeconds).getVisibility());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, ClockWidget.class)));
        waitFor(() -> workerState() == WorkInfo.State.SUCCEEDED);
        // The true default means this passes only if false was written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("conditionWidget", true));

        hosted(id, R.id.widgetLayout).performClick();
        assertEquals(SettingsWidgetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
