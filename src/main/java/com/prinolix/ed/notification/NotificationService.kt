/*
 * A WorkManager coroutine worker that may post one reminder notification per run. Constructing it
 * does two things. It enqueues a uniquely named periodic MyWork request every 15 minutes on a
 * connected network, and on API 26+ it creates the high-importance channel the notification uses.
 * doWork checks, in order, the scene ids, the stored last-notification time, the one-day interval
 * and whether the app is in the foreground. If all allow it and a notification is available, it
 * posts with a fixed id and then calls onNotificationShowUseCase.
 */
package com.prinolix.ed.notification

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.prinolix.ed.R
import localization.LocalizationKey
import localization.StringTable
import notificationcontent.GetNotificationUseCase
import scene.FindActiveSceneId
import usecase.GetLastLockedSceneIdUseCase
import usecase.NotificationTimeUseCase
import usecase.OnNotificationShowUseCase
import java.util.concurrent.TimeUnit

class NotificationService(
    private val context: Context,
    workerParams: WorkerParameters,
    localizationService: StringTable,
    private val getFirstAvailableActiveSceneIdUseCase: FindActiveSceneId,
    private val getNotificationTimeUseCase: NotificationTimeUseCase,
    private val getLastLockedSceneId: GetLastLockedSceneIdUseCase,
    private val onNotificationShowUseCase: OnNotificationShowUseCase,
    private val getNotificationUseCase: GetNotificationUseCase,
    private val notificationIntent: PendingIntent
) : CoroutineWorker(context, workerParams) {
    /**
     * One day, 86,400,000 ms. doWork notifies only when more time than this has passed since the
     * stored last-notification time.
     */
    val notificationIntervalMillis = TimeUnit.DAYS.toMillis(1)

    init {
        // With KEEP, an already enqueued work under this name is left as it is. Each new
        // NotificationService therefore does not reset the schedule. 15 minutes is WorkManager's
        // minimum periodic interval.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "prinolix_notifications_work",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<MyWork>(
                15, TimeUnit.MINUTES
            )
                .setConstraints(
                    Constraints(
                        requiredNetworkType = NetworkType.CONNECTED,
                        requiresBatteryNotLow = false
                    )
                ).build()
        )
        // create channel
        if (Build.VERSION.SDK_INT >= 26) {
            val name =
                localizationService.getString(LocalizationKey.adventure)
            // The channel id must match the one the NotificationCompat.Builder uses below. Its
            // display name comes from the localization table's adventure key.
            val mChannel = NotificationChannel(
                "prinolix_notifications_id",
                name,
                NotificationManager.IMPORTANCE_HIGH
            )

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }


    }

    override suspend fun doWork(): Result {
        // A stored time of -1 ends the run without notifying (checked below, after the scene
        // check).
        val lastNotificationTime = getNotificationTimeUseCase.getTime()
        val firstLockedScene = getFirstAvailableActiveSceneIdUseCase.findActiveSceneId()

        val lastScene = getLastLockedSceneId.getCount()

        // Skips when a scene id is found and it equals the value getLastLockedSceneId returns. A
        // null found id never matches, so the remaining checks still run.
        if (firstLockedScene != null && firstLockedScene == lastScene) return Result.success()
        if (lastNotificationTime == -1L) return Result.success()


        // The comparison is inclusive. With the last notification 23 h ago the run skips, and at
        // exactly 24 h it also skips. Only after 24 h plus 1 ms does it go on.
        if (System.currentTimeMillis() - lastNotificationTime <= notificationIntervalMillis)
            return Result.success()

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val runningAppProcesses = activityManager.runningAppProcesses



        // runningAppProcesses may be null. "== true" turns a null list into false, so the app then
        // counts as not in the foreground and notifying continues.
        val isForeground = runningAppProcesses?.any {
            it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } == true

        if (isForeground) {
            return Result.success()
        }


        // A null notification means nothing is shown and onShow is not called, but the run still
        // reports success.
        val notification = getNotificationUseCase.getNotification()
        if (notification != null) {
            val builder =
                NotificationCompat.Builder(
                    context,
                    "prinolix_notifications_id"
                )
                    .setSmallIcon(R.drawable.ic_notification_small_logo_new_v2)
                    .setContentTitle(notification.title)
                    .setContentText(notification.body)
                    .setContentIntent(notificationIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
            // Show the notification
            with(
                NotificationManagerCompat.from(
                    context
                )
            ) {
                // The fixed id 666 makes each new notification replace the previous one instead of
                // stacking.
                notify(666, builder.build())
            }
            onNotificationShowUseCase.onShow()
        }

        // Every path returns success, so WorkManager never retries or fails this work.
        return Result.success()
    }


}
