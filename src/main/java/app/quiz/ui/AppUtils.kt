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
import app.flows.ChangeFlow
import app.holders.NullableHolder
import app.holders.RawHolder
import app.holders.StringHolder
import app.holders.ValueHolder
import app.lambda.LambdaHelper
import app.picker.AutoScrollLauncher
import app.picker.GridLanguageItems
import app.picker.LanguageSelectionState
import app.picker.RefreshLauncher
import app.picker.ScrollLauncher
import app.picker.StatusMonitorLauncher
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatus
import app.premium.PremiumStatusSource
import app.premium.VipPrivilegeStatus
import app.scene.state2.ActiveSceneState
import app.scene.state2.CompletedSceneState
import app.scene.state2.LockedState2
import app.scene.state2.Stateful
import app.ui.callbacks.Placeholder
import app.ui.device.isTablet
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
import k6.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import p40.k_2
import p40.o_2
import w6.k0_2

// Helpers for logging, serialization, resource lookup, premium status and
// layout.
object AppUtils {

    /**
     * A message prints only when logLevel is at or below its priority. With the default 7, the
     * debug, info and error helpers print nothing.
     */
    var logLevel: Int = 7
    val lockHelper = LambdaHelper();
    val dataHolder = Placeholder();
    val jsonCacheKey = c_2();

     /**
      * Each name may map to only one element index. A repeated name throws and names both clashing
      * elements.
      */
     fun putUniqueName(map: LinkedHashMap<String, Int>, descriptor: SerialDescriptor, s: String, i: Int) {
        val type =
            if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        if (map.containsKey(s)) {
            throw o_2("The suggested name '$s' for $type ${descriptor.getElementName(i)}" +
                    " is already one of the names for $type ${descriptor.getElementName(map.getValue(s))} in $descriptor", 1)
        }

        map[s] = i
    }

