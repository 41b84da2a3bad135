/*
 * Callback that hands a single time string to its implementer.
 */
package com.pelteria.app.huge80sclock.timersetup.listener;

public interface Callbacks {
    public void updateClient(String select_Time);
}
