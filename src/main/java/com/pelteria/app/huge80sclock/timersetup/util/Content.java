/*
 * Shows long snackbars on the activity's content view with a dark blue background and light blue
 * action text. One variant also sets a custom duration.
 */
package com.pelteria.app.huge80sclock.timersetup.util;

import android.app.Activity;
import android.view.View;

import com.pelteria.app.huge80sclock.R;
import com.google.android.material.snackbar.Snackbar;

public class Content {

    public static void showSnacbar(Activity mActivity, String msg, String actionText) {
        // Prefixing with "" makes a null message display as the text "null" instead of failing.
        Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content),
                "" + msg, Snackbar.LENGTH_LONG).setBackgroundTint(mActivity.getResources().getColor(R.color.blue_dark)).setActionTextColor(mActivity.getResources().getColor(R.color.blue_light));
        // The handler is empty. Snackbar dismisses itself when its action is tapped, so the action
        // only closes the message.
        snackbar.setAction("" + actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        snackbar.show();
    }

    public static void showSnacbar_for_time(Activity mActivity, String msg, String actionText, int time_secound) {
        Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content),
                "" + msg, Snackbar.LENGTH_LONG).setBackgroundTint(mActivity.getResources().getColor(R.color.blue_dark)).setActionTextColor(mActivity.getResources().getColor(R.color.blue_light));
        snackbar.setAction("" + actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Snackbar durations are in milliseconds despite the parameter name, e.g. 3000 shows it
        // for three seconds.
        snackbar.setDuration(time_secound);
        snackbar.show();
    }
}
