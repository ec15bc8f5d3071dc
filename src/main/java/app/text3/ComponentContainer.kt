/*
 * Acts as one of several unrelated objects, depending on the constructor, with the same seven
 * untyped fields holding different data in each form. The dependency form checks every ic.c_2
 * lookup against its declared-type sets and then forwards it to the delegate. The lifecycle form
 * holds a factory, a scheduler and the objects that handleEvent steps and the companion helpers
 * read. The Context form prepares tooltip window parameters and views, while the copy forms store
 * values for build. Methods cast fields to their own form's types, so mixing forms fails with
 * ClassCastException.
 */
package app.text3

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.google.android.gms.internal.measurement.m3_2
import com.prinolix.ed.R
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ComponentContainer : ic.c_2 {

    /**
     * Holds the set-typed direct types, the lifecycle, the tooltip's window params, or the fourth
     * copied value, by form; g reads it as a Set.
     */
    @JvmField
    var layoutParams: Any? = null

    /**
     * Holds the set-typed provider types, the factory openSocket reads, a Rect, or a copied value
     * that build needs as a Long.
     */
    @JvmField
    var tmpPosition: Any? = null

    /**
     * Holds component.g, the backoff strategy, a two-int array, or a copied value that build needs
     * as a Long.
     */
    @JvmField
    var tmpCoords: Any? = null

    /**
     * Holds the delegate every lookup forwards to, the scheduler openSocket and scheduleRetry
     * read, a two-int array, or the last copied value.
     */
    @JvmField
    var tmpAnchorLocation: Any? = null

    /**
     * Holds the direct types that a and e check, an iz.a_2 built with this and read by
     * requestNext, the Context, or the first copied value.
     */
    @JvmField
    var context: Any? = null

    /**
     * Holds the provider types that c checks, the z00.e_2 that handleEvent feeds, the inflated
     * view, or the value build needs as gd.c_2.
     */
    @JvmField
    var tooltipView: Any? = null

    /**
     * Holds the deferred types that b checks, the fz.j_2 that handleEvent steps, the message
     * TextView, or a copied value.
     */
    @JvmField
    var messageView: Any? = null

    /**
     * Copies gd.a_2's a to g into the fields in the same order build later passes them back to
     * gd.a_2.
     */
    constructor(source: gd.a_2) {
        context = source.a
        tooltipView = source.b
        messageView = source.c
        layoutParams = source.d
        tmpPosition = source.e
        tmpCoords = source.f
        tmpAnchorLocation = source.g
    }

    companion object {

        @JvmStatic
        fun eventMatcher(container: ComponentContainer): fz.f_2 {
            val matcher = fz.f_2(gz.d_2::class.java)
            matcher.b(kw.e_2.i0)
            return matcher
        }

        @JvmStatic
        fun alternateEventMatcher(container: ComponentContainer): fz.f_2 {
            val matcher = fz.f_2(gz.d_2::class.java)
            matcher.b(kw.e_2.j0)
            return matcher
        }

        @JvmStatic
        fun openSocket(container: ComponentContainer): gz.x_2 {
            val factory = container.tmpPosition as qz.b_2
            val socket = qz.d_2(qz.f_2(), qz.e_2(), factory.a)
            val subscriber = iz.b_2(container, 1)
            val source = socket.b.a.e()
            val onSubscribe = h0.y0_2(socket, 0)
            val onRequest = p6.d_2.l_3
            // Each callback is null-checked before any wrapper is built, so the thrown message
            // names the missing one.
            if (onRequest == null) {
                throw NullPointerException("onRequest is null")
            }
            val onCancel = p6.d_2.j
            if (onCancel == null) {
                throw NullPointerException("onCancel is null")
            }
            val withLifecycle = s00.p_2(source, onSubscribe, onRequest, onCancel)
            val closer = qz.c_2(socket)
            val onNext = h0.y0_2(closer, 1)
            val onError = p6.d_2.k
            if (onError == null) {
                throw NullPointerException("onError is null")
            }
            val withCallbacks = s00.n_2(withLifecycle, onNext, onError, onCancel, onCancel)
            val events = l00.a_2.c(pz.e_2(withCallbacks))
            val scheduler = container.tmpAnchorLocation as l00.g_2?
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            val bufferSize = l00.a_2.s
            p6.l_2.P(bufferSize, "bufferSize")
            val observed = s00.s_2(events, scheduler, bufferSize, 1)
            val filter = h0.y0_2(gz.n0_2::class.java, 1)
            s00.w_2(observed, filter).g(subscriber)
            return gz.x_2(socket, subscriber)
        }

        @JvmStatic
        fun requestNext(container: ComponentContainer) {
            val subscriber = container.context as iz.a_2
            val requested: AtomicInteger = subscriber.G
            if (requested.get() == 0) {
                requested.incrementAndGet()
                (subscriber.s.get() as n50.c_2).c(1L)
            }
        }

        @JvmStatic
        fun scheduleRetry(container: ComponentContainer, delayMillis: Long): iz.b_2 {
            val subscriber = iz.b_2(container, 0)
            val unit = TimeUnit.MILLISECONDS
            val scheduler = container.tmpAnchorLocation as l00.g_2?
            val bufferSize = l00.a_2.s
            if (unit == null) {
                throw NullPointerException("unit is null")
            }
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            s00.f0_2(Math.max(0L, delayMillis), unit, scheduler).e().g(subscriber)
            return subscriber
        }
    }

    override fun a(type: Class<*>): Any? {
        // Rejects any class that is not in the direct set before the delegate is asked.
        if (!(context as Set<*>).contains(ic.t.a(type))) {
            val message = String.format("Attempting to request an undeclared dependency %s.", type)
            throw androidx.fragment.app.w_2(message)
        }
        val instance = (tmpAnchorLocation as ic.c_2).a(type)
        // For bd.b_2, the delegate's instance is only cast and then replaced by a new ic.u_2. The
        // constructor declares bd.b_2 whenever component.g is non-empty.
        if (type != bd.b_2::class.java) {
            return instance
        }
        instance as bd.b_2?
        return ic.u_2()
    }

    override fun b(type: ic.t): ed.b_2? {
        // Deferred lookups are checked against messageView, and an undeclared type throws w_2
        // naming it.
        if (!(messageView as Set<*>).contains(type)) {
            throw androidx.fragment.app.w_2(
                String.format("Attempting to request an undeclared dependency Deferred<%s>.", type)
            )
        }
        return (tmpAnchorLocation as ic.c_2).b(type)
    }

    override fun c(type: ic.t): ed.c_2? {
        // Provider lookups are checked against tooltipView.
        if (!(tooltipView as Set<*>).contains(type)) {
            throw androidx.fragment.app.w_2(
                String.format("Attempting to request an undeclared dependency Provider<%s>.", type)
            )
        }
        return (tmpAnchorLocation as ic.c_2).c(type)
    }

    override fun d(type: ic.t): ed.c_2? {
        // Set-provider lookups are checked against tmpPosition.
        if (!(tmpPosition as Set<*>).contains(type)) {
            throw androidx.fragment.app.w_2(
                String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", type)
            )
        }
        return (tmpAnchorLocation as ic.c_2).d(type)
    }

    override fun e(type: ic.t): Any? {
        // Like a, but takes an ic.t directly and has no bd.b_2 case.
        if (!(context as Set<*>).contains(type)) {
            throw androidx.fragment.app.w_2(
                String.format("Attempting to request an undeclared dependency %s.", type)
            )
        }
        return (tmpAnchorLocation as ic.c_2).e(type)
    }

    override fun f(type: Class<*>): ed.c_2? {
        // Goes through c, so the class is checked against the provider set.
        return c(ic.t.a(type))
    }

    override fun g(type: ic.t): Set<*>? {
        // Set lookups are checked against layoutParams.
        if (!(layoutParams as Set<*>).contains(type)) {
            throw androidx.fragment.app.w_2(
                String.format("Attempting to request an undeclared dependency Set<%s>.", type)
            )
        }
        return (tmpAnchorLocation as ic.c_2).g(type)
    }

    fun build(): gd.a_2 {
        // Collects a space-led name for each absent required value. For example, if only
        // tmpPosition is null, the message reads "Missing required properties: expiresInSecs".
        var missing: String
        if (tooltipView as gd.c_2? == null) {
            missing = " registrationStatus"
        } else {
            missing = ""
        }
        if (tmpPosition as Long? == null) {
            missing = missing + " expiresInSecs"
        }
        if (tmpCoords as Long? == null) {
            missing = unnamed.a_2.h(missing, " tokenCreationEpochInSecs")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return gd.a_2(
            context as String?,
            tooltipView as gd.c_2?,
            messageView as String?,
            layoutParams as String?,
            tmpPosition as Long?,
            tmpCoords as Long?,
            tmpAnchorLocation as String?
        )
    }

    fun deferred(type: Class<*>): ed.b_2? {
        return b(ic.t.a(type))
    }

    fun handleEvent(event: gz.k_2) {
        (tooltipView as z00.e_2).f(event)
        val stateMachine = messageView as fz.j_2
        // The transition is computed and stored under the machine's lock; listeners run after it.
        val transition: fz.i_2 = synchronized(stateMachine) {
            val fromState = stateMachine.a.get()
            val result = stateMachine.b(fromState, event)
            if (result is fz.h_2) {
                stateMachine.a.set(result.c)
            }
            result
        }
        // Every computed result reaches these listeners, including results that do not change the
        // state.
        for (function in stateMachine.b.c as List<Function1<Any?, Any?>>) {
            function.invoke(transition)
        }
        if (transition is fz.h_2) {
            // Only an fz.h_2 result runs the from-state's b callbacks and then the to-state's a
            // callbacks.
            val fromState = transition.a
            for (function in stateMachine.a(fromState).b as ArrayList<Function2<Any?, Any?, Any?>>) {
                function.invoke(fromState, event)
            }
            val toState = transition.c
            for (function in stateMachine.a(toState).a as ArrayList<Function2<Any?, Any?, Any?>>) {
                function.invoke(toState, event)
            }
        }
    }

    fun setRegistrationStatus(registrationStatus: gd.c_2?) {
        // Rejects null up front, so build's registrationStatus check fails only when the value was
        // never set.
        if (registrationStatus == null) {
            throw NullPointerException("Null registrationStatus")
        }
        tooltipView = registrationStatus
    }

    constructor(component: ic.b_2, delegate: ic.h_2) {
        val direct = HashSet<Any?>()
        val providers = HashSet<Any?>()
        val deferredTypes = HashSet<Any?>()
        val setDirect = HashSet<Any?>()
        val setProviders = HashSet<Any?>()
        // Sorts each declared dependency by how it is injected and whether it is a set.
        for (dependency in component.c as Set<ic.k_2>) {
            val injection = dependency.c
            val kind = dependency.b
            val qualified = dependency.a
            // Injection 0 goes to a direct set and 2 to the deferred set; anything else goes to a
            // provider set. Kind 2 marks a set type except for deferred entries, so injection 1
            // with kind 2 goes to setProviders.
            if (injection == 0) {
                if (kind == 2) {
                    setDirect.add(qualified)
                } else {
                    direct.add(qualified)
                }
            } else if (injection == 2) {
                deferredTypes.add(qualified)
            } else if (kind == 2) {
                setProviders.add(qualified)
            } else {
                providers.add(qualified)
            }
        }
        val published = component.g
        // A non-empty component.g declares bd.b_2 as direct, so that a can serve it.
        if (!published.isEmpty()) {
            direct.add(ic.t.a(bd.b_2::class.java))
        }
        context = Collections.unmodifiableSet(direct)
        tooltipView = Collections.unmodifiableSet(providers)
        messageView = Collections.unmodifiableSet(deferredTypes)
        layoutParams = Collections.unmodifiableSet(setDirect)
        tmpPosition = Collections.unmodifiableSet(setProviders)
        tmpCoords = published
        tmpAnchorLocation = delegate
    }

    constructor(
        lifecycle: gz.q_2,
        webSocketFactory: qz.b_2,
        backoffStrategy: l6.f_2,
        scheduler: l00.g_2
    ) {
        layoutParams = lifecycle
        tmpPosition = webSocketFactory
        tmpCoords = backoffStrategy
        tmpAnchorLocation = scheduler
        // iz.a_2 receives this before tooltipView and messageView are set.
        context = iz.a_2(this)
        tooltipView = z00.e_2()
        val configure = hx.a_2(this, 7)
        val builder = fz.e_2()
        configure.invoke(builder)
        // hx.a_2 must have set builder.a, or requireNotNull throws IllegalArgumentException.
        val initialState = requireNotNull(builder.a)
        val states = e10.v0_2.n(builder.b)
        val listeners = e10.k0_2.n0(builder.c)
        val graph = fz.c_2(initialState, states, listeners)
        messageView = fz.j_2(graph)
    }

    constructor(context: Context) {
        layoutParams = WindowManager.LayoutParams()
        tmpPosition = Rect()
        tmpCoords = IntArray(2)
        tmpAnchorLocation = IntArray(2)
        this.context = context
        // The view is inflated without a parent; messageView is its R.id.message child.
        val view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null)
        tooltipView = view
        messageView = view.findViewById<TextView>(R.id.message)
        (layoutParams as WindowManager.LayoutParams).setTitle(ComponentContainer::class.java.simpleName)
        (layoutParams as WindowManager.LayoutParams).packageName = (this.context as Context).packageName
        val params = layoutParams
        (params as WindowManager.LayoutParams).type = 1002
        params.width = -2
        params.height = -2
        params.format = -3
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip
        params.flags = 24
    }

    constructor(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: String?,
        sixth: String?,
        extra: m3_2?
    ) {
        // Stores first to sixth and then extra in the same field order that build reads them.
        context = first
        tooltipView = second
        messageView = third
        layoutParams = fourth
        tmpPosition = fifth
        tmpCoords = sixth
        tmpAnchorLocation = extra
    }
}
