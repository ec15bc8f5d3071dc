package app.quiz.ui

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.sqlite.db.SupportSQLiteDatabase
import app.analytics2.AccessTier
import app.analytics2.GameSubtype
import app.analytics2.GameType
import app.events.EventChannel
import app.events.updates
import app.flows.ChangeFlow
import storage.filter.LastFileInFolder as NullableHolder
import storage.filter.RawResourceSound as RawHolder
import storage.filter.ExactFile as StringHolder
import storage.filter.FileSelector as ValueHolder
import app.lambda.LambdaHelper
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatus
import app.premium.PremiumStatusSource
import app.premium.VipPrivilegeStatus
import app.scene.state2.ActiveSceneState
import app.scene.state2.CompletedSceneState
import app.scene.state2.LockedState2
import app.scene.state2.StateFlowValue as Stateful
import app.ui.callbacks.Placeholder
import dimens.isTablet
import app.ui.list.LanguageList
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import com.prinolix.ed.domain.model.scene.frame.EruditeFrameData
import com.prinolix.ed.domain.model.scene.frame.GameAnalyticsData
import com.prinolix.ed.domain.model.scene.frame.InsertNumbersFrameData
import com.prinolix.ed.domain.model.scene.frame.ElneTecFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import com.prinolix.ed.domain.model.scene.frame.MakeASentenceFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireType
import com.prinolix.ed.domain.model.scene.frame.RemoveWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.TrueFalseFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeAnswerFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeWordsFrameData
import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonNames
import kotlinx.coroutines.flow.distinctUntilChanged
import android.database.Cursor
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import theme.AppColors
import app.theme.AppFonts
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.URLSpanCache
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitType
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.prinolix.ed.R
import localization.LocalizationKey
import app.shared.ui.parseHexColor
import app.components.StyledText
import app.components.Toolbar
import app.components.sptf
import app.support.interop.applyRequiredBlur
import theme.Fonts.body as BodyFontFamily
import theme.Fonts.primary as LabelFontFamily
import theme.Fonts.heading as ModeratLive
import app.ui.util.TitleText
import app.progress.model.JaltaLorStatus as Assessment
import onboarding.DisplayMode.THEORY as EVALUATION
import onboarding.DisplayMode.PRACTICE as INSTRUCTION
import toolbar.ToolbarHolder
import status.model.Status
import app.audio3.DrawableImage
import alignment.AlignmentKeys
import app.components.scaledDp
import app.compose4.DeferredCallback
import app.config2.PaywallOffer as OfferKind
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.capitalize
import app.config2.PaywallButtonContents
import app.config2.PaywallUiState
import fittedtext.FittedTextState
import app.practice.DispatchLambda
import app.theme.ColorPalette
import app.theme.TintStyle
import app.ui.layout.DispatchingLambda
import app.ui3.ActionButton

// Helpers for logging, serialization, resource lookup, premium status and
// layout.
object AppUtils {

    /**
     * Gate for every log helper below. A message is written only when logLevel is at or below that
     * helper's android.util.Log priority, which runs from VERBOSE 2 up to ERROR 6. With the
     * starting value 7, even logError is skipped. Setting it to 5 lets logWarning and logError
     * through, while logInfo, logDebug and logVerbose stay silent.
     */
    var logLevel: Int = 7
    val lockHelper = LambdaHelper();
    val dataHolder = Placeholder();
    /**
     * A single identity key shared by all descriptors, so each per-descriptor inner map holds at
     * most one entry: the names map from buildNameIndexMap. getJsonElementIndex casts whatever
     * sits under this key to Map<String, Int>, so nothing else may be stored under it.
     */
    val jsonCacheKey = Any();
    // The names maps built below are cached per Json instance, then per descriptor, under
    // jsonCacheKey.
    private val jsonSchemaCaches = java.util.WeakHashMap<Json, ConcurrentHashMap<SerialDescriptor, MutableMap<Any, Any>>>()

     /**
      * Adds name s for element i and rejects any name already taken, whichever element owns it.
      * The error names both elements and says "enum value" or "property" according to the
      * descriptor kind. One map collects alternatives, lowercased names and naming-strategy names
      * together, so a clash between any two of them fails, even when both belong to the same
      * element.
      */
     fun putUniqueName(map: LinkedHashMap<String, Int>, descriptor: SerialDescriptor, s: String, i: Int) {
        val type =
            if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        // Checked before writing, so the first element keeps the name and map.getValue(s) can
        // report it. For example, alternatives "id" on elements 0 and 2 throw on element 2, citing
        // element 0.
        if (map.containsKey(s)) {
            throw SerializationException("The suggested name '$s' for $type ${descriptor.getElementName(i)}" +
                    " is already one of the names for $type ${descriptor.getElementName(map.getValue(s))} in $descriptor")
        }

        map[s] = i
    }

