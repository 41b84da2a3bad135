package com.pelteria.app.huge80sclock.widget_clock;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric's widget host answers updates by widget id only; the widgets' code updates by
 * provider, which the system's widget service sends to every widget of that provider.
 */
@Implements(AppWidgetManager.class)
public class ShadowProviderUpdates extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