    /**
     * Below API 28 this reflects on Handler's hidden (Looper, Callback, boolean) constructor,
     * passing true as the third argument. It falls back to a plain Handler(looper) when that
     * constructor cannot be reached.
     */
    fun createHandler(looper: Looper) = if (Build.VERSION.SDK_INT >= 28) {
        m.d_2.b(looper)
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
            // A failure thrown inside the constructor is rethrown unwrapped. Runtime exceptions
            // and errors pass through as they are; anything else is wrapped in RuntimeException.
            val cause = e.cause
            when (cause) {
                is RuntimeException -> throw cause
                is Error -> throw cause
                else -> throw RuntimeException(cause)
            }
        }
    }

     fun logDebug(tag: String, message: String) {
        if (logLevel <= android.util.Log.DEBUG) {
            Log.d(tag, message)
        }
    }

    fun getCreationExtras(owner: ViewModelStoreOwner): CreationExtras {
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
        val existingTriggers = mutableSetOf<String>()
        // All names are read and the cursor is closed before any DROP, so the schema is not
        // changed while sqlite_master is still being iterated.
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
            while (it.moveToNext()) {
                existingTriggers += it.getString(0)
            }
        }
        for (trigger in existingTriggers) {
            // Only triggers with this prefix are dropped and all others are left alone. IF EXISTS
            // keeps an already-removed trigger from raising an error.
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS ${trigger}")
            }
        }
    }

     fun logError(tag: String, message: String) {
        if (logLevel <= android.util.Log.ERROR) {
            Log.e(tag, message)
        }
    }

     fun logErrorWithException(tag: String, message: String, e: Exception) {
        if (logLevel <= android.util.Log.ERROR) {
            Log.e(tag, message, e)
        }
    }

     fun collectInScope(flow: EventChannel, scope: CoroutineScope, block: () -> Unit) {
        val updates = flow.updates()
        // block runs once for every emission and stops when scope is cancelled.
        k0_2.L(ChangeFlow(updates, 2)).onEach { block() }.launchIn(scope)
    }

    fun toTier(state: PremiumStatusSource): AccessTier = when (state) {
        is FreePrivilegeStatus -> AccessTier.Free
        is PremiumStatus -> AccessTier.Premium
        is VipPrivilegeStatus -> AccessTier.Vip
    }

    fun BasePracticeFrame.toGameAnalytics(): GameAnalyticsData {
        val type: GameType = when (this) {
            is EruditeFrameData -> GameType.ERUDITE
            is InsertNumbersFrameData -> GameType.INSERT_NUMBERS
            is ElneTecFrameData -> GameType.INSERT_SYMBOLS
            is InsertWordsFrameData -> GameType.INSERT_WORDS
            is DalleRioFrameData -> GameType.LINK_WORDS
            is MakeASentenceFrameData -> GameType.MAKE_A_SENTENCE
            is MillionaireFrameData -> when (this.type) {
                MillionaireType.GRID -> {
                    // GRID checks only for "@", while COLUMN also accepts "#". A null mission
                    // gives the non-space type in both cases.
                    val isSpace = mission?.any { it.sentence.contains("@") } ?: false
                    if (isSpace) GameType.MILLIONAIRE_SPACE else GameType.MILLIONAIRE
                }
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
        // Only the first task decides the subtype; a missing task or an empty list yields TEXT.
        val subtype: GameSubtype = when (task?.tasks?.firstOrNull()) {
            is BaseDefaultPracticeTask.ImagePracticeTask -> GameSubtype.IMAGE
            is BaseDefaultPracticeTask.ListenPracticeTask -> GameSubtype.LISTEN
            is BaseDefaultPracticeTask.TextPracticeTask -> GameSubtype.WORD
            null -> GameSubtype.TEXT
        }
        return GameAnalyticsData(type, subtype)
    }

    /**
     * Null string and nullable values become "", while RawHolder values are returned unchanged.
     */
    fun unwrapValue(holder: ValueHolder): Any =
        when (holder) {
            is StringHolder -> holder.value ?: ""
            is NullableHolder -> holder.value ?: ""
            is RawHolder -> holder.value
        }

    /**
     * Enum names are matched case-insensitively when config.m is set; any other lookup is exact
     * first and falls back to the built map only when config.l is set. Unmatched names return
     * UNKNOWN_NAME.
     */
    fun getJsonElementIndex(descriptor: SerialDescriptor, json: Json, name: String): Int {
        val config = json.a
        val cache = json.c
        if (config.m && descriptor.kind == SerialKind.ENUM) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so the same name
            // always gives the same key.
            val lower = name.lowercase(Locale.ROOT)
            val strategy = { buildNameIndexMap(descriptor, json) }
            // The names map is cached per descriptor in the json instance.
            var isLenientDescriptor = cache.a(descriptor, jsonCacheKey)
            if (isLenientDescriptor == null) {
                isLenientDescriptor = strategy.invoke()
                cache.a.getOrPut(descriptor) { ConcurrentHashMap(2) }[jsonCacheKey] = isLenientDescriptor
            }
            return (isLenientDescriptor as Map<String, Int>)[lower] ?: CompositeDecoder.UNKNOWN_NAME
        } else {
            validateSerialKind(descriptor, json)
            val index = descriptor.getElementIndex(name)
            // A direct hit is returned as is, so the fallback map is consulted only for names the
            // descriptor itself does not know.
            if (index != CompositeDecoder.UNKNOWN_NAME || !config.l) return index

            val strategy = { buildNameIndexMap(descriptor, json) }
            var isLenientDescriptor = cache.a(descriptor, jsonCacheKey)
            if (isLenientDescriptor == null) {
                isLenientDescriptor = strategy.invoke()
                cache.a.getOrPut(descriptor) { ConcurrentHashMap(2) }[jsonCacheKey] = isLenientDescriptor
            }
            return (isLenientDescriptor as Map<String, Int>)[name] ?: CompositeDecoder.UNKNOWN_NAME
        }
    }

    fun getJsonElementIndexOrThrow(descriptor: SerialDescriptor, json: Json, name: String, suffix: String = ""): Int {
        val index = getJsonElementIndex(descriptor, json, name)
        // The suffix is appended directly after the quoted name, e.g. "X does not contain element
        // with name 'foo'" + suffix.
        if (index == CompositeDecoder.UNKNOWN_NAME) throw k_2("${descriptor.serialName} does not contain element with name '$name'$suffix")
        return index
    }

    fun getLocalizedString(stringId: Int, context: Context): String {
        return getLocalizedResources(context).getText(stringId).toString()
    }

    /**
     * The configuration is copied so that setting the locale does not change the context's own
     * configuration.
     */
    fun getLocalizedResources(context: Context): Resources {
        var rc = context.getResources().getConfiguration();
        rc = android.content.res.Configuration(rc)


        val languageSp = context.getSharedPreferences("app_cache_sp", Context.MODE_PRIVATE)
        val pref = languageSp.getString("selected_app_language_id", "");

        val locale: Locale?
        if (pref != null) {
            // Only the first two characters are used, so "ar-AE" becomes "ar". A value shorter
            // than two characters, including the "" default, falls back to English.
            locale = if (pref.length < 2) {
                Locale("en")
            } else {
                val languageCode = pref!!.substring(0, 2)
                Locale(languageCode)
            }
        } else {
            locale = null;
        }

        // A null preference leaves the locale null.
        rc.setLocale(locale)
        val ctx = context.createConfigurationContext(rc)
        return ctx.getResources()
    }

    fun isPaid(d: PremiumStatusSource) : Boolean
    {

        return when (d) {
            is FreePrivilegeStatus -> false
            is PremiumStatus -> true
            is VipPrivilegeStatus -> true
        }
    }

    /**
     * This gives the same result as isFreeUser for every status.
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
     * This is true only for PremiumStatus, so VIP does not count here.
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
     * This is true for both Free and VIP.
     */
    fun isNotPremium(d: PremiumStatusSource) : Boolean
    {

        return when (d) {
            is FreePrivilegeStatus -> true
            is PremiumStatus -> false
            is VipPrivilegeStatus -> true
        }
    }

    fun isFreeUser(d: PremiumStatusSource) : Boolean
    {

        return when (d) {
            is FreePrivilegeStatus -> true
            is PremiumStatus -> false
            is VipPrivilegeStatus -> false
        }
    }

     fun logInfo(tag: String, message: String) {
        if (logLevel <= android.util.Log.INFO) {
            Log.i(tag, message)
        }
    }

    /**
     * This is true only for active scenes.
     */
    fun isSimpleType(s: Stateful): Boolean {
        return when (s) {
            is ActiveSceneState -> true
            is CompletedSceneState -> false
            is LockedState2 -> false
        }
    }

    fun isArabicUae(
        languageId: String
    ): Boolean {
        // This is an exact, case-sensitive match, so "ar" or "ar-ae" return false.
        return languageId == "ar-AE"
    }

    /**
     * This is true for active and completed scenes and false only for locked ones.
     */
    fun isNotSimpleType(s: Stateful): Boolean {
        return when (s) {
            is ActiveSceneState -> true
            is CompletedSceneState -> true
            is LockedState2 -> false
        }
    }

    /**
     * Only completed scenes can be enabled, and they take the value from their own state.
     */
    fun isOptionEnabled(s: Stateful): Boolean {
        return when (s) {
            is ActiveSceneState -> false
            is CompletedSceneState -> s.state.isEnabled
            is LockedState2 -> false
        }
    }

    /**
     * Only the first character is checked. Empty text, or text starting with a space or digit,
     * gives false even if the rest is right-to-left.
     */
    fun startsWithRtl(text: String): Boolean {
        val first: Char? = text.firstOrNull()
        return first?.let {
            val dir = Character.getDirectionality(it)
            dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        } ?: false
    }

    @Composable
    fun NestedScrollContent(
        viewModel: LanguageSelectionState,
        nestedScrollConnection: NestedScrollConnection,
        modifier: Modifier
    ) {
        // Tablets use a fixed width instead of the screen width.
        val itemWidth = if (isTablet()) {
            410
        } else {
            LocalConfiguration.current.screenWidthDp
        }
        val scrollState = rememberScrollState()
        // 140 dp converted to pixels, e.g. density 2.0 gives 280 px.
        val scrollThreshold = 140 * LocalDensity.current.density
        val density = LocalDensity.current.density

        LanguageList(
            modifier = modifier.nestedScroll(nestedScrollConnection),
            scrollState = scrollState,
            scrollEnabled = true,
            isRefreshing = viewModel.isRefreshing.value,
        ) {
            GridLanguageItems(viewModel, scrollState)
        }

        // Keyed on Unit, this starts once when the content enters composition and is not restarted
        // when viewModel changes, unlike the three effects below. itemWidth and density are taken
        // as they were at launch.
        LaunchedEffect(key1 = Unit) {
            AutoScrollLauncher(viewModel, scrollState, itemWidth, density)
        }

        LaunchedEffect(key1 = viewModel) {
            ScrollLauncher(scrollState, viewModel, scrollThreshold)
        }

        LaunchedEffect(key1 = viewModel) {
            StatusMonitorLauncher(viewModel)
        }

        LaunchedEffect(key1 = viewModel) {
            RefreshLauncher(scrollState, viewModel)
        }
    }

    fun validateSerialKind(descriptor: SerialDescriptor, json: Json) {
        // Only reads the configuration for this kind; the value is not used here.
        if (descriptor.kind == r40.n_2.a) {
            json.a
        }
    }
}