    /**
     * Returns a Handler on the given looper whose messages are posted as asynchronous. From API 28
     * the public factory does this. Older releases reach the hidden (Looper, Callback, boolean)
     * constructor through reflection, with no callback and async set to true. If reflection cannot
     * find or call it, a warning is logged and a plain Handler(looper) is returned, whose messages
     * are ordinary synchronous ones.
     */
    fun createHandler(looper: Looper) = if (Build.VERSION.SDK_INT >= 28) {
        Handler.createAsync(looper)
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InvocationTargetException) {
            // Here the constructor itself threw. Unchecked causes are rethrown unchanged so
            // callers see the original exception; anything else, including a null cause, is
            // wrapped in a RuntimeException.
            val cause = e.cause
            when (cause) {
                is RuntimeException -> throw cause
                is Error -> throw cause
                else -> throw RuntimeException(cause)
            }
        }
    }

     /**
      * Writes at debug priority (3), so it needs logLevel 3 or lower.
      */
     fun logDebug(tag: String, message: String) {
        if (logLevel <= android.util.Log.DEBUG) {
            Log.d(tag, message)
        }
    }

    /**
     * Owners that supply a default ViewModel factory hand back their own creation extras. Every
     * other owner gets the empty extras, so the result is never null.
     */
    fun getCreationExtras(owner: ViewModelStoreOwner): CreationExtras {
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    /**
     * Removes every trigger whose name starts with the Room FTS content-sync prefix. Names are
     * collected first, and use closes the cursor before any DROP runs, so sqlite_master is not
     * changed while it is being read. IF EXISTS keeps a drop of an already removed trigger from
     * failing, and the prefix match is case-sensitive.
     */
    fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
        val existingTriggers = mutableSetOf<String>()
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
            while (it.moveToNext()) {
                existingTriggers += it.getString(0)
            }
        }
        for (trigger in existingTriggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS ${trigger}")
            }
        }
    }

     /**
      * Needs logLevel 6 or lower, the error priority.
      */
     fun logError(tag: String, message: String) {
        if (logLevel <= android.util.Log.ERROR) {
            Log.e(tag, message)
        }
    }

     /**
      * Same gate as logError, with the exception's stack trace attached to the entry.
      */
     fun logErrorWithException(tag: String, message: String, e: Exception) {
        if (logLevel <= android.util.Log.ERROR) {
            Log.e(tag, message, e)
        }
    }

     /**
      * Turns the channel's updates into a flow, wraps it in ChangeFlow with 2, and drops
      * consecutive equal values. block then runs once for each value left, without receiving the
      * value. The collecting job is launched in scope and not returned, so it stops only when
      * scope is cancelled. Calling this twice registers two independent collectors.
      */
     fun collectInScope(flow: EventChannel, scope: CoroutineScope, block: () -> Unit) {
        val updates = flow.updates()
        ChangeFlow(updates, 2).distinctUntilChanged().onEach { block() }.launchIn(scope)
    }

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * PremiumStatusSource; a new status type fails here until it is given a tier. The same holds
     * for isPaid, isFree, isPremiumOnly, isNotPremium and isFreeUser below.
     */
    fun toTier(state: PremiumStatusSource): AccessTier = when (state) {
        is FreePrivilegeStatus -> AccessTier.Free
        is PremiumStatus -> AccessTier.Premium
        is VipPrivilegeStatus -> AccessTier.Vip
    }

    /**
     * Takes the analytics game type from the frame's concrete class and the subtype from its first
     * practice task. Millionaire frames split four ways, by layout type and by whether their
     * mission sentences contain marker characters. Every other frame class maps to one fixed type.
     */
    fun BasePracticeFrame.toGameAnalytics(): GameAnalyticsData {
        val type: GameType = when (this) {
            is EruditeFrameData -> GameType.ERUDITE
            is InsertNumbersFrameData -> GameType.INSERT_NUMBERS
            is ElneTecFrameData -> GameType.INSERT_SYMBOLS
            is InsertWordsFrameData -> GameType.INSERT_WORDS
            is DalleRioFrameData -> GameType.LINK_WORDS
            is MakeASentenceFrameData -> GameType.MAKE_A_SENTENCE
            is MillionaireFrameData -> when (this.type) {
                // Grid layout looks only for "@" in any mission sentence. A null mission, or one
                // with no "@", gives plain MILLIONAIRE.
                MillionaireType.GRID -> {
                    val isSpace = mission?.any { it.sentence.contains("@") } ?: false
                    if (isSpace) GameType.MILLIONAIRE_SPACE else GameType.MILLIONAIRE
                }
                // Column layout checks all sentences joined together for "@" or "#". The ", "
                // separators add neither character, so this matches a per-sentence check.
                // Sentences "a#b" and "c" join to "a#b, c" and give MILLIONAIRE_LONG_SPACE, while
                // a null mission gives MILLIONAIRE_LONG.
                MillionaireType.COLUMN -> {
                    val isSpace = mission?.let { items ->
                        items.joinToString { it.sentence }.contains("@") ||
                        items.joinToString { it.sentence }.contains("#") } ?: false
                    if (isSpace) GameType.MILLIONAIRE_LONG_SPACE else GameType.MILLIONAIRE_LONG
                }
            }
            is RemoveWordsFrameData -> GameType.REMOVE_WORDS
            is TrueFalseFrameData -> GameType.TRUE_FALSE
            is TypeAnswerFrameData -> GameType.TYPE_ANSWER
            is TypeWordsFrameData -> GameType.TYPE_WORDS
        }
        // Only the first task decides, and later tasks of another kind are ignored. A null task, a
        // null task list or an empty list all reach the null branch and give TEXT.
        val subtype: GameSubtype = when (task?.tasks?.firstOrNull()) {
            is BaseDefaultPracticeTask.ImagePracticeTask -> GameSubtype.IMAGE
            is BaseDefaultPracticeTask.ListenPracticeTask -> GameSubtype.LISTEN
            is BaseDefaultPracticeTask.TextPracticeTask -> GameSubtype.WORD
            null -> GameSubtype.TEXT
        }
        return GameAnalyticsData(type, subtype)
    }

    /**
     * The result is either a String path or an Int resource id, so callers must check its type
     * before use. A null path from either file selector comes back as an empty string, never null.
     */
    fun unwrapValue(holder: ValueHolder): Any =
        when (holder) {
            is StringHolder -> holder.filePath ?: ""
            is NullableHolder -> holder.filePath ?: ""
            is RawHolder -> holder.resourceId
        }

    /**
     * Resolves a JSON key to a descriptor element index, or to UNKNOWN_NAME. Names maps are cached
     * first per Json instance in the weak map, then per descriptor, so each is built once per pair
     * and dropped with its Json. For enums decoded case-insensitively, the key is lowercased and
     * looked up only in the names map. For everything else, the descriptor's own names are tried
     * first, and the map is consulted only when alternative names are enabled.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun getJsonElementIndex(descriptor: SerialDescriptor, json: Json, name: String): Int {
        val config = json.configuration
        // WeakHashMap is not thread-safe, so only the per-Json lookup is locked. The inner maps
        // are concurrent and are used without the lock.
        val cache = synchronized(jsonSchemaCaches) { jsonSchemaCaches.getOrPut(json) { ConcurrentHashMap() } }
        if (config.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM) {
            val lower = name.lowercase(Locale.ROOT)
            // Held as a lambda so the map is built only on a cache miss.
            val strategy = { buildNameIndexMap(descriptor, json) }
            // The names map is cached per descriptor in the json instance.
            var isLenientDescriptor = cache[descriptor]?.get(jsonCacheKey)
            // Two threads may both miss and both build. buildNameIndexMap depends only on
            // descriptor and json, so the maps are equal and whichever put lands last changes
            // nothing.
            if (isLenientDescriptor == null) {
                isLenientDescriptor = strategy.invoke()
                cache.getOrPut(descriptor) { ConcurrentHashMap(2) }[jsonCacheKey] = isLenientDescriptor
            }
            // Example: an enum element "ACTIVE" with the alternative "on" gives the map {"on": 0,
            // "active": 0}, so "Active" and "ON" both resolve to 0. The descriptor's exact names
            // are never tried on this path.
            return (isLenientDescriptor as Map<String, Int>)[lower] ?: CompositeDecoder.UNKNOWN_NAME
        } else {
            validateSerialKind(descriptor, json)
            val index = descriptor.getElementIndex(name)
            // An exact match returns at once. A miss returns UNKNOWN_NAME unless
            // useAlternativeNames is on, so naming-strategy names resolve only with that setting
            // enabled.
            if (index != CompositeDecoder.UNKNOWN_NAME || !config.useAlternativeNames) return index

            val strategy = { buildNameIndexMap(descriptor, json) }
            var isLenientDescriptor = cache[descriptor]?.get(jsonCacheKey)
            if (isLenientDescriptor == null) {
                isLenientDescriptor = strategy.invoke()
                cache.getOrPut(descriptor) { ConcurrentHashMap(2) }[jsonCacheKey] = isLenientDescriptor
            }
            // Case-sensitive here, unlike the enum path. Example: with a snake-case naming
            // strategy, property "userName" is found directly, while "user_name" misses
            // getElementIndex and is found through the map.
            return (isLenientDescriptor as Map<String, Int>)[name] ?: CompositeDecoder.UNKNOWN_NAME
        }
    }

    /**
     * Same lookup, but a miss throws instead of returning UNKNOWN_NAME. For descriptor "User" and
     * key "nmae", the message is "User does not contain element with name 'nmae'" followed by
     * suffix, which defaults to nothing.
     */
    fun getJsonElementIndexOrThrow(descriptor: SerialDescriptor, json: Json, name: String, suffix: String = ""): Int {
        val index = getJsonElementIndex(descriptor, json, name)
        if (index == CompositeDecoder.UNKNOWN_NAME) throw SerializationException("${descriptor.serialName} does not contain element with name '$name'$suffix")
        return index
    }

    /**
     * The names a descriptor is also known by: every @JsonNames alternative and, for enums decoded
     * case-insensitively, each lowercased name, or the naming strategy's name for classes.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun buildNameIndexMap(descriptor: SerialDescriptor, json: Json): Map<String, Int> {
        // Insertion order follows element order. Within an element, its alternatives come before
        // its derived name.
        val map = LinkedHashMap<String, Int>()
        val lowercaseEnums = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
        // Naming strategies apply only to class descriptors. Enums get lowercased names only when
        // case-insensitive decoding is on, and other kinds contribute alternatives alone.
        val strategy = if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
        for (i in 0 until descriptor.elementsCount) {
            // Alternatives are read only when exactly one JsonNames annotation sits on the
            // element. They are lowercased for case-insensitive enums so they match the lowercased
            // key that getJsonElementIndex looks up.
            descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach { alt ->
                putUniqueName(map, descriptor, if (lowercaseEnums) alt.lowercase(Locale.ROOT) else alt, i)
            }
            // The element's plain serial name is left out unless it is lowercased or renamed,
            // since getElementIndex already finds it. The lowercased enum name must be here,
            // because the enum path never calls getElementIndex.
            val name = when {
                lowercaseEnums -> descriptor.getElementName(i).lowercase(Locale.ROOT)
                strategy != null -> strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                else -> null
            }
            // If this name equals one of the element's own alternatives, putUniqueName still
            // throws. An example is "name" given as an alternative of enum element "Name".
            if (name != null) putUniqueName(map, descriptor, name, i)
        }
        // An empty result is still cached by getJsonElementIndex, so descriptors without extra
        // names are not rebuilt on every miss.
        return if (map.isEmpty()) emptyMap() else map
    }

    /**
     * getText may return styled text, and toString keeps only its characters. A new configuration
     * context is created on each call.
     */
    fun getLocalizedString(stringId: Int, context: Context): String {
        return getLocalizedResources(context).getText(stringId).toString()
    }

    /**
     * Returns resources for the language saved in shared preferences, leaving the given context's
     * resources untouched.
     */
    fun getLocalizedResources(context: Context): Resources {
        var rc = context.getResources().getConfiguration();
        // Copied so that setLocale below changes only the copy, not the configuration owned by
        // context.
        rc = android.content.res.Configuration(rc)


        val languageSp = context.getSharedPreferences("app_cache_sp", Context.MODE_PRIVATE)
        // The saved id defaults to an empty string when nothing is stored.
        val pref = languageSp.getString("selected_app_language_id", "");

        val locale: Locale?
        if (pref != null) {
            // Ids shorter than two characters, including the empty default, fall back to English.
            // Otherwise only the first two characters are used: "ar-AE" gives "ar", "pt-BR" gives
            // "pt", and the region is dropped.
            locale = if (pref.length < 2) {
                Locale("en")
            } else {
                val languageCode = pref!!.substring(0, 2)
                Locale(languageCode)
            }
        } else {
            locale = null;
        }

        rc.setLocale(locale)
        // createConfigurationContext returns a separate context. Its resources carry the chosen
        // locale, while context keeps its own.
        val ctx = context.createConfigurationContext(rc)
        return ctx.getResources()
    }

    /**
     * True for premium and VIP statuses, false for free.
     */
    fun isPaid(d: PremiumStatusSource) : Boolean
    {

        return when (d) {
            is FreePrivilegeStatus -> false
            is PremiumStatus -> true
            is VipPrivilegeStatus -> true
        }
    }

    /**
     * True only for the free status.
     */
    fun isFree(d: PremiumStatusSource) : Boolean
    {

        return when (d) {
            is FreePrivilegeStatus -> true
            is PremiumStatus -> false
            is VipPrivilegeStatus -> false
        }
    }

    /**
     * True only for the premium status. VIP counts as false here, unlike in isPaid.
     */
    fun isPremiumOnly(d: PremiumStatusSource) : Boolean
    {

        return when (d) {
            is FreePrivilegeStatus -> false
            is PremiumStatus -> true
            is VipPrivilegeStatus -> false
        }
    }

    /**
     * Exact opposite of isPremiumOnly: true for free and VIP, false only for premium.
     */
    fun isNotPremium(d: PremiumStatusSource) : Boolean
    {

        return when (d) {
            is FreePrivilegeStatus -> true
            is PremiumStatus -> false
            is VipPrivilegeStatus -> true
        }
    }

    /**
     * True only for the free status, the same table as isFree.
     */
    fun isFreeUser(d: PremiumStatusSource) : Boolean
    {

        return when (d) {
            is FreePrivilegeStatus -> true
            is PremiumStatus -> false
            is VipPrivilegeStatus -> false
        }
    }

     /**
      * Needs logLevel 4 or lower, the info priority.
      */
     fun logInfo(tag: String, message: String) {
        if (logLevel <= android.util.Log.INFO) {
            Log.i(tag, message)
        }
    }

    /**
     * True only for an active scene. Completed, locked and any other state give false.
     */
    fun isSimpleType(s: Stateful): Boolean {
        return when (s) {
            is ActiveSceneState -> true
            is CompletedSceneState -> false
            is LockedState2 -> false
            // Other scene status values (the scene6 screens) count as locked.
            else -> false
        }
    }

    /**
     * Exact, case-sensitive comparison, so "ar", "ar-ae" and "ar_AE" all give false.
     */
    fun isArabicUae(
        languageId: String
    ): Boolean {
        return languageId == "ar-AE"
    }

    /**
     * True for active and completed scenes, false for locked ones and every other state.
     */
    fun isNotSimpleType(s: Stateful): Boolean {
        return when (s) {
            is ActiveSceneState -> true
            is CompletedSceneState -> true
            is LockedState2 -> false
            // Other scene status values (the scene6 screens) count as locked.
            else -> false
        }
    }

    /**
     * Active scenes always give false, so the option is on only for a completed scene whose
     * dialogue is done.
     */
    fun isOptionEnabled(s: Stateful): Boolean {
        return when (s) {
            is ActiveSceneState -> false
            // A completed scene's option opens once its dialogue, the part that unlocks last, is done.
            is CompletedSceneState -> s.state.isDialogueCompleted
            is LockedState2 -> false
            // Other scene status values (the scene6 screens) count as locked.
            else -> false
        }
    }

    /**
     * Looks only at the first character. An empty string gives false, and so does a text starting
     * with a space, digit or punctuation, even if the letters after it are right-to-left. Both
     * Hebrew-type (R) and Arabic-type (AL) directionality count.
     */
    fun startsWithRtl(text: String): Boolean {
        val first: Char? = text.firstOrNull()
        return first?.let {
            val dir = Character.getDirectionality(it)
            dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        } ?: false
    }


    fun validateSerialKind(descriptor: SerialDescriptor, json: Json) {
        // Only reads the configuration for this kind; the value is not used here.
        if (descriptor.kind == StructureKind.LIST) {
            json.configuration
        }
    }

    // Members that stood in AppUtils.2.kt (companion object of the abstract class AppUtils).
    @JvmField
    var defaultCount = 7

    @JvmField
    val sharedState = Any()

    @JvmField
    val sharedHolder = Any()

    @JvmField
    val sharedRegistry = Any()

    /**
     * Loads model through the given Coil ImageLoader and hands the resulting painter to
     * imageContent, which does the drawing and semantics. transform may replace each loading state
     * before it is drawn, and onState, when set, is called with each state.
     */
    @JvmStatic
    @Composable
    fun asyncImage(
        model: Any?,
        contentDescription: String?,
        imageLoader: ImageLoader,
        modifier: Modifier = Modifier,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
        onState: ((AsyncImagePainter.State) -> Unit)? = null,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    ) {
        // Each parameter left out takes its default value.
        val actualModifier: Modifier = modifier
        val actualTransform = transform
        val actualOnState = onState
        val actualAlignment = alignment
        val actualContentScale = contentScale
        val actualAlpha = alpha
        val actualColorFilter = colorFilter
        val actualFilterQuality = filterQuality
        // The painter is created once per slot. Later recompositions only update its fields
        // and its loader and request states.
        val painter = rememberAsyncImagePainter(
            model, imageLoader, actualTransform, actualOnState, actualContentScale, actualFilterQuality,
        )
        imageContent(
            actualModifier,
            painter,
            contentDescription,
            actualAlignment,
            actualContentScale,
            actualAlpha,
            actualColorFilter,
        )
    }

    /**
     * The library function is called by its full name so the call does not resolve back to this
     * same-named method.
     */
    @JvmStatic
    fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
        // A route takes precedence over a numeric id. When a route is set, the id is forced to
        // -1; when it is not, the route is cleared. The two pop-up targets therefore never
        // both apply.
        // The returned options use the route constructor whenever a route survived above, and
        // the id constructor otherwise.
        return androidx.navigation.navOptions(optionsBuilder)
    }

    /**
     * Centered 12 sp caption in the body font, drawn in the theme text colour with its alpha set
     * to 0.55.
     */
    @JvmStatic
    @Composable
    fun captionText(text: String) {
        val fontSize = 12.sp
        val style = TextStyle(textAlign = TextAlign.Center)
        val fontFamily = theme.Fonts.body
        Text(
            text, color = AppColors.textColor.copy(alpha = 0.55f), fontSize = fontSize, fontFamily = fontFamily,
            style = style,
        )
    }

    /**
     * Runs without a cancellation signal, so the query cannot be cancelled midway. The caller owns
     * the returned Cursor and must close it.
     */
    @JvmStatic
    fun runQuery(db: RoomDatabase, sqLiteQuery: RoomSQLiteQuery): Cursor {
        return db.query(sqLiteQuery, null)
    }

    /**
     * Draws a layered indicator. Children of a Box stack in order, so each later layer paints over
     * the earlier ones. Insets grow by one step per layer: a shadow at 9, a gradient border at 10,
     * a vertical-gradient border at 11 and a white circle at 12 scaled dp from every edge. The
     * check image sits on top.
     */
    @JvmStatic
    @Composable
    fun selectionIndicator(modifier: Modifier = Modifier, selected: Boolean = false) {
        val companion = Modifier
        val actualModifier = modifier
        Box(actualModifier, contentAlignment = Alignment.TopStart) {
            // matchParentSize lets this layer take the Box's size without affecting it. The later
            // fillMaxSize layers do take part in sizing the Box.
            val outerModifier = companion.padding(scaledDp(9.0f)).matchParentSize()
            val shadowColor = Color(861124688)
            val cornerRadius = 7f
            Box(outerModifier.shadow(scaledDp(2.0f), RoundedCornerShape(cornerRadius.dp), ambientColor = shadowColor, spotColor = shadowColor))
            val borderFill = companion.fillMaxSize()
            val borderModifier = borderFill.padding(scaledDp(10.0f))
            val gradientColors = AppColors.gradientColors
            val gradientStart = Offset(-1.0f, -2.0f)
            // The gradient runs between the fixed pixel points (-1, -2) and (50, 80), not points
            // relative to the size. On a larger indicator, the area past the end point keeps the
            // last colour.
            val borderBrush = Brush.linearGradient(gradientColors, gradientStart, Offset(50.0f, 80.0f))
            Box(borderModifier.border(scaledDp(1.0f), borderBrush, RoundedCornerShape(cornerRadius.dp)))
            val innerFill = companion.fillMaxSize()
            val innerModifier = innerFill.padding(scaledDp(11.0f))
            val innerBrush = Brush.verticalGradient(gradientColors)
            // This border's corners use scaledDp(6.0f), while the shadow and the first border use
            // 7 plain dp.
            Box(innerModifier.border(scaledDp(1.0f), innerBrush, RoundedCornerShape(scaledDp(6.0f))))
            val centerFill = companion.fillMaxSize()
            Box(centerFill.padding(scaledDp(12.0f)).background(Color.White, CircleShape))
            val alignedModifier = companion.matchParentSize()
            val iconModifier = alignedModifier.offset(scaledDp(2.0f), scaledDp(-6.0f))
            // Shifted 2 scaled dp toward the end and 6 up from the centre. The Box stays in place
            // when not selected, so selecting only adds the image and nothing else in the layout
            // moves.
            Box(iconModifier, contentAlignment = Alignment.Center) {
                if (selected) {
                    Image(painterResource(2131231110), null)
                }
            }
        }
    }

    /**
     * Builds a platform SpannableString with the same text, for accessibility. Each span style
     * becomes matching Android spans over its range, verbatim TTS annotations become TtsSpans, and
     * URL annotations become URLSpans from urlSpanCache. Span style fields not read below, such as
     * letter spacing or shadow, are not carried over.
     */
    @JvmStatic
    @OptIn(InternalTextApi::class, ExperimentalTextApi::class)
    fun toAccessibilitySpannableString(
        annotatedString: AnnotatedString,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        urlSpanCache: URLSpanCache,
    ): SpannableString {
        val text = annotatedString.text
        val string = SpannableString(text)
        val spanStyles: List<AnnotatedString.Range<SpanStyle>>? = annotatedString.spanStyles
        if (spanStyles != null) {
            val size = spanStyles.size
            for (index in 0 until size) {
                val range = spanStyles[index]
                val style = range.item
                val start = range.start
                val end = range.end
                val spanStyle = style.copy(fontFamily = null)
                if (spanStyle.color.isSpecified) {
                    string.setSpan(ForegroundColorSpan(spanStyle.color.toArgb()), start, end, 33)
                }
                val fontSize = spanStyle.fontSize
                // Sp sizes become absolute pixels through density, so 16.sp at density 2 and font
                // scale 1 gives 32 px. Em sizes become a relative factor, so 1.5.em scales by 1.5.
                // Unspecified sizes add no span.
                if (fontSize.type == TextUnitType.Sp) {
                    string.setSpan(AbsoluteSizeSpan(with(density) { fontSize.roundToPx() }, false), start, end, 33)
                } else if (fontSize.type == TextUnitType.Em) {
                    string.setSpan(RelativeSizeSpan(fontSize.value), start, end, 33)
                }
                val fontStyle = spanStyle.fontStyle
                var fontWeight = spanStyle.fontWeight
                // Weight and style share one StyleSpan, and a missing weight counts as Normal.
                // Weights from W600 up count as bold, and style value 1 as italic. The result is 3
                // for both, 1 for bold only, 2 for italic only and 0 otherwise: W700 italic gives
                // 3, W500 italic gives 2.
                if (fontWeight != null || fontStyle != null) {
                    if (fontWeight == null) {
                        fontWeight = FontWeight.Normal
                    }
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val isBold = fontWeight.compareTo(FontWeight.W600) >= 0
                    val isItalic = styleValue == 1
                    val typefaceStyle = if (isItalic && isBold) 3 else if (isBold) 1 else if (isItalic) 2 else 0
                    string.setSpan(StyleSpan(typefaceStyle), start, end, 33)
                }
                val fontFamily = spanStyle.fontFamily
                if (fontFamily != null && Build.VERSION.SDK_INT >= 28) {
                    val synthesis = spanStyle.fontSynthesis
                    val synthesisValue = if (synthesis != null) synthesis else FontSynthesis.All
                    val normalWeight = FontWeight.Normal
                    val value = fontFamilyResolver.resolve(fontFamily, normalWeight, FontStyle.Normal, synthesisValue).value
                    val typeface = value as Typeface
                    string.setSpan(TypefaceSpan(typeface), start, end, 33)
                }
                val decoration = spanStyle.textDecoration
                if (decoration != null) {
                    val mask = decoration.mask
                    // Each decoration is a bit in the mask and is tested on its own. Mask 1 adds
                    // an underline, 2 adds a strikethrough, and 3 adds both spans.
                    if ((mask or 1) == mask) {
                        string.setSpan(UnderlineSpan(), start, end, 33)
                    }
                    if ((mask or 2) == mask) {
                        string.setSpan(StrikethroughSpan(), start, end, 33)
                    }
                }
                val geometricTransform = spanStyle.textGeometricTransform
                if (geometricTransform != null) {
                    // Only the horizontal scale is carried over; any skew in the transform is
                    // dropped.
                    val scaleX = geometricTransform.scaleX
                    string.setSpan(ScaleXSpan(scaleX), start, end, 33)
                }
                val localeList = spanStyle.localeList
                if (localeList != null) {
                    // Locales are joined into one comma-separated tag list, such as "en-US,fr",
                    // then parsed back into a platform LocaleList.
                    string.setSpan(LocaleSpan(android.os.LocaleList.forLanguageTags(localeList.joinToString(",") { it.toLanguageTag() })), start, end, 33)
                }
                val unspecified = Color.Unspecified
                val background = spanStyle.background
                // Only a specified background adds a span.
                if (background != unspecified) {
                    val argb = background.toArgb()
                    string.setSpan(BackgroundColorSpan(argb), start, end, 33)
                }
            }
        }
        // Every TTS annotation over the whole text becomes a verbatim TtsSpan over the same range.
        val ttsRanges = annotatedString.getTtsAnnotations(0, annotatedString.length)
        val ttsSize = ttsRanges.size
        for (index in 0 until ttsSize) {
            val range = ttsRanges[index]
            val annotation = range.item
            val verbatim = when (annotation) {
                is VerbatimTtsAnnotation -> annotation.verbatim
            }
            string.setSpan(TtsSpan.VerbatimBuilder(verbatim).build(), range.start, range.end, 33)
        }
        val length = annotatedString.length
        val annotations: List<AnnotatedString.Range<*>>? = annotatedString.getUrlAnnotations(0, length)
        val urlRanges: List<AnnotatedString.Range<*>>
        if (annotations != null) {
            val filtered = ArrayList<AnnotatedString.Range<*>>(annotations.size)
            urlRanges = filtered
            val annotationCount = annotations.size
            for (index in 0 until annotationCount) {
                val item = annotations[index]
                // Keeps only URL annotations whose range has a non-empty overlap with the text.
                // With length 10, an empty range 5..5 is dropped because max(0, 5) = 5 is not
                // below min(10, 5) = 5, while 3..7 is kept.
                if (item.item is UrlAnnotation && maxOf(0, item.start) < minOf(length, item.end)) {
                    filtered.add(item)
                }
            }
        } else {
            urlRanges = emptyList()
        }
        val urlCount = urlRanges.size
        for (index in 0 until urlCount) {
            val range = urlRanges[index]
            val urlAnnotation = range.item as UrlAnnotation
            val span: URLSpan = urlSpanCache.toURLSpan(urlAnnotation)
            string.setSpan(span, range.start, range.end, 33)
        }
        return string
    }

    /**
     * Draws painter through a modifier chain instead of through content. With a description, the
     * node is exposed to accessibility as an image with that label; with null, it gets no
     * semantics. Drawing is clipped to the node bounds, so scales such as Crop cannot paint
     * outside them.
     */
    @JvmStatic
    @Composable
    fun imageContent(
        modifier: Modifier,
        painter: Painter,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) {
        val contentModifier = (
            if (contentDescription != null) modifier.semantics {
                this.contentDescription = contentDescription
                this.role = Role.Image
            } else modifier
        ).clipToBounds().paint(painter, alignment = alignment, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter)
        // The content takes the smallest size its constraints allow and places nothing.
        Layout(modifier = contentModifier) { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    }

    /**
     * Reads one attribute from the platform activity animation style and returns its resource id,
     * or -1 when the style does not set it. The id is read before the TypedArray is recycled.
     */
    @JvmStatic
    fun getAnimationResource(attr: Int, context: Context): Int {
        val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        val resourceId = array.getResourceId(0, -1)
        array.recycle()
        return resourceId
    }

    // Members that stood in AppUtils.3.kt.

    // Lowest android.util.Log priority that still gets written.


    fun Int.getTrueAlignment() = when (this) {
        // Scores 3, 2 and 1 map to the three graded results. 0, negatives and anything above 3
        // give UNCOMPLETED.
        3 -> Assessment.EXCELLENT
        2 -> Assessment.SATISFACTORILY
        1 -> Assessment.UNSATISFACTORILY
        else -> Assessment.UNCOMPLETED
    }

    /**
     * Stacks the toolbar above the navigation content in a full-size column inset by the system
     * bars. zIndex 1 makes the toolbar draw over the content wherever the two overlap.
     */
    @Suppress("FunctionName")
    @Composable
    fun HomeScreen(
        modifier: Modifier,
        homeNavScreen: @Composable () -> Unit,
        viewModel: ToolbarHolder
    ) {
        Column(
            modifier = modifier.fillMaxSize().systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            content = {
                Toolbar(
                    modifier = Modifier.zIndex(1f),
                    holder = viewModel.presenter
                )
                homeNavScreen()
            }
        )
    }

    /**
     * Verbose is the lowest priority (2), so this is the first helper to be enabled as logLevel
     * drops.
     */
    fun logVerbose(tag: String, message: String) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, message)
        }
    }

    /**
     * Needs logLevel 5 or lower, the warn priority.
     */
    fun logWarning(tag: String, message: String) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message)
        }
    }

    /**
     * Same gate as the two-argument logWarning, with the throwable's stack trace attached.
     */
    fun logWarning(tag: String, message: String, error: Throwable) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message, error)
        }
    }

    /**
     * Shows text underlined in full and tagged with one "audio" string annotation whose value is
     * the text itself. A lookup of that tag at any offset therefore returns the whole string.
     * alignmentWidth is passed on as the line height, and textAlign as the text layout callback.
     */
    @Composable
    fun TextBlock(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color = Color(0xFF3B2A7A),
        maxLines: Int = 3,
        fontSize: TextUnit = 18f.sptf,
        alignmentWidth: TextUnit = 32f.sptf,
        fontFamily: FontFamily = BodyFontFamily,
        textAlign: ((TextLayoutResult) -> Unit)? = null
    ) {
        StyledText(
            text = buildAnnotatedString {
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    // The whole text is tagged as "audio" with itself as the annotation.
                    pushStringAnnotation(tag = "audio", annotation = text)
                    append(text)
                    // pop closes the annotation at the end of the text, before withStyle closes
                    // the underline.
                    pop()
                }
            },
            modifier = modifier,
            lineHeight = alignmentWidth,
            maxLines = maxLines,
            color = textColor,
            fontFamily = fontFamily,
            fontSize = fontSize,
            onTextLayout = textAlign,
        )
    }

    /**
     * The title is centred in the space left after 76 dp of start padding and 54 dp of end
     * padding. Its centre therefore sits 11 dp, half the difference, toward the end from the box
     * centre. Up to three lines are shown, then an ellipsis.
     */
    @Composable
    fun TitleBlock(
        modifier: Modifier, tittle: String
    ) = Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        TitleText(
            modifier = Modifier
                .padding(start = 76.dp, end = 54.dp)
                .align(Alignment.TopCenter),
            text = tittle,
            textAlign = TextAlign.Center,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = Color(0xFF302F2E),
                fontSize = 22.sp,
                fontFamily = ModeratLive,
                lineHeight = 24.sp
            )
        )
    }

    // Packs x into the high and y into the low 32 bits.
    fun packInts(x: Int, y: Int): Long =
        (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)


    /**
     * One clickable row: a 28 dp box with a 34 dp check image on the left, and a rounded name pill
     * filling the rest. Parts are hidden with alpha 0 rather than removed, so they keep their
     * space and the whole row stays clickable.
     */
    @Composable
    fun StatusItem(
        status: Status, selected: Boolean, showName: Boolean, onClick: () -> Unit
    ) = Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.clickable { onClick() }
    ) {
        // With showName false, the whole check box is invisible but still laid out.
        Box(
            modifier = if (!showName) Modifier.alpha(0f) else Modifier,
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                .size(28.dp)
                .background(Color(0xFFFFFBEF), RoundedCornerShape(6.dp))
                .border(1.dp, Color(0xFFC9A493), RoundedCornerShape(6.dp))
            )

            // Unselected items keep the image at zero alpha, so selecting one does not shift the
            // row.
            DrawableImage(
                if (!selected) Modifier.size(34.dp).alpha(0f) else Modifier.size(34.dp),
                R.drawable.ic_check
            )
        }

        // The category colour is used only when the name is shown; otherwise the pill is grey.
        Box(
            modifier = Modifier
            .fillMaxWidth()
            .background(
                if (showName) parseHexColor(status.category?.categoryColor)
                else
                    Color(0xFF858484), RoundedCornerShape(20.dp)
            ),
            contentAlignment = Alignment.Center,
        ) {
            // A missing name shows as empty text on the pill.
            Text(
                modifier = Modifier.padding(12.dp, 4.dp),
                text = status.name?.name ?: "",
                color = Color.White,
                fontSize = 20f.sptf,
                fontFamily = LabelFontFamily
            )
        }
    }
}

