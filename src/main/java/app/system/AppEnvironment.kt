/*
 * Wraps an Android Context and serves a bound service with several helpers: a lazily loaded,
 * process-wide set of flag overrides, an instant-app check on the calling process, verbose rebind
 * and unbind logging, package lookups, and shared-preference edits. get() loads the overrides into
 * a map from namespace to a map from flag name to value. It reads them from a text file only on
 * eng or userdebug builds with dev or test keys. The result, even an empty one, is kept in the
 * companion's cachedOverrides, which every instance shares under the class lock.
 */
package app.system

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log

import androidx.collection.SimpleArrayMap
import java.util.Optional
import java.util.function.Supplier

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap

import kotlin.jvm.functions.Function1

class AppEnvironment : Supplier<Any?> {
    /**
     * Every helper reads this context. Because it is a public mutable field, a reassignment
     * changes which Context later calls use.
     */
    @JvmField
    var context: Context

    constructor(context: Context) {
        this.context = context
    }

    /**
     * kind is not stored. It only decides whether requireNotNull runs, and kinds 4 and 5 skip it.
     */
    constructor(kind: Int, context: Context) {
        // kinds 4 and 5 skip the explicit precondition check
        if (kind != 4 && kind != 5) {
            requireNotNull(context)
        }
        this.context = context
    }

    /**
     * Loads the overrides once and caches them in cachedOverrides under a class lock, so concurrent
     * callers read the file at most once and later calls return the cached value.
     */
    override fun get(): Any? {
        return synchronized(AppEnvironment::class.java) {
            var overrides: Optional<Any>? = cachedOverrides
            if (overrides == null) {
                // The file is read only on eng or userdebug builds signed with dev or test keys.
                // Every other build caches an empty value without touching the disk.
                if ((Build.TYPE == "eng" || Build.TYPE == "userdebug") && (Build.TAGS.contains("dev-keys") || Build.TAGS.contains(
                        "test-keys"
                    ))
                ) {
                    var context = context
                    // Device-protected storage can be read before the user unlocks the device, so
                    // the overrides are always looked for in that storage area.
                    if (!context.isDeviceProtectedStorage) {
                        context = context.createDeviceProtectedStorageContext()
                    }
                    // allowThreadDiskReads returns the thread policy in force before either
                    // relaxation. The finally block restores that policy, which undoes both the
                    // read and the write allowances.
                    val policy = StrictMode.allowThreadDiskReads()
                    overrides = try {
                        StrictMode.allowThreadDiskWrites()
                        var file: File? = null
                        try {
                            // getDir creates the directory if it is missing, which is why disk
                            // writes are allowed as well. If it throws, file stays null and the
                            // code goes on as if the file were absent.
                            file = File(context.getDir("phenotype_hermetic", 0), "overrides.txt")
                        } catch (e: RuntimeException) {
                            Log.e("HermeticFileOverrides", "no data dir", e)
                        }
                        // A missing file yields an empty Optional, and that result is cached. A
                        // file created later is not seen until the process restarts.
                        val fileOverrides: Optional<File> = if (file != null && file.exists()) Optional.of(file) else Optional.empty()
                        if (!fileOverrides.isPresent) {
                            Optional.empty()
                        } else {
                            val overridesFile = fileOverrides.get()
                            try {
                                val parsed =
                                    BufferedReader(InputStreamReader(FileInputStream(overridesFile))).use { bufferedReader ->
                                        val overrideMap = SimpleArrayMap<String, SimpleArrayMap<String, String>>()
                                        val map: MutableMap<String, String> = HashMap<String, String>()
                                        while (true) {
                                            val readLine =
                                                bufferedReader.readLine() ?: break
                                            // A limit of 3 keeps any further spaces inside the
                                            // value. For example, "ns my%20flag a b" gives
                                            // namespace "ns", flag "my flag" and value "a b".
                                            val split =
                                                readLine.split(" ", limit = 3)
                                                    .toTypedArray()
                                            // Lines with fewer than three fields are logged and
                                            // skipped, and parsing continues with the next line.
                                            if (split.size != 3) {
                                                Log.e(
                                                    "HermeticFileOverrides",
                                                    "Invalid: $readLine"
                                                )
                                            } else {
                                                val namespace =
                                                    String(split[0].toCharArray())
                                                val flagName =
                                                    Uri.decode(String(split[1].toCharArray()))
                                                // The map is keyed by the raw value text, so a
                                                // repeated value is decoded once and the same String
                                                // is reused.
                                                val cachedValue: String? = map.get(split[2])
                                                val flagValue: String =
                                                    if (cachedValue == null) {
                                                        val charArray =
                                                            split[2].toCharArray()
                                                        val rawValue =
                                                            String(
                                                                charArray
                                                            )
                                                        val decodedValue =
                                                            Uri.decode(rawValue)
                                                        // short or unchanged values are cached for reuse
                                                        if (decodedValue.length < 1024 || decodedValue === rawValue) {
                                                            map[rawValue] = decodedValue
                                                        }
                                                        decodedValue
                                                    } else {
                                                        cachedValue
                                                    }
                                                // A namespace's inner map is created the first time
                                                // one of its lines appears.
                                                if (!overrideMap.containsKey(namespace)) {
                                                    overrideMap.put(namespace, SimpleArrayMap())
                                                }
                                                // If a namespace and flag appear again later in the
                                                // file, the later value replaces the earlier one.
                                                overrideMap.get(namespace)!!.put(flagName, flagValue)
                                            }
                                        }
                                        Log.w(
                                            "HermeticFileOverrides",
                                            "Parsed " + overridesFile.toString() + " for Android package " + context.packageName
                                        )
                                        overrideMap
                                    }
                                Optional.of<Any>(parsed)
                            } catch (e: IOException) {
                                // The IOException is rethrown unchecked before cachedOverrides is set, so
                                // the next call reads the file again.
                                throw RuntimeException(e)
                            }
                        }
                    } finally {
                        StrictMode.setThreadPolicy(policy)
                    }
                } else {
                    overrides = Optional.empty()
                }
                // Empty results are cached too, so after the first successful call get() never
                // reads the disk again.
                cachedOverrides = overrides
            }
            overrides
        }
    }

