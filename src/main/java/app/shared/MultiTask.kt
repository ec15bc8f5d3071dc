/*
 * Gathers unrelated jobs into one class whose untyped slots, first and second, are filled by its
 * constructors and cast back to concrete types inside each method. The constructor chosen fixes
 * kind and what the slots hold. A method works only on an instance built with the objects it casts
 * to; any other instance fails with a ClassCastException or a null-cast error. The jobs cover App
 * Center request logging and body building, rebuilding annotation descriptors from protobuf
 * metadata, Room queries on the dependency table, emoji EditText setup, listener maps, an icon
 * fetch and cleanup. Only cleanup and toString branch on kind.
 */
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
import analytics.AnalyticsEvent as AppEvent
import app.preferences2.AppSharedPreferencesRepository
import app.preferences2.SettingsToggle
import app.registry.Listener
import app.registry.Registration
import app.result.ApiSuccess
import app.analytics3.ScreenSizeClassifier
import app.analytics2.ScreenViewLogger as AnalyticsService
import app.store.BackingStore
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import com.microsoft.appcenter.http.HttpClient
import com.microsoft.appcenter.http.HttpUtils
import com.microsoft.appcenter.ingestion.models.Log as AppCenterLogModel
import com.microsoft.appcenter.ingestion.models.LogContainer
import com.microsoft.appcenter.ingestion.models.json.LogSerializer
import com.microsoft.appcenter.utils.AppCenterLog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.constants.*
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import androidx.core.graphics.Insets
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import java.io.File
import java.net.URL
import java.util.Collections
import java.util.concurrent.Executor
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds two untyped slots whose meaning depends on [kind].
 */
@Suppress("UNCHECKED_CAST")
class MultiTask : HttpClient.CallTemplate {

    /**
     * Set once by a constructor. Only cleanup and toString read it, and no other method checks it
     * before casting the slots.
     */
    val kind: Int
    /**
     * Both slots are mutable and getCacheFile fills first lazily. Constructors differ in which
     * slot gets which object, so a Context sits in first for kind 19 but in second for kind 5.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Kind 4 leaves both slots null, so they must be assigned before buildRequestBody or any other
     * method that casts them is called.
     */
    constructor() {
        kind = 4
    }

    /**
     * Does nothing unless App Center's log level is VERBOSE or lower. It then logs the URL and a
     * masked copy of the headers.
     */
    override fun onBeforeCalling(url: URL, headers: Map<String, String>) {
        if (AppCenterLog.getLogLevel() <= Log.VERBOSE) {
            AppCenterLog.verbose("AppCenter", "Calling $url...")

            // Masking edits this copy, so the headers map passed in keeps its original values.
            val modifiedHeaders = HashMap(headers)

            // Lookups are by exact key, so a header spelled with other casing is not masked and is
            // logged as is.
            val apiKey = modifiedHeaders["apikey"]
            if (apiKey != null) {
                // Masks each matched key part, keeping only its captured group visible.
                modifiedHeaders["apikey"] = HttpUtils.hideApiKeys(apiKey)
            }

            val tickets = modifiedHeaders["Tickets"]
            if (tickets != null) {
                modifiedHeaders["Tickets"] = HttpUtils.hideTickets(tickets)
            }

            AppCenterLog.verbose("AppCenter", "Headers: $modifiedHeaders")
        }
    }

    /**
     * Serializes every log in the LogContainer held in second with the LogSerializer held in
     * first, appending '\n' after each. Two logs A and B give "A\nB\n". An empty list gives an
     * empty string.
     */
    override fun buildRequestBody(): String {
        val builder = StringBuilder()

        val crashLog = (second as LogContainer).logs as List<AppCenterLogModel>
        for (log in crashLog) {
            val serializer = first as LogSerializer

            builder.append(serializer.serializeLog(log))
                .append('\n')
        }
        return builder.toString()
    }