// Premium and plan composables (from AppUtils.4.kt).

// Composables of the paywall: user-type icon, premium banner, feature list, plan title,
// terms link and user-type label.

@JvmField
var b: Int = 7

/**
 * Shows the offer's icon below 34 dp of top padding. An unknown offer uses the same icon as a
 * monthly one.
 */
@Composable
fun UserTypeIcon(
    modifier: Modifier,
    viewModel: PaywallUiState,
) {
    val boxModifier = modifier.padding(top = 34.dp).wrapContentSize()
    Box(boxModifier, contentAlignment = AlignmentKeys.iconBoxAlignment) {
        val iconRes: Int
        // iconRes is a val, so every offer kind must assign it; a new kind fails to compile until
        // it is handled here. The same holds for the when blocks in PlanTitle and UserTypeLabel.
        when (viewModel.offer) {
            OfferKind.MONTHLY -> iconRes = 2131231315
            OfferKind.ANNUAL -> iconRes = 2131231316
            OfferKind.UNKNOWN -> iconRes = 2131231315
        }
        Image(
            painterResource(iconRes),
            "",
            Modifier,
        )
    }
}

/**
 * Lists four localized feature strings in a fixed order. Each is centred, has its first letter
 * capitalized and is dimmed to 0.55 alpha of the text colour.
 */
