package app.support.interop

import android.content.Context
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.r2_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.rive.runtime.kotlin.core.Fit
import audio.SoundPreloader
import badge.BadgeViewModel
import com.prinolix.ed.R
import dialogue.DialogueContent
import dialogue.DialogueFrameViewModel
import dialogue.DialogueText
import dialogue.DialogueViewModel
import dialogue.NarrationViewModel
import effects.AdvancedShadowDrawer
import effects.BubbleShape
import effects.FadingEdgeDrawer
import effects.LayerTransforms
import feedback.FeedbackContent
import feedback.FeedbackViewModel
import g20.a1_2
import g20.i0_2
import g20.m0_2
import g20.p0_2
import g20.q0_2
import hologram.HologramViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o20.j0_2
import o20.l0_2
import scene.SceneViewModel
import scenemodel.ComboEffect
import scenemodel.CountdownContent
import alert2.ImageContent
import scenemodel.ImageEffect
import scenemodel.LoadingEffect
import scenemodel.RewardContent
import alert2.TextContent
import scenemodel.WordContent
import theme.AppColors
import app.theme.AppFonts
import theme.AppTheme
import theme.ButtonStyle
import theme.TextColors
import theme.isTablet
import theme.isWideScreen
import theme.responsiveDp
import theme.responsiveSp
import v30.c0_2
import v30.z_2
import video.VideoControlsViewModel
import widgets.AnimatedCounter
import widgets.AnswerLabel
import widgets.BadgeLabel
import widgets.CharacterAvatar
import widgets.CharacterFrame
import widgets.CloseButton
import widgets.CountdownTimer
import widgets.GameButton
import widgets.HologramContainer
import widgets.ImageMessage
import widgets.LoadingOverlay
import widgets.RawRiveResource
import widgets.RiveAnimationView
import widgets.SpeakerBubble
import widgets.TextMessage
import widgets.WordMessage
import widgets.noRippleClickable
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ComposeSupport : r2_2 {
    companion object {
        @Volatile @JvmField var dynamiteClassLoader: ClassLoader? = null

        @Volatile @JvmField var loaderThread: Thread? = null

        @JvmField var cachedInstance: g5.i_2? = null

        @JvmField val defaultConfig = o1.a_2(1008)

        @JvmField val defaultNode = z1.v_2(null, z1.t())

        @JvmField val emptyLongMap = u0.f_2(0, LongArray(0), arrayOfNulls<Any>(0))

        fun createJob(): CompletableJob = Job()

        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? = dynamiteClassLoader ?: loadDynamiteClassLoader().also { dynamiteClassLoader = it }

        @Synchronized
        fun loadDynamiteClassLoader(): ClassLoader? {
            // A null thread, from a failed enumeration, is not stored, so a later call retries.
            val thread = loaderThread ?: findOrCreateDynamiteThread().also { loaderThread = it } ?: return null
            synchronized(thread) {
                return try {
                    // The value handed out is the loader thread's context class loader. It stays
                    // null until it is set on that thread.
                    thread.contextClassLoader
                } catch (error: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + error.message)
                    null
                }
            }
        }

        @Synchronized
        fun findOrCreateDynamiteThread(): Thread? {
            val mainGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            // Locks Void's class object rather than this companion. That lock is shared by all
            // code in the process, so two callers cannot both create the thread.
            synchronized(Void::class.java) {
                var thread: Thread? = null
                try {
                    val groups = arrayOfNulls<ThreadGroup>(mainGroup.activeGroupCount())
                    mainGroup.enumerate(groups)
                    // Reuses an existing "dynamiteLoader" group under the main thread's group, and
                    // an existing thread of the expected name inside it. Repeated calls therefore
                    // find the same thread instead of creating another.
                    val loaderGroup = groups.firstOrNull { "dynamiteLoader" == it!!.name } ?: ThreadGroup(mainGroup, "dynamiteLoader")
                    val activeCount = loaderGroup.activeCount()
                    val threads = arrayOfNulls<Thread>(activeCount)
                    loaderGroup.enumerate(threads)
                    thread = threads.firstOrNull { "GmsDynamite" == it!!.name }
                    if (thread == null) {
                        // The loader thread is created without a context class loader and started right away.
                        thread = DynamiteLoaderThread(loaderGroup)
                        thread.contextClassLoader = null
                        thread.start()
                    }
                } catch (error: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + error.message)
                }
                return thread
            }
        }

        fun clampSize(size: Int, max: Int): Int {
            require(max <= 1073741823) { formatMessage("min (%s) must be less than or equal to max (%s)", max, 1073741823) }
            return minOf(maxOf(size, max), 1073741823)
        }

        fun clampToInt(value: Long): Int {
            return when {
                // Saturates instead of wrapping. 3_000_000_000 gives Int.MAX_VALUE, where toInt
                // would give a negative value.
                value > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
                value < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
                else -> value.toInt()
            }
        }

        fun checkedToInt(value: Long): Int {
            // Round-trip check. 2_147_483_648 becomes -2_147_483_648 as an Int, which does not
            // equal the input, so it is rejected.
            val intValue = value.toInt()
            require(intValue.toLong() == value) { "Out of range: $value" }
            return intValue
        }

        fun checkNotNullElements(count: Int, items: Array<Any?>) {
            // Only the first count entries are checked. Later entries may be null.
            repeat(count) { index ->
                if (items[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        fun toIntArray(collection: Collection<*>): IntArray {
            // zb.a_2 exposes its backing array s. Only elements from G (inclusive) to H
            // (exclusive) are copied.
            if (collection is zb.a_2) {
                return Arrays.copyOfRange(collection.s, collection.G, collection.H)
            }
            val array = collection.toTypedArray()
            // Other elements must be Numbers. A null or non-number element throws.
            return IntArray(array.size) { index ->
                (array[index] as Number).toInt()
            }
        }

        fun asciiToLowerCase(value: String): String {
            // Only ASCII letters change, so the result does not depend on the default locale.
            // Other characters, including non-ASCII letters, are kept. When nothing needs to
            // change, the same string is returned.
            return if (value.any { it in 'A'..'Z' }) {
                value.map { character ->
                    if (character in 'A'..'Z') character + 32 else character
                }.joinToString(separator = "")
            } else {
                value
            }
        }

        fun asciiToUpperCase(value: String): String {
            return if (value.any { it in 'a'..'z' }) {
                value.map { character ->
                    if (character in 'a'..'z') character - 32 else character
                }.joinToString(separator = "")
            } else {
                value
            }
        }

        fun formatMessage(template: String, vararg args: Any?): String {
            val values = arrayOfNulls<Any>(args.size)
            for (index in args.indices) {
                val arg = args[index]
                // Arguments are converted before formatting, so a throwing toString is reported
                // inline instead of failing the whole message.
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Uses the identity hash so the fallback text never calls into the
                        // throwing object again.
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        logger.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Sized for the template plus about 16 characters per argument, to limit regrowth.
            val output = StringBuilder(template.length + (values.size * 16))
            var templateStart = 0
            var argIndex = 0
            while (argIndex < values.size) {
                // Only "%s" is recognised. Other specifiers are copied literally.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                output.append(template, templateStart, placeholderStart)
                output.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            output.append(template, templateStart, template.length)
            // Arguments left over after the last placeholder are appended in brackets. Example: "a
            // %s b" with 1 and 2 gives "a 1 b [2]". "%s %s" with only 1 gives "1 %s".
            if (argIndex < values.size) {
                output.append(" [")
                output.append(values[argIndex])
                var index = argIndex + 1
                while (index < values.size) {
                    output.append(", ")
                    output.append(values[index])
                    index++
                }
                output.append(']')
            }
            return output.toString()
        }

        fun createCornerTreatment(cornerFamily: Int): q6.g_2 {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return rb.j_2()
                }
                return rb.d_2()
            }
            return rb.j_2()
        }

        fun createDefaultEdgeTreatment(): rb.e_2 = rb.e_2(0)

        fun getMethodSignature(method: Method): String {
            val parameters = method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")", transform = hz.g_2.T)
            return method.name + parameters + m20.c_2.b(method.returnType)
        }

        fun resolveThemeAttribute(attributeResId: Int, context: Context): TypedValue? {
            val typedValue = TypedValue()
            // resolveRefs = true follows references to the final value. Null means the theme does
            // not define the attribute.
            return typedValue.takeIf { context.theme.resolveAttribute(attributeResId, it, true) }
        }

        fun requireThemeAttribute(attributeResId: Int, context: Context, purpose: String): TypedValue {
            // The message, including the resource name lookup, is built only on failure.
            return requireNotNull(resolveThemeAttribute(attributeResId, context)) {
                val attributeName = context.resources.getResourceName(attributeResId)
                String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", purpose, attributeName)
            }
        }

        fun unionOf(first: Collection<Any?>?, second: Collection<Any?>): Collection<Any?>? {
            // An empty second returns first unchanged, which may be null.
            if (second.isEmpty()) return first
            if (first == null) return second
            // A LinkedHashSet first is modified in place and returned, so the caller's set
            // changes. Any other collection is copied. Duplicates collapse, and first's order
            // comes first.
            if (first is LinkedHashSet<*>) {
                @Suppress("UNCHECKED_CAST")
                (first as LinkedHashSet<Any?>).addAll(second)
                return first
            }
            return LinkedHashSet(first).also { it.addAll(second) }
        }

        fun setParentAbsoluteElevation(view: View, drawable: rb.h_2) {
            val elevationOverlay = drawable.s.b
            // Applies only when the overlay exists and its a flag is set.
            if (elevationOverlay != null && elevationOverlay.a) {
                var absoluteElevation = 0.0f
                var parent: ViewParent? = view.parent
                // Sums k3.m0_2.i over every View ancestor. It stops at the first parent that is
                // not a View, such as the view root.
                while (parent is View) {
                    absoluteElevation += k3.m0_2.i(parent)
                    parent = parent.parent
                }
                val state = drawable.s
                // Stores the sum and calls drawable.m only when the sum changed, so an unchanged
                // hierarchy causes no extra work.
                if (state.m != absoluteElevation) {
                    state.m = absoluteElevation
                    drawable.m()
                }
            }
        }

        fun asyncWith(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Any?,
        ): Deferred<Any?> = scope.async(context, block = block)

        fun launchWith(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit,
        ): Job = scope.launch(context, start, block)

        suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            withContext(context, block)

        fun ensureJobActive(coroutineContext: CoroutineContext) {
            // With no Job in the context, nothing is checked.
            val job = coroutineContext[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        fun isActive(coroutineContext: CoroutineContext): Boolean {
            // A context without a Job counts as active.
            return coroutineContext[Job]?.isActive ?: true
        }

        fun requireJob(coroutineContext: CoroutineContext): Job {
            return coroutineContext[Job] ?: error("Current context doesn't contain Job in it: $coroutineContext")
        }

        fun cancelAllJobs(job: Job) {
            // Cancels only the children. The job itself keeps running.
            job.children.forEach { it.cancel(null) }
        }

        fun handleCoroutineException(
            coroutineContext: CoroutineContext,
            throwable: Throwable,
        ) {
            try {
                // A handler in the context takes over completely. The global path runs only when
                // there is no such handler or it throws.
                coroutineContext[CoroutineExceptionHandler]?.let {
                    it.handleException(coroutineContext, throwable)
                    return
                }
            } catch (handlerException: Throwable) {
                // If the handler rethrew the same exception, it is passed on as is, because
                // addSuppressed on itself would throw IllegalArgumentException.
                val cause = if (throwable === handlerException) {
                    throwable
                } else {
                    RuntimeException("Exception while trying to handle coroutine exception", handlerException).also {
                        it.addSuppressed(throwable)
                    }
                }
                handleUncaughtException(coroutineContext, cause)
                return
            }

            handleUncaughtException(coroutineContext, throwable)
        }

        fun handleUncaughtException(coroutineContext: CoroutineContext, throwable: Throwable) {
            @Suppress("UNCHECKED_CAST")
            for (handler in m40.f_2.a as Collection<CoroutineExceptionHandler>) {
                try {
                    handler.handleException(coroutineContext, throwable)
                } catch (handlerException: Throwable) {
                    val cause = if (throwable === handlerException) {
                        throwable
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", handlerException).also {
                            it.addSuppressed(throwable)
                        }
                    }
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, cause)
                }
            }
            // The object from m40.g_2 is attached as suppressed. A failure to attach it is ignored
            // so that reporting still happens.
            try {
                throwable.addSuppressed(m40.g_2(coroutineContext))
            } catch (_: Throwable) {
            }
            val currentThread = Thread.currentThread()
            // The original throwable always ends at the current thread's uncaught exception
            // handler, after the global handlers.
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
        }

        fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
            // Blocks the calling thread until block completes.
            return kotlinx.coroutines.runBlocking(block = block)
        }

        fun runBlockingCoroutine(coroutineContext: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
            return kotlinx.coroutines.runBlocking(coroutineContext, block)
        }

        fun addRequestCapped(counter: AtomicLong, request: Long) {
            // CAS loop. Long.MAX_VALUE means unbounded and is never changed. A sum that overflows
            // to a negative value is capped at Long.MAX_VALUE. Example: 5 plus Long.MAX_VALUE
            // wraps negative, so the counter becomes Long.MAX_VALUE.
            while (true) {
                val current = counter.get()
                if (current == Long.MAX_VALUE) return
                val updated = current + request
                if (counter.compareAndSet(current, if (updated >= 0L) updated else Long.MAX_VALUE)) return
            }
        }

        fun addRequestedCount(counter: AtomicLong, count: Long) {
            while (true) {
                val requested = counter.get()
                if (requested == Long.MAX_VALUE) return
                // Producing more than was requested is reported to w6.i_2.E1, and the counter is
                // clamped to 0. Example: requested 3 and count 5 give -2, which is reported and
                // stored as 0.
                var remaining = requested - count
                if (remaining < 0L) {
                    w6.i_2.E1(IllegalStateException("More produced than requested: $remaining"))
                    remaining = 0L
                }
                if (counter.compareAndSet(requested, remaining)) return
            }
        }

        fun Modifier.applyAdvancedShadow(
            color: Color = Color.Black,
            alpha: Float = 0f,
            cornersRadius: Dp = 0.dp,
            shadowBlurRadius: Dp = 0.dp,
            offsetY: Dp = 0.dp,
            offsetX: Dp = 0.dp,
        ): Modifier = drawBehind(AdvancedShadowDrawer(color, alpha, shadowBlurRadius, offsetX, offsetY, cornersRadius))

        fun applyVerticalFadingEdge(
            modifier: Modifier,
            state: Any,
            topFadeHeight: Float,
            bottomFadeHeight: Float,
        ): Modifier = modifier.graphicsLayer(LayerTransforms.offscreen)
            .drawWithContent(FadingEdgeDrawer(topFadeHeight, bottomFadeHeight, state))

        fun drawFadingEdges(scope: ContentDrawScope, colors: List<Color>, topFadeHeight: Float, bottomFadeHeight: Float) {
            // Content is drawn first. Each DstIn rect then keeps it only in proportion to the
            // gradient's alpha at that point.
            scope.drawContent()
            scope.drawRect(
                brush = Brush.verticalGradient(colors, 0.0f, topFadeHeight),
                size = Size(scope.size.width, topFadeHeight),
                blendMode = BlendMode.DstIn,
            )
            val bottomEnd = scope.size.height - bottomFadeHeight
            // This gradient runs from the bottom edge upward, so the same colors list fades the
            // bottom mirrored. Without a size, drawRect fills from topLeft to the bottom-right
            // corner. Example: height 500 and bottomFadeHeight 40 mask 460 to 500.
            scope.drawRect(
                brush = Brush.verticalGradient(colors, scope.size.height, bottomEnd),
                topLeft = Offset(0.0f, scope.size.height - bottomFadeHeight),
                blendMode = BlendMode.DstIn,
            )
        }

        fun applyRequiredBlur(modifier: Modifier, requiredBlur: MutableState<Dp>): Modifier = modifier.composed {
            // Each change of requiredBlur animates over 1500 ms after a 1000 ms delay. composed
            // keeps the animation state separate for each element that uses the modifier.
            val blurRadius by animateDpAsState(requiredBlur.value, tween(durationMillis = 1500, delayMillis = 1000))
            blur(blurRadius)
        }

        @Composable
        fun renderSceneOverlay(modifier: Modifier, viewModel: SceneViewModel) {
            // Null and unknown effects draw nothing.
            when (val effect = viewModel.uiState.effect) {
                null -> Unit
                is ImageEffect -> Image(painter = painterResource(effect.drawableRes), contentDescription = "")
                LoadingEffect -> LoadingOverlay(viewModel.loadingState, Modifier)
                is ComboEffect -> RiveAnimationView(
                    modifier = modifier.height(responsiveDp(300.0f)),
                    stateMachineName = "combo",
                    resource = RawRiveResource(R.raw.alerts),
                    fit = Fit.FIT_HEIGHT,
                )
                else -> Unit
            }
        }

        @Composable
        fun renderCounterCard(dotCount: Int, modifier: Modifier) {
            val alpha = remember { Animatable(1.0f) }
            val counterVisible = remember { mutableStateOf(true) }
            Row(
                modifier = modifier.alpha(alpha.value),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.background(AppColors.highlight.copy(alpha = 0.5f), RoundedCornerShape(3))) {
                    AnimatedCounter(
                        Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                        dotCount,
                        2000L,
                        responsiveSp(20.0f),
                        Color.White,
                        AppFonts.display,
                        counterVisible,
                    )
                }
                Image(painter = painterResource(2131231115), contentDescription = null, modifier = Modifier.size(42.dp))
            }
            // Each new dotCount makes the counter visible again and restores full alpha at once.
            LaunchedEffect(dotCount) {
                counterVisible.value = true
                alpha.snapTo(1.0f)
            }
        }

        @Composable
        fun playRequiredSounds(requiredSounds: List<Any?>) {
            val context = LocalContext.current
            // Keys are Unit. Preload runs once on entering composition and release runs on
            // leaving, both with the list captured first. A different list on recomposition is not
            // picked up.
            LaunchedEffect(Unit) {
                SoundPreloader.preload(context, requiredSounds)
            }
            DisposableEffect(Unit) {
                onDispose { SoundPreloader.release(requiredSounds) }
            }
        }

        @Composable
        fun renderSceneLayout(viewModel: SceneViewModel) {
            Column {
                // Equal weights split the height evenly between the top and bottom sections.
                renderTopSection(Modifier.weight(1.0f), viewModel)
                renderBottomSection(Modifier.weight(1.0f), viewModel)
            }
        }

        @Composable
        fun renderBottomSection(modifier: Modifier, viewModel: SceneViewModel) {
            Box(modifier, contentAlignment = Alignment.BottomCenter) {
                renderSceneOverlay(Modifier.align(Alignment.TopCenter), viewModel)
                renderAnswerButtons(Modifier.align(Alignment.BottomCenter), viewModel)
            }
        }

        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun renderAnswerButtons(modifier: Modifier, viewModel: SceneViewModel) {
            val density = LocalDensity.current
            val buttonsVisible = remember { mutableStateOf(false) }
            val firstButtonHeight = remember { mutableFloatStateOf(0.0f) }
            val secondButtonHeight = remember { mutableFloatStateOf(0.0f) }
            val buttonSize = remember { mutableStateOf(IntSize(0, 0)) }
            // Children are laid out and measured but not drawn until buttonsVisible is set, so the
            // height sync below never shows on screen.
            Box(
                modifier = modifier.fillMaxWidth().navigationBarsPadding()
                    .padding(bottom = responsiveDp(5.0f))
                    .drawWithContent { if (buttonsVisible.value) drawContent() },
                contentAlignment = Alignment.Center,
            ) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(responsiveDp(12.0f))) {
                    val uiState = viewModel.uiState
                    val firstAnswer = uiState.firstAnswer
                    if (firstAnswer != null) {
                        GameButton(
                            modifier = Modifier.padding(vertical = responsiveDp(5.0f))
                                .onGloballyPositioned { coordinates ->
                                    firstButtonHeight.floatValue = with(density) { coordinates.size.height.toDp().value }
                                },
                            style = ButtonStyle.Secondary,
                            onClick = { viewModel.onFirstAnswerClick() },
                            enabled = viewModel.buttonsEnabled.value,
                            content = { AnswerLabel(firstAnswer, buttonSize) },
                        )
                    }
                    GameButton(
                        modifier = Modifier.padding(vertical = responsiveDp(5.0f))
                            .onGloballyPositioned { coordinates ->
                                secondButtonHeight.floatValue = with(density) { coordinates.size.height.toDp().value }
                            },
                        style = ButtonStyle.Secondary,
                        onClick = { viewModel.onSecondAnswerClick() },
                        enabled = viewModel.buttonsEnabled.value,
                        content = { AnswerLabel(uiState.secondAnswer, buttonSize) },
                    )
                }
            }
            // Keyed on density, so it runs once per density. The taller height is applied to both
            // labels so they match, and then the buttons are shown. Example: 40 and 48 dp at
            // density 2 give a height of 96 px, with width left at 0.
            LaunchedEffect(density) {
                val height = maxOf(firstButtonHeight.floatValue, secondButtonHeight.floatValue)
                buttonSize.value = IntSize(0, with(density) { height.dp.roundToPx() })
                buttonsVisible.value = true
            }
        }

        @Composable
        fun renderMessageContent(content: bz.c_2) {
            when (content) {
                is CountdownContent -> CountdownTimer(content.seconds * 1000L)
                is ImageContent -> ImageMessage(content.imageRes)
                is TextContent -> TextMessage(content.text, content.iconRes)
                is RewardContent -> renderRewardRow(content.points, content.text)
                is WordContent -> WordMessage(content.word)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @Composable
        fun renderTopSection(modifier: Modifier, viewModel: SceneViewModel) {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(-responsiveDp(54.0f), Alignment.Bottom),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val uiState = viewModel.uiState
                val backgroundRes = uiState.backgroundRes
                if (backgroundRes != null) {
                    Image(painter = painterResource(backgroundRes), contentDescription = "", modifier = Modifier.aspectRatio(1.0f))
                }
                Box {
                    renderCharacter(viewModel)
                    val onClose = uiState.onClose
                    if (onClose != null) {
                        CloseButton(Modifier.align(Alignment.TopEnd), onClick = { onClose() })
                    }
                }
            }
        }

        @Composable
        fun renderRewardRow(value: Int, text: String) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.background(AppColors.highlight.copy(alpha = 0.5f), RoundedCornerShape(3))) {
                    Text(
                        text = "+$value",
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = responsiveSp(20.0f),
                        fontFamily = AppFonts.display,
                    )
                }
                Text(
                    text = text,
                    color = TextColors.primary,
                    fontSize = responsiveSp(20.0f),
                    fontFamily = AppFonts.title,
                )
            }
        }

        @Composable
        fun renderHologram(hologramViewModel: HologramViewModel, viewModel: DialogueViewModel, modifier: Modifier) {
            Box(modifier) {
                HologramContainer(
                    modifier = Modifier.padding(1.dp),
                    viewModel = hologramViewModel,
                    content = { DialogueContent(viewModel) },
                )
            }
        }

        @Composable
        fun renderCharacterPanel(viewModel: DialogueFrameViewModel) {
            val isTablet = isTablet(LocalContext.current)
            var modifier = Modifier.fillMaxSize()
            // On wide screens the panel width is set to 410 dp.
            if (isWideScreen()) {
                modifier = modifier.width(410.dp)
            }
            Column(
                modifier = modifier.noRippleClickable { viewModel.onScreenClick() },
                verticalArrangement = Arrangement.Center,
            ) {
                // The spacer and the frame column share the height equally, so the frame takes the
                // lower half. Without a frame, the spacer fills everything.
                Spacer(Modifier.weight(1.0f))
                val frame = viewModel.frame
                if (frame != null) {
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1.0f),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The bubble title is empty when there are no characters.
                        val name = frame.characters?.firstOrNull()?.name
                        SpeakerBubble(title = name ?: "", isTablet = isTablet, content = { DialogueText(frame) })
                    }
                }
            }
        }

        @Composable
        fun renderScaffold(modifier: Modifier, contentModifier: Modifier = Modifier, content: (@Composable () -> Unit)? = null) {
            Box(modifier) {
                Box(contentModifier.fillMaxWidth().composed { statusBarsPadding() }) {
                    // With no content, an empty box is drawn.
                    content?.invoke()
                }
            }
        }

        @Composable
        fun renderFeedback(modifier: Modifier, viewModel: FeedbackViewModel) {
            AppTheme {
                FeedbackContent(modifier, viewModel)
            }
            // onShown runs once per viewModel instance, not on every recomposition.
            LaunchedEffect(viewModel) {
                viewModel.onShown()
            }
        }

        @Composable
        fun renderCharacter(viewModel: SceneViewModel) {
            Box {
                // Keeps the outer BoxScope so the avatar aligns against the outer Box from inside
                // CharacterFrame's content.
                val boxScope = this
                CharacterFrame(Modifier.width(responsiveDp(300.0f))) {
                    with(boxScope) {
                        CharacterAvatar(viewModel, Modifier.align(Alignment.BottomCenter))
                    }
                }
            }
        }

        @Composable
        fun renderSpeechBubble(
            modifier: Modifier = Modifier,
            text: String,
            tailPosition: Float,
            tailWidth: Float,
            tailHeight: Float,
            flipped: Boolean = false,
        ) {
            // The shape is built from the same three values for background and border, so their
            // outlines coincide. flipped is applied to the whole bubble, and flippedText to the
            // text inside it.
            val background = (if (flipped) modifier.graphicsLayer(LayerTransforms.flipped) else modifier)
                .background(Color.White, BubbleShape(tailWidth, tailHeight, tailPosition))
            val bordered = background.border(
                3.dp,
                Brush.verticalGradient(listOf(Color(0xFFB17DFB), Color(0xFF9460DD))),
                BubbleShape(tailWidth, tailHeight, tailPosition),
            )
            Box(bordered) {
                val textModifier = Modifier.align(Alignment.Center)
                Text(
                    text = text,
                    modifier = (if (flipped) textModifier.graphicsLayer(LayerTransforms.flippedText) else textModifier)
                        .padding(horizontal = 16.dp)
                        .padding(top = if (flipped) 12.dp else 36.dp, bottom = if (flipped) 36.dp else 12.dp),
                    color = Color(0xFF302F2E),
                    fontSize = responsiveSp(16.0f),
                    fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center,
                )
            }
        }

        @Composable
        fun renderBadge(count: Int, iconRes: Int, viewModel: BadgeViewModel, modifier: Modifier = Modifier) {
            renderBadgeBackground(
                color = if (iconRes == 2131231216) Color(0xFFD8BDFF) else Color.White,
                viewModel = viewModel,
                content = { BadgeLabel(count, iconRes, modifier) },
            )
        }

        @Composable
        fun renderBadgeBackground(color: Color, viewModel: BadgeViewModel, content: (@Composable () -> Unit)? = null) {
            // Starts at 0.4 and rises to full opacity once per viewModel. The gradient and the
            // fill both read it, so they fade together.
            val alpha = remember { Animatable(0.4f) }
            val gradient = Brush.verticalGradient(
                listOf(
                    Color(0xF0FFFFFF).copy(alpha = alpha.value),
                    Color(0x70F4D8FF).copy(alpha = alpha.value),
                ),
            )
            Box(
                Modifier.background(
                    gradient,
                    RoundedCornerShape(topStart = 0.dp, topEnd = 90.dp, bottomEnd = 90.dp, bottomStart = 0.dp),
                ),
            ) {
                Box(
                    Modifier.padding(top = 2.dp, end = 2.dp, bottom = 2.dp).background(
                        color.copy(alpha = alpha.value),
                        RoundedCornerShape(topStart = 0.dp, topEnd = 90.dp, bottomEnd = 90.dp, bottomStart = 0.dp),
                    ),
                ) {
                    content?.invoke()
                }
            }
            LaunchedEffect(viewModel) {
                alpha.animateTo(1.0f)
            }
        }

        @Composable
        fun renderCharacterDialogue(viewModel: NarrationViewModel) {
            val isTablet = isTablet(LocalContext.current)
            var modifier = Modifier.fillMaxSize()
            if (isWideScreen()) {
                modifier = modifier.width(410.dp)
            }
            Column(
                modifier = modifier.noRippleClickable { viewModel.onScreenClick() },
                verticalArrangement = Arrangement.Center,
            ) {
                Spacer(Modifier.weight(1.0f))
                val frame = viewModel.frame
                if (frame != null) {
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1.0f),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        val name = frame.characters?.firstOrNull()?.name
                        SpeakerBubble(title = name ?: "", isTablet = isTablet, content = { DialogueText(frame) })
                    }
                }
            }
        }

        @Composable
        fun renderCloseAndSpeedButtons(viewModel: VideoControlsViewModel, modifier: Modifier) {
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val closeAlpha = if (viewModel.playerState.value.isIdle()) {
                    1.0f
                } else {
                    1f - viewModel.controlsProgress.value + 1f
                }
                Image(
                    painter = painterResource(R.drawable.ic_video_close),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp).alpha(closeAlpha)
                        .noRippleClickable(enabled = viewModel.controlsEnabled.value) { viewModel.onCloseClick() },
                )
                var speedAlpha = 1.0f
                if (!viewModel.playerState.value.isIdle()) {
                    speedAlpha = 1f - viewModel.controlsProgress.value + 1f
                }
                Image(
                    painter = painterResource(R.drawable.ic_video_speed),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp).alpha(speedAlpha)
                        .noRippleClickable(enabled = viewModel.controlsEnabled.value) { viewModel.onSpeedClick() },
                )
            }
        }

        fun collectPackageFragmentsOptimizedIfPossible(provider: i0_2, fqName: e30.c_2, packageFragments: ArrayList<Any?>) {
            // m0_2 providers fill the list directly. Other providers return a collection that is
            // copied in.
            if (provider is m0_2) {
                provider.c(fqName, packageFragments)
            } else {
                @Suppress("UNCHECKED_CAST")
                packageFragments.addAll(provider.a(fqName) as Collection<Any?>)
            }
        }

        fun isEmpty(provider: i0_2, fqName: e30.c_2): Boolean {
            // m0_2 answers without building the list.
            return if (provider is m0_2) provider.b(fqName) else packageFragments(provider, fqName).isEmpty()
        }

        fun packageFragments(provider: i0_2, fqName: e30.c_2): ArrayList<Any?> {
            val packageFragments = ArrayList<Any?>()
            collectPackageFragmentsOptimizedIfPossible(provider, fqName, packageFragments)
            return packageFragments
        }

        fun upperIfFlexible(type: z_2): c0_2 {
            // A flexible type yields its upper bound H; lowerIfFlexible below yields G. A simple
            // type is returned as is.
            return when (val unwrapped = type.C0()) {
                is v30.t -> unwrapped.H
                is c0_2 -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        fun lowerIfFlexible(type: z_2): c0_2 {
            return when (val unwrapped = type.C0()) {
                is v30.t -> unwrapped.G
                is c0_2 -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Throws ClassCastException when the type is not flexible. Check isFlexible first.
         */
        fun asFlexibleType(type: z_2): v30.t = type.C0() as v30.t

        fun asSimpleType(type: z_2): c0_2 {
            // Unlike asFlexibleType, a non-simple type gives an IllegalStateException that names
            // the type.
            return type.C0() as? c0_2 ?: throw IllegalStateException("This is should be simple type: $type")
        }

        fun isFlexible(type: z_2): Boolean = type.C0() is v30.t

        fun computeInternalName(klass: g20.g_2, typeMappingConfiguration: x20.h0_2): String {
            val container = klass.m_4()
            var name = klass.name
            // A missing name, or one with G set, is replaced by e30.h_2.c before the internal name
            // is built.
            if (name == null || name.G) {
                name = e30.h_2.c
            }
            val identifier = name.c()
            // A class directly inside a package gets "pkg/path/Name", or just "Name" in the root
            // package. A nested class appends "$Name" to its container's internal name. Example:
            // Inner inside Outer in package a.b gives "a/b/Outer$Inner".
            if (container is g20.h0_2) {
                val fqName = (container as j20.i0_2).J
                return if (!fqName.d()) fqName.b().replace('.', '/') + "/" + identifier else identifier
            }
            // Only packages and classes are accepted as containers. Anything else throws.
            val containerClass = container as? g20.g_2
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
            return computeInternalName(containerClass, typeMappingConfiguration) + "\$" + identifier
        }

        fun contextFunctionTypeParamsCount(type: z_2): Int {
            // Returns 0 when the type has no context annotation.
            val annotation = type.annotations.g(d20.p_2.q) ?: return 0
            val count = v30.v0_2.f(d20.q_2.e, annotation.b()) as j30.j_2
            return (count.a as Number).toInt()
        }

        fun createFunctionType(
            builtIns: d20.l_2,
            annotations: h20.h_2,
            receiverType: z_2?,
            contextReceiverTypes: List<z_2>,
            parameterTypes: List<z_2>,
            returnType: z_2,
            suspendFunction: Boolean,
        ): c0_2 {
            // Argument order is context receivers, then the receiver if any, then value
            // parameters, then the return type last. The capacity counts exactly these.
            val arguments = ArrayList<Any?>(contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
            arguments.addAll(contextReceiverTypes.map { bz.c_2.s(it) })
            e7.a_2.c(if (receiverType != null) bz.c_2.s(receiverType) else null, arguments)
            parameterTypes.forEachIndexed { _, type ->
                arguments.add(bz.c_2.s(type))
            }
            arguments.add(bz.c_2.s(returnType))
            // The arity excludes the return type. Example: one context receiver, a receiver and
            // two parameters give 4, so Function4, or the suspend class for 4.
            val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
            val classDescriptor = (if (suspendFunction) builtIns.w(parameterCount) else builtIns.k("Function$parameterCount"))!!
            var typeAnnotations = annotations
            // The extension annotation is added only when it is absent, so an existing one is not
            // duplicated.
            if (receiverType != null) {
                val extensionFqName = d20.p_2.p
                if (!typeAnnotations.r(extensionFqName)) {
                    val annotationList = e10.k0_2.X(typeAnnotations, h20.j_2(builtIns, extensionFqName, emptyMap<Any?, Any?>()))
                    typeAnnotations = if (annotationList.isEmpty()) i6.a_2.K else h20.i_2(0, annotationList)
                }
            }
            // The context annotation records how many leading arguments are context receivers.
            // contextFunctionTypeParamsCount reads that count back.
            if (contextReceiverTypes.isNotEmpty()) {
                val contextReceiversCount = contextReceiverTypes.size
                val contextFqName = d20.p_2.q
                typeAnnotations = if (typeAnnotations.r(contextFqName)) {
                    typeAnnotations
                } else {
                    val annotationList = e10.k0_2.X(
                        typeAnnotations,
                        h20.j_2(builtIns, contextFqName, mapOf(d20.q_2.e to j30.j_2(contextReceiversCount))),
                    )
                    if (annotationList.isEmpty()) i6.a_2.K else h20.i_2(0, annotationList)
                }
            }
            return l6.f_2.l(v30.u_2.k0(typeAnnotations), classDescriptor, arguments)
        }

        fun extractParameterNameFromFunctionTypeArgument(type: z_2): e30.f_2? {
            val annotation = type.annotations.g(d20.p_2.r) ?: return null
            val value = annotation.b().values.singleOrNull() as? j30.v_2
            // Null when the annotation is absent, its single value is not a string, or the string
            // fails e30.f_2.f.
            val name = (value?.a as String?)?.takeIf { e30.f_2.f(it) } ?: return null
            return e30.f_2.e(name)
        }

        fun capturedKClass(descriptor: r40.g_2): x10.d_2? {
            return when (descriptor) {
                is r40.b_2 -> descriptor.b
                is t40.m1_2 -> capturedKClass(descriptor.a)
                else -> null
            }
        }

        fun getClassId(nameResolver: b30.f_2, index: Int): e30.b_2 = e30.b_2.e(nameResolver.b(index), nameResolver.a(index))

        fun getName(nameResolver: b30.f_2, index: Int): e30.f_2 = e30.f_2.d(nameResolver.getString(index))

        fun getContextReceiverTypesFromFunctionType(type: z_2): List<z_2> {
            isBuiltinFunctionalType(type)
            val count = contextFunctionTypeParamsCount(type)
            if (count == 0) {
                return emptyList()
            }
            // The first count arguments are the context receivers.
            return type.x0().subList(0, count).map { (it as v30.b1_2).type }
        }

        fun getFunctionTypeKind(descriptor: g20.j_2): e20.k_2? {
            if (descriptor !is g20.g_2) return null
            if (!d20.l_2.L(descriptor)) return null
            val fqName = l30.c_2.h(descriptor)
            // Only classes passing d20.l_2.L with a non-root fq name are looked up, by short class
            // name and package.
            if (!fqName.e() || fqName.d()) return null
            val packageFqName = fqName.h().e()
            val className = fqName.g().b()
            return e20.m_2.b.a(className, packageFqName)?.a
        }

        fun getJvmMethodNameIfSpecial(callable: g20.d_2): String? {
            // The lookup runs only for callables for which d20.l_2.A holds.
            val overridden = if (d20.l_2.A(callable)) getOverriddenBuiltinWithDifferentJvmName(callable) else null
            if (overridden == null) return null
            return when (val original = l30.c_2.k(overridden)) {
                is q0_2 -> {
                    d20.l_2.A(original)
                    val special = l30.c_2.b(l30.c_2.k(original), o20.k_2.s) ?: return null
                    (o20.j_2.a[l30.c_2.g(special)] as e30.f_2?)?.b()
                }
                is j20.s0_2 -> {
                    val signature = v30.u_2.r(original)
                    val name = if (signature == null) null else o20.q0_2.j[signature] as e30.f_2?
                    name?.b()
                }
                else -> null
            }
        }

        fun getOverriddenBuiltinWithDifferentJvmName(callable: g20.d_2): g20.d_2? {
            // Rejects by name first, before any overridden members are searched.
            if (!o20.q0_2.k.contains(callable.name) && !o20.j_2.d.contains(l30.c_2.k(callable).name)) {
                return null
            }
            return when (callable) {
                is q0_2, is p0_2 -> l30.c_2.b(callable, j0_2.s)
                is j20.s0_2 -> l30.c_2.b(callable, o20.k0_2.s)
                else -> null
            }
        }

        /**
         * Prefers an override with a different JVM name. Otherwise it falls back to l0_2.s, but
         * only for names accepted by o20.i_2.b.
         */
        fun getOverriddenSpecialBuiltin(callable: g20.d_2): g20.d_2? {
            val overridden = getOverriddenBuiltinWithDifferentJvmName(callable)
            if (overridden != null) return overridden
            if (!o20.i_2.b(callable.name)) return null
            return l30.c_2.b(callable, l0_2.s)
        }

        fun getReceiverTypeFromFunctionType(type: z_2): z_2? {
            isBuiltinFunctionalType(type)
            if (type.annotations.g(d20.p_2.p) == null) return null
            // The receiver sits right after the context receivers, so its index equals their
            // count.
            return (type.x0()[contextFunctionTypeParamsCount(type)] as v30.b1_2).type
        }

        fun getValueParameterTypesFromFunctionType(type: z_2): List<Any?> {
            isBuiltinFunctionalType(type)
            val arguments = type.x0()
            val first = contextFunctionTypeParamsCount(type) +
                (if (isBuiltinFunctionalType(type) && type.annotations.g(d20.p_2.p) != null) 1 else 0)
            // Skips the context receivers and the receiver, and drops the last argument, which is
            // the return type. Example: [C, R, P1, P2, Ret] with one context receiver and a
            // receiver gives [P1, P2].
            return arguments.subList(first, arguments.size - 1)
        }

        fun hasRealKotlinSuperClassWithOverrideOf(classDescriptor: g20.g_2, specialCallableDescriptor: g20.d_2): Boolean {
            val builtinContainerDefaultType = (specialCallableDescriptor.m_4() as g20.g_2).h()
            var superClassDescriptor = h30.e_2.j(classDescriptor)
            // Walks the superclass chain. Superclasses that are q20.c_2 are skipped, but the walk
            // still moves past them at the end of each step.
            while (superClassDescriptor != null) {
                if (superClassDescriptor !is q20.c_2) {
                    val subtype = superClassDescriptor.h() ?: throw IllegalArgumentException(
                        String.format(
                            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "subtype",
                            "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                            "findCorrespondingSupertype",
                        ),
                    )
                    // Breadth-first search through the supertypes for one with the builtin container's constructor.
                    val queue = ArrayDeque<w30.p_2>()
                    var correspondingSupertype: v30.m1_2? = null
                    queue.add(w30.p_2(subtype, null))
                    val supertypeConstructor = builtinContainerDefaultType.z0()
                    while (!queue.isEmpty()) {
                        // Each path node keeps its parent in b, so a match can be traced back to
                        // subtype. poll takes nodes in FIFO order, so the nearest supertype with
                        // the target constructor wins.
                        val lastPathNode = queue.poll()
                        var currentSubtype: z_2 = lastPathNode.a
                        val constructor = currentSubtype.z0()
                        if (!k6.c_2.j(constructor, supertypeConstructor)) {
                            @Suppress("UNCHECKED_CAST")
                            for (immediateSupertype in constructor.d() as Collection<z_2>) {
                                queue.add(w30.p_2(immediateSupertype, lastPathNode))
                            }
                            continue
                        }
                        // Nullability accumulates: if any type on the path from subtype is marked
                        // nullable, the supertype found is made nullable too.
                        var isAnyMarkedNullable = currentSubtype.A0()
                        var currentPathNode = lastPathNode.b
                        // Substitutes the matched type through every ancestor on the path, nearest
                        // first, so its arguments end up in terms of subtype. Ancestors with
                        // non-invariant arguments take the projection-aware branch.
                        while (currentPathNode != null) {
                            val currentType = currentPathNode.a
                            @Suppress("UNCHECKED_CAST")
                            val hasProjections = (currentType.x0() as Iterable<v30.b1_2>).any { it.b() != v30.n1_2.INVARIANT }
                            currentSubtype = if (hasProjections) {
                                w6.k0_2.i(h1_2.e(f50.l_2.F(y0_2.b.b(currentType))).i(currentSubtype, v30.n1_2.INVARIANT)).b as z_2
                            } else {
                                h1_2.e(y0_2.b.b(currentType)).i(currentSubtype, v30.n1_2.INVARIANT)
                            }
                            isAnyMarkedNullable = isAnyMarkedNullable || currentType.A0()
                            currentPathNode = currentPathNode.b
                        }
                        val substitutedConstructor = currentSubtype.z0()
                        // After substitution the constructor must still match the builtin
                        // container's. A mismatch is treated as an internal error, not as "not
                        // found".
                        if (!k6.c_2.j(substitutedConstructor, supertypeConstructor)) {
                            throw AssertionError(
                                "Type constructors should be equals!\nsubstitutedSuperType: " + ez.d_2.P0(substitutedConstructor) +
                                    ", \n\nsupertype: " + ez.d_2.P0(supertypeConstructor) + " \n" +
                                    k6.c_2.j(substitutedConstructor, supertypeConstructor),
                            )
                        }
                        correspondingSupertype = v30.k1_2.i(currentSubtype, isAnyMarkedNullable)
                        break
                    }
                    // The first superclass that has such a supertype decides the result: true
                    // unless d20.l_2.A holds for that superclass.
                    if (correspondingSupertype != null) {
                        return !d20.l_2.A(superClassDescriptor)
                    }
                }
                superClassDescriptor = h30.e_2.j(superClassDescriptor)
            }
            // Reached when no superclass, or only skipped ones, inherits from the builtin
            // container.
            return false
        }

        fun isAccessibleForReflection(property: a20.y0_2): Boolean {
            // Each member that is present must be accessible: the one from f50.l_2.o, the one from
            // y, and for x10.k_2 also the one from e. A member that is absent counts as
            // accessible.
            if (property is x10.k_2) {
                return (f50.l_2.o(property)?.isAccessible ?: true) &&
                    (f50.l_2.p(property.y())?.isAccessible ?: true) &&
                    (f50.l_2.p(property.e())?.isAccessible ?: true)
            }
            return (f50.l_2.o(property)?.isAccessible ?: true) &&
                (f50.l_2.p(property.y())?.isAccessible ?: true)
        }

        fun isBuiltinFunctionalType(type: z_2): Boolean {
            val descriptor = type.z0().c() ?: return false
            val kind = getFunctionTypeKind(descriptor)
            // isSuspendFunctionType accepts only e20.j_2.c, one of these two kinds.
            return kind == e20.g_2.c || kind == e20.j_2.c
        }

        fun isSuspendFunctionType(type: z_2): Boolean {
            val descriptor = type.z0().c()
            return (if (descriptor != null) getFunctionTypeKind(descriptor) else null) == e20.j_2.c
        }

        fun compact(scopes: ArrayList<Any?>): c40.f_2 {
            val result = c40.f_2()
            for (scope in scopes) {
                val memberScope = scope as o30.m_2?
                if (memberScope != null && memberScope != o30.l_2.b) {
                    result.add(scope)
                }
            }
            return result
        }

        fun mapType(kotlinType: z_2, mode: x20.i0_2, writeGenericType: q10.l_2): Any {
            val typeMappingConfiguration = r6.c_2.N
            // A suspend function type is rewritten as an ordinary function type. A continuation of
            // the original return type is combined with the value parameters, the return type
            // becomes builtIns.p(), and the original nullability is kept. The result is mapped
            // again and takes the non-suspend path below.
            if (isSuspendFunctionType(kotlinType)) {
                isSuspendFunctionType(kotlinType)
                val builtIns = bz.c_2.R(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = getReceiverTypeFromFunctionType(kotlinType)
                val contextReceiverTypes = getContextReceiverTypesFromFunctionType(kotlinType)
                val parameterTypes = getValueParameterTypesFromFunctionType(kotlinType).map { (it as v30.b1_2).type }
                val continuationAttributes = v30.p0_2.H
                val continuationConstructor = d20.r_2.a.f()
                isBuiltinFunctionalType(kotlinType)
                val returnType = (kotlinType.x0().last() as v30.b1_2).type
                val continuationType = l6.f_2.m(
                    continuationAttributes,
                    continuationConstructor,
                    listOf(bz.c_2.s(returnType)),
                    false,
                    null,
                )
                val allParameterTypes = e10.k0_2.Z(continuationType, parameterTypes)
                val nullableAnyType = bz.c_2.R(kotlinType).p()
                val functionType = createFunctionType(
                    builtIns,
                    annotations,
                    receiverType,
                    contextReceiverTypes,
                    allParameterTypes,
                    nullableAnyType,
                    false,
                ).G0_2(kotlinType.A0())
                return mapType(functionType, mode, writeGenericType)
            }
            val simpleType = ez.d_2.C0(kotlinType)
                ?: ez.d_2.B0(kotlinType)?.let { ez.d_2.b2(it) }
                ?: ez.d_2.C0(kotlinType)!!
            val typeConstructor = ez.d_2.u2(simpleType)
            var mapped: Any? = null
            if (ez.d_2.E1(typeConstructor)) {
                val primitiveType = ez.d_2.q1(typeConstructor)
                if (primitiveType != null) {
                    // Ordinals 0 to 7 map one to one onto x20.v_2 a through h. Any other ordinal
                    // throws.
                    val jvmType = when (primitiveType.ordinal) {
                        0 -> x20.v_2.a
                        1 -> x20.v_2.b
                        2 -> x20.v_2.c
                        3 -> x20.v_2.d
                        4 -> x20.v_2.e
                        5 -> x20.v_2.f
                        6 -> x20.v_2.g
                        7 -> x20.v_2.h
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A nullable primitive, or one marked with o20.d0_2.p, is passed on as
                    // nullable to w6.k0_2.l.
                    val isNullable = ez.d_2.R1(kotlinType) || ez.d_2.w1(kotlinType, o20.d0_2.p)
                    mapped = w6.k0_2.l(jvmType, isNullable)
                } else {
                    val arrayType = ez.d_2.p1(typeConstructor)
                    if (arrayType != null) {
                        val descriptor = m30.c_2.T[arrayType] as m30.c_2?
                        if (descriptor == null) {
                            m30.c_2.a(4)
                            throw NullPointerException()
                        }
                        // A primitive array maps to "[" followed by the element descriptor from
                        // m30.c_2.T. A missing entry throws instead of falling through to the
                        // general path.
                        mapped = o6.a_2.B("[" + descriptor.c())
                    } else if (ez.d_2.X1(typeConstructor)) {
                        val classId = f20.d_2.g(ez.d_2.h1(typeConstructor))
                        if (classId != null) {
                            // Unless mode.g is set, class ids listed in f20.d_2.n are not mapped
                            // here. They fall through to the general class mapping below.
                            if (!mode.g) {
                                @Suppress("UNCHECKED_CAST")
                                val isMutableCollection = (f20.d_2.n as Iterable<f20.c_2>).any { it.a == classId }
                                if (!isMutableCollection) {
                                    mapped = o6.a_2.D(m30.b_2.b(classId).e())
                                }
                            } else {
                                mapped = o6.a_2.D(m30.b_2.b(classId).e())
                            }
                        }
                    }
                }
            }
            // Every early mapping is passed through w6.k0_2.l with mode.a and reported to
            // writeGenericType before it is returned.
            if (mapped != null) {
                val boxed = w6.k0_2.l(mapped, mode.a)
                writeGenericType.c(kotlinType, boxed, mode)
                return boxed
            }
            val constructor = kotlinType.z0()
            // An intersection type is accepted only when it carries an alternative in a. That
            // alternative is mapped in its place.
            if (constructor is v30.y_2) {
                val alternative = constructor.a ?: throw AssertionError(
                    "There should be no intersection type in existing descriptors, but found: " + constructor.b.joinToString(),
                )
                return mapType(bz.c_2.n0(alternative), mode, writeGenericType)
            }
            val descriptor = constructor.c() ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            // Error classes map to a fixed placeholder name instead of failing.
            if (x30.m_2.f(descriptor)) {
                val errorType = o6.a_2.D("error/NonExistentClass")
                descriptor as g20.g_2
                return errorType
            }
            val isClass = descriptor is g20.g_2
            val isForAnnotationParameter = mode.c
            // An array needs exactly one type argument. An in-projected element maps to
            // java/lang/Object. Otherwise the element mode is picked by the projection's variance
            // ordinal, except for annotation parameters, which keep mode. Example: an array of a
            // class with internal name a/B maps to "[" plus the descriptor of a/B.
            if (isClass && d20.l_2.z(kotlinType)) {
                if (kotlinType.x0().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = kotlinType.x0()[0] as v30.b1_2
                val memberType = memberProjection.type
                val arrayElementType = if (memberProjection.b() == v30.n1_2.IN_VARIANCE) {
                    o6.a_2.D("java/lang/Object")
                } else {
                    val variance = memberProjection.b()
                    val elementMode = if (!isForAnnotationParameter) {
                        when (variance.ordinal) {
                            0 -> mode.i ?: mode
                            1 -> mode.h ?: mode
                            else -> mode.f ?: mode
                        }
                    } else {
                        mode
                    }
                    mapType(memberType, elementMode, writeGenericType)
                }
                return o6.a_2.B("[" + o6.a_2.Q(arrayElementType as x20.v_2))
            }
            if (isClass) {
                // Only when mode.b is false, a type for which h30.i_2.b holds is expanded through
                // w6.k0_2.y. It is then remapped with a mode built with true in the second
                // position and false in the tenth.
                if (h30.i_2.b(descriptor) && !mode.b) {
                    val expandedType = w6.k0_2.y(kotlinType, HashSet<Any?>()) as z_2?
                    if (expandedType != null) {
                        return mapType(
                            expandedType,
                            x20.i0_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                            writeGenericType,
                        )
                    }
                }
                // For annotation parameters, classes matching d20.p_2.P map to java/lang/Class.
                if (isForAnnotationParameter && d20.l_2.c(descriptor as g20.g_2, d20.p_2.P)) {
                    val classType = o6.a_2.D("java/lang/Class")
                    writeGenericType.c(kotlinType, classType, mode)
                    return classType
                }
                var classDescriptor = descriptor as g20.g_2
                classDescriptor.a()
                // An enum entry maps to its containing enum class.
                if (classDescriptor.b() == g20.h_2.ENUM_ENTRY) {
                    classDescriptor = classDescriptor.m_4() as g20.g_2
                }
                val classType = o6.a_2.D(computeInternalName(classDescriptor.a(), typeMappingConfiguration))
                writeGenericType.c(kotlinType, classType, mode)
                return classType
            }
            // A type parameter maps to its upper bound, made nullable when the use is nullable.
            // The recursion reports to c40.c_2.s instead of writeGenericType.
            if (descriptor is g20.b1_2) {
                val upperBound = bz.c_2.W(descriptor)
                return mapType(if (kotlinType.A0()) bz.c_2.i0(upperBound) else upperBound, mode, c40.c_2.s)
            }
            // Any other descriptor is accepted only when it is an a1_2 and mode.j is set. In that
            // case the type returned by its x0 is mapped.
            if (descriptor !is a1_2 || !mode.j) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            return mapType((descriptor as t30.t).x0(), mode, writeGenericType)
        }

        fun replace(
            type: c0_2,
            newArguments: List<Any?> = type.x0(),
            newAttributes: v30.p0_2 = type.y0(),
        ): c0_2 {
            // With no new arguments and the same attributes instance, the type itself is returned.
            if (newArguments.isEmpty() && newAttributes === type.y0()) {
                return type
            }
            if (newArguments.isEmpty()) {
                return type.H0_2(newAttributes)
            }
            // x30.j_2 is rebuilt from its own fields with only the arguments replaced.
            if (type is x30.j_2) {
                return x30.j_2(type.G, type.H, type.I, newArguments, type.K, *type.L)
            }
            return l6.f_2.m(newAttributes, type.z0(), newArguments, type.A0(), null)
        }

        fun replace(
            type: z_2,
            newArguments: List<Any?> = type.x0(),
            newAnnotations: h20.h_2 = type.annotations,
            newArgumentsForUpperBound: List<Any?> = newArguments,
        ): z_2 {
            // Rebuilds only if the arguments are a non-empty list other than the current instance,
            // or the annotations are a different instance. Both checks compare by identity, so an
            // equal but newly built list still causes a rebuild.
            if (newArguments.isNotEmpty() && newArguments !== type.x0() || newAnnotations !== type.annotations) {
                val attributes = v30.u_2.a0(
                    type.y0(),
                    if (newAnnotations is h20.l_2 && newAnnotations.isEmpty()) i6.a_2.K else newAnnotations,
                )
                // For a flexible type the lower bound takes newArguments and the upper bound takes
                // newArgumentsForUpperBound.
                return when (val unwrapped = type.C0()) {
                    is v30.t -> l6.f_2.f(
                        replace(unwrapped.G, newArguments, attributes),
                        replace(unwrapped.H, newArgumentsForUpperBound, attributes),
                    )
                    is c0_2 -> replace(unwrapped, newArguments, attributes)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return type
        }

        fun toAttributes(
            usage: v30.i1_2,
            isForAnnotationParameter: Boolean = false,
            isRaw: Boolean = false,
            upperBoundForTypeParameter: j20.k_2? = null,
        ): t20.a_2 {
            // The visited set holds the bound only when one is given. Otherwise it is null.
            val visitedTypeParameters = if (upperBoundForTypeParameter != null) setOf(upperBoundForTypeParameter) else null
            return t20.a_2(usage, isRaw, isForAnnotationParameter, visitedTypeParameters, 34)
        }

        fun throwMissingFieldsException(seen: Int, goldenMask: Int, descriptor: t40.f1_2): Nothing {
            val missingFields = ArrayList<String>()
            // Bits set in goldenMask but not in seen name the missing fields, lowest bit first.
            // Example: goldenMask 0b111 and seen 0b101 leave only bit 1, so descriptor.e[1] is
            // reported with the singular message.
            var missingFieldsBits = goldenMask and seen.inv()
            for (index in 0 until 32) {
                if (missingFieldsBits and 1 != 0) {
                    missingFields.add(descriptor.e[index])
                }
                missingFieldsBits = missingFieldsBits ushr 1
            }
            val serialName = descriptor.a
            val message = if (missingFields.size == 1) {
                "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
            } else {
                "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
            }
            throw p40.d_2(missingFields, message, null)
        }
    }
}
