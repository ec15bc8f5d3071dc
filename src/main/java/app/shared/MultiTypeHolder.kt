/*
 * Each instance stores an integer kind and two untyped slots, primary and secondary, and each
 * method casts those slots to the types it needs. A method therefore works only on an instance
 * built by the matching constructor: build and addTag use a name string and a tag map, contains
 * uses a FlagSet, createTracks pairs a format list with a TrackOutput array, resolveAdapter pairs
 * a cache map with a factory list, getServiceVersion pairs a SparseIntArray cache with
 * GoogleApiAvailabilityLight, and the suspend methods call EnergyApi. Of the methods, only
 * sendAnalytics reads kind. A slot holding another type makes the method's cast throw.
 */
package app.shared

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession


import app.adventure3.AdventureStateChecker
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.google.android.gms.common.GoogleApiAvailabilityLight
import playback.PlaybackSettingsLoader
import androidx.media3.common.util.Assertions
import com.google.android.gms.common.api.Api
import app.analytics.AnalyticsReporter
import app.di2.AppComponent
import app.analytics3.ScreenSizeClassifier
import com.google.firebase.encoders.FieldDescriptor
import energy.EnergyApi
import app.shared.ui.mapExceptionToError
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import com.tinder.scarlet.MessageAdapter
import io.reactivex.exceptions.CompositeException
import androidx.media3.common.FlagSet
import androidx.media3.extractor.ts.TsPayloadReader
import androidx.core.content.ContextCompat
import app.analytics2.ScreenViewLogger
import androidx.media3.common.Format
import options.DevModeOptions
import outcome.Outcomes
import androidx.room.RoomDatabase
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.preferences2.AppSharedPreferencesRepository
import app.progress.ProgressSceneSync
import com.google.firebase.encoders.proto.Protobuf
import app.result.RemoteSuccessResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.userstatus.UserStatusRequestBody
import androidx.core.view.ViewCompat


import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holder whose behaviour depends on [kind]; [primary] and [secondary] keep the collaborators used by that kind.
 */
class MultiTypeHolder {
    /**
     * Set by every constructor. sendAnalytics treats 18 as the scene-offer path and every other
     * value as the developer-options path.
     */
    @JvmField
    var kind: Int
    /**
     * Untyped first collaborator. Each method casts it to its own expected type, so it must match
     * the constructor that was used.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Untyped second collaborator. It stays null when a constructor does not set it, and addTag or
     * snapshot may fill it later.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * For kind 3, secondary becomes a set that compares elements by reference rather than by
     * equals. Any other kind gets a StatementBinding made from this holder and the database.
     */
    constructor(database: RoomDatabase, kind: Int) {
        this.kind = kind
        if (kind != 3) {
            primary = database
            secondary = StatementBinding(this, database, 3)
        } else {
            primary = database
            secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        }
    }
    /**
     * primary starts as an empty cache, keyed by minimum APK version, that getServiceVersion
     * fills.
     */
    constructor(availability: GoogleApiAvailabilityLight) {
        kind = 11
        primary = SparseIntArray()
        Objects.requireNonNull(availability)
        this.secondary = availability
    }
    /**
     * Position 9 gets the HashMap that snapshot copies and leaves secondary null. Position 14
     * leaves both slots null. Every other position gets an empty string and an empty list.
     */
    constructor(position: Int) {
        kind = position
        if (position != 9) {
            if (position != 14) {
                primary = ""
                secondary = ArrayList<Any?>()
            }
        } else {
            primary = HashMap<Any?, Any?>()
        }
    }
    constructor(developerSettingsService: DevModeOptions, developerAnalyticsRepository: AnalyticsReporter) {
        kind = 19
        primary = developerSettingsService
        secondary = developerAnalyticsRepository
    }
    constructor(progressDomainService: ProgressSceneSync, analyticsService: ScreenViewLogger) {
        kind = 20
        primary = progressDomainService
        secondary = analyticsService
    }
    constructor(appSharedPreferencesRepository: AppSharedPreferencesRepository, appBehaviourService: PlaybackSettingsLoader) {
        kind = 21
        primary = appSharedPreferencesRepository
        secondary = appBehaviourService
    }
    constructor(statusApi: EnergyApi, screenSizeService: ScreenSizeClassifier) {
        kind = 22
        primary = statusApi
        secondary = screenSizeService
    }
    constructor(o: Any?, i: Int, o1: Any?) {
        kind = i
        primary = o
        secondary = o1
    }
    // Note the swapped order: the first argument goes to secondary.
    constructor(o: Any?, o1: Any?, i: Int) {
        kind = i
        primary = o1
        secondary = o
    }