@Composable
fun FeatureList(
    viewModel: PaywallUiState,
) {
    val adsFree = LocalizationKey.ads_free
    val localizationService = viewModel.localizationService
    val features = listOf(
        localizationService.getString(adsFree),
        localizationService.getString(LocalizationKey.battery_capacity),
        localizationService.getString(LocalizationKey.recharge_speed),
        localizationService.getString(LocalizationKey.additional_content)
    )
    val columnModifier = Modifier.padding(top = 16.dp)
    val horizontalAlignment = Alignment.CenterHorizontally
    Column(columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = horizontalAlignment) {
        for (feature in features) {
            // Only the first character is uppercased, so "ads free" becomes "Ads free" and the
            // rest stays as it is.
            val text = feature.capitalize(androidx.compose.ui.text.intl.LocaleList(arrayOf<androidx.compose.ui.text.intl.Locale>().toList()))
            val fontSize = 20.sp
            val fontFamily = AppFonts.firaSansCondensedRegular
            val color = AppColors.textColor.copy(alpha = 0.55f)
            val textAlign = TextAlign.Center
            Text(
                text,
                color = color,
                fontSize = fontSize,
                fontFamily = fontFamily,
                textAlign = textAlign,
            )
        }
    }
}

/**
 * Shows the price, then " / " and the uppercased billing period for a known offer. For an unknown
 * offer, the separator is skipped and the period text is empty, so only the price is visible.
 */
