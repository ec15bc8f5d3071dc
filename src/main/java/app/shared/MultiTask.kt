package app.shared

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.WindowInsetsAnimation
import android.widget.EditText
import app.analytics.AnalyticsReporter
import app.network.character.CharacterApi
import app.shared.ui.mapExceptionToError
import app.events.AppEvent
import app.preferences2.AppSharedPreferencesRepository
import app.preferences.PreferenceEntry
import app.registry.Listener
import app.registry.Registration
import app.result.ApiSuccess
import app.analytics3.ScreenSizeClassifier
import app.service.AnalyticsService
import app.store.BackingStore
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.l1_2
import g20.c0_2
import g20.h1_2
import g20.w0_2
import app.shared.b_2
import app.shared.e_2
import app.shared.i_2
import app.shared.o_2
import j20.a1_2
import j20.x_2
import app.practice.e0_2
import app.practice.f0_2
import app.practice.i0_2
import v30.z_2
import w6.k0_2
import java.io.File
import java.net.URL
import java.util.Collections
import java.util.concurrent.Executor
import org.json.JSONStringer

/**
 * Holds two untyped slots whose meaning depends on [kind].
 */
@Suppress("UNCHECKED_CAST")
class MultiTask : za.a_2<Any?, Any?>, com.google.android.gms.internal.measurement.u_2, za.g_2<Any?, Any?>, uy.c_2 {

    /**
     * Decides which types first and second hold; a method used with the wrong kind fails its casts
     * with ClassCastException.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * Kind 4 starts with both slots null.
     */
    constructor() {
        kind = 4
    }

    override fun a(url: URL, headers: Map<String, String>) {
        // Headers are only logged at verbose level; the copy keeps masking out of the caller's
        // map.
        if (b6.u_2.b <= Log.VERBOSE) {
            b6.u_2.j0("AppCenter", "Calling $url...")

            val modifiedHeaders = HashMap(headers)

            val apiKey = modifiedHeaders["apikey"]
            if (apiKey != null) {
                // Masks each matched key part, keeping only its captured group visible.
                val builder = StringBuilder()
                val matcher = uy.m_2.d.matcher(apiKey)
                var lastEnd = 0
                while (matcher.find()) {
                    builder.append(apiKey.substring(lastEnd, matcher.start()))
                    builder.append("-***")
                    builder.append(matcher.group(1))
                    lastEnd = matcher.end()
                }
                // Keeps the text after the last match, or the whole key when nothing matched.
                if (lastEnd < apiKey.length) {
                    builder.append(apiKey.substring(lastEnd))
                }
                modifiedHeaders["apikey"] = builder.toString()
            }

            val tickets = modifiedHeaders["Tickets"]
            if (tickets != null) {
                modifiedHeaders["Tickets"] = uy.m_2.c.matcher(tickets).replaceAll(":***")
            }

            b6.u_2.j0("AppCenter", "Headers: $modifiedHeaders")
        }
    }

    override fun b(): String {
        val builder = StringBuilder()

        // Writes one JSON object per line, each ending in a newline; an empty list gives an empty
        // string.
        val crashLog = (second as wy.c_2).a as List<wy.a_2>
        for (log in crashLog) {
            first as xy.b_2
            val stringer = JSONStringer()
            xy.b_2.c(stringer, log)

            builder.append(stringer.toString())
                .append('\n')
        }
        return builder.toString()
    }

    /**
     * Stores "name=key" for the kind 11 toString, e.g. appendEntry(3, "size") adds "size=3".
     */
    fun appendEntry(key: Any?, name: String?) {
        (first as MutableList<Any?>).add("$name=$key")
    }

    override fun d(value: com.google.android.gms.internal.measurement.n_2): i_2 {
        val scope = (first as i_2).z()
        val name = second as String
        scope.F(name, value)
        (scope.J as MutableMap<Any?, Any?>).put(name, true)
        return scope
    }