    /**
     * For each flag, in index order, this copies the matching EventTime from eventSnapshots into a
     * new array sized to the flag count. A flag with no snapshot makes the non-null cast throw.
     */
    constructor(flags: FlagSet, eventSnapshots: SparseArray<*>) {
        kind = 7
        primary = flags
        val array2 = SparseArray<AnalyticsListener.EventTime>(flags.size())
        for (i in 0 until flags.size()) {
            val event = flags.get(i)
            val snapshot = eventSnapshots[event] as AnalyticsListener.EventTime
            array2.append(event, snapshot)
        }
        secondary = array2
    }
    /**
     * Kind 24 keeps the list as the factories for resolveAdapter and creates an empty
     * LinkedHashMap as its cache. Other kinds keep the list as formats, with an all-null
     * TrackOutput array of the same length that createTracks fills.
     */
    constructor(position: Int, field: List<*>) {
        kind = position
        if (position != 24) {
            primary = field
            secondary = arrayOfNulls<TrackOutput>(field.size)
        } else {
            secondary = field
            primary = LinkedHashMap<Any?, Any?>()
        }
    }
    /**
     * This is the layout that build and addTag expect: the name in primary and no tag map until
     * addTag creates one.
     */
    constructor(s: String) {
        kind = 16
        secondary = null
        primary = s
    }
    constructor(component: AppComponent) {
        kind = 17
        primary = component
    }
    /**
     * variant is not stored, so the result equals the one-argument constructor.
     */
    constructor(component: AppComponent, variant: Int) : this(component)
    /**
     * sendAnalytics casts secondary to a non-null AdventureStateChecker, so kind 18 needs
     * sceneSource to be present when that method runs.
     */
    constructor(analyticsService: ScreenViewLogger, sceneSource: AdventureStateChecker?) {
        kind = 18
        primary = analyticsService
        secondary = sceneSource
    }

    /**
     * Builds a descriptor named by primary that carries each value of secondary as a property. If
     * addTag was never called, the descriptor has no properties.
     */
    fun build(): FieldDescriptor {
        val name = primary as String
        val map = secondary as Map<*, *>?
        val unmodifiableMap = if (map == null) {
            Collections.emptyMap<Any?, Any?>()
        } else {
            // The map is copied before it is wrapped, so later changes to the caller's map do not
            // reach the FieldDescriptor.
            Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
        }
        // FieldDescriptor's constructor is private: its builder is given the same properties.
        val builder = FieldDescriptor.builder(name)
        // Every map value must be an Annotation, or this cast throws.
        for (property in unmodifiableMap.values) builder.withProperty(property as Annotation)
        return builder.build()
    }

    fun contains(event: Int): Boolean {
        return (primary as FlagSet).contains(event)
    }

