/*
 * Saves a preset through the app's Room DAO, reads it back by the id of the first stored preset,
 * and updates it by that id. It then checks the updated name, time, finish volume and vibration
 * flag. All DAO calls run in one task on a separate single-thread executor, and the test waits up
 * to twenty seconds for the result.
 */
package com.pelteria.app.huge80sclock.roomDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PresetDaoTest {

    @Test
    public void presetIsSavedReadBackByIdAndUpdated() throws Exception {
        ThemesDao dao = App.getDao(RuntimeEnvironment.getApplication());
        // Room refuses the main thread, as the app's screens do through AppExecutors.diskIO().
        List<PresetData> updated = Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertPreset(new PresetData("Tea", "00:03:00", "#FF0000", 1, "Rain", "http://x/rain.mp3",
                    "Bell", "bell", 40, 60, true, false));
            // Element 0 is taken as the preset just inserted; its id is what the by-id read and
            // update below look up.
            long id = dao.loadAllPreset().get(0).getId();
            // The by-id query returns a list, so the single match is read as element 0.
            assertEquals("Tea", dao.getSelectPresetDataById(id).get(0).getTimerName());
            dao.updatePresetById(id, "Eggs", "00:06:00", "#00FF00", 2, "Wind", "http://x/wind.mp3",
                    "Gong", "gong", 10, 90, false, true);
            return dao.getSelectPresetDataById(id);
        }).get(20, TimeUnit.SECONDS);
        PresetData preset = updated.get(0);
        assertEquals("Eggs", preset.getTimerName());
        assertEquals("00:06:00", preset.getTime());
        assertEquals(90, preset.getFinishVolume());
        assertTrue(preset.isVibration());
    }
}
