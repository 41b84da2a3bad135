/*
 * doWork runs once for each scheduled job. It makes sure the notification channel exists, builds a
 * notification from the worker's input data with the launcher intent as its tap action, posts it
 * under a fixed id and reports success.
 */
package com.pelteria.app.huge80sclock.utils.nudge_notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelteria.app.huge80sclock.R

/**
 * Posts the reminder that NewUXUpsellPremiumMoreActivity schedules when the rebound offer is
 * cancelled; its texts come in as input data "title" and "message". A tap opens the app.
 */
class NudgeWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating one whose id already exists does not duplicate
        // it, so each run may call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, applicationContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Null when the package has no launcher activity, and then the notification has no tap
        // action.
        val launch = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(inputData.getString("title"))
            .setContentText(inputData.getString("message"))
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(applicationContext, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        // Because the id is fixed, a new nudge replaces one still shown instead of stacking beside
        // it.
        manager.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val CHANNEL_ID = "nudge"
        const val NOTIFICATION_ID = 4101
    }
}