@Composable
fun PlanTitle(
    viewModel: PaywallUiState,
) {
    val companion = Modifier
    Row(companion, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        val text = viewModel.price
        val fontSize = 22.sp
        val fontFamily = AppFonts.firaSansCondensedBold
        val primary: Color = AppColors.textColor
        Text(
            text,
            color = primary,
            fontSize = fontSize,
            fontFamily = fontFamily,
        )
        val offer: OfferKind = viewModel.offer
        if (offer != OfferKind.UNKNOWN) {
            Text(" / ", color = primary, fontSize = 22.sp, fontFamily = fontFamily)
        }
        val str: String
        when (offer) {
            OfferKind.ANNUAL -> str = viewModel.localizationService.getString(LocalizationKey.annualy)
            OfferKind.MONTHLY -> str = viewModel.localizationService.getString(LocalizationKey.monthly)
            OfferKind.UNKNOWN -> str = ""
        }
        // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
        val text2: String = str.uppercase(Locale.ROOT)
        val fontSize2 = 22.sp
        // This Text is composed even when the period is empty, in the highlight colour given by
        // the literal.
        Text(
            text2,
            color = Color(4287858412L),
            fontSize = fontSize2,
            fontFamily = fontFamily,
        )
    }
}

/**
 * Shows underlined localized terms text followed by a 12 dp arrow, turned 90 degrees and tinted to
 * the text colour. A null modifier falls back to plain Modifier, and the row has no click handling
 * of its own.
 */
