/*
 * Mutable holder for one int and one name string, set through the constructor or the setters.
 * toString starts with a newline so that printed lists show one entry per line.
 */
package com.pelteria.app.huge80sclock.weather.models;

public class Clouds {
    int all;
    String name;

    public Clouds(int all, String name) {
        this.all = all;
        this.name = name;
    }

    public int getAll() {
        return all;
    }

    public String getName() {
        return name;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "\n" + "Clouds{" +
                "all = " + all +
                ", name = " + name +
                '}';
    }
}