    /**
     * Adds "name=key" to the list in first, and toString for kind 11 joins these entries. A null
     * name or key prints as "null", so appendEntry(3, "id") adds "id=3".
     */
    fun appendEntry(key: Any?, name: String?) {
        (first as MutableList<Any?>).add("$name=$key")
    }

    /**
     * Looks the annotation class up across module dependencies using the ModuleDescriptor in first
     * and the NotFoundClasses in second. The single return always carries the class's default type
     * and NO_SOURCE, even when every argument is left out.
     */
    fun loadAnnotation(proto: ProtoBuf.Annotation, nameResolver: NameResolver): AnnotationDescriptorImpl {
        val descriptor = FindClassInModuleKt.findNonGenericClassAcrossDependencies(first as ModuleDescriptor, NameResolverUtilKt.getClassId(nameResolver, proto.id), second as NotFoundClasses)
        var arguments: Map<Name, ConstantValue<*>> = emptyMap()

        // Arguments stay empty when the proto has none, when the lookup produced an error class,
        // or when the class is not an annotation class.
        if (proto.argumentList.size != 0 && !ErrorUtils.isError(descriptor)) {
            if (DescriptorUtils.isAnnotationClass(descriptor)) {
                // singleOrNull gives null for zero or several constructors, and then every
                // argument is dropped.
                val annotationClass = descriptor.constructors.singleOrNull() as ClassConstructorDescriptor?

                if (annotationClass != null) {
                    val parameterByName = (annotationClass.valueParameters as List<ValueParameterDescriptor>)
                        .associateBy { it.name }

                    // An argument whose name matches no constructor parameter is skipped by
                    // mapNotNull rather than reported.
                    val argumentPairs = (proto.argumentList as List<ProtoBuf.Annotation.Argument>).mapNotNull { argument ->
                        val parameter = parameterByName[NameResolverUtilKt.getName(nameResolver, argument.nameId)]
                        if (parameter != null) {
                            val name = NameResolverUtilKt.getName(nameResolver, argument.nameId)
                            val type = parameter.type
                            val constant = argument.value

                            // A value that fails isValidArgument becomes an ErrorValue naming the
                            // proto type and the expected type. Exceptions thrown by
                            // createConstantValue or isValidArgument still propagate.
                            val value = createConstantValue(type, constant, nameResolver)
                                .takeIf { isValidArgument(it, type, constant) }
                                ?: ErrorValue.ErrorValueWithMessage("Unexpected argument value: actual type " + constant.type + " != expected type " + type)

                            name to value
                        } else {
                            null
                        }
                    }
                    // If two arguments share a name, toMap keeps the later one.
                    arguments = argumentPairs.toMap()
                }
            }
        }

        return AnnotationDescriptorImpl(
            descriptor.defaultType,
            arguments,
            SourceElement.NO_SOURCE
        )
    }

    /**
     * Switches on the proto type's ordinal plus one, which is the same numbering
     * createConstantValue uses; a null type gives -1 and falls to the type-equality check. Branch
     * 10 (KClassValue) rejects only when the expected type is a class other than KClass. Enum,
     * annotation and scalar values all need an exact type match against the module in first.
     */
    fun isValidArgument(value: ConstantValue<*>, expectedType: KotlinType, arguments: ProtoBuf.Annotation.Argument.Value): Boolean {
        val type = arguments.type
        when (if (type == null) -1 else type.ordinal + 1) {
            10 -> {
                val descriptor = expectedType.constructor.declarationDescriptor
                val classDescriptor = descriptor as? ClassDescriptor
                if (classDescriptor != null && !KotlinBuiltIns.isKClass(classDescriptor)) {
                    return false
                }
            }
            13 -> {
                // Equal counts are checked before the loop, so arrayElementList[i] below cannot
                // run past its end. A mismatch throws instead of returning false.
                if (!(value is ArrayValue && (value.value as List<*>).size == arguments.arrayElementList.size)) {
                    throw IllegalStateException(
                        "Deserialized ArrayValue should have the same number of elements " +
                                "as the original array value: $value"
                    )
                }
                // Each element is checked recursively against the array's element type, and the
                // first mismatch fails the whole array. For three ints where the second is a
                // LongValue, the result is false at i = 1.
                val elementType = (first as ModuleDescriptor).builtIns.getArrayElementType(expectedType)
                val elements = value.value as List<*>
                for (i in 0 until elements.size) {
                    if (!isValidArgument(elements[i] as ConstantValue<*>, elementType, arguments.arrayElementList[i])) {
                        return false
                    }
                }
            }
            else -> return value.getType(first as ModuleDescriptor) == expectedType
        }
        return true
    }

