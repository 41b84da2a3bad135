package com.pelteria.app.huge80sclock.roomDB;

import com.pelteria.app.huge80sclock.model.ThemeModelClass.Lists;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;

import java.util.List;

/**
 * Reads and writes the Themes and Preset tables of AppDatabase. ThemesDao_Impl, with its SQL, is
 * the implementation; Room does not generate one, so this interface has no Room annotations.
 */
public interface ThemesDao {

    void insertThemes(List<Lists> themesList);

    void insertPreset(PresetData presetData);

    void updateThemes(Lists themes);

    void updatePreset(PresetData presetData);

    void delete();

    void deleteAllPreset();

    void deleteById(long id);

    void updatePresetById(long id, String timerName, String time, String cardColor, int priority,
                          String backgroundMusic, String backgroundMusicUrl, String endMusic, String endMusicUrl,
                          int backgroundVolume, int finishVolume, boolean backgroundAnimation, boolean vibration);

    List<PresetData> getSelectPresetDataById(long id);

    List<Lists> loadAllThemes();

    List<PresetData> loadAllPreset();
}
