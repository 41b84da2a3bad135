/*
 * Callback carrying a long-pressed preset together with its list position.
 */
package com.pelteria.app.huge80sclock.timersetup.listener;

import com.pelteria.app.huge80sclock.timersetup.model.PresetData;

public interface On_Long_Click {
    void onPresetLongClick(int position, PresetData timers);
}
