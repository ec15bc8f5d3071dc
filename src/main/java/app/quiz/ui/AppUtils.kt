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
import storage.filter.LastFileInFolder as NullableHolder
import storage.filter.RawResourceSound as RawHolder
import storage.filter.ExactFile as StringHolder
import storage.filter.FileSelector as ValueHolder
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
import ComposeHelpers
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
import androidx.compose.ui.platform.x1_2
import com.google.android.gms.internal.measurement.l1_2
import g4.h0_2
import app.lambda2.r4_2
import app.practice.i0_2
import app.text3.d0_2
import m0.i2_2
import theme.AppColors
import app.theme.AppFonts
import app.compose4.c1_2
import app.compose4.d1_2
import app.compose4.f1_2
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
import rive.RiveDialogueScreen
import app.ui.scene.SceneViewModel
import com.prinolix.ed.R
import localization.LocalizationKey
import h40.PlayerComposeView
import app.shared.ui.parseHexColor
import app.components.StyledText
import app.components.Toolbar
import app.components.sptf
import app.support.interop.TutorialMessage
import app.support.interop.applyRequiredBlur
import app.theme.BodyFontFamily
import app.theme.LabelFontFamily
import app.theme.ModeratLive
import app.ui.util.TitleText
import app.progress.model.Assessment
import app.tutorial.SceneMode.EVALUATION
import app.tutorial.SceneMode.INSTRUCTION
import toolbar.ToolbarHolder
import status.model.Status
import app.scene.state3.SceneModeState
import app.audio3.DrawableImage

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
            is StringHolder -> holder.filePath ?: ""
            is NullableHolder -> holder.filePath ?: ""
            is RawHolder -> holder.resourceId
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

    // Members that stood in AppUtils.2.kt (companion object of the abstract class AppUtils).
    /**
     * This is a mutable, shared value; any change to it is seen by every caller.
     */
    @JvmField
    var defaultCount = 7

    @JvmField
    val sharedState = a2.l_2()

    @JvmField
    val sharedHolder = n2.g_2()

    @JvmField
    val sharedRegistry = k6.c_2()

    @JvmStatic
    fun asyncImage(
        model: Any?,
        contentDescription: String?,
        imageLoader: m5.h_2,
        modifier: y0.l_2,
        transform: Function1<Any?, Any?>,
        onState: Function1<Any?, Unit>?,
        alignment: y0.c_2,
        contentScale: r1.i_2,
        alpha: Float,
        colorFilter: e1.v_2?,
        filterQuality: Int,
        k_: m0.k_2,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val composer = k_ as m0.o_2
        composer.U(-2030202961)
        // Each bit of "defaults" marks a parameter that takes its default value.
        val actualModifier: y0.l_2 = if ((defaults and 0x8) != 0) y0.i_2.b else modifier
        val actualTransform = if ((defaults and 0x10) != 0) g4.p_2.S else transform
        val actualOnState = if ((defaults and 0x20) != 0) null else onState
        val actualAlignment = if ((defaults and 0x40) != 0) o6.a_2.V else alignment
        val actualContentScale = if ((defaults and 0x80) != 0) r6.g_2.P else contentScale
        val actualAlpha = if ((defaults and 0x100) != 0) 1.0f else alpha
        val actualColorFilter = if ((defaults and 0x200) != 0) null else colorFilter
        var actualFilterQuality = filterQuality
        if ((defaults and 0x400) != 0) {
            actualFilterQuality = g1.f_2.c
        }
        var request = n5.u_2.a(model, composer)
        composer.T(402368983)
        val sizeResolver = request.L.b
        val emptyValue = i6.b_2.K
        // A size resolver is added only when the request has none. ContentScale T gets a fresh
        // x5.e_2. Every other scale gets an n5.r_2 remembered in this composition slot.
        if (sizeResolver == null) {
            val resolver: x5.i_2
            if (actualContentScale == r6.g_2.T) {
                resolver = x5.e_2()
            } else {
                composer.T(-492369756)
                var remembered = composer.J()
                if (remembered == emptyValue) {
                    remembered = n5.r_2()
                    composer.f0(remembered)
                }
                composer.s(false)
                resolver = remembered as x5.i_2
            }
            val builder = w5.i_2.a(request)
            builder.K = resolver
            builder.M = null
            builder.N = null
            builder.O = null
            request = builder.a()
        }
        composer.s(false)
        val shifted = changed shr 9
        val contentFlags = shifted and 0xe000
        composer.T(-2020614074)
        val resolvedRequest = n5.u_2.a(request, composer)
        val data = resolvedRequest.b
        // A builder, or data that is already an image, is rejected here. The request must
        // describe something to load.
        if (data is w5.g_2) {
            throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
        }
        if (data is e1.g0_2) {
            d10.u_2.q0("ImageBitmap")
        }
        if (data is i1.e_2) {
            d10.u_2.q0("ImageVector")
        }
        if (data is h1.b_2) {
            d10.u_2.q0("Painter")
        }
        // The painter owns delivery of the result, so a request that brings its own target is
        // refused.
        require(resolvedRequest.c == null) { "request.target must be null." }
        composer.T(-492369756)
        var rememberedPainter = composer.J()
        // The painter is created once per slot. Later recompositions only update its fields
        // and its loader and request states, then call a() on it.
        if (rememberedPainter == emptyValue) {
            rememberedPainter = n5.p_2(resolvedRequest, imageLoader)
            composer.f0(rememberedPainter)
        }
        composer.s(false)
        val painter = rememberedPainter as n5.p_2
        com.prinolix.ed.R = actualTransform
        painter.S = actualOnState
        painter.T = actualContentScale
        painter.U = actualFilterQuality
        painter.V = composer.l(x1_2.a) as Boolean
        painter.Y.setValue(imageLoader)
        painter.X.setValue(resolvedRequest)
        painter.a()
        composer.s(false)
        // When the remembered n5.r_2 is the request's size resolver, it is also chained onto
        // the modifier.
        val requestSizeResolver = request.B
        imageContent(
            if (requestSizeResolver is n5.r_2) actualModifier.k(requestSizeResolver) else actualModifier,
            painter,
            contentDescription,
            actualAlignment,
            actualContentScale,
            actualAlpha,
            actualColorFilter,
            composer,
            ((changed shl 3) and 0x380) or (shifted and 0x1c00) or contentFlags or (0x70000 and shifted) or (shifted and 0x380000),
        )
        // The scope is non-null only when this call can be restarted. It then stores a lambda
        // that re-invokes the call with the same arguments.
        val scope = composer.u()
        if (scope != null) {
            scope.d = n5.a_2(
                model, contentDescription, imageLoader, actualModifier, actualTransform, actualOnState,
                actualAlignment, actualContentScale, actualAlpha, actualColorFilter, actualFilterQuality,
                changed, changed1, defaults,
            )
        }
    }

    @JvmStatic
    fun navOptions(optionsBuilder: (h0_2) -> Unit): g4.g0_2 {
        val builder = h0_2()
        optionsBuilder.invoke(builder)
        val singleTop = builder.b
        val navBuilder = builder.a
        val restoreState = builder.c
        val popUpToRoute = builder.e
        // A route takes precedence over a numeric id. When a route is set, the id is forced to
        // -1; when it is not, the route is cleared. The two pop-up targets therefore never
        // both apply.
        if (popUpToRoute != null) {
            val inclusive = builder.f
            val saveState = builder.g
            navBuilder.b = popUpToRoute
            navBuilder.a = -1
            navBuilder.c = inclusive
            navBuilder.d = saveState
        } else {
            val popUpToId = builder.d
            val inclusive = builder.f
            val saveState = builder.g
            navBuilder.a = popUpToId
            navBuilder.b = null
            navBuilder.c = inclusive
            navBuilder.d = saveState
        }
        val route = navBuilder.b
        // The returned options use the route constructor whenever a route survived above, and
        // the id constructor otherwise.
        return if (route != null) {
            g4.g0_2(singleTop, restoreState, route, navBuilder.c, navBuilder.d, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
        } else {
            g4.g0_2(singleTop, restoreState, navBuilder.a, navBuilder.c, navBuilder.d, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
        }
    }

    @JvmStatic
    fun captionText(changed: Int, k_: m0.k_2, text: String) {
        val composer = k_ as m0.o_2
        composer.U(1967939094)
        val dirty: Int
        // If the caller passed no change state for the text, it is worked out here: 4 means
        // changed, 2 means same.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The body is skipped only if the text is known unchanged (state 2) and the composer
        // allows skipping. Bit 1 set by the restart lambda makes this test fail, so a restart
        // always re-runs the body.
        if ((dirty and 0xb) == 2 && composer.A()) {
            composer.O()
        } else {
            val fontSize = f50.d_2.V(12)
            val style = z1.f0_2(0L, 0L, null, null, 3, 0, 0L, 16744447)
            val fontFamily = AppFonts.bodyFont
            r4_2.b(
                text, null, e1.u_2.b(AppColors.textColor, 0.55f), fontSize, null, null, fontFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, style, composer, (dirty and 0xe) or 0x180d80, 0, 65458,
            )
        }
        val scope = composer.u()
        if (scope != null) {
            // The restart passes changed or 1, so a re-run never takes the skip branch above.
            scope.d = { nextComposer: m0.k_2, _: Int -> captionText(changed or 1, nextComposer, text) }
        }
    }

    @JvmStatic
    fun query(db: k4.f0_2, sqLiteQuery: i0_2): Cursor {
        return db.n(sqLiteQuery, null)
    }

    @JvmStatic
    fun selectionIndicator(modifier: y0.l_2, selected: Boolean, k_: m0.k_2, changed: Int, defaults: Int) {
        val composer = k_ as m0.o_2
        composer.U(1894300453)
        val modifierDefault = defaults and 1
        var dirty: Int
        var actualModifier: y0.l_2
        if (modifierDefault != 0) {
            dirty = changed or 6
            actualModifier = modifier
        } else if ((changed and 0xe) == 0) {
            actualModifier = modifier
            dirty = changed or (if (composer.g(modifier)) 4 else 2)
        } else {
            actualModifier = modifier
            dirty = changed
        }
        // A defaulted "selected" is marked as static (0x30), so it never forces recomposition.
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.h(selected)) 32 else 16)
        }
        // The value 18 means both the modifier (2) and "selected" (16) are known unchanged and
        // no force bit is set. Only then may the indicator be skipped.
        if ((dirty and 0x5b) == 18 && composer.A()) {
            composer.O()
        } else {
            val companion = y0.i_2.b
            if (modifierDefault != 0) {
                actualModifier = companion
            }
            val modifierBits = dirty and 0xe
            composer.T(733328855)
            val measurePolicy = a0.p_2.c(o6.a_2.R, false, composer)
            composer.T(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.o()
            val constructor = t1.f_2.b
            val skippable = androidx.compose.ui.layout.a_2.i(actualModifier)
            val contentBits = ((((modifierBits shl 3) and 0x70) shl 9) and 0x1c00) or 6
            // Both layout nodes below need a composer whose applier is m0.d_2. Otherwise
            // bz.c_2.d0() is called before any node is emitted.
            val validApplier = composer.a is m0.d_2
            if (!validApplier) {
                bz.c_2.d0()
            }
            composer.W()
            // While composer.O is set, a new node is built with the constructor; otherwise
            // i0() is called. In both cases the measure policy, local map and key hash are
            // then applied to that node, in this order.
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = t1.f_2.e
            ez.d_2.o2(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = t1.f_2.d
            ez.d_2.o2(composer, localMap, setLocalMap)
            val setKeyHash = t1.f_2.f
            // The key hash is written only on insertion or when the stored value differs from
            // the current one.
            if (composer.O || composer.J() != compositeKeyHash) {
                ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            ComposeHelpers.applySkippableContent((contentBits shr 3) and 0x70, skippable, i2_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            j6.d_2.e1(9.0f, composer, 6)
            val outerModifier = boxScope.a(androidx.compose.foundation.layout.a_2.r(companion, 9.0f))
            val shadowColor = androidx.compose.ui.graphics.a_2.c(861124688)
            val cornerRadius = 7f
            j6.d_2.e1(2.0f, composer, 6)
            // The shadow and the gradient border share the 7f corner radius. The inner
            // gradient fill uses 6f.
            a0.p_2.a(la.g_2.x(outerModifier, shadowColor, 0.1f, cornerRadius, 1, 2.0f, 0.0f, 32), composer, 0)
            val borderFill = androidx.compose.foundation.layout.e_2.e(companion)
            j6.d_2.e1(10.0f, composer, 6)
            val borderModifier = androidx.compose.foundation.layout.a_2.r(borderFill, 10.0f)
            val gradientColors = AppColors.gradientColors
            j6.d_2.g1(-1.0f, composer)
            j6.d_2.g1(-2.0f, composer)
            val gradientStart = ez.c_2.O(-1.0f, -2.0f)
            j6.d_2.g1(50.0f, composer)
            j6.d_2.g1(80.0f, composer)
            val borderBrush = r6.g_2.p(gradientColors, gradientStart, ez.c_2.O(50.0f, 80.0f), 1)
            j6.d_2.e1(1.0f, composer, 6)
            a0.p_2.a(androidx.compose.foundation.a_2.g(1.0f, borderModifier, borderBrush, g0.h_2.a(cornerRadius)), composer, 0)
            val innerFill = androidx.compose.foundation.layout.e_2.e(companion)
            j6.d_2.e1(11.0f, composer, 6)
            val innerModifier = androidx.compose.foundation.layout.a_2.r(innerFill, 11.0f)
            val innerBrush = r6.g_2.v(gradientColors, 0.0f, 0.0f, 14)
            j6.d_2.e1(1.0f, composer, 6)
            j6.d_2.e1(6.0f, composer, 6)
            a0.p_2.a(androidx.compose.foundation.a_2.g(1.0f, innerModifier, innerBrush, g0.h_2.a(6.0f)), composer, 0)
            val centerFill = androidx.compose.foundation.layout.e_2.e(companion)
            j6.d_2.e1(12.0f, composer, 6)
            a0.p_2.a(
                androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.r(centerFill, 12.0f), e1.u_2.e, g0.h_2.a),
                composer,
                0,
            )
            val alignedModifier = boxScope.a(companion)
            j6.d_2.e1(2.0f, composer, 6)
            j6.d_2.e1(-6.0f, composer, 6)
            val iconModifier = androidx.compose.foundation.layout.a_2.o(alignedModifier, 2.0f, -6.0f)
            val iconMeasurePolicy = d0_2.u(composer, 733328855, o6.a_2.V, false, composer, -1323940314)
            val iconKeyHash = composer.P
            val iconLocalMap = composer.o()
            val iconSkippable = androidx.compose.ui.layout.a_2.i(iconModifier)
            if (!validApplier) {
                bz.c_2.d0()
            }
            composer.W()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.i0()
            }
            ez.d_2.o2(composer, iconMeasurePolicy, setMeasurePolicy)
            ez.d_2.o2(composer, iconLocalMap, setLocalMap)
            if (composer.O || composer.J() != iconKeyHash) {
                ComposeHelpers.setCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash)
            }
            l1_2.t(0, iconSkippable, i2_2(composer), composer, 2058660585, 1438728231)
            // The four layered boxes are always drawn; the icon is added only when selected is
            // true.
            if (selected) {
                androidx.compose.foundation.a_2.b(h40.g0_2.D0(2131231110, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
            }
            // One call per nested box opened above: first the icon box, then the outer box.
            ComposeHelpers.endGroups(composer, false, false, true, false)
            ComposeHelpers.endGroups(composer, false, false, true, false)
            composer.s(false)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = { nextComposer: m0.k_2, _: Int ->
                selectionIndicator(actualModifier, selected, nextComposer, changed or 1, defaults)
            }
        }
    }

    @JvmStatic
    fun toAccessibilitySpannableString(
        annotatedString: z1.e_2,
        density: l2.b_2,
        fontFamilyResolver: e2.r_2,
        urlSpanCache: h2.k_2,
    ): SpannableString {
        val text = annotatedString.s
        val string = SpannableString(text)
        val spanStyles = annotatedString.G
        if (spanStyles != null) {
            val size = spanStyles.size
            for (index in 0 until size) {
                val range = spanStyles[index]
                val style = range.a
                val start = range.b
                val end = range.c
                val spanStyle = z1.y_2.a(style, null, 65503)
                u6.b_2.t0(string, spanStyle.c(), start, end)
                u6.b_2.v0(string, spanStyle.b, density, start, end)
                val fontStyle = spanStyle.d
                var fontWeight = spanStyle.c
                if (fontWeight != null || fontStyle != null) {
                    // If only a font style is given, weight falls back to e2.d0_2.K. An
                    // italic-only range then still gets a StyleSpan, and its bold test runs
                    // against that default.
                    if (fontWeight == null) {
                        fontWeight = e2.d0_2.K
                    }
                    val styleValue = if (fontStyle != null) fontStyle.a else 0
                    val isBold = fontWeight.a(e2.d0_2.I) >= 0
                    val isItalic = styleValue == 1
                    // These are the Typeface style constants: 0 normal, 1 bold, 2 italic, 3
                    // bold italic. A weight at or above e2.d0_2.I counts as bold; style value
                    // 1 counts as italic.
                    val typefaceStyle = if (isItalic && isBold) 3 else if (isBold) 1 else if (isItalic) 2 else 0
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                    // edge of the range does not take on this style. Every span in this method
                    // uses it.
                    string.setSpan(StyleSpan(typefaceStyle), start, end, 33)
                }
                val fontFamily = spanStyle.f
                // The typeface span is only added from API 28 up. Below that a range keeps its
                // bold or italic StyleSpan but loses its font family.
                if (fontFamily != null && Build.VERSION.SDK_INT >= 28) {
                    val synthesis = spanStyle.e
                    // An unset synthesis is passed as 1. The family is always resolved at
                    // weight K and style 0, since weight and style are already carried by the
                    // StyleSpan.
                    val synthesisValue = if (synthesis != null) synthesis.a else 1
                    val normalWeight = e2.d0_2.K
                    val value = (fontFamilyResolver as e2.t).b(fontFamily, normalWeight, 0, synthesisValue).value
                    val typeface = value as Typeface
                    string.setSpan(h2.e_2.a.a(typeface), start, end, 33)
                }
                val decoration = spanStyle.m
                if (decoration != null) {
                    val mask = decoration.a
                    // Each decoration is a bit mask tested on its own, so a mask holding both
                    // bit 1 and bit 2 gets an underline and a strikethrough on the same range.
                    if ((mask or 1) == mask) {
                        string.setSpan(UnderlineSpan(), start, end, 33)
                    }
                    if ((mask or 2) == mask) {
                        string.setSpan(StrikethroughSpan(), start, end, 33)
                    }
                }
                val geometricTransform = spanStyle.j
                if (geometricTransform != null) {
                    val scaleX = geometricTransform.a
                    string.setSpan(ScaleXSpan(scaleX), start, end, 33)
                }
                val localeList = spanStyle.k
                if (localeList != null) {
                    string.setSpan(i2.a_2.a.a(localeList), start, end, 33)
                }
                val unspecified = e1.u_2.j
                val background = spanStyle.l
                // A background equal to the unspecified colour adds no span. Any other colour
                // is turned into an ARGB int first.
                if (background != unspecified) {
                    val argb = androidx.compose.ui.graphics.a_2.x(background)
                    string.setSpan(BackgroundColorSpan(argb), start, end, 33)
                }
            }
        }
        val ttsRanges = annotatedString.c(annotatedString.length)
        val ttsSize = ttsRanges.size
        for (index in 0 until ttsSize) {
            val range = ttsRanges[index]
            val annotation = range.a
            val verbatim = when (annotation) {
                is z1.i0_2 -> annotation.a
            }
            string.setSpan(TtsSpan.VerbatimBuilder(verbatim).build(), range.b, range.c, 33)
        }
        val length = annotatedString.length
        val annotations = annotatedString.I
        val urlRanges: List<z1.d_2<*>>
        if (annotations != null) {
            val filtered = ArrayList<z1.d_2<*>>(annotations.size)
            urlRanges = filtered
            val annotationCount = annotations.size
            for (index in 0 until annotationCount) {
                val item = annotations[index]
                // Only URL annotations whose range overlaps 0..length are kept. Ranges lying
                // wholly outside the text are dropped before any span is set.
                if (item.a is z1.h0_2 && z1.f_2.d(0, length, item.b, item.c)) {
                    filtered.add(item)
                }
            }
        } else {
            urlRanges = emptyList()
        }
        val urlCount = urlRanges.size
        for (index in 0 until urlCount) {
            val range = urlRanges[index]
            val urlAnnotation = range.a as z1.h0_2
            val spans = urlSpanCache.a
            // The cache keeps one URLSpan per annotation across calls. Converting the same
            // text again attaches the same span object instead of a new one.
            var span = spans[urlAnnotation]
            if (span == null) {
                val url = urlAnnotation.a
                span = URLSpan(url)
                spans[urlAnnotation] = span
            }
            string.setSpan(span, range.b, range.c, 33)
        }
        return string
    }

    @JvmStatic
    fun imageContent(
        modifier: y0.l_2,
        painter: h1.b_2,
        contentDescription: String?,
        alignment: y0.c_2,
        contentScale: r1.i_2,
        alpha: Float,
        colorFilter: e1.v_2?,
        k_: m0.k_2,
        changed: Int,
    ) {
        val composer = k_ as m0.o_2
        composer.U(10290533)
        // Semantics carrying the description are added only when contentDescription is
        // non-null. Otherwise the modifier is used as given.
        val contentModifier = androidx.compose.ui.draw.a_2.c(
            if (contentDescription != null) x1.l_2.a(modifier, false, f1_2(contentDescription, 5)) else modifier,
        ).k(n5.s_2(painter, alignment, contentScale, alpha, colorFilter))
        val measurePolicy = d1_2.h
        composer.T(544976794)
        val compositeKeyHash = composer.P
        val materialized = ja.a_2.Y(composer, contentModifier)
        val localMap = composer.o()
        val constructor = t1.f_2.b
        composer.T(1405779621)
        if (composer.a !is m0.d_2) {
            bz.c_2.d0()
        }
        composer.W()
        if (composer.O) {
            composer.n(c1_2(constructor, 9))
        } else {
            composer.i0()
        }
        ez.d_2.o2(composer, measurePolicy, t1.f_2.e)
        ez.d_2.o2(composer, localMap, t1.f_2.d)
        ez.d_2.o2(composer, materialized, t1.f_2.c)
        val setKeyHash = t1.f_2.f
        if (composer.O || composer.J() != compositeKeyHash) {
            ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        composer.s(true)
        composer.s(false)
        composer.s(false)
        val scope = composer.u()
        if (scope != null) {
            scope.d = n5.b_2(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, changed)
        }
    }

    @JvmStatic
    fun getAnimationResource(attr: Int, context: Context): Int {
        // If the attribute is not defined on Animation_Activity, the result is -1.
        val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        val resourceId = array.getResourceId(0, -1)
        // The array is recycled before returning, so nothing may read from it after this line.
        array.recycle()
        return resourceId
    }

    // Members that stood in AppUtils.3.kt.

    // Lowest android.util.Log priority that still gets written.

    @Composable
    fun ScreenContent(
        modifier: Modifier,
        viewModel: SceneViewModel
    ) {
        val isLoading = viewModel.isLoading

        PlayerComposeView(
            contentHolder = viewModel.contentHolder,
            modifier = modifier
                .fillMaxSize()
                .applyRequiredBlur(isLoading)
        )
        // Gets the same modifier and blur as the player. Emitted second, it draws above the player
        // when the caller's parent stacks its children.
        RiveDialogueScreen(
            modifier = modifier
                .fillMaxSize()
                .applyRequiredBlur(isLoading),
            screenStateHolder = viewModel.screenStateHolder
        )
    }

    /**
     * Only 3, 2 and 1 map to graded results; 0, negatives and anything above 3 all become
     * UNCOMPLETED.
     */
    fun Int.getTrueAlignment() = when (this) {
        3 -> Assessment.EXCELLENT
        2 -> Assessment.SATISFACTORILY
        1 -> Assessment.UNSATISFACTORILY
        else -> Assessment.UNCOMPLETED
    }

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
     * With the default logLevel of Log.ASSERT (7), VERBOSE (2) and WARN (5) are both below it, so
     * these helpers write nothing until logLevel is lowered.
     */
    fun logVerbose(tag: String, message: String) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, message)
        }
    }

    fun logWarning(tag: String, message: String) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message)
        }
    }

    fun logWarning(tag: String, message: String, error: Throwable) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message, error)
        }
    }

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
        // alignmentWidth feeds the line height and textAlign is the onTextLayout callback; neither
        // sets horizontal alignment.
        StyledText(
            text = buildAnnotatedString {
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    // The whole text is tagged as "audio" with itself as the annotation.
                    pushStringAnnotation(tag = "audio", annotation = text)
                    append(text)
                    // pop() ends only the "audio" annotation, so it covers exactly the appended
                    // text; the underline is closed by withStyle. Empty text gives an empty
                    // annotation range.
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

    @Composable
    fun TitleBlock(
        modifier: Modifier, tittle: String
    ) = Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The text is centred inside the padded area, so with 76dp start and 54dp end padding its
        // centre sits (76 - 54) / 2 = 11dp right of the box centre.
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

    @Composable
    fun DialogueScreen(
        viewModel: SceneModeState
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = when (viewModel.modeState.value) {
                EVALUATION -> Alignment.CenterStart
                INSTRUCTION -> Alignment.Center
                else -> Alignment.CenterEnd
            },
        ) {
            Box(
                modifier = Modifier.padding(
                    start = when (viewModel.modeState.value) {
                        EVALUATION -> 30
                        INSTRUCTION -> 44
                        else -> 2
                    }.dp
                )
            ) {
                TutorialMessage(
                    contents = viewModel.localization(
                        when (viewModel.modeState.value) {
                            INSTRUCTION -> LocalizationKey.practice_tutorial_msg
                            EVALUATION -> LocalizationKey.theory_tutorial_msg
                            else -> LocalizationKey.dialogue_tutorial_msg
                        }
                    ),
                    timeSwitch = when (viewModel.modeState.value) {
                        INSTRUCTION -> .55f
                        EVALUATION -> .25f
                        else -> .9f
                    },
                    delaySwitch = .2f,
                    delayInitial = .15f
                )
            }
        }
    }

    @Composable
    fun StatusItem(
        status: Status, selected: Boolean, showName: Boolean, onClick: () -> Unit
    ) = Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.clickable { onClick() }
    ) {
        // alpha(0f) hides the checkbox but keeps its space, so rows with and without names stay
        // aligned, and the Row click still reaches it.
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

            // An unselected check stays 34dp wide but invisible, so the box keeps the same size
            // when selection toggles. At 34dp it overhangs the 28dp frame.
            DrawableImage(
                if (!selected) Modifier.size(34.dp).alpha(0f) else Modifier.size(34.dp),
                R.drawable.ic_check
            )
        }

        Box(
            modifier = Modifier
            .fillMaxWidth()
            .background(
                if (showName) parseHexColor(status.theme?.color)
                else
                    Color(0xFF858484), RoundedCornerShape(20.dp)
            ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier.padding(12.dp, 4.dp),
                text = status.title?.text ?: "",
                color = Color.White,
                fontSize = 20f.sptf,
                fontFamily = LabelFontFamily
            )
        }
    }
}
