/*
 * Callback carrying a clicked preset together with its list position.
 */
package com.pelteria.app.huge80sclock.timersetup.listener;

import com.pelteria.app.huge80sclock.timersetup.model.PresetData;

public interface OnPresetClick {
    void onPresetsClick(int position, PresetData timers);
}