    fun getLogger(): String {
        // Service lifecycle messages go to the verbose log under this tag.
        return "AppEnvironment"
    }

    fun isCallerInstantApp(): Boolean {
        if (Binder.getCallingUid() == Process.myUid()) {
            // When the call comes from this process's own uid, the check is on this app. Before
            // API 26 the answer is always false.
            return Build.VERSION.SDK_INT >= 26 && context.packageManager.isInstantApp
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // getNameForUid returns null for a uid it cannot resolve, and that case falls through
            // to false.
            val callerPackage =
                context.packageManager.getNameForUid(Binder.getCallingUid())
            if (callerPackage != null) {
                return context.packageManager.isInstantApp(callerPackage)
            }
        }
        return false
    }

    fun logRebind(intent: Intent?) {
        if (intent == null) {
            Log.v(getLogger(), "onRebind called with null intent")
        } else {
            Log.v(getLogger(), "onRebind called. action: " + intent.action)
        }
    }

    fun logUnbind(intent: Intent?) {
        if (intent == null) {
            Log.v(getLogger(), "onUnbind called with null intent")
        } else {
            Log.v(getLogger(), "onUnbind called for intent. action: " + intent.action)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun queryApplicationInfo(flags: Int, packageName: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun queryPackageInfo(flags: Int, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    fun editPreferences(predicate: (SharedPreferences.Editor) -> Unit)
    {
        // The edits the predicate makes stay pending until apply(), which commits them
        // asynchronously once the predicate returns.
        val editor = context.getSharedPreferences("arcade_storage", 0).edit()
        predicate.invoke(editor)
        editor.apply()
    }

    companion object {
        // Overrides read once per process; null until the first get().
        private var cachedOverrides: Optional<Any>? = null
    }
}