@Composable
fun TermsLink(
    viewModel: PaywallUiState,
    modifier: Modifier? = null,
) {
    val companion = Modifier
    val linkModifier: Modifier = modifier ?: companion
    val arrangement = Arrangement.spacedBy(4.dp)
    val verticalAlignment = Alignment.CenterVertically
    val rowModifier = linkModifier.padding(top = 16.dp)
    Row(rowModifier, horizontalArrangement = arrangement, verticalAlignment = verticalAlignment) {
        val readAllTerms = LocalizationKey.read_all_terms
        val text: String = viewModel.localizationService.getString(readAllTerms)
        val fontSize = 16.sp
        val fontFamily = AppFonts.firaSansCondensedBold
        Text(
            text,
            color = AppColors.textColor,
            fontSize = fontSize,
            fontFamily = fontFamily,
            textDecoration = TextDecoration.Underline,
        )
        val painter = painterResource(R.drawable.ic_skip_arrow)
        val iconModifier = companion.size(12.dp).rotate(90.0f)
        Image(
            painter,
            "",
            iconModifier,
            colorFilter = ColorFilter.tint(AppColors.textColor),
        )
    }
}

/**
 * Shows the uppercase plan label on one line, starting at 40 sp. Annual offers read as premium
 * user; monthly and unknown offers read as advanced user.
 */
