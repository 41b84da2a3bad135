package com.pelteria.app.huge80sclock.activity;

import static android.os.Looper.getMainLooper;
import static com.pelteria.app.huge80sclock.activity.ShadowPurchases.offerings;
import static com.pelteria.app.huge80sclock.activity.ShadowPurchases.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.nudge_notification.NudgeWorker;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PackageType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPurchases.class)
public class UpsellPremiumMoreTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The system's part at process start: the manifest's startup provider initializes WorkManager. */
    @Before
    public void start() {
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        ShadowPurchases.reset();
    }

    private NewUXUpsellPremiumMoreActivity screen(Package rebound) throws Exception {
        return offer(Robolectric.buildActivity(NewUXUpsellPremiumMoreActivity.class).setup().get(), rebound);
    }

    private static NewUXUpsellPremiumMoreActivity offer(NewUXUpsellPremiumMoreActivity screen, Package rebound) throws Exception {
        ShadowPurchases.offerings.onReceived(offerings(plan("default", PackageType.ANNUAL, "€19.99"),
                plan("default", PackageType.LIFETIME, "€49.99"), rebound));
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static String text(NewUXUpsellPremiumMoreActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void buyAndCancel(NewUXUpsellPremiumMoreActivity screen) {
        screen.findViewById(R.id.btn_CTA).performClick();
        ShadowPurchases.cancel();
        shadowOf(getMainLooper()).idle();
    }

    private List<WorkInfo> nudges() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(NudgeWorker.class.getName()).get();
    }

    @Test
    public void plansShowTheOfferingsPricesAndTheConfigTexts() throws Exception {
        NewUXUpsellPremiumMoreActivity screen = Robolectric.buildActivity(NewUXUpsellPremiumMoreActivity.class).setup().get();
        screen.findViewById(R.id.btn_CTA).performClick();
        assertNull(ShadowPurchases.purchase);
        offer(screen, null);
        assertEquals("€19.99", text(screen, R.id.tvPriceStandard));
        assertEquals("€49.99", text(screen, R.id.tvPriceGold));
        assertEquals("Annual", text(screen, R.id.tv_standard_plan_title));
        assertEquals("Buy forever", text(screen, R.id.tv_cta_button_text));
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvUserReviews)).getAdapter().getItemCount());

        screen.findViewById(R.id.cl_standard_plan).performClick();
        assertEquals("Start 3-day free trial", text(screen, R.id.tv_cta_button_text));
        screen.findViewById(R.id.btn_CTA).performClick();
        assertNotNull(ShadowPurchases.purchase);
    }

    @Test
    public void cancelShowsTheReboundOfferAndCancellingItSchedulesTheNudge() throws Exception {
        Package rebound = plan("rebound_offer", PackageType.ANNUAL, "€9.99");
        NewUXUpsellPremiumMoreActivity screen = screen(rebound);
        buyAndCancel(screen);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup content = (ViewGroup) sheet.findViewById(R.id.btn_buy_now).getParent();
        assertEquals("20% off on annual plan.\nUpgrade to premium!", ((TextView) content.getChildAt(1)).getText().toString());
        assertTrue(Preferences.getInstance(app).getPreferences().getLong("rebound_offer_cooldown_millis", 0)
                > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(29));

        sheet.findViewById(R.id.btn_buy_now).performClick();
        ShadowPurchases.cancel();
        WorkInfo nudge = nudges().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, nudge.getState());
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(app)
                .getWorkDatabase().workSpecDao().getWorkSpec(nudge.getId().toString())).get();
        assertEquals(TimeUnit.MINUTES.toMillis(15), spec.initialDelay);

        // Fifteen minutes later WorkManager runs the worker on the scheduled input.
        new NudgeWorker(app, new WorkerParameters(nudge.getId(), spec.input, nudge.getTags(), new WorkerParameters.RuntimeExtras(),
                0, 0, null, null, null, null, null)).doWork();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NudgeWorker.NOTIFICATION_ID);
        assertEquals("Your offer is waiting", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("20% off on annual plan. Upgrade to premium!", posted.extras.getString(Notification.EXTRA_TEXT));
        assertFalse(Preferences.getInstance(app).isProUser());
    }

    @Test
    public void withinTheCooldownCancelOffersNothing() throws Exception {
        Preferences.getInstance(app).getPreferences().edit()
                .putLong("rebound_offer_cooldown_millis", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)).apply();
        int nudges = nudges().size();
        NewUXUpsellPremiumMoreActivity screen = screen(plan("rebound_offer", PackageType.ANNUAL, "€9.99"));
        buyAndCancel(screen);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(nudges, nudges().size());
    }
}
