/*
 * Each member reads its inputs from the holder's two fields, primary and secondary, cast to the
 * types that member expects, so a holder works only with the members that match how it was built.
 * The upload callback settles a finished metrics upload. On success it deletes the sent queue rows
 * in one transaction, then starts the next upload or clears the schedule. On failure it records
 * the failure and marks the rows for retry. The marker method creates an empty file, and register
 * turns a FunctionBuilder's types into a JVM method descriptor and stores that method's
 * enhancements under it.
 */
package app.shared

// Members of MultiTypeHolder moved here unchanged and kept out of the build: R8 merged these
// library internals into the app's MultiTypeHolder, and nothing of the app constructs their
// kinds or calls them. They are a Play services listener-map cleanup (onComplete), the Firebase
// measurement/metrics upload callback (onUploadComplete, d), the Crashlytics marker file
// (createMarker) and a kotlin-reflect signature enhancement builder (kind 25 constructor,
// register). MultiTypeHolder was declared as
// `class MultiTypeHolder : OnCompleteListener<Any?>, com.google.android.gms.internal.measurement.u_2, UploadCallback`;
// those interfaces belong to these members.

import androidx.lifecycle.a0_2
import files.FileStore
import metrics.MetricsHost
import metrics.MetricsUploader
import metrics.UploadCallback
import signatures.EnhancementInfo
import signatures.FunctionBuilder
import signatures.TypeEnhancement
import tasks.ListenerKey
import com.google.android.gms.internal.measurement.m3_2
    /**
     * The kind 25 holder is the one register reads: primary is the internal class name that starts
     * every key, and secondary owns the map the keys are written into.
     */
    constructor(owner: a0_2, className: String) {
        kind = 25
        secondary = owner
        primary = className
    }
    /**
     * Once the task completes, whatever its outcome, the listener stored under primary is removed
     * from secondary's map.
     */
    override fun onComplete(task: Task<Any?>) {
        ((secondary as m3_2).H as MutableMap<Any?, Any?>).remove(primary as ListenerKey)
    }

    override fun onUploadComplete(appId: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?) {
        val uploader = secondary as MetricsUploader
        uploader.scheduler().checkOnWorkerThread()
        uploader.ensureInitialized()
        try {
            val body = response ?: ByteArray(0)
            // The pending row ids are taken and cleared before either branch runs. A second
            // callback for the same upload then fails at requireNonNull instead of deleting or
            // retrying the rows twice.
            val rowIds = uploader.pendingRowIds
            Objects.requireNonNull(rowIds)
            uploader.pendingRowIds = null

            // Only 200 or 204 with no error counts as success; a 200 that arrives with an error
            // takes the retry path.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    uploader.settings.lastUploadTime.set(System.currentTimeMillis())
                    // Setting the failed-upload time to 0 records that the last attempt succeeded.
                    uploader.settings.lastFailedUploadTime.set(0L)
                    uploader.updateSchedule()
                    uploader.log().verbose.logValues("Successful upload. Got network response. code, size", status, body.size)
                    val store = uploader.store
                    MetricsUploader.requireRegistered(store)
                    store.beginTransaction()
                    try {
                        for (rowId in rowIds as ArrayList<Long>) {
                            try {
                                val rowStore = uploader.store
                                MetricsUploader.requireRegistered(rowStore)
                                val longValue: Long = rowId
                                rowStore.checkOnWorkerThread()
                                rowStore.checkInitialized()
                                val database: SQLiteDatabase = rowStore.writableDatabase()
                                val args = arrayOf(longValue.toString())
                                try {
                                    // Each row id must delete exactly one queue row. Deleting 0
                                    // rows or more than 1 raises SQLiteException, which is logged
                                    // and rethrown.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    val log = rowStore.host.logger
                                    MetricsHost.requireInitialized(log)
                                    log.error.logValue(e, "Failed to delete a bundle in a queue table")
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                // A failed delete is tolerated only for a row listed in
                                // retainedRowIds. Any other failure escapes before
                                // setTransactionSuccessful, so endTransaction rolls back every
                                // delete of this upload and the outer catch disables uploads.
                                val retained = uploader.retainedRowIds
                                if (retained == null || !retained.contains(rowId)) {
                                    throw e
                                }
                            }
                        }
                        val successStore = uploader.store
                        MetricsUploader.requireRegistered(successStore)
                        successStore.setTransactionSuccessful()
                    } finally {
                        val endStore = uploader.store
                        MetricsUploader.requireRegistered(endStore)
                        endStore.endTransaction()
                    }
                    uploader.retainedRowIds = null
                    val network = uploader.network
                    MetricsUploader.requireRegistered(network)
                    // With a connection and more rows waiting, the next upload starts at once.
                    // Otherwise the scheduled time is set to -1 and the schedule is recomputed.
                    if (network.isConnected() && uploader.hasPendingUploads()) {
                        uploader.startUpload()
                    } else {
                        uploader.scheduledUploadTime = -1L
                        uploader.updateSchedule()
                    }
                    uploader.uploadDisabledSince = 0L
                } catch (e: SQLiteException) {
                    uploader.log().error.logValue(e, "Database error while trying to delete uploaded bundles")
                    // uploadDisabledSince holds the elapsed-realtime of the database failure; a
                    // fully successful pass resets it to 0.
                    uploader.uploadDisabledSince = SystemClock.elapsedRealtime()
                    uploader.log().verbose.logValue(uploader.uploadDisabledSince, "Disable upload, time")
                }
                return
            }
            uploader.log().verbose.logValues("Network upload failed. Will retry later. code, error", status, error)
            uploader.settings.lastFailedUploadTime.set(System.currentTimeMillis())
            // Besides the failed-upload time that every failure records, 503 and 429 also record a
            // backoff time.
            if (status == 503 || status == 429) {
                uploader.settings.lastBackoffTime.set(System.currentTimeMillis())
            }
            val retryStore = uploader.store
            MetricsUploader.requireRegistered(retryStore)
            retryStore.markForRetry(rowIds)
            uploader.updateSchedule()
        } finally {
            // This runs on every path, including the early return after success and any exception,
            // so the in-progress flag never stays set.
            uploader.uploadInProgress = false
            uploader.finishUpload()
        }
    }

    /**
     * Stores value in primary's repository under the name held in secondary, and returns that same
     * repository.
     */
    override fun d(value: com.google.android.gms.internal.measurement.n_2): SceneContentRepository {
        (primary as SceneContentRepository).put(secondary as String, value)
        return primary as SceneContentRepository
    }

    fun createMarker() {
        try {
            val store = secondary as FileStore
            val name = primary as String
            // createNewFile leaves an existing marker untouched; an IOException is logged with the
            // marker name and not thrown.
            File(store.directory as File, name).createNewFile()
        } catch (iOException: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (primary as String), iOException)
        }
    }

    fun register(name: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (secondary as a0_2).a as MutableMap<Any?, Any?>
        val builder = FunctionBuilder(this, name)
        // The block must set the builder's name, parameters and return type before they are read
        // below.
        block.invoke(builder)
        val internalName = primary as String
        val parameters = builder.parameters as ArrayList<Pair<*, *>>
        val parameterTypes = parameters.map { it.first as String }
        val returnType = builder.returnType.first as String
        val methodName = builder.name
        val jvmDescriptor = methodName + "(" +
                parameterTypes.joinToString("") { if (it.length > 1) "L$it;" else it } + ")" +
                (if (returnType.length > 1) "L$returnType;" else returnType)
        val key = "$internalName.$jvmDescriptor"
        val returnEnhancement = builder.returnType.second as TypeEnhancement
        val parameterEnhancements = parameters.map { it.second as TypeEnhancement }
        // The key is the internal class name, a dot and the descriptor; registering the same key
        // again replaces the earlier enhancements.
        signatures[key] = EnhancementInfo(returnEnhancement, parameterEnhancements)
    }