    fun loadAnnotation(proto: z20.g_2, nameResolver: b30.f_2): h20.d_2 {
        val descriptor = k0_2.S(first as c0_2, la.g_2.Q(nameResolver, proto.H), second as o_2)
        var arguments: Map<e30.f_2, j30.g_2<*>> = e10.v0_2.e()

        // Arguments stay empty unless the proto has arguments and both descriptor checks pass.
        if (proto.I.size != 0 && !x30.m_2.f(descriptor)) {
            if (h30.e_2.n(descriptor, g20.h_2.ANNOTATION_CLASS)) {
                val annotationClass = e10.k0_2.e0(descriptor.w()) as g20.f_2?

                if (annotationClass != null) {
                    val parameterByName = ((annotationClass as x_2).s0() as List<h1_2>)
                        .associateBy { (it as j20.p_2).name }

                    // Arguments whose name matches no parameter are dropped; a value that fails
                    // isValidArgument becomes an error value naming both types.
                    val argumentPairs = (proto.I as List<z20.e_2>).mapNotNull { argument ->
                        val parameter = parameterByName[la.g_2.V(nameResolver, argument.H)]
                        if (parameter != null) {
                            val name = la.g_2.V(nameResolver, argument.H)
                            val type = (parameter as a1_2).type
                            val constant = argument.I

                            val value = createConstantValue(type, constant, nameResolver)
                                .takeIf { isValidArgument(it, type, constant) }
                                ?: j30.i_2("Unexpected argument value: actual type " + constant.H + " != expected type " + type)

                            name to value
                        } else {
                            null
                        }
                    }
                    arguments = e10.v0_2.m(argumentPairs)
                }
            }
        }

        return h20.d_2(
            descriptor.h(),
            arguments,
            w0_2.a
        )
    }

    fun isValidArgument(value: j30.g_2<*>, expectedType: z_2, arguments: z20.d_2): Boolean {
        val type = arguments.H
        // A null type maps to -1, so it reaches the else comparison.
        when (if (type == null) -1 else r30.e_2.`$SwitchMap$z20$c_2`[type.ordinal]) {
            10 -> {
                val descriptor = expectedType.z0().c()
                val classDescriptor = descriptor as? g20.g_2
                if (classDescriptor != null && !d20.l_2.c(classDescriptor, d20.p_2.P)) {
                    return false
                }
            }
            13 -> {
                // A length mismatch throws rather than returning false; matching arrays are
                // checked element by element.
                if (!(value is j30.b_2 && (value.a as List<*>).size == arguments.P.size)) {
                    throw IllegalStateException(
                        "Deserialized ArrayValue should have the same number of elements " +
                                "as the original array value: $value"
                    )
                }
                val elementType = (first as c0_2).k().g(expectedType)
                val elements = value.a as List<*>
                for (i in 0 until elements.size) {
                    if (!isValidArgument(elements[i] as j30.g_2<*>, elementType, arguments.P[i])) {
                        return false
                    }
                }
            }
            else -> return value.a(first as c0_2) == expectedType
        }
        return true
    }

    fun getCacheFile(): File {
        // The "volley" directory under the cache dir is created lazily once; second must be a
        // Context.
        if (first == null) {
            first = File((second as Context).cacheDir, "volley")
        }
        return (first as File)
    }

    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        // A null id binds SQL NULL, and "= NULL" matches no row, so the list comes back empty.
        var prepareStatement = i0_2.m(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            prepareStatement.bindNull(1)
        } else {
            prepareStatement.bindString(1, id)
        }
        ((first as f0_2).b())
        var query = b6.u_2.c0((first as f0_2), prepareStatement)