    /**
     * On the first call, builds a "volley" File under the cache directory of the Context in second
     * and stores it in first. Later calls return that same File without touching second. The
     * Context constructor (kind 5) creates exactly this state. The directory itself is not created
     * here.
     */
    fun getCacheFile(): File {
        if (first == null) {
            first = File((second as Context).cacheDir, "volley")
        }
        return (first as File)
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals id, read
     * through the RoomDatabase in first. A null id binds SQL NULL, which "=" never matches, so the
     * list is empty. assertNotSuspendingTransaction throws if this is called inside a suspending
     * transaction.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        var prepareStatement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) {
            prepareStatement.bindNull(1)
        } else {
            prepareStatement.bindString(1, id)
        }
        ((first as RoomDatabase).assertNotSuspendingTransaction())
        var query = dbQuery((first as RoomDatabase), prepareStatement, false, null)

        try {
            // The list is presized to the row count, and a NULL column is kept as a null entry.
            val result = ArrayList<String?>(query.getCount())
            while (query.moveToNext()) {
                result.add(if (query.isNull(0)) null else query.getString(0))
            }
            return result
        } finally {
            query.close()
            prepareStatement.release()
        }
    }

    /**
     * A NumberKeyListener passes through unchanged. Any other listener, including null, is
     * replaced by what the EmojiEditTextHelper in second returns.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return if (listener !is NumberKeyListener) (second as EmojiEditTextHelper).getKeyListener(listener) else listener
    }

    /**
     * The query yields 1 when no dependency row for this work_spec_id points to a workspec whose
     * state is not 2. Prerequisites in states 2 and 2 give a count of 0, so the result is true;
     * one in state 0 gives false. Prerequisite ids with no workspec row don't count. A null id
     * matches nothing, so the result is true.
     */
    fun hasNoUnfinishedPrerequisites(id: String?): Boolean {
        var prepareStatement = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1)
        if (id == null) {
            prepareStatement.bindNull(1)
        } else {
            prepareStatement.bindString(1, id)
        }
        ((first as RoomDatabase).assertNotSuspendingTransaction())
        var query = dbQuery((first as RoomDatabase), prepareStatement, false, null)

        try {
            // COUNT(*) without GROUP BY returns exactly one row, so the false branch only covers
            // an empty cursor.
            if (query.moveToFirst()) {
                return query.getInt(0) != 0
            } else {
                return false
            }
        } finally {
            query.close()
            prepareStatement.release()
        }
    }

    /**
     * Kind 18 logs open_adventure unless the stored flag shows it was already sent, then sets a
     * preference. Every other kind deletes the files directly inside "pronunciation" under the
     * filesDir of the Context in first. The kind 19 constructor supplies that Context together
     * with the AnalyticsReporter used for errors.
     */
    fun cleanup() {
        when (kind) {
            18 -> {
                if (!(second as AppSharedPreferencesRepository).sharedPreferences
                        .getBoolean("adventure_opened_analytics_event_sent", false)
                ) {
                    val tracker = (first as AnalyticsService).eventService
                    tracker.log(AppEvent.open_adventure)
                    val preferences = (second as AppSharedPreferencesRepository).appPreferences
                    preferences.editPreferences { SettingsToggle(6, true)(it) }
                }
            }
            else -> {
                try {
                    // listFiles returns null for a missing or unreadable folder, so nothing is
                    // deleted then. delete's false result, as for a non-empty subfolder, is not
                    // checked, so only thrown exceptions reach the reporter.
                    File((first as Context).filesDir, "pronunciation")
                        .listFiles()
                        ?.forEach { it.delete() }
                } catch (e: Exception) {
                    val reporter = second as AnalyticsReporter
                    val message = e.message ?: "unknown error"
                    reporter.analytics.trackEvent(
                        AnalyticsEvent.onUserRecordFilesDeleteError,
                        AnalyticsParam.errorMessage to message
                    )
                }
            }
        }
    }

    /**
     * Reads index 14 of the AppCompatTextView styleable in the context of the EditText in first
     * and passes the value to the EmojiEditTextHelper in second. A missing value counts as
     * enabled. The TypedArray is recycled in finally, before the helper call and even if reading
     * throws.
     */
    fun applyStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val context = (first as EditText).getContext()
        val styledAttributes = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0)

        val enabled = try {
            if (styledAttributes.hasValue(14)) styledAttributes.getBoolean(14, true) else true
        } finally {
            styledAttributes.recycle()
        }
        (second as EmojiEditTextHelper).setEnabled(enabled)
    }

    /**
     * first maps each listener to its Registration, and second is keyed by Registration. The
     * Registration is removed from second before the listener leaves first, because finding it
     * needs first's entry. An unknown listener makes both removes no-ops. The Int-only constructor
     * supplies both maps.
     */
    fun unregister(listener: Listener?) {
        val requestQueue = (first as MutableMap<Any?, Any?>)[listener] as Registration?
        if (requestQueue != null) {
            (second as MutableMap<Any?, Any?>).remove(requestQueue)
        }
        (first as MutableMap<Any?, Any?>).remove(listener)
    }

    /**
     * Calls the CharacterApi in first with an icons_scale taken from the ScreenSizeClassifier in
     * second and wraps the response in ApiSuccess. CancellationException is rethrown so coroutine
     * cancellation still reaches the caller.
     */
    suspend fun fetchIcons(): Any {
        return try {
            val api = first as CharacterApi
            val scale = (second as ScreenSizeClassifier).screenSize.iconsScale
            val response = api.getCharacters(mapOf("icons_scale" to scale))
            ApiSuccess(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every exception but cancellation is turned into an ApiErrors value instead of propagating.
            mapExceptionToError(e)
        }
    }

    /**
     * Integer kinds narrow intValue with truncating conversions, and the IS_UNSIGNED flag picks
     * the unsigned class. An intValue of 255 gives UByteValue(-1) with the flag and ByteValue(-1)
     * without it. Booleans are true for any non-zero intValue. A null type maps to -1 and throws.
     */
    fun createConstantValue(
        descriptor: KotlinType,
        proto: ProtoBuf.Annotation.Argument.Value,
        nameResolver: NameResolver
    ): ConstantValue<*> {
        val isUnsigned = Flags.IS_UNSIGNED.get(proto.flags)
        val type = proto.type
        return when (if (type == null) -1 else type.ordinal + 1) {
            1 -> {
                val value = proto.intValue.toInt().toByte()
                if (isUnsigned) UByteValue(value) else ByteValue(value)
            }
            2 -> CharValue(proto.intValue.toInt().toChar())
            3 -> {
                val value = proto.intValue.toInt().toShort()
                if (isUnsigned) UShortValue(value) else ShortValue(value)
            }
            4 -> {
                val value = proto.intValue.toInt()
                if (isUnsigned) UIntValue(value) else IntValue(value)
            }
            5 -> {
                val value = proto.intValue
                if (isUnsigned) ULongValue(value) else LongValue(value)
            }
            6 -> FloatValue(proto.floatValue)
            7 -> DoubleValue(proto.doubleValue)
            8 -> BooleanValue(proto.intValue != 0L)
            // String, class and enum values hold indexes that nameResolver turns into text, class
            // ids or names.
            9 -> StringValue(nameResolver.getString(proto.stringValue))
            10 -> KClassValue(
                NameResolverUtilKt.getClassId(nameResolver, proto.classId),
                proto.arrayDimensionCount
            )
            11 -> EnumValue(
                NameResolverUtilKt.getClassId(nameResolver, proto.classId),
                NameResolverUtilKt.getName(nameResolver, proto.enumValueId)
            )
            // Nested annotations go through loadAnnotation, which calls back here for their own
            // arguments.
            12 -> AnnotationValue(loadAnnotation(proto.annotation, nameResolver))
            // Elements are built against builtIns.anyType of the module in first. descriptor only
            // types the outer TypedArrayValue.
            13 -> {
                val elements = proto.arrayElementList
                TypedArrayValue(elements.map {
                    createConstantValue((first as ModuleDescriptor).builtIns.anyType, it, nameResolver)
                }, descriptor)
            }
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: ${proto.type} (expected $descriptor)"
            )
        }
    }

    /**
     * Kind 3 prints both Insets. Kind 11 prints the simple class name of second, then the
     * appendEntry strings joined by ", " inside braces, such as "Foo{id=3, name=x}". Other kinds
     * use the default toString.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> "Bounds{lower=" + (first as Insets) + " upper=" + (second as Insets) + "}"
            11 -> {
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

    /**
     * Kind 19 takes cleanup's file-deletion branch, with the Context in first and the reporter in
     * second.
     */
    constructor(context: Context?, developerAnalyticsRepository: AnalyticsReporter) {
        kind = 19
        first = context
        second = developerAnalyticsRepository
    }

    /**
     * Kind 24 supplies the module and NotFoundClasses that loadAnnotation, isValidArgument and
     * createConstantValue cast.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses) {
        kind = 24
        first = module
        second = notFoundClasses
    }

    /**
     * Stores kind and both slots as given, with no checks, so callers must choose slot types that
     * fit the methods they will call.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same as the previous constructor, with parameters ordered second, first, kind.
     */
    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 20 supplies the objects fetchIcons casts.
     */
    constructor(characterApi: CharacterApi, screenSizeService: ScreenSizeClassifier) {
        kind = 20
        first = characterApi
        second = screenSizeService
    }

    /**
     * Kind 18 selects cleanup's one-time analytics branch.
     */
    constructor(analyticsService: AnalyticsService, appSharedPreferencesRepository: AppSharedPreferencesRepository) {
        kind = 18
        first = analyticsService
        second = appSharedPreferencesRepository
    }

    /**
     * requireNonNull throws for a null instance, which protects toString's second!! for kind 11.
     * first starts as an empty list for appendEntry.
     */
    constructor(instance: Any?) {
        kind = 11
        java.util.Objects.requireNonNull(instance)
        second = instance
        first = ArrayList<String>()
    }

    /**
     * first serves the two dependency queries. second holds a DependencyInsertAdapter built from
     * this instance and the same database.
     */
    constructor(database: RoomDatabase?) {
        kind = 0
        first = database
        second = DependencyInsertAdapter(this, database, 0)
    }

    /**
     * A null EditText makes text!! throw, so construction fails.
     */
    constructor(text: EditText?) {
        kind = 1
        first = text
        second = EmojiEditTextHelper(text!!)
    }

    /**
     * second is a synchronized HashMap; first holds the store.
     */
    constructor(store: BackingStore?) {
        kind = 17
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = store
    }

    /**
     * first starts null so getCacheFile builds the File on first use.
     */
    constructor(context: Context?) {
        kind = 5
        second = context
        first = null
    }

    /**
     * Kinds 6 and 16 leave both slots null. Every other kind gets two empty LinkedHashMaps, the
     * shape unregister expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 6) {
            if (kind != 16) {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * The platform bounds are converted to androidx Insets, which toString prints for kind 3.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 3
        first = Insets.toCompatInsets(bounds.getLowerBound())
        second = Insets.toCompatInsets(bounds.getUpperBound())
    }

    /**
     * Kind 7 keeps the Uri in first, and second stays null.
     */
    constructor(uri: Uri?) {
        kind = 7
        first = uri
    }
}
