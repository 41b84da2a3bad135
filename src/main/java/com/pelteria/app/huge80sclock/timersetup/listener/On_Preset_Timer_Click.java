/*
 * Callback the preset adapter calls on a row tap, passing position and preset.
 */
package com.pelteria.app.huge80sclock.timersetup.listener;

import com.pelteria.app.huge80sclock.timersetup.model.PresetData;

public interface On_Preset_Timer_Click {
    void onPresetsTimerClick(int position, PresetData timers);
}