@Composable
fun UserTypeLabel(
    viewModel: PaywallUiState,
) {
    // Font size in sp, remembered across recompositions and starting at 40.
    val fontSizeState = remember { mutableFloatStateOf(40.0f) }
    // Set once the label fits at the current size.
    val fittedState = remember { FittedTextState() }
    val str: String
    when (viewModel.offer) {
        OfferKind.ANNUAL -> str = viewModel.localizationService.getString(LocalizationKey.premium_user).uppercase(Locale.ROOT)
        OfferKind.MONTHLY -> str = viewModel.localizationService.getString(LocalizationKey.advanced_user).uppercase(Locale.ROOT)
        OfferKind.UNKNOWN -> str = viewModel.localizationService.getString(LocalizationKey.advanced_user).uppercase(Locale.ROOT)
    }
    // Reading the state here means any change to it recomposes the label at the new size.
    val fontSize = (fontSizeState.value as Number).toFloat().sp
    val fontFamily = AppFonts.firaSansCondensedBold
    val primary: Color = AppColors.textColor
    // Each layout result goes to a new DispatchLambda built with the size state, 16 and the fitted
    // state. Any change it makes to fontSizeState triggers a new layout at that size.
    Text(
        str,
        Modifier,
        color = primary,
        fontSize = fontSize,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center,
        maxLines = 1,
        onTextLayout = { layout -> DispatchLambda(fontSizeState, 16, fittedState).onTextLayout(layout) },
    )
}
