/*
 * Wraps a coroutine continuation that doubles as a density scope, with every conversion forwarded
 * to the owner `TransitionPhase` except `w` and `w0`, which compute from `getDensity()` directly.
 * `suspendInMode` records a mode and parks the caller in `pendingContinuation`. `runMeasured`
 * launches `MeasureTimeoutJob` on the owner's coroutine scope, runs the measured block with this
 * scope as receiver, and always calls `e` on that job afterwards. `resumeWith` first calls
 * `handlers.m(this)` under the handlers lock, then resumes the wrapped completion.
 */
package app.ui.layout

import androidx.compose.ui.platform.s2_2
import h40.e2_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.ui.content2.u2_2

class DelegatingDensityScope(@JvmField val owner: TransitionPhase, completion: h40.k_2<Any?>) :
    l2.b_2,
    Continuation<Any?> {
    /**
     * Stays null until `suspendInMode` runs; `runMeasured` fails it when the timeout is not
     * positive.
     */
    @JvmField
    var pendingContinuation: h40.j_2<Any?>? = null

    @JvmField
    val density: TransitionPhase = owner

    @JvmField
    val delegate: Continuation<Any?> = completion

    /**
     * Starts as `Main`; only `suspendInMode` changes it.
     */
    @JvmField
    var mode: MeasureMode = MeasureMode.Main

    override val context: CoroutineContext = EmptyCoroutineContext

    override fun getDensity(): Float = density.getDensity()

    override fun resumeWith(result: Result<Any?>) {
        // `handlers.m(this)` runs under the handlers lock and completes before `delegate` is
        // resumed.
        synchronized(owner.handlers) {
            owner.handlers.m(this)
        }
        this.delegate.resumeWith(result)
    }

    override fun I(packed: Long): Float = density.I(packed)

    override fun Q(value: Float): Int = density.Q(value)

    override fun c0(packed: Long): Long = density.c0(packed)

    override fun e0(packed: Long): Float = density.e0(packed)

    override fun m0(value: Float): Long = density.m0(value)

    override fun t0(value: Int): Float = density.t0(value)

    override fun u(value: Float): Long = density.u(value)

    override fun v(packed: Long): Long = density.v(packed)

    /**
     * With density 2.0, `w(10f)` is 20f and `w0(10f)` is 5f; since this is float division, a
     * density of zero gives infinity rather than an exception.
     */
    override fun w(value: Float): Float = density.getDensity() * value

    override fun w0(value: Float): Float = value / density.getDensity()

    override fun n(): Float = density.n()

    // Half of the space by which the target size exceeds the owner's size, per axis.
    fun centerOffset(): Long {
        val targetSize = owner.c0(h6.j_2.w0(owner).Y.f())
        val size = owner.size
        // The width of `size` is read from its high 32 bits. For example, a target width of 300
        // and a width of 200 give (300 - 200) / 2 = 50, while a smaller target is clamped to 0.
        return kotlin.jvm.internal.o_2.b(
            Math.max(0.0f, d1.f_2.d(targetSize) - (size shr 32).toInt()) / 2.0f,
            Math.max(0.0f, d1.f_2.b(targetSize) - l2.k_2.b(size)) / 2.0f
        )
    }

    fun getLayoutInfo(): s2_2 {
        return h6.j_2.w0(owner).Y
    }

    suspend fun suspendInMode(mode: MeasureMode): Any? =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = h40.k_2(1, uCont.intercepted())
            // `mode` and `pendingContinuation` are set between `cont.t()` and `cont.s()`, and the
            // value of `s()` decides whether the caller suspends or gets a result at once.
            cont.t()
            this.mode = mode
            this.pendingContinuation = cont
            cont.s()
        }

    suspend fun runMeasured(timeout: Long, function: Function2<DelegatingDensityScope, Continuation<Any?>, Any?>): Any? {
        if (timeout <= 0L) {
            // A timeout of zero or less fails any pending continuation with
            // `MeasureTimeoutException`, and execution still goes on to launch the job.
            pendingContinuation?.resumeWith(Result.failure(MeasureTimeoutException(timeout)))
        }
        val job: e2_2 = la.g_2.j0(owner.coroutineScope(), null, 0, MeasureTimeoutJob(timeout, this, null), 3)
        try {
            // `function` receives this scope and the raw continuation; if it returns
            // `COROUTINE_SUSPENDED`, the caller suspends.
            return suspendCoroutineUninterceptedOrReturn { continuation -> function.invoke(this, continuation) }
        } finally {
            // The `finally` block calls `e(MeasureCancellation)` on the job whether `function`
            // returns or throws.
            job.e(MeasureCancellation)
        }
    }

    suspend fun runMeasuredCatching(timeout: Long, block: u2_2): Any? {
        try {
            // Only `MeasureTimeoutException` becomes null; any other exception propagates.
            return runMeasured(timeout, block)
        } catch (e: MeasureTimeoutException) {
            return null
        }
    }

    companion object {
        @JvmStatic
        suspend fun awaitMainThread(scope: DelegatingDensityScope): Any? = scope.suspendInMode(MeasureMode.Main)
    }
}