    /**
     * Creates one caption track per format in primary, in list order, and stores each writer at
     * the same index in secondary. Formats that are not CEA-608 or CEA-708 are rejected by
     * Assertions.checkArgument. A format without an id takes the generator's format id.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) {
        val writers = secondary as Array<TrackOutput?>
        for (i in 0 until writers.size) {
            // A new id is generated before each track, so every caption format gets a distinct
            // track id.
            idGenerator.generateNewId()
            val writer = output.track(idGenerator.trackId, 3)
            val format = (primary as List<*>)[i] as Format
            val s = format.sampleMimeType
            val z = "application/cea-608" == s ||
                    "application/cea-708" == s
            Assertions.checkArgument(z, "Invalid closed caption MIME type provided: $s")
            var s3 = format.id
            if (s3 == null) {
                s3 = idGenerator.formatId
            }
            // Only the id, MIME type, selection flags, language, accessibility channel and
            // initialization data are carried over. Other fields of the source format are dropped.
            val builder = Format.Builder()
            builder.setId(s3)
            builder.setSampleMimeType(s)
            builder.setSelectionFlags(format.selectionFlags)
            builder.setLanguage(format.language)
            builder.setAccessibilityChannel(format.accessibilityChannel)
            builder.setInitializationData(format.initializationData)
            writer.format(builder.build())
            (secondary as Array<TrackOutput?>)[i] = writer
        }
    }

    /**
     * The first call copies primary into an unmodifiable map and keeps it in secondary, so later
     * changes to primary are not seen. Synchronization means concurrent first calls still make
     * only one copy.
     */
    @Synchronized
    fun snapshot(): Map<*, *> {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap<Any?, Any?>(primary as Map<*, *>))
        }
        return secondary as Map<*, *>
    }

    /**
     * For kind 18, an event is logged only when a scene is active, and the scene id is sent
     * through toInt as a decimal string. Every other kind runs the developer-options branch.
     */
    fun sendAnalytics() {
        when (kind) {
            18 -> {
                val sceneId = (secondary as AdventureStateChecker).findActiveSceneId()
                sceneId?.let {
                    (primary as ScreenViewLogger).eventService.log(
                        AnalyticsEvent.consumable_offer_practice_used,
                        Pair(AnalyticsParam.SceneId, it.toInt().toString())
                    )
                }
            }
            else -> {
                val options = primary as DevModeOptions
                // Options are reset only when they are not dirty. The event is tracked in both
                // cases.
                if (!options.dirty) options.resetOptions()
                (secondary as AnalyticsReporter).analytics.trackEvent(app.telemetry.AnalyticsEvent.onDevModeOpenedInProduction)
            }
        }
    }

    /**
     * The uri is written into the stored intent itself, so it stays set for later calls. The
     * options bundle may be null.
     */
    fun launchTracked(context: Context, uri: Uri) {
        (primary as Intent).data = uri
        val intent = primary as Intent
        val options = secondary as Bundle?
        ContextCompat.startActivity(context, intent, options)
    }

    /**
     * Below API 29 this returns null without reading either slot. At API 29 and above, it builds a
     * virtual id under the session from the view's autofill id, and requireNonNull throws if the
     * view has none.
     */
    fun newAutofillId(virtualId: Long): AutofillId? {
        return if (Build.VERSION.SDK_INT >= 29) {
            val session = primary as ContentCaptureSession
            val compatId = ViewCompat.getAutofillId(secondary as View)
            Objects.requireNonNull(compatId)
            session.newAutofillId(compatId!!.toAutofillId(), virtualId)
        } else null
    }

    fun onMessage(id: Int, extras: Bundle) {
        val message = String.format(
            Locale.US,
            "Analytics listener received message. ID: %d, Extras: %s",
            id, extras
        )
        // The message is formatted on every call but is written only when this tag is loggable at
        // the given level.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        // A bundle without "name" is ignored. A missing params bundle becomes an empty one, so
        // "_o" is null and the event goes to secondary. For example, params {_o: "clx"} goes to
        // primary, and no params goes to secondary. A null receiver drops the event silently.
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events tagged with origin "clx" go to the first receiver, all others to the second.
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                primary as EventReceiver?
            } else {
                secondary as EventReceiver?
            }
            if (receiver != null) {
                receiver.onEvent(params, name)
            }
        }
    }

    /**
     * Any exception but cancellation from the call becomes an error result rather than propagating.
     */
    suspend fun updateStatus(first: Int?, second: Int?): Any? {
        return try {
            (primary as EnergyApi).updateUserStatus(UserStatusRequestBody(first, second))
            Outcomes.success()
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation reach the caller. The generic Exception
            // branch below would otherwise turn it into an error result.
            throw e
        } catch (e: Exception) {
            mapExceptionToError(e)
        }
    }

    /**
     * Sends the language and the icon scale of the current screen size as the query map. Any
     * exception other than cancellation becomes an error result, as in updateStatus.
     */
    suspend fun loadAllStatuses(lang: String): Any? {
        return try {
            val api = primary as EnergyApi
            val imgSize = (secondary as ScreenSizeClassifier).screenSize.iconsScale
            val params = mapOf("lang" to lang, "img_size" to imgSize)
            val result = api.getAllStatuses(params)
            RemoteSuccessResult(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mapExceptionToError(e)
        }
    }

    /**
     * Wraps the response on success and handles errors the same way as updateStatus.
     */
    suspend fun loadUserStatus(): Any? {
        return try {
            val response = (primary as EnergyApi).getUserStatus()
            RemoteSuccessResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mapExceptionToError(e)
        }
    }

    /**
     * Same error handling as loadUserStatus, using the endpoint that returns every user status.
     */
    suspend fun loadStatusItems(): Any? {
        return try {
            val response = (primary as EnergyApi).getAllUserStatuses()
            RemoteSuccessResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mapExceptionToError(e)
        }
    }

    /**
     * A cache hit returns immediately. On a miss, factories are tried in list order, and the first
     * one that does not throw is cached and returned. Failures are not cached, so a later call for
     * the same key tries every factory again.
     */
    fun resolveAdapter(type: Type, annotations: Array<Annotation>): MessageAdapter<Any?> {
        // The key compares the annotations by content, as the cache needs.
        val key = Pair(type, annotations.toList())

        val cache = primary as MutableMap<Any?, Any?>

        if (cache.containsKey(key)) {
            return cache[key]!! as MessageAdapter<Any?>
        }

        val errors = ArrayList<Throwable>()
        val factories = secondary as List<MessageAdapter.Factory>

        for (factory in factories) {
            val adapter = try {
                factory.create(type, annotations) as MessageAdapter<Any?>
            } catch (th: Throwable) {
                errors.add(th)
                continue
            }
            cache[key] = adapter
            return adapter
        }

        val errMsg = "Cannot resolve message adapter for type: $type, annotations: $annotations."
        // When every factory throws, their errors become the cause of the exception. An empty
        // factory list gives a null cause.
        throw IllegalStateException(errMsg, if (errors.isEmpty()) null else CompositeException(*errors.toTypedArray()))
    }

    /**
     * Fills the map that build turns into descriptor properties.
     */
    fun addTag(tag: Protobuf) {
        // The map is created on the first tag. Because the key is always the Protobuf class, a
        // later tag replaces the earlier one.
        if (secondary == null) {
            secondary = HashMap<Any?, Any?>()
        }
        (secondary as MutableMap<Any?, Any?>)[Protobuf::class.java] = tag
    }

    /**
     * Results are cached in primary by minimum APK version. SparseIntArray returns the default -1
     * for a missing key, and that value marks a version that is not cached.
     */
    fun getServiceVersion(context: Context, client: Api.Client): Int {
        Objects.requireNonNull(context)
        Objects.requireNonNull(client)
        client.requiresGooglePlayServices()

        val g = client.minApkVersion
        var versionCode = (primary as SparseIntArray).get(g, -1)
        if (versionCode == -1) {
            versionCode = 0
            var i = 0
            // A cached zero for any higher minimum version means a lower one is available too.
            while (true) {
                if (i >= (primary as SparseIntArray).size()) {
                    // No higher version is cached as 0, so GoogleApiAvailabilityLight is asked. Example:
                    // with {12000: 0} cached, asking for 11000 returns 0 without that call and
                    // caches 11000 → 0.
                    versionCode = -1
                    break
                }
                val keyAt = (primary as SparseIntArray).keyAt(i)
                // Only a cached 0 for a strictly higher minimum answers the query. A nonzero
                // result cached for a higher version does not.
                if (keyAt > g && (primary as SparseIntArray).get(keyAt) == 0) {
                    break
                }
                i++
            }
            if (versionCode == -1) {
                versionCode = (secondary as GoogleApiAvailabilityLight).isGooglePlayServicesAvailable(context, g)
            }
            (primary as SparseIntArray).put(g, versionCode)
            return versionCode
        }
        return versionCode
    }
}
