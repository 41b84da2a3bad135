/*
 * Gson maps the themes response into nested objects. The outer object holds one page, the page
 * holds its Lists entries and the total page count, and each entry points to its Category, Font
 * and Background. Fields missing from the JSON stay null for objects and boxed values, and 0 for
 * int fields. Every class implements Serializable, so a whole entry can be written by Java
 * serialization together with its nested objects. Lists, Category, Font and Background have
 * setters for every field, while ThemesPage and the outer class are read-only.
 */
package com.pelteria.app.huge80sclock.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the themes list. Lists is also the row of the Room table Themes (roomDB), where
 * category, font and background are stored as JSON through roomDB.Converter.
 */
public class ThemeModelClass implements Serializable {

    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    private ThemesPage data;

    public ThemesPage getData() {
        return data;
    }

    /**
     * Carries one page of entries together with the "total_pages" value, so a caller can tell from
     * any single page how far paging goes.
     */
    public static class ThemesPage implements Serializable {

        /**
         * Gson fills this as an ArrayList, which is Serializable, so the page can be serialized
         * with its entries; it is null when "list" is absent.
         */
        @SerializedName("list")
        private List<Lists> list;

        @SerializedName("total_pages")
        private int totalPages;

        public List<Lists> getList() {
            return list;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }

    /**
     * Getters return the stored references, so changing a returned Category, Font or Background
     * changes this entry too.
     */
    public static class Lists implements Serializable {

        /**
         * Boxed, so a missing "id" stays null rather than 0, unlike the int ids of Font and
         * Background.
         */
        @SerializedName("id")
        private Integer id;

        /**
         * Category, Font and Background must stay Serializable, or serializing an entry throws
         * NotSerializableException.
         */
        @SerializedName("category")
        private Category category;

        @SerializedName("font")
        private Font font;

        @SerializedName("background")
        private Background background;

        @SerializedName("name")
        private String name;

        /**
         * Category names arrive as flat strings beside the category object, which holds only the
         * type.
         */
        @SerializedName("category_name")
        private String categoryName;

        @SerializedName("sub_category_name")
        private String subCategoryName;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Category getCategory() {
            return category;
        }

        public void setCategory(Category category) {
            this.category = category;
        }

        public Font getFont() {
            return font;
        }

        public void setFont(Font font) {
            this.font = font;
        }

        public Background getBackground() {
            return background;
        }

        public void setBackground(Background background) {
            this.background = background;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public void setSubCategoryName(String subCategoryName) {
            this.subCategoryName = subCategoryName;
        }
    }

    /**
     * type is "Free", "Premium", "Paid" or "Custom".
     */
    public static class Category implements Serializable {

        /**
         * A plain string, so a type outside the four listed compares unequal to all of them rather
         * than failing to parse.
         */
        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * family holds the font position, optionally followed by '#' and a colour.
     */
    public static class Font implements Serializable {

        /**
         * A primitive, so an absent "id" reads as 0 and cannot be told apart from a real 0.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("color")
        private String color;

        @SerializedName("family")
        private String family;

        @SerializedName("size")
        private int size;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFamily() {
            return family;
        }

        public void setFamily(String family) {
            this.family = family;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * The JSON keys keep the server's spelling "lanscape_image" and "potrait_image".
     */
    public static class Background implements Serializable {

        /**
         * As with Font.id, a missing value reads as 0.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("color")
        private String color;

        @SerializedName("lanscape_image")
        private String lanscapeImage;

        @SerializedName("potrait_image")
        private String potraitImage;

        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getLanscapeImage() {
            return lanscapeImage;
        }

        public void setLanscapeImage(String lanscapeImage) {
            this.lanscapeImage = lanscapeImage;
        }

        public String getPotraitImage() {
            return potraitImage;
        }

        public void setPotraitImage(String potraitImage) {
            this.potraitImage = potraitImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
