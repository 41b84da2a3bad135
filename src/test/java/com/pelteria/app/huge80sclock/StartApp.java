package com.pelteria.app.huge80sclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelteria.app.huge80sclock.screens.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The start command (README): runs the app under Robolectric from its launcher. It does the host's
 * part only: TestApp starts the replacement servers; this launches screens.SplashActivity, follows
 * each activity that is started, creates the services the app starts or binds (Host) and writes a
 * PNG of each screen, with the dialog or sheet on top of it, to target/screens/. Where a screen
 * waits for the user, the next tap of -Dstart.taps (the user's taps, in order) is clicked: a view
 * id or a shown text (a button, or the list row holding it), looked up in the topmost window first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.Host.class)
public class StartApp {
    /** The running services, one instance per class as the system keeps them. */
    private static final Map<String, Service> services = new HashMap<>();
    private static int starts;

    @Test
    public void start() throws Exception {
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(
                System.getProperty("start.taps", "tvSkip,ic_close,cv_default_theme,cv_get_started").split(",")));
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 1; step <= 20 && activity != null; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<View> shot = windows(activity);
            save(activity, new File(dir, String.format("%02d-%s.png", step, activity.getClass().getSimpleName())));
            System.out.println("screen " + step + ": " + activity.getClass().getName());
            Intent next;
            // The user waits up to 3 s (the app's clock goes on) for the next tap's view or screen.
            for (int wait = 0, shots = 0; (next = started()) == null && wait < 150; wait++) {
                if (!windows(activity).equals(shot)) {
                    shot = windows(activity);
                    save(activity, new File(dir, String.format("%02d-%s-%d.png", step, activity.getClass().getSimpleName(), ++shots)));
                }
                View view = taps.isEmpty() ? null : find(activity, taps.peek());
                if (view != null) {
                    System.out.println("tap " + taps.pop());
                    click(view);
                    wait = 0;
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            activity = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The windows the user sees, bottom up: the screen, the dialogs and sheets shown over it, then
     * overlays (system windows, which stay on top).
     */
    private static List<View> windows(Activity activity) {
        List<View> all = WindowInspector.getGlobalWindowViews();
        int screen = all.indexOf(activity.getWindow().getDecorView());
        return all.stream().filter(window -> window.getVisibility() == View.VISIBLE && (all.indexOf(window) >= screen || overlay(window)))
                .sorted(Comparator.comparing(StartApp::overlay)).collect(Collectors.toList());
    }

    private static boolean overlay(View window) {
        return ((WindowManager.LayoutParams) window.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW;
    }

    /** The view a tap names by id or by shown text, in the topmost window first, then down to the screen. */
    private static View find(Activity activity, String tap) {
        int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = id == 0 ? null : windows.get(i).findViewById(id);
            if ((view = view != null ? view : shown(windows.get(i), tap)) != null) {
                return view;
            }
        }
        return null;
    }

    /** The clickable view that shows text: a button, or the list row holding the text. */
    private static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.isClickable() || row.getParent() instanceof AdapterView) {
                    return row;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap: a row of a ListView or GridView is clicked as its list does it, any other view directly. */
    private static void click(View view) {
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** Draws the windows the user sees as the system lays them out, each dimming what is behind it if it asks. */
    private static void save(Activity activity, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows(activity)) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            window.measure(spec(params.width, 1080), spec(params.height, 1920));
            Rect place = new Rect();
            Gravity.apply(params.gravity, window.getMeasuredWidth(), window.getMeasuredHeight(), new Rect(0, 0, 1080, 1920), params.x, params.y, place);
            window.layout(place.left, place.top, place.right, place.bottom);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int spec(int size, int screen) {
        return size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY)
                : size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }

    /** The app's service an intent names, created the first time; null for one the app does not declare. */
    private static Service service(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null || !RuntimeEnvironment.getApplication().getPackageName().equals(info.serviceInfo.packageName)) {
            return null;
        }
        Service service = services.get(info.serviceInfo.name);
        if (service == null) {
            System.out.println("service " + info.serviceInfo.name);
            service = Robolectric.buildService(ReflectionHelpers.loadClass(StartApp.class.getClassLoader(), info.serviceInfo.name).asSubclass(Service.class), intent).get();
            services.put(info.serviceInfo.name, service);
            service.onCreate();
        }
        return service;
    }

    /**
     * The system's part for services: a service the app starts gets onStartCommand with the intent,
     * later on the main thread; one it binds hands onBind's binder to the connection.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Host extends ShadowContextImpl {
        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Service service = service(intent);
                if (service != null) {
                    service.onStartCommand(intent, 0, ++starts);
                }
            });
            return super.startService(intent);
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            Service service = service(intent);
            if (service != null) {
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                        intent, new ComponentName(service, service.getClass()), service.onBind(intent));
            }
            return super.bindService(intent, connection, flags);
        }
    }
}
