/*
 * Stateless static helpers: tables from integer codes to names, applying and reading view
 * visibility codes, obtaining a ViewModel, encoding navigation arguments as JSON, small string
 * builders, and wrappers that open, close or record Compose groups. The visibility helpers share
 * one code scheme: 1 removed, 2 visible, 3 gone, 4 invisible. The composer helpers only issue
 * group calls, so a caller must pair each group it opens with one closing call. endGroupFlags3 and
 * endGroupFlags4 close several groups in argument order, where true ends a node and false ends a
 * replaceable group.
 */
package unnamed

import app.confirm.ActionRunner
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import dimens.scaledDp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import app.navigation2.NavigationArgs

object ViewStateHelpers {
    /**
     * Throws ClassCastException for any argument, including null.
     */
    @JvmStatic
    fun throwClassCast(value: Any?) {
        throw ClassCastException()
    }

    /**
     * Same table as workStateName, but any code outside 1..6 throws NullPointerException instead
     * of returning a string.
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
     * Codes other than 1 and 2 give the literal text "null", not a null reference. The name
     * helpers below follow the same rule.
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

    /**
     * Same code scheme as applyVisibility and toVisibilityCode.
     */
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

    /**
     * Code 7 or 0 gives "null" here, whereas workStateNameChecked throws for the same input.
     */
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
     * Code 0 throws NullPointerException. Codes 1 to 4 change the view. Any other code does
     * nothing.
     */
    @JvmStatic
    fun applyVisibility(visibility: Int, view: View) {
        when (visibility) {
            0 -> throw NullPointerException()
            1 -> {
                // A view without a parent is left as it is, so removing it twice is harmless.
                val parent = view.parent as ViewGroup?
                if (parent != null) {
                    // Logging happens only when FragmentManager allows level 2 (Log.VERBOSE).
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
                // 0, 8 and 4 are View.VISIBLE, View.GONE and View.INVISIBLE.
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
     * Reverses applyVisibility for the three View constants: VISIBLE (0) gives 2, INVISIBLE (4)
     * gives 4 and GONE (8) gives 3. Code 1 (removed) is never produced, and any other input throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun toVisibilityCode(visibility: Int): Int {
        return when (visibility) {
            0 -> 2
            4 -> 4
            8 -> 3
            else -> throw IllegalArgumentException("Unknown visibility " + visibility)
        }
    }

    @JvmStatic
    fun computeTransitionVisibility(view: View): Int {
        // A view that is VISIBLE but has alpha 0 is reported as invisible (4). A GONE view with
        // alpha 0 still maps through toVisibilityCode to 3.
        val forceHidden = view.alpha == 0.0f && view.visibility == 0
        return if (forceHidden) {
            4
        } else {
            toVisibilityCode(view.visibility)
        }
    }

    @JvmStatic
    fun isFinalState(value: Int): Boolean {
        return value == 3 || value == 4 || value == 6
    }

    @JvmStatic
    fun createViewModel(
        modelClass: Class<*>,
        owner: ViewModelStoreOwner,
        key: ViewModelProvider.Factory,
        arguments: CreationExtras,
        composer: Composer,
        end1: Boolean,
        end2: Boolean,
    ): ViewModel {
        // The factory and extras decide how the model is created. Once it is obtained, two
        // composer groups are closed, end1 first and then end2.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider.create(owner.viewModelStore, key, arguments).get(modelClass as Class<ViewModel>)
        composer.endGroup(end1)
        composer.endGroup(end2)
        return viewModel
    }

    @JvmStatic
    fun typeNameOf(type: Class<*>, module: SerializersModule, format: Json, value: NavigationArgs): String {
        // Returns the JSON encoding of value, not a type name. kotlinx.serialization throws when
        // the module has no serializer for type.
        @Suppress("UNCHECKED_CAST")
        val serializer = module.serializer(type) as kotlinx.serialization.KSerializer<NavigationArgs>
        return format.encodeToString(serializer, value)
    }

    @JvmStatic
    fun concatWithIntChar(a: String, value: Int, b: Char): String {
        // For example, ("id=", 5, ';') gives "id=5;".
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

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    @JvmStatic
    fun startBuilder3(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    @JvmStatic
    fun startBuilder5(a: String, b: String, c: String, d: String, e: String): StringBuilder {
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    @JvmStatic
    fun rememberFunction(block: Function0<Unit>, value: Int, composer: Composer): ActionRunner {
        val rememberedValue = ActionRunner(block, value)
        composer.updateRememberedValue(rememberedValue)
        return rememberedValue
    }

    @JvmStatic
    fun <T> recordEffect(value: Int, composer: Composer, key: Int, owner: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, owner)
    }

    @JvmStatic
    fun emitWithKey(value: Int, block: ComposableLambda, value2: SkippableUpdater<*>, composer: Composer, key: Int) {
        block.invoke(value2, composer, value)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun throwIfNotNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun reportMessage(s: String, value: Int, fragmentTag: String) {
        Log.w(fragmentTag, StringBuilder(s).append(value).toString())
    }

    @JvmStatic
    fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    @JvmStatic
    @Composable
    fun emitFloatGroup(composer: Composer, a: Int, value: Float, layoutDir: Composer, i: Int, b: Boolean) {
        composer.startReplaceableGroup(a)
        scaledDp(value)
        composer.endGroup(b)
    }

    @JvmStatic
    fun emitWithPosition(composer: Composer, block: ComposableLambda, composer2: Composer, value2: Int?, key: Int) {
        block.invoke(SkippableUpdater<Any>(composer), composer2, value2 ?: 0)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun endGroupFlags3(composer: Composer, a: Boolean, b: Boolean, c: Boolean) {
        composer.endGroup(a)
        composer.endGroup(b)
        composer.endGroup(c)
    }

    @JvmStatic
    fun endGroupFlags4(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.endGroup(a)
        composer.endGroup(b)
        composer.endGroup(c)
        composer.endGroup(d)
    }

    @JvmStatic
    fun invokeIntPredicate(pointerState: Number, index: Int, function: MutableStateFlow<Any?>, composer: Any?): Boolean {
        pointerState.toInt()
        return function.compareAndSet(composer, index)
    }

    /**
     * Composer's end(isNode): a node group ends with endNode, any other with
     * endReplaceableGroup.
     */
    private fun Composer.endGroup(isNode: Boolean) {
        if (isNode) endNode() else endReplaceableGroup()
    }
}
