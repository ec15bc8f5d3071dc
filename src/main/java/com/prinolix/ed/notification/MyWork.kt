package com.prinolix.ed.notification

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The periodic trigger that [NotificationService] schedules for itself: every run hands one
 * [NotificationService] check to WorkManager, which decides whether a reminder is due.
 */
class MyWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        WorkManager.getInstance(applicationContext)
            .enqueue(OneTimeWorkRequest.Builder(NotificationService::class.java).build())
        return Result.success()
    }
}
