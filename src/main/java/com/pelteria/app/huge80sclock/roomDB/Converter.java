/*
 * Turns theme parts into JSON text for Room columns and back again, using one shared Gson
 * instance. Each type has its own writer and reader pair, and Room picks the pair by its declared
 * parameter and return types. That is why the two Font classes and the two Background classes need
 * distinct method names.
 */
package com.pelteria.app.huge80sclock.roomDB;

import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Background;
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Font;
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme;

import java.util.ArrayList;

/**
 * Stores theme parts as JSON text columns, for AppDatabase (ThemeModelClass parts) and
 * NewDatabase (modal parts). Both databases are given an instance through addTypeConverter.
 * A null value is stored as SQL NULL and read back as null.
 */
@ProvidedTypeConverter
public class Converter {

    private final Gson gson = new Gson();

    /**
     * Gson writes a null as the text null, so null is passed straight through to keep the column
     * empty instead.
     */
    private String toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public String categoryToString(ThemeModelClass.Category category) {
        return toJson(category);
    }

    @TypeConverter
    public ThemeModelClass.Category stringToCategory(String json) {
        return gson.fromJson(json, ThemeModelClass.Category.class);
    }

    @TypeConverter
    public String FontToString(ThemeModelClass.Font font) {
        return toJson(font);
    }

    @TypeConverter
    public ThemeModelClass.Font stringToFont(String json) {
        return gson.fromJson(json, ThemeModelClass.Font.class);
    }

    @TypeConverter
    public String backgroundToString(ThemeModelClass.Background background) {
        return toJson(background);
    }

    @TypeConverter
    public ThemeModelClass.Background stringToBackground(String json) {
        return gson.fromJson(json, ThemeModelClass.Background.class);
    }

    @TypeConverter
    public String themeFontToString(Font font) {
        return toJson(font);
    }

    @TypeConverter
    public Font stringToThemeFont(String json) {
        return gson.fromJson(json, Font.class);
    }

    @TypeConverter
    public String themeBackgroundToString(Background background) {
        return toJson(background);
    }

    @TypeConverter
    public Background stringToThemeBackground(String json) {
        return gson.fromJson(json, Background.class);
    }

    @TypeConverter
    public String themesToString(ArrayList<Theme> themes) {
        return toJson(themes);
    }

    @TypeConverter
    public ArrayList<Theme> stringToThemes(String json) {
        // The TypeToken keeps the element type, which erasure would otherwise drop; given only a
        // plain ArrayList class, Gson would fill the list with maps instead of Theme objects.
        return gson.fromJson(json, new TypeToken<ArrayList<Theme>>() {
        }.getType());
    }
}
