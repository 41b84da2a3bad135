/*
 * Helpers for network checks: one reports whether the active network is carried over cellular,
 * Wi-Fi or Ethernet, the other shows a blocking alert telling the user the connection is missing.
 * The two are independent, so callers run the check first and then choose whether to show the
 * dialog.
 */
package com.pelteria.app.huge80sclock.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.pelteria.app.huge80sclock.R;

public final class NetworkUtils {

    private NetworkUtils() {

    }

    /**
     * Looks only at the network the system marks as active. Any missing piece along the way (no
     * service, no active network) gives false rather than an exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (connectivityManager != null) {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities nwc = connectivityManager.getNetworkCapabilities(network);
                    // True when any one of the three transports is present. An active network
                    // carried only over Bluetooth tethering, for example, reports false.
                    return nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

                } else return false;
            } else return false;
        } catch (Exception e) {
            // Any exception in the lookup is logged and treated as offline, including a null
            // capabilities object from the line above.
            Log.e("isNetworkAvailable :", e.toString());
            return false;
        }
    }

    public static void networkDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // setCancelable(false) means the back key or a tap outside does not close the alert; only
        // the OK button dismisses it.
        alertDialog.setMessage(context.getResources().getString(R.string.net_dissconnect_msg))
                .setCancelable(false)
                .setPositiveButton("OK", (dialog1, id) -> dialog1.dismiss());
        alertDialog.create().show();
    }
}
