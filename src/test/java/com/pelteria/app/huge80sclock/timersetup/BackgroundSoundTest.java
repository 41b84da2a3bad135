/*
 * Follows a background sound choice through three screens. A custom timer in the timer setup opens
 * the timer settings for a result, the settings open the sound list with request code 110, and the
 * "Rain" row is chosen and saved. Each next activity is built by hand from the intent the previous
 * one recorded. The sound list's result is then fed back to the settings with receiveResult. The
 * settings screen must show the name and return both the name and the served URL.
 */
package com.pelteria.app.huge80sclock.timersetup;

import static com.pelteria.app.huge80sclock.timersetup.TimerRunTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.roomDB.AppExecutors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSoundTest {

    @Test
    public void backgroundSoundIsChosenFromTheServedList() throws Exception {
        TimerSetupActivity setup = Robolectric.buildActivity(TimerSetupActivity.class).setup().get();
        // The list adapter being set is what the test waits on before tapping, since the setup
        // screen loads in the background.
        waitFor(() -> setup.binding.idRvTimerList.getAdapter() != null);
        setup.binding.idCvCustom.performClick();
        // Tapping the custom card and then the settings entry records a start-for-result of
        // TimerSettingActivity, whose intent the next line builds it from.
        setup.binding.idLlTimerSetting.performClick();
        TimerSettingActivity setting = Robolectric.buildActivity(TimerSettingActivity.class,
                shadowOf(setup).getNextStartedActivityForResult().intent).setup().get();
        setting.findViewById(R.id.background_sound).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        // 110 is the request code the settings screen uses for the sound picker.
        assertEquals(110, pick.requestCode);

        BackgroundSoundActivity sounds = Robolectric.buildActivity(BackgroundSoundActivity.class, pick.intent).setup().get();
        RecyclerView list = sounds.findViewById(R.id.bg_sound_rv);
        // The wait runs the looper until row 1 is laid out; that row is expected to be "Rain".
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View rain = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Rain", ((TextView) rain.findViewById(R.id.name)).getText().toString());
        rain.performClick();
        // the adapter records the choice on the disk-IO thread: a task queued after it marks its end
        CountDownLatch recorded = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(recorded::countDown);
        // The wait is capped at ten seconds, and a false from await fails the assertion.
        assertTrue(recorded.await(10, TimeUnit.SECONDS));
        // Idling afterwards runs anything the background work posted back to the main thread
        // before Save is tapped.
        shadowOf(getMainLooper()).idle();
        sounds.findViewById(R.id.SoundSave).performClick();
        Intent chosen = shadowOf(sounds).getResultIntent();
        String url = chosen.getStringExtra("backgroundMusic_pass_url");
        // Only the start and the path are checked, so the server part follows whatever the
        // property holds; the URL itself is the failure message.
        assertTrue(url, url.startsWith(System.getProperty("huge80sclock.server")) && url.endsWith("/timer/sounds/rain.mp3"));

        // receiveResult matches on the original request intent, which carries request code 110, so
        // the result reaches the settings screen's handler.
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        assertEquals("Rain", ((TextView) setting.findViewById(R.id.txt_bg_music)).getText().toString());
        setting.findViewById(R.id.SettingSave).performClick();
        Intent back = shadowOf(setting).getResultIntent();
        // The settings screen passes the name and URL on under other extra keys than the ones it
        // received them under.
        assertEquals("Rain", back.getStringExtra("backgroundMusic_pass"));
        assertEquals(url, back.getStringExtra("backgroundMusicUrl_pass"));
    }
}
