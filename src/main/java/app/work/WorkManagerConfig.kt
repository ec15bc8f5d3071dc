package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The worker factory of the app's WorkManager configuration (ApplicationClass.workManagerConfiguration).
 * Each worker class name maps to a provider of a function that builds that worker with its
 * dependencies from the app's graph. For a class that is not registered it returns null, so
 * WorkManager falls back to its default factory, which needs a (Context, WorkerParameters)
 * constructor.
 */
class WorkManagerConfig(
    private val workerFactories: Map<String, Provider<(Context, WorkerParameters) -> ListenableWorker>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        workerFactories[workerClassName]?.get()?.invoke(appContext, workerParameters)
}
