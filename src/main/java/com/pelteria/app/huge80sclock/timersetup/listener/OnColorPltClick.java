/*
 * Callback reporting a tapped color's position number and its color value.
 */
package com.pelteria.app.huge80sclock.timersetup.listener;

public interface OnColorPltClick {
    void onclickColor(int color_pos_num, int selected_color);
}
