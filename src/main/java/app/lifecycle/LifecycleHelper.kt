package app.lifecycle

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Runs the DAOs' suspending queries: the callable runs on Room's query executor outside a
 * transaction, and cancelling the calling coroutine cancels the query through the signal.
 */
object LifecycleHelper {
    @JvmStatic
    suspend fun <R> execute(database: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, false, signal, callable)

    // The name the repositories call; the same query run.
    @JvmStatic
    suspend fun <R> executeQuery(database: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R =
        execute(database, signal, callable)

    /** The query's rows again each time one of the tables changes (the loaders' observed tables). */
    @JvmStatic
    fun <R> createFlow(database: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(database, false, tableNames, callable)
}
