/*
 * Takes a preset through saving, editing, choosing and deleting across several screens, and checks
 * the editor on a blank name, an empty field and a rotation of its timer settings. timeOf reads
 * stored state straight from the Room DAO on a private single-thread executor. row finds list rows
 * by their shown name. waitFor runs the looper until both the database and the lists reach the
 * expected state. The last two tests set the static PresetActivity.edit_preset_data before
 * building the editor.
 */
package com.pelteria.app.huge80sclock.timersetup;

import static android.os.Looper.getMainLooper;
import static com.pelteria.app.huge80sclock.timersetup.TimerRunTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.roomDB.ThemesDao;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PresetJobTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * A thread of its own, because Room refuses queries on the main thread.
     */
    private final ExecutorService disk = Executors.newSingleThreadExecutor();

    /**
     * Returns the stored time string of the first preset with exactly that name, or null when none
     * has it. DAO failures are rethrown unchecked so the method can be called inside waitFor's
     * lambda.
     */
    private String timeOf(String name) {
        try {
            ThemesDao dao = App.getDao(app);
            List<PresetData> all = disk.submit(dao::loadAllPreset).get();
            return all.stream().filter(p -> p.getTimerName().equals(name)).map(PresetData::getTime).findFirst().orElse(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Searches only the children the list has laid out, so an off-screen row counts as missing,
     * and returns null when no child's text matches.
     */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void presetIsSavedEditedChosenAndDeleted() throws Exception {
        TimerSetupActivity setup = Robolectric.buildActivity(TimerSetupActivity.class).setup().get();
        waitFor(() -> setup.binding.idRvTimerList.getAdapter() != null);
        setup.binding.idCvCustom.performClick();
        // Scrolling the seconds carousel to 45 picks 45 seconds, which is stored as "00m 45s"
        // below.
        setup.binding.carouselRecyclerviewSec.scrollToPosition(45);
        setup.binding.idLlSavePreset.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.edit_name)).setText("Tea");
        save.findViewById(R.id.save_preset).performClick();
        // Saving runs in the background, so the test waits for the stored row rather than reading
        // it once.
        waitFor(() -> "00m 45s".equals(timeOf("Tea")));

        ActivityController<PresetActivity> presets = Robolectric.buildActivity(PresetActivity.class).setup();
        RecyclerView list = presets.get().findViewById(R.id.rv_preset);
        waitFor(() -> row(list, R.id.timer_name, "Tea") != null);
        // A long click on the card selects the row that the edit control then acts on.
        row(list, R.id.timer_name, "Tea").findViewById(R.id.card_preset).performLongClick();
        presets.get().findViewById(R.id.edit).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent editIntent = shadowOf(app).getNextStartedActivity();
        // Built from the intent the edit control recorded, since Robolectric does not start it.
        Preset_Edit_Activity edit = Robolectric.buildActivity(Preset_Edit_Activity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.edt_presetname)).setText("Green tea");
        ((EditText) edit.findViewById(R.id.edt_hours)).setText("0");
        ((EditText) edit.findViewById(R.id.edt_minutes)).setText("0");
        ((EditText) edit.findViewById(R.id.edt_secounds)).setText("50");
        edit.findViewById(R.id.save_edit_preset).performClick();
        // The rename applies to the same preset: the new name appears with 50 seconds and no row
        // keeps the old name.
        waitFor(() -> "00m 50s".equals(timeOf("Green tea")) && timeOf("Tea") == null);
        // 300 ms of looper time lets the editor reach finish after its save.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(edit.isFinishing());
        // The test relies on the pause and resume cycle for the list screen to show the edited
        // name.
        presets.pause().resume();
        waitFor(() -> row(list, R.id.timer_name, "Green tea") != null);

        TimerSetupActivity chooser = Robolectric.buildActivity(TimerSetupActivity.class).setup().get();
        RecyclerView timers = chooser.binding.idRvTimerList;
        waitFor(() -> timers.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is tapped before row 0, and with that choice the save-preset control must be
        // INVISIBLE, as asserted next.
        timers.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> timers.findViewHolderForAdapterPosition(0) != null);
        timers.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.INVISIBLE, chooser.binding.idLlSavePreset.getVisibility());
        chooser.binding.idLlTimerPlay.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The preset's "00m 50s" reaches the timer as hours, minutes and seconds, "00:00:50".
        assertEquals("00:00:50", shadowOf(app).getNextStartedActivity().getStringExtra("passing_time"));

        row(list, R.id.timer_name, "Green tea").findViewById(R.id.card_preset).performLongClick();
        presets.get().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_delete).performClick();
        // Deleting needs the long-click selection and the confirming Yes, and the wait holds until
        // both the database and the visible list have lost the row.
        waitFor(() -> timeOf("Green tea") == null && row(list, R.id.timer_name, "Green tea") == null);
    }

    /** The editor stays open on a blank name, and takes an emptied field as zero. */
    @Test
    public void editorRefusesABlankNameAndTakesAnEmptyFieldAsZero() throws Exception {
        // Built with no intent, the editor takes the preset to edit from this static field.
        PresetActivity.edit_preset_data = new PresetData("Coffee", "1h 5m 00s", "#ff26282a", 0, "None", "none", "None", "none", 50, 50, true, false);
        Preset_Edit_Activity edit = Robolectric.buildActivity(Preset_Edit_Activity.class).setup().get();
        ((EditText) edit.findViewById(R.id.edt_presetname)).setText("   ");
        // Three spaces count as blank, so the save leaves the editor open.
        edit.findViewById(R.id.save_new_preset).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.edt_presetname)).setText("Coffee");
        ((EditText) edit.findViewById(R.id.edt_hours)).setText("");
        edit.findViewById(R.id.save_new_preset).performClick();
        waitFor(() -> "5m 00s".equals(timeOf("Coffee")));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(edit.isFinishing());
    }

    /** The timer settings opened from the editor keep its preset through a rotation, and save. */
    @Test
    public void editorTimerSettingsSurviveARotation() {
        PresetActivity.edit_preset_data = new PresetData("Cocoa", "0h 2m 00s", "#ff26282a", 0, "None", "none", "None", "none", 50, 50, true, false);
        Preset_Edit_Activity edit = Robolectric.buildActivity(Preset_Edit_Activity.class).setup().get();
        edit.findViewById(R.id.ll_timer_setting).performClick();
        ActivityController<TimerSettingActivity> setting = Robolectric.buildActivity(TimerSettingActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent).setup();
        // recreate puts the activity through a configuration change as a rotation does, and the
        // preset's finish volume of 50 must still be in the result.
        setting.recreate();
        setting.get().findViewById(R.id.SettingSave).performClick();
        assertTrue(setting.get().isFinishing());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(50, shadowOf(setting.get()).getResultIntent().getIntExtra("finishVolume_pass", 0));
    }
}
