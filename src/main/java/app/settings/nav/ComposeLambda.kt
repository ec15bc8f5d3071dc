/*
 * Serves many one-argument callbacks from one class: an integer kind picks, inside invoke, whether
 * the argument is treated as an animation scope, a Context, a number or a navigation entry. The
 * companion holds one shared instance for each kind from 0 to 29, so callers pass these constants
 * wherever a (Any?) -> Any? is expected.
 */
package app.settings.nav

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import app.navigation.NavigationEntry
import app.navigation.NavigationEvent
import app.navigation.NavigationHome
import app.navigation2.AnimationSpecs
import kotlin.jvm.internal.Lambda

/**
 * One class backing many small one-argument lambdas; [kind] selects which lambda an instance is.
 */
class ComposeLambda(private val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /** Image view factory for AndroidView, showing a fixed drawable stretched to its bounds. */
    fun createImageView(context: Context): AppCompatImageView {
        // Kinds 16 to 22 each pick a drawable, with 20 and 21 sharing one; any other kind,
        // including 23 (IMAGE_VIEW_8), gets the else resource.
        val drawableRes = when (kind) {
            16 -> 2131230928
            17 -> 2131230930
            18 -> 2131230932
            19 -> 2131230931
            20 -> 2131230929
            21 -> 2131230929
            22 -> 2131230948
            else -> 2131230947
        }
        val view = AppCompatImageView(context).apply { setImageResource(drawableRes) }
        // FIT_XY scales each axis separately to fill the view, so the drawable's aspect ratio is
        // not kept.
        view.scaleType = ImageView.ScaleType.FIT_XY
        return view
    }

    /** Slide offset: negated for kinds 24 and 25, unchanged otherwise. */
    fun offset(value: Int): Int = when (kind) {
        // Example: NEGATED_OFFSET_1 turns 300 into -300, while SAME_OFFSET_1 returns 300
        // unchanged.
        24, 25 -> -value
        else -> value
    }

    /**
     * The scope is ignored, so every enter kind yields the same AnimationSpecs transition; the
     * same holds for the exit kinds.
     */
    fun enterTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition = AnimationSpecs.enterTransition

    fun exitTransition(scope: AnimatedContentTransitionScope<*>): ExitTransition = AnimationSpecs.exitTransition

    /**
     * Kind 28 checks for NavigationHome by equality; every other kind checks whether the current
     * entry is any NavigationEvent.
     */
    fun matches(entry: NavigationEntry): Boolean = when (kind) {
        28 -> entry.current == NavigationHome
        else -> entry.current is NavigationEvent
    }

    /**
     * Enter and exit kinds swap parity from 6 on, matching the companion names. Each branch casts
     * its argument, so a wrong type throws ClassCastException, and a fractional Number is
     * truncated by toInt. Any unlisted kind, such as 28 or 29, falls to matches.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 2, 4, 7, 9, 11, 13, 15 -> enterTransition(p1 as AnimatedContentTransitionScope<*>)
        1, 3, 5, 6, 8, 10, 12, 14 -> exitTransition(p1 as AnimatedContentTransitionScope<*>)
        in 16..23 -> createImageView(p1 as Context)
        in 24..27 -> offset((p1 as Number).toInt())
        else -> matches(p1 as NavigationEntry)
    }

    companion object {
        @JvmField val ENTER_TRANSITION_1 = ComposeLambda(0)
        @JvmField val EXIT_TRANSITION_1 = ComposeLambda(1)
        @JvmField val ENTER_TRANSITION_2 = ComposeLambda(2)
        @JvmField val EXIT_TRANSITION_2 = ComposeLambda(3)
        @JvmField val ENTER_TRANSITION_3 = ComposeLambda(4)
        @JvmField val EXIT_TRANSITION_3 = ComposeLambda(5)
        @JvmField val EXIT_TRANSITION_4 = ComposeLambda(6)
        @JvmField val ENTER_TRANSITION_4 = ComposeLambda(7)
        @JvmField val EXIT_TRANSITION_5 = ComposeLambda(8)
        @JvmField val ENTER_TRANSITION_5 = ComposeLambda(9)
        @JvmField val EXIT_TRANSITION_6 = ComposeLambda(10)
        @JvmField val ENTER_TRANSITION_6 = ComposeLambda(11)
        @JvmField val EXIT_TRANSITION_7 = ComposeLambda(12)
        @JvmField val ENTER_TRANSITION_7 = ComposeLambda(13)
        @JvmField val EXIT_TRANSITION_8 = ComposeLambda(14)
        @JvmField val ENTER_TRANSITION_8 = ComposeLambda(15)
        @JvmField val IMAGE_VIEW_1 = ComposeLambda(16)
        @JvmField val IMAGE_VIEW_2 = ComposeLambda(17)
        @JvmField val IMAGE_VIEW_3 = ComposeLambda(18)
        @JvmField val IMAGE_VIEW_4 = ComposeLambda(19)
        @JvmField val IMAGE_VIEW_5 = ComposeLambda(20)
        @JvmField val IMAGE_VIEW_6 = ComposeLambda(21)
        @JvmField val IMAGE_VIEW_7 = ComposeLambda(22)
        @JvmField val IMAGE_VIEW_8 = ComposeLambda(23)
        @JvmField val NEGATED_OFFSET_1 = ComposeLambda(24)
        @JvmField val NEGATED_OFFSET_2 = ComposeLambda(25)
        @JvmField val SAME_OFFSET_1 = ComposeLambda(26)
        @JvmField val SAME_OFFSET_2 = ComposeLambda(27)
        @JvmField val IS_HOME = ComposeLambda(28)
        @JvmField val IS_EVENT = ComposeLambda(29)
    }
}
