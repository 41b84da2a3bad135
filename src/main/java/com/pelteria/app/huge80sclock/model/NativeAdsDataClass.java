/*
 * Plain holder that pairs an ad unit string with a screen int. It has no Gson annotations, and
 * screen is 0 until it is set.
 */
package com.pelteria.app.huge80sclock.model;

public class NativeAdsDataClass {

    String addUnit;
    int screen;

    public String getAddUnit() {
        return addUnit;
    }

    public int getScreen() {
        return screen;
    }

    public void setAddUnit(String addUnit) {
        this.addUnit = addUnit;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }
}
