package unnamed

import app.confirm.ActionRunner
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import dimens.scaledSize
import m0.ComposerImpl
import app.navigation2.NavigationArgs

object ViewStateHelpers {
    @JvmStatic
    fun throwClassCast(value: Any?) {
        throw ClassCastException()
    }

    /**
     * This uses the same names as workStateName but throws for any value outside 1..6 instead of
     * returning "null".
     */
    @JvmStatic
    fun workStateNameChecked(value: Int): String {
        return when (value) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> throw NullPointerException()
        }
    }

    /**
     * An unknown value returns the four-letter text "null", not a null reference. The same holds
     * for the name helpers below.
     */
    @JvmStatic
    fun orientationName(value: Int): String {
        return when (value) {
            1 -> "Horizontal"
            2 -> "Vertical"
            else -> "null"
        }
    }

    @JvmStatic
    fun sizeModeName(value: Int): String {
        return when (value) {
            1 -> "Wrap"
            2 -> "Expand"
            else -> "null"
        }
    }

    @JvmStatic
    fun operationName(value: Int): String {
        return when (value) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }
    }

    @JvmStatic
    fun visibilityName(value: Int): String {
        return when (value) {
            1 -> "REMOVED"
            2 -> "VISIBLE"
            3 -> "GONE"
            4 -> "INVISIBLE"
            else -> "null"
        }
    }

    @JvmStatic
    fun networkTypeName(value: Int): String {
        return when (value) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }

    @JvmStatic
    fun workStateName(value: Int): String {
        return when (value) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> "null"
        }
    }

    /**
     * Codes follow visibilityName. Code 1 detaches the view from its parent and does nothing if
     * there is no parent. Codes 2, 3 and 4 set View visibility to VISIBLE (0), GONE (8) and
     * INVISIBLE (4). Code 0 throws, and any other code does nothing. Messages are logged only when
     * FragmentManager verbose logging is on.
     */
    @JvmStatic
    fun applyVisibility(visibility: Int, view: View) {
        when (visibility) {
            0 -> throw NullPointerException()
            1 -> {
                val parent = view.parent as ViewGroup?
                if (parent != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: Removing view $view from container $parent",
                        )
                    }
                    parent.removeView(view)
                }
            }
            2 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                }
                view.visibility = 0
            }
            3 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                }
                view.visibility = 8
            }
            4 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Setting view $view to INVISIBLE",
                    )
                }
                view.visibility = 4
            }
        }
    }

    /**
     * This is the reverse of the codes above: VISIBLE 0 gives 2, INVISIBLE 4 gives 4, and GONE 8
     * gives 3. Any other value throws.
     */
    @JvmStatic
    fun toVisibilityCode(visibility: Int): Int {
        return when (visibility) {
            0 -> 2
            4 -> 4
            8 -> 3
            else -> throw IllegalArgumentException(l.d0_2.f("Unknown visibility ", visibility))
        }
    }

    @JvmStatic
    fun computeTransitionVisibility(view: View): Int {
        // A view that is VISIBLE but fully transparent is reported as INVISIBLE (4), so it counts
        // as hidden.
        val forceHidden = view.alpha == 0.0f && view.visibility == 0
        return if (forceHidden) {
            4
        } else {
            toVisibilityCode(view.visibility)
        }
    }

    /**
     * In workStateName's numbering, 3, 4 and 6 are SUCCEEDED, FAILED and CANCELLED. Every other
     * value, including out-of-range ones, gives false.
     */
    @JvmStatic
    fun isFinalState(value: Int): Boolean {
        return value == 3 || value == 4 || value == 6
    }

    @JvmStatic
    fun createViewModel(
        modelClass: Class<*>,
        owner: androidx.lifecycle.a1_2,
        key: h00.f_2,
        arguments: b4.b_2,
        composer: ComposerImpl,
        end1: Boolean,
        end2: Boolean,
    ): ViewModel {
        val viewModel = f50.d_2.h0(modelClass, owner, key, arguments, composer)
        composer.s(end1)
        composer.s(end2)
        return viewModel
    }

    @JvmStatic
    fun typeNameOf(type: Class<*>, module: w40.a_2, format: u40.a_2, value: NavigationArgs): String {
        val serializer = w6.k0_2.c1(module, type.kotlin)
        return format.c(serializer, value)
    }

    /**
     * For example, ("id=", 5, ';') gives "id=5;".
     */
    @JvmStatic
    fun concatWithIntChar(a: String, value: Int, b: Char): String {
        return StringBuilder(a).append(value).append(b).toString()
    }

    @JvmStatic
    fun concat2(a: String, b: String): String {
        return a + b
    }

    @JvmStatic
    fun concat3(a: String, b: String, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    /**
     * The caller's builder is changed in place. The text is also returned, so later appends build
     * on it.
     */
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, c: Char): String {
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendLongString(builder: StringBuilder, value: Long, s: String): String {
        builder.append(value)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun appendTwo(builder: StringBuilder, a: String, b: String): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    @JvmStatic
    fun appendThree(builder: StringBuilder, a: String, b: String, c: String): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun startBuilder3(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    @JvmStatic
    fun startBuilder5(a: String, b: String, c: String, d: String, e: String): StringBuilder {
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    /**
     * A new ActionRunner is made on each call. The caller gets the same instance that was passed
     * to the composer.
     */
    @JvmStatic
    fun rememberFunction(block: Function0<*>, value: Int, composer: ComposerImpl): ActionRunner {
        val rememberedValue = ActionRunner(block, value)
        composer.f0(rememberedValue)
        return rememberedValue
    }

    @JvmStatic
    fun recordEffect(value: Int, composer: ComposerImpl, key: Int, owner: i1.g0_2) {
        composer.f0(value)
        composer.c(key, owner)
    }

    @JvmStatic
    fun emitWithKey(value: Int, block: u0.b_2, value2: m0.i2_2, composer: ComposerImpl, key: Int) {
        block.c(value2, composer, value)
        composer.T(key)
    }

    /**
     * Null passes, and any non-null value throws, whatever its type.
     */
    @JvmStatic
    fun throwIfNotNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * The message is s followed by value. For example, ("count ", 3) gives "count 3".
     */
    @JvmStatic
    fun reportMessage(s: String, value: Int, fragmentTag: String) {
        q9.n_2.f(fragmentTag, StringBuilder(s).append(value).toString())
    }

    @JvmStatic
    fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    @JvmStatic
    fun emitFloatGroup(composer: ComposerImpl, a: Int, value: Float, layoutDir: ComposerImpl, i: Int, b: Boolean) {
        composer.T(a)
        scaledSize(value, layoutDir, i)
        composer.s(b)
    }

    @JvmStatic
    fun emitWithPosition(composer: ComposerImpl, block: u0.b_2, composer2: ComposerImpl, value2: Int?, key: Int) {
        block.c(m0.i2_2(composer), composer2, value2)
        composer.T(key)
    }

    @JvmStatic
    fun endGroupFlags3(composer: ComposerImpl, a: Boolean, b: Boolean, c: Boolean) {
        composer.s(a)
        composer.s(b)
        composer.s(c)
    }

    @JvmStatic
    fun endGroupFlags4(composer: ComposerImpl, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.s(a)
        composer.s(b)
        composer.s(c)
        composer.s(d)
    }

    /**
     * The result depends only on function, composer and index.
     */
    @JvmStatic
    fun invokeIntPredicate(pointerState: Number, index: Int, function: k40.x0_2, composer: Any?): Boolean {
        pointerState.toInt()
        return function.k(composer, index)
    }
}
