/*
 * Collects static helpers in one companion. They find or start a named loader thread under the
 * main thread's group and cache its context class loader. They also cover numeric, string and
 * message formatting helpers, Material shape and theme lookups, coroutine builders with context
 * checks and exception reporting, atomic request counters, and Compose modifiers for shadows,
 * fading edges and animated blur. The loader path runs from getDynamiteClassLoader to
 * loadDynamiteClassLoader to findOrCreateDynamiteThread. Each step is synchronized on the
 * companion and stores its result in a volatile field, so later calls reuse the thread and loader.
 */
package app.support.interop

import android.content.Context
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import androidx.core.view.ViewCompat
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import java.util.ServiceLoader
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import effects.AdvancedShadowDrawer
import effects.FadingEdgeDrawer
import effects.LayerTransforms
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ComposeSupport {
    companion object {
        /**
         * Written only by getDynamiteClassLoader. It is volatile so that readers outside the lock
         * see the stored loader, and a stored null means the next getDynamiteClassLoader call
         * tries the load again.
         */
        @Volatile @JvmField var dynamiteClassLoader: ClassLoader? = null

        /**
         * Filled by loadDynamiteClassLoader with the thread that findOrCreateDynamiteThread
         * returns, then reused so that the thread group is searched only once.
         */
        @Volatile @JvmField var loaderThread: Thread? = null

        @JvmField var cachedInstance: Any? = null

        /**
         * Returns a plain Job, so a failing child cancels it and its siblings, unlike the
         * SupervisorJob from createDefaultScope.
         */
        fun createJob(): CompletableJob = Job()

        /**
         * Returns the cached loader when present, otherwise loads it and caches the result, which
         * may be null.
         */
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? = dynamiteClassLoader ?: loadDynamiteClassLoader().also { dynamiteClassLoader = it }

        @Synchronized
        fun loadDynamiteClassLoader(): ClassLoader? {
            // Fails with null when no thread could be found or created, for example when the main
            // thread has no group or enumeration was denied.
            val thread = loaderThread ?: findOrCreateDynamiteThread().also { loaderThread = it } ?: return null
            // Reads the loader under the thread's own monitor. A SecurityException is logged and
            // yields null instead of propagating.
            synchronized(thread) {
                return try {
                    thread.contextClassLoader
                } catch (error: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + error.message)
                    null
                }
            }
        }

        @Synchronized
        fun findOrCreateDynamiteThread(): Thread? {
            // The main looper thread's group is the parent for the loader group; a terminated
            // thread has no group, which ends the search with null.
            val mainGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            // Also locks on the Void class object, a monitor shared across the process, so any
            // other code locking that object is serialized with this search.
            synchronized(Void::class.java) {
                var thread: Thread? = null
                try {
                    // activeGroupCount is only an estimate, and enumerate fills at most the
                    // array's length while recursing into subgroups. A group missed this way leads
                    // to a second group with the same name being created.
                    val groups = arrayOfNulls<ThreadGroup>(mainGroup.activeGroupCount())
                    mainGroup.enumerate(groups)
                    val loaderGroup = groups.firstOrNull { "dynamiteLoader" == it?.name } ?: ThreadGroup(mainGroup, "dynamiteLoader")
                    val activeCount = loaderGroup.activeCount()
                    val threads = arrayOfNulls<Thread>(activeCount)
                    loaderGroup.enumerate(threads)
                    // An existing thread with this name is reused, so repeated calls across class
                    // loaders share one loader thread.
                    thread = threads.firstOrNull { "GmsDynamite" == it?.name }
                    if (thread == null) {
                        // The loader thread is created without a context class loader and started right away.
                        thread = DynamiteLoaderThread(loaderGroup)
                        thread.contextClassLoader = null
                        thread.start()
                    }
                } catch (error: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + error.message)
                }
                // Can return a thread that was found or started before a later SecurityException,
                // or null if the failure came first.
                return thread
            }
        }

        /**
         * The value named max acts as a lower bound and 1073741823 (2^30 - 1) as the upper one.
         * Example: size 10 with max 16 gives 16; size 100 gives 100; size 2^31 - 1 gives 2^30 - 1.
         */
        fun clampSize(size: Int, max: Int): Int {
            require(max <= 1073741823) { formatMessage("min (%s) must be less than or equal to max (%s)", max, 1073741823) }
            return minOf(maxOf(size, max), 1073741823)
        }

        /**
         * Saturates instead of wrapping. Example: 3_000_000_000 gives Int.MAX_VALUE, and
         * -3_000_000_000 gives Int.MIN_VALUE.
         */
        fun clampToInt(value: Long): Int {
            return when {
                value > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
                value < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
                else -> value.toInt()
            }
        }

        fun checkedToInt(value: Long): Int {
            // Truncation followed by the round-trip check detects overflow. Example: 2^31
            // truncates to -2^31, which differs from the input, so an IllegalArgumentException is
            // thrown.
            val intValue = value.toInt()
            require(intValue.toLong() == value) { "Out of range: $value" }
            return intValue
        }

        /**
         * Checks only the first count slots. A count larger than the array throws
         * ArrayIndexOutOfBoundsException before any null check beyond the end.
         */
        fun checkNotNullElements(count: Int, items: Array<Any?>) {
            repeat(count) { index ->
                if (items[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        fun toIntArray(collection: Collection<*>): IntArray {
            // Copies the collection first so that the size and elements stay fixed while
            // converting. A non-Number element fails the cast, and fractional numbers are
            // truncated by toInt.
            val array = collection.toTypedArray()
            return IntArray(array.size) { index ->
                (array[index] as Number).toInt()
            }
        }

        /**
         * Changes only ASCII A–Z by adding 32, the ASCII case offset, and does not depend on the
         * locale. A string with no such letter is returned as the same instance. Example: "AbÇ"
         * gives "abÇ".
         */
        fun asciiToLowerCase(value: String): String {
            return if (value.any { it in 'A'..'Z' }) {
                value.map { character ->
                    if (character in 'A'..'Z') character + 32 else character
                }.joinToString(separator = "")
            } else {
                value
            }
        }

        /**
         * Mirror of asciiToLowerCase: only a–z move down by 32, and a string with nothing to
         * change is returned as is.
         */
        fun asciiToUpperCase(value: String): String {
            return if (value.any { it in 'a'..'z' }) {
                value.map { character ->
                    if (character in 'a'..'z') character - 32 else character
                }.joinToString(separator = "")
            } else {
                value
            }
        }

        /**
         * Replaces each "%s" in order with the next argument. Missing arguments leave "%s" in
         * place, and extra ones are appended in brackets. Example: ("a %s b %s", 1) gives "a 1 b
         * %s", and ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
         */
        fun formatMessage(template: String, vararg args: Any?): String {
            val values = arrayOfNulls<Any>(args.size)
            for (index in args.indices) {
                val arg = args[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    // A toString that throws must not break the message, so the exception is
                    // logged and replaced by a marker naming the object's class, its identity hash
                    // and the exception class.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        logger.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Reserves about 16 characters per argument on top of the template to limit buffer
            // growth.
            val output = StringBuilder(template.length + (values.size * 16))
            var templateStart = 0
            var argIndex = 0
            while (argIndex < values.size) {
                // Searching from templateStart skips text already copied, so a "%s" inside a
                // substituted value is never expanded again.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                output.append(template, templateStart, placeholderStart)
                output.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            // Copies the rest of the template after the last used placeholder, which includes any
            // placeholders that had no argument.
            output.append(template, templateStart, template.length)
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

        /**
         * Family 1 gives a cut corner, and 0 or any other value falls back to a rounded corner.
         */
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        fun createDefaultEdgeTreatment(): EdgeTreatment = EdgeTreatment()

        /**
         * Returns null when the theme cannot resolve the attribute. Passing true follows
         * references to the final value.
         */
        fun resolveThemeAttribute(attributeResId: Int, context: Context): TypedValue? {
            val typedValue = TypedValue()
            return typedValue.takeIf { context.theme.resolveAttribute(attributeResId, it, true) }
        }

        @JvmStatic
        fun requireThemeAttribute(attributeResId: Int, context: Context, purpose: String): TypedValue {
            return requireNotNull(resolveThemeAttribute(attributeResId, context)) {
                val attributeName = context.resources.getResourceName(attributeResId)
                String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", purpose, attributeName)
            }
        }

        /**
         * Returns an input unchanged when the other side adds nothing, so the result may be the
         * caller's own collection. A LinkedHashSet first argument is modified in place. Example:
         * list [a, b] with [b, c] gives a new set {a, b, c} in that order.
         */
        fun unionOf(first: Collection<Any?>?, second: Collection<Any?>): Collection<Any?>? {
            if (second.isEmpty()) return first
            if (first == null) return second
            if (first is LinkedHashSet<*>) {
                @Suppress("UNCHECKED_CAST")
                (first as LinkedHashSet<Any?>).addAll(second)
                return first
            }
            return LinkedHashSet(first).also { it.addAll(second) }
        }

        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // Applies only when the overlay exists and the theme enables it.
            if (drawable.isElevationOverlayEnabled) {
                // Example: a parent at 2dp inside a grandparent at 4dp gives 6dp.
                var absoluteElevation = 0.0f
                var parent: ViewParent? = view.parent
                // Sums the elevation of every View ancestor. It stops at the first parent that is
                // not a View, such as the view root.
                while (parent is View) {
                    absoluteElevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                // The drawable stores the sum and updates its z only when the sum changed, so an
                // unchanged hierarchy causes no extra work.
                drawable.setParentAbsoluteElevation(absoluteElevation)
            }
        }

        /**
         * Thin wrapper for callers that pass the scope as an argument; the block's result comes
         * back through the Deferred.
         */
        fun asyncWith(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Any?,
        ): Deferred<Any?> = scope.async(context, block = block)

        /**
         * Same as scope.launch with each parameter explicit.
         */
        fun launchWith(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit,
        ): Job = scope.launch(context, start, block)

        /**
         * launch in scope with the default context and start; the form the scene, pager and
         * view-model code calls.
         */
        @JvmStatic
        fun startCoroutineWithContext(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
            scope.launch(block = block)

        /**
         * launch with launch's defaults spelled out: bit 1 of defaults takes the empty context
         * instead of context, bit 2 the default start instead of start. start counts
         * CoroutineStart's entries from 1 (4 is UNDISPATCHED), 0 standing for none.
         */
        @JvmStatic
        fun startCoroutineWithContext(
            scope: CoroutineScope,
            context: CoroutineContext?,
            start: Int,
            block: suspend CoroutineScope.() -> Unit,
            defaults: Int,
        ): Job = launchWith(
            scope,
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start - 1],
            block,
        )

        /** Same as [startCoroutineWithContext]. */
        @JvmStatic
        fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
            startCoroutineWithContext(scope, block)

        /** Same as [startCoroutineWithContext] with launch's defaults spelled out. */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
            startCoroutineWithContext(scope, context, start, block, defaults)

        /**
         * async in scope; bit 1 of defaults takes the empty context instead of context.
         */
        @JvmStatic
        fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, defaults: Int): Deferred<Any?> =
            asyncWith(scope, if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context, block)

        /**
         * The job of a view-model style scope: a child's failure does not cancel the others.
         */
        @JvmStatic
        fun createDefaultScope(): CompletableJob = SupervisorJob()

        /**
         * Suspends the caller while block runs in the merged context, and returns its result or
         * rethrows its failure.
         */
        suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            withContext(context, block)

        @OptIn(InternalCoroutinesApi::class)
        fun ensureJobActive(coroutineContext: CoroutineContext) {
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
            // Fails with an IllegalStateException that names the whole context.
            return coroutineContext[Job] ?: error("Current context doesn't contain Job in it: $coroutineContext")
        }

        fun cancelAllJobs(job: Job) {
            // Cancels only direct children; the job itself stays active, and grandchildren end
            // through their cancelled parents.
            job.children.forEach { it.cancel(null) }
        }

        fun handleCoroutineException(
            coroutineContext: CoroutineContext,
            throwable: Throwable,
        ) {
            try {
                coroutineContext[CoroutineExceptionHandler]?.let {
                    it.handleException(coroutineContext, throwable)
                    return
                }
            } catch (handlerException: Throwable) {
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
            for (handler in ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()) {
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
            // The context's diagnostic exception is attached as suppressed. A failure to attach it is ignored
            // so that reporting still happens.
            try {
                throwable.addSuppressed(@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") kotlinx.coroutines.internal.DiagnosticCoroutineContextException(coroutineContext))
            } catch (_: Throwable) {
            }
            val currentThread = Thread.currentThread()
            // After the registered handlers, the original throwable always reaches the current
            // thread's uncaught exception handler, which falls back to the thread group when none
            // was set.
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
        }

        fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
            // Blocks the calling thread until block and all its children finish, then returns the
            // result or rethrows its failure.
            return kotlinx.coroutines.runBlocking(block = block)
        }

        /**
         * Like runBlocking, but with the given context added to the blocking coroutine.
         */
        fun runBlockingCoroutine(coroutineContext: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
            return kotlinx.coroutines.runBlocking(coroutineContext, block)
        }

        /**
         * Long.MAX_VALUE stands for unbounded and is never changed. A sum that overflows past it
         * clamps to Long.MAX_VALUE, for example MAX - 1 plus 5. The loop retries when another
         * thread changed the counter between get and compareAndSet.
         */
        fun addRequestCapped(counter: AtomicLong, request: Long) {
            while (true) {
                val current = counter.get()
                if (current == Long.MAX_VALUE) return
                val updated = current + request
                if (counter.compareAndSet(current, if (updated >= 0L) updated else Long.MAX_VALUE)) return
            }
        }

        /**
         * Subtracts produced items with the same retry loop, and an unbounded counter stays at
         * Long.MAX_VALUE.
         */
        fun addRequestedCount(counter: AtomicLong, count: Long) {
            while (true) {
                val requested = counter.get()
                if (requested == Long.MAX_VALUE) return
                // Producing more than was requested is reported to the uncaught exception handler, and the counter is
                // clamped to 0. Example: requested 3 and count 5 give -2, which is reported and
                // stored as 0.
                var remaining = requested - count
                if (remaining < 0L) {
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, IllegalStateException("More produced than requested: $remaining"))
                    remaining = 0L
                }
                if (counter.compareAndSet(requested, remaining)) return
            }
        }

        /**
         * Builds a new shadow drawer per call and runs it behind the content on every draw. The
         * default alpha is 0 and the offsets are named, so their order differs from the drawer's
         * argument order.
         */
        fun Modifier.applyAdvancedShadow(
            color: Color = Color.Black,
            alpha: Float = 0f,
            cornersRadius: Dp = 0.dp,
            shadowBlurRadius: Dp = 0.dp,
            offsetY: Dp = 0.dp,
            offsetX: Dp = 0.dp,
        ): Modifier = drawBehind(AdvancedShadowDrawer(color, alpha, shadowBlurRadius, offsetX, offsetY, cornersRadius))

        /**
         * Puts the content into a graphics layer built from LayerTransforms.offscreen, then draws
         * it through FadingEdgeDrawer with both fade heights and the state.
         */
        fun applyVerticalFadingEdge(
            modifier: Modifier,
            state: Any,
            topFadeHeight: Float,
            bottomFadeHeight: Float,
        ): Modifier = modifier.graphicsLayer(LayerTransforms.offscreen)
            .drawWithContent(FadingEdgeDrawer(topFadeHeight, bottomFadeHeight, state))

        fun drawFadingEdges(scope: ContentDrawScope, colors: List<Color>, topFadeHeight: Float, bottomFadeHeight: Float) {
            // Content must be drawn first, because DstIn keeps what is already there and scales
            // its alpha by the gradient's alpha.
            scope.drawContent()
            // The top band runs from y 0 to topFadeHeight with colors[0] at the edge.
            scope.drawRect(
                brush = Brush.verticalGradient(colors, 0.0f, topFadeHeight),
                size = Size(scope.size.width, topFadeHeight),
                blendMode = BlendMode.DstIn,
            )
            // The bottom gradient runs upward from the bottom edge, so colors[0] also sits at that
            // edge. Example: height 500 and fade 40 give a band from 460 to 500, whose size
            // defaults to the area below topLeft.
            val bottomEnd = scope.size.height - bottomFadeHeight
            scope.drawRect(
                brush = Brush.verticalGradient(colors, scope.size.height, bottomEnd),
                topLeft = Offset(0.0f, scope.size.height - bottomFadeHeight),
                blendMode = BlendMode.DstIn,
            )
        }

        /**
         * composed keeps one animation state per use site. Each new requiredBlur value animates
         * over 1500 ms after a 1000 ms delay, and reading the state recomposes on change.
         */
        fun applyRequiredBlur(modifier: Modifier, requiredBlur: MutableState<Dp>): Modifier = modifier.composed {
            val blurRadius by animateDpAsState(requiredBlur.value, tween(durationMillis = 1500, delayMillis = 1000))
            blur(blurRadius)
        }


        @JvmStatic
        fun throwMissingFieldsException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Nothing {
            val missingFields = ArrayList<String>()
            // Bits set in goldenMask but not in seen name the missing fields, lowest bit first.
            // Example: goldenMask 0b111 and seen 0b101 leave only bit 1, so descriptor.getElementName(1) is
            // reported with the singular message.
            var missingFieldsBits = goldenMask and seen.inv()
            // Scans all 32 bits, so a mask bit beyond the descriptor's elements still leads to a
            // getElementName call for that index.
            for (index in 0 until 32) {
                if (missingFieldsBits and 1 != 0) {
                    missingFields.add(descriptor.getElementName(index))
                }
                missingFieldsBits = missingFieldsBits ushr 1
            }
            val serialName = descriptor.serialName
            // With no missing bits the list is empty and the plural message is used.
            val message = if (missingFields.size == 1) {
                "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
            } else {
                "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
            }
            // The return type is Nothing because this call always throws.
            throw MissingFieldException(missingFields, message, null)
        }
    }
}