        try {
            val result = ArrayList<String?>(query.getCount())
            while (query.moveToNext()) {
                result.add(if (query.isNull(0)) null else query.getString(0))
            }
            return result
        } finally {
            query.close()
            prepareStatement.w()
        }
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return if (listener !is NumberKeyListener) ((second as u3.b_2).d as p6.n_2).m(listener) else listener
    }

    override fun j(settings: Any?): za.h_2<Any?> {
        val result: za.h_2<Any?>
        if ((settings as uc.a_2?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            result = ez.c_2.Z(null)
        } else {
            oc.j_2.b(((second as e4.e_2).H as e_2).G as oc.j_2)
            (((second as e4.e_2).H as e_2).G as oc.j_2).k.d(null, first as Executor)
            (((second as e4.e_2).H as e_2).G as oc.j_2).o.d(null)
            result = ez.c_2.Z(null)
        }
        return result
    }

    fun hasNoUnfinishedPrerequisites(id: String?): Boolean {
        // COUNT(*) always yields one row: 1 when every prerequisite has state 2 or none exist.
        // Example: prerequisites in states 2 and 1 give count 1, so false. A null id matches
        // nothing and returns true.
        var prepareStatement = i0_2.m(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
        if (id == null) {
            prepareStatement.bindNull(1)
        } else {
            prepareStatement.bindString(1, id)
        }
        ((first as f0_2).b())
        var query = b6.u_2.c0((first as f0_2), prepareStatement)

        try {
            if (query.moveToFirst()) {
                return query.getInt(0) != 0
            } else {
                return false
            }
        } finally {
            query.close()
            prepareStatement.w()
        }
    }

    fun cleanup() {
        when (kind) {
            // The event is sent only while the stored flag is still false, and the entry is saved
            // after tracking.
            18 -> {
                if (!(second as AppSharedPreferencesRepository).preferences.sharedPreferences()
                        .getBoolean("adventure_opened_analytics_event_sent", false)
                ) {
                    val tracker = (first as AnalyticsService).tracker
                    tracker.track(AppEvent.open_adventure)
                    val preferences = (second as AppSharedPreferencesRepository).preferences
                    preferences.save(PreferenceEntry(6, true))
                }
            }
            else -> {
                try {
                    // listFiles returns null for a missing directory, so nothing happens; delete
                    // failures return false and are not reported.
                    File((first as Context).filesDir, "pronunciation")
                        .listFiles()
                        ?.forEach { it.delete() }
                } catch (e: Exception) {
                    // Exceptions are reported, not rethrown; a missing message is sent as "unknown
                    // error".
                    val reporter = second as AnalyticsReporter
                    val message = e.message ?: "unknown error"
                    reporter.analytics.track(
                        AnalyticsEvent.onUserRecordFilesDeleteError,
                        AnalyticsParam.errorMessage to message
                    )
                }
            }
        }
    }

    fun applyStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val context = (first as EditText).getContext()
        val styledAttributes = context.obtainStyledAttributes(attrs, g.a_2.g, defStyleAttr, 0)

        val enabled = try {
            // Index 14 defaults to true when absent; the array is recycled before the value is
            // applied.
            if (styledAttributes.hasValue(14)) styledAttributes.getBoolean(14, true) else true
        } finally {
            styledAttributes.recycle()
        }
        ((second as u3.b_2).d as p6.n_2).A(enabled)
    }

    fun unregister(listener: Listener?) {
        // The registration is removed from second before the listener leaves first; an unknown
        // listener changes nothing.
        val requestQueue = (first as MutableMap<Any?, Any?>)[listener] as Registration?
        if (requestQueue != null) {
            (second as MutableMap<Any?, Any?>).remove(requestQueue)
        }
        (first as MutableMap<Any?, Any?>).remove(listener)
    }

    suspend fun fetchIcons(): Any {
        return try {
            val api = first as CharacterApi
            val scale = (second as ScreenSizeClassifier).screenSize.iconsScale
            val response = api.getCharacters(mapOf("icons_scale" to scale))
            ApiSuccess(response)
        } catch (e: Exception) {
            // Every exception is turned into an ApiErrors value instead of propagating.
            mapExceptionToError(e)
        }
    }

    fun createConstantValue(
        descriptor: z_2,
        proto: z20.d_2,
        nameResolver: b30.f_2
    ): j30.g_2<*> {
        val isUnsigned = l1_2.w(b30.e_2.N, proto.R, "get(...)")
        val type = proto.H
        return when (if (type == null) -1 else r30.e_2.`$SwitchMap$z20$c_2`[type.ordinal]) {
            1 -> {
                // Integral values arrive as Long and are narrowed, keeping the low bits: 200
                // becomes byte -56.
                val value = proto.I.toInt().toByte()
                if (isUnsigned) j30.x_2(value) else j30.d_2(value)
            }
            2 -> j30.e_2(proto.I.toInt().toChar())
            3 -> {
                val value = proto.I.toInt().toShort()
                if (isUnsigned) j30.x_2(value) else j30.u_2(value)
            }
            4 -> {
                val value = proto.I.toInt()
                if (isUnsigned) j30.x_2(value) else j30.j_2(value)
            }
            5 -> {
                val value = proto.I
                if (isUnsigned) j30.x_2(value) else j30.s_2(value)
            }
            6 -> j30.c_2(proto.J)
            7 -> j30.c_2(proto.K)
            // Any nonzero value reads as true.
            8 -> j30.c_2(proto.I != 0L)
            9 -> j30.v_2(nameResolver.getString(proto.L))
            10 -> j30.r_2(
                la.g_2.Q(nameResolver, proto.M),
                proto.Q
            )
            11 -> j30.h_2(
                la.g_2.Q(nameResolver, proto.M),
                la.g_2.V(nameResolver, proto.N)
            )
            12 -> j30.a_2(loadAnnotation(proto.O, nameResolver))
            13 -> {
                val elements = proto.P
                j30.w_2(elements.map {
                    // Elements get their type from k().f(), not from descriptor.
                    createConstantValue((first as c0_2).k().f(), it, nameResolver)
                }, descriptor)
            }
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: ${proto.H} (expected $descriptor)"
            )
        }
    }

    override fun q(task: za.h_2<Any?>): Any? {
        val rpc = first as z9.b_2
        val bundle = second as Bundle
        var result: za.h_2<*> = task
        // A result holding "google.messenger" triggers a second rpc.a call with the same bundle;
        // any other task is returned unchanged.
        if (result.n()) {
            val response = result.j() as Bundle?
            if (response != null && response.containsKey("google.messenger")) {
                result = rpc.a(bundle).o(z9.l_2.s, r6.g_2.X)
            }
        }
        return result
    }

    override fun toString(): String {
        return when (kind) {
            3 -> "Bounds{lower=" + (first as c3.c_2) + " upper=" + (second as c3.c_2) + "}"
            11 -> {
                // Kind 11 prints the class name of second with the appendEntry strings joined by
                // ", ", e.g. "Foo{a=1, b=2}".
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val entries = first as List<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    constructor(kind: Int, extra: Int) {
        this.kind = kind
    }

    constructor(context: Context?, developerAnalyticsRepository: AnalyticsReporter) {
        kind = 19
        first = context
        second = developerAnalyticsRepository
    }

    constructor(module: c0_2, notFoundClasses: o_2) {
        kind = 24
        first = module
        second = notFoundClasses
    }

    /**
     * Shares parameter types with the next constructor; only the position of kind tells them
     * apart.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(characterApi: CharacterApi, screenSizeService: ScreenSizeClassifier) {
        kind = 20
        first = characterApi
        second = screenSizeService
    }

    constructor(analyticsService: AnalyticsService, appSharedPreferencesRepository: AppSharedPreferencesRepository) {
        kind = 18
        first = analyticsService
        second = appSharedPreferencesRepository
    }

    constructor(instance: Any?) {
        kind = 11
        j6.d_2.s0(instance)
        second = instance
        // Starts empty so appendEntry and toString can use it.
        first = ArrayList<String>()
    }

    constructor(measurementComponent: j3_2?, roomComponent: e0_2?) {
        kind = 22
        first = measurementComponent
        second = roomComponent
    }

    constructor(database: f0_2?) {
        kind = 0
        first = database
        // first is assigned before this is handed to b_2.
        second = b_2(this, database, 0)
    }

    constructor(text: EditText?) {
        kind = 1
        first = text
        second = u3.b_2(text)
    }

    constructor(store: BackingStore?) {
        kind = 17
        // Wrapped in a synchronized map so concurrent access goes through one lock.
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = store
    }

    constructor(context: Context?) {
        kind = 5
        second = context
        // first stays null so getCacheFile builds the file on first use.
        first = null
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 6 and 16 keep both slots null; every other kind gets two empty LinkedHashMaps.
        if (kind != 6) {
            if (kind != 16) {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 3
        first = c3.c_2.c(bounds.getLowerBound())
        second = c3.c_2.c(bounds.getUpperBound())
    }

    constructor(uri: Uri?) {
        kind = 7
        first = uri
    }
}
