/*
 * Binds each AppEntry into the platform two-line list item, with a scaled icon before the title
 * and the description underneath, and makes a tap on the row open that app's store listing.
 * getView can receive a recycled row, so it sets the title, icon, description and click listener
 * on every call. openPlayPage tries the market: scheme first and switches to the web listing only
 * when no activity can handle that scheme.
 */
package com.pelteria.app.huge80sclock.OtherApps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Rows of icon and title over the description. A tap opens the app's Play page, in the Play
 * Store if installed, else in the browser.
 */
public class AppListAdapter extends ArrayAdapter<AppEntry> {

    public AppListAdapter(Context context, List<AppEntry> apps) {
        super(context, android.R.layout.simple_list_item_2, apps);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        AppEntry app = getItem(position);
        TextView title = row.findViewById(android.R.id.text1);
        title.setText(app.title);
        Drawable icon = ContextCompat.getDrawable(getContext(), app.icon);
        if (icon != null) {
            // The value 48 is converted from dp to pixels with the screen density. For example, a
            // density of 2.0 gives 96 px, and the icon padding is then 24 px.
            int size = Math.round(48 * getContext().getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            title.setCompoundDrawablePadding(size / 4);
        }
        // This runs even when the icon is null, so a recycled row loses the icon of the entry it
        // showed before.
        title.setCompoundDrawablesRelative(icon, null, null, null);
        ((TextView) row.findViewById(android.R.id.text2)).setText(app.description);
        // A new listener is attached on each bind, so a reused row opens the app it now shows.
        row.setOnClickListener(v -> openPlayPage(app.getPackageName()));
        return row;
    }

    private void openPlayPage(String packageName) {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // A browser can open the https listing when nothing handles the market: scheme.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
