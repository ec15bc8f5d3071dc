/*
 * Acts both as an EmojiCompat metadata loader and as an accessor for the screen-size bucket and a
 * shared preferences store, with kind choosing the context and the store. load starts a one-thread
 * executor and builds the default font-provider config there. It pulls that config's own loader
 * out by reflection and relays its result to the caller's callback. The executor is shut down
 * after success, reported failure or a thrown exception. preferences picks a store file by kind,
 * and editPreferences writes through it.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppPreferences(val kind: Int, context: Context) : EmojiCompat.MetadataRepoLoader {
    /**
     * Kind 1 keeps the application context instead of the given one; every other kind stores the
     * context exactly as passed.
     */
    val context: Context = if (kind == 1) context.applicationContext else context

    /** Loads on a single background thread that is released when idle. */
    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        // Zero core threads, at most one worker and a 15-second keep-alive. Tasks queue in the
        // unbounded deque and run one at a time on a minimum-priority thread that ends once idle.
        val executor = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(),
            { runnable -> Thread(runnable, "EmojiCompatInitializer").apply { priority = Thread.MIN_PRIORITY } }
        )
        executor.allowCoreThreadTimeOut(true)
        executor.execute {
            // The font-provider config is loaded on that thread; any failure reaches the callback
            // and the executor is shut down either way.
            try {
                val config = DefaultEmojiCompatConfig.create(context)
                    ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                // Gives the config this same executor, so its loading work runs on the thread
                // already started instead of another one.
                config.setLoadingExecutor(executor)
                // The config's loader is protected in EmojiCompat.Config, so it is read reflectively.
                val loader = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
                    .apply { isAccessible = true }
                    .invoke(config) as EmojiCompat.MetadataRepoLoader
                // Wraps the caller's callback so that shutdown runs in a finally block even when
                // the caller's onLoaded or onFailed throws.
                loader.load(object : EmojiCompat.MetadataRepoLoaderCallback() {
                    override fun onLoaded(metadataRepo: MetadataRepo) {
                        try {
                            callback.onLoaded(metadataRepo)
                        } finally {
                            executor.shutdown()
                        }
                    }

                    override fun onFailed(throwable: Throwable?) {
                        try {
                            callback.onFailed(throwable)
                        } finally {
                            executor.shutdown()
                        }
                    }
                })
            } catch (t: Throwable) {
                // Reached for a missing font provider, a reflection failure or an exception thrown
                // synchronously by the inner load; the caller gets the original throwable.
                callback.onFailed(t)
                executor.shutdown()
            }
        }
    }

    /** Categorises the device's current configuration bucket. */
    fun screenSizeBucket(): Int {
        val configuration = context.resources.configuration
        val width = configuration.screenWidthDp
        val height = configuration.screenHeightDp
        // Values are in dp and the branches are tried top-down. For example, a 411 x 891 screen
        // with smallest width 411 fails the first branch, fails the second (411 < 500) and returns
        // 3. A 600-wide screen with smallest width 600 returns 4, because the first branch needs
        // strictly more than 600.
        return when {
            configuration.smallestScreenWidthDp > 600
                    || width > 600
                    || (width > 960 && height > 720)
                    || (width > 720 && height > 960) -> 5
            width >= 500
                    || (width > 640 && height > 480)
                    || (width > 480 && height > 640) -> 4
            // Widths below 360 dp return 2, the lowest bucket.
            width >= 360 -> 3
            else -> 2
        }
    }

    /**
     * Kind 2 opens app_cache_sp; every other kind, including 1, opens tutorial_storage. Both are
     * MODE_PRIVATE.
     */
    fun preferences(): SharedPreferences = when (kind) {
        2 -> context.getSharedPreferences("app_cache_sp", Context.MODE_PRIVATE)
        else -> context.getSharedPreferences("tutorial_storage", Context.MODE_PRIVATE)
    }

    /** Mutations persist through this kind's shared preferences store. */
    fun editPreferences(block: (SharedPreferences.Editor) -> Unit) {
        // The core-ktx edit extension runs block on an editor and then applies the changes
        // asynchronously, because commit defaults to false.
        preferences().edit { block(this) }
    }
}
