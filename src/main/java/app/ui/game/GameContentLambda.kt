/*
 * Packs many fixed two-argument callbacks into one class, and the integer variant set at
 * construction decides how invoke reads its arguments. For most variants, invoke treats the first
 * argument as a Compose Composer and the second as change flags, and passes both to the stored
 * composable lambda. That lambda calls renderContent, where the same variant picks an image,
 * placeholder, icon or text to draw. Variant 5 instead reads the second argument as a
 * NavHostController and returns its saved state. The companion object holds one instance for each
 * variant from 0 to 29.
 */
package app.ui.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.savedstate.SavedStateRegistryOwner
import com.prinolix.ed.R
import common.Placeholder
import app.ui3.ComposeSizeHelper
import components.ScreenContent
import dimens.adaptiveDp
import dimens.currentScreenSize
import dimens.scaledDp
import dimens.scaledPx
import dimens.scaledSp
import app.theme.AppFonts
import icons.DrawableIcon
import kotlin.jvm.internal.Lambda
import screen.ScreenSize
import widgets.IconContent

/**
 * One class stands in for many two-argument callbacks, and the variant fixed at construction picks
 * the behaviour. Variants 0 to 2 (node data setters) stand in GameContentLambdaComposeInternals.kt, 3 and 4 draw nothing, 5 saves
 * navigation state, and 6 and up draw composable content.
 */
class GameContentLambda(@JvmField val variant: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Built once per instance and reached only through render. Its body reads variant, so one
     * stored lambda serves whichever variant this object was built with.
     */
    private val content: @Composable () -> Unit = { renderContent() }

    /**
     * Variant 29 has no branch of its own and falls to the else branch, which shows the practice
     * label. Variants 0 to 2 and 5 would land there too, but invoke never renders them.
     */
    @Composable
    fun renderContent() {
        when (variant) {
            3, 4 -> Unit

            // Variants 6 and 7 produce identical output, so a change to one branch alone makes the
            // two shared instances draw differently.
            6 -> {
                Image(
                    painter = painterResource(2131231113),
                    contentDescription = "",
                    modifier = Modifier.padding(scaledDp(8f)).size(scaledDp(22f)),
                )
            }

            7 -> {
                Image(
                    painter = painterResource(2131231113),
                    contentDescription = "",
                    modifier = Modifier.padding(scaledDp(8f)).size(scaledDp(22f)),
                )
            }

            // The rotation comes after padding and sizing, so the 24 dp arrow turns a quarter turn
            // about the centre of its own box.
            8 -> {
                Image(
                    painter = painterResource(R.drawable.ic_skip_arrow),
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp).size(24.dp).rotate(90.0f),
                )
            }

            // Variants 9 and 10 give the same 42 dp placeholder, and 10 is the CONTENT instance.
            9 -> Placeholder(Modifier.size(42.dp))

            10 -> Placeholder(Modifier.size(42.dp))

            11 -> {
                Image(
                    painter = painterResource(2131231152),
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp).size(28.dp),
                )
            }

            12 -> {
                // The 28 box centres a 12 icon, which leaves (28 - 12) / 2 = 8 scaled units on
                // each side. The white tint replaces the drawable's own colour.
                Box(
                    modifier = Modifier.size(scaledDp(28f)),
                    contentAlignment = Alignment.Center,
                ) {
                    DrawableIcon(
                        Modifier.size(scaledDp(12f)),
                        R.drawable.ic_plus_purple,
                        colorFilter = ColorFilter.tint(Color.White),
                    )
                }
            }

            13 -> Placeholder(Modifier.size(28.dp))

            14 -> {
                // Variants 14 and 15 share the padding, the 35 scaled sp size and the font family,
                // and differ only in their text.
                val modifier = Modifier.padding(horizontal = 30.dp, vertical = 6.dp)
                ScreenContent("NEXT", scaledSp(35f), AppFonts.firaSansCondensedMedium, modifier)
            }

            15 -> {
                val modifier = Modifier.padding(horizontal = 30.dp, vertical = 6.dp)
                ScreenContent("CERTIFICATE", scaledSp(35f), AppFonts.firaSansCondensedMedium, modifier)
            }

            16 -> {
                val modifier = Modifier.padding(5.dp)
                val fontSize = scaledSp(18f)
                val fontFamily = AppFonts.firaSansCondensedMedium
                // Results are not used.
                scaledPx(1.0f)
                scaledPx(2.0f)
                // Passes 3.0f and ComposeSizeHelper.offset(1.0f, 2.0f) as two extra arguments, the
                // same pair the Reset button of variant 22 uses. The plain labels from 23 on use
                // the shorter ScreenContent form.
                ScreenContent(
                    "Skip Game", fontSize, fontFamily, modifier,
                    3.0f, ComposeSizeHelper.offset(1.0f, 2.0f)
                )
            }

            17 -> {
                Image(
                    painter = painterResource(2131231096),
                    contentDescription = "",
                    modifier = Modifier.padding(10.dp).size(32.dp),
                )
            }

            // Variants 18 and 20 share this image, and 17 and 19 share the other one, all at 32 dp
            // with 10 dp padding. Variant 11 uses this same image at 28 dp with 8 dp padding.
            18, 20 -> {
                Image(
                    painter = painterResource(2131231152),
                    contentDescription = "",
                    modifier = Modifier.padding(10.dp).size(32.dp),
                )
            }

            19 -> {
                Image(
                    painter = painterResource(2131231096),
                    contentDescription = "",
                    modifier = Modifier.padding(10.dp).size(32.dp),
                )
            }

            21 -> {
                val painter = painterResource(R.drawable.ic_search)
                // Result is not used.
                adaptiveDp(8.0f)
                // The search icon goes through IconContent with null as its second argument and a
                // fixed 8 dp padding, not a scaled one.
                IconContent(painter, null, Modifier.padding(8.dp))
            }

            22 -> {
                val modifier = Modifier.padding(horizontal = 30.dp, vertical = 6.dp)
                // Only ScreenSize.SMALL gets the reduced scaledSp(28f). Every other screen class
                // keeps the 35 size that the NEXT and CERTIFICATE buttons use.
                val fontSize = when (currentScreenSize()) {
                    ScreenSize.SMALL -> scaledSp(28f)
                    else -> scaledSp(35f)
                }
                val fontFamily = AppFonts.firaSansCondensedMedium
                // Results are not used.
                scaledPx(1.0f)
                scaledPx(2.0f)
                ScreenContent(
                    "Reset", fontSize, fontFamily, modifier,
                    3.0f, ComposeSizeHelper.offset(1.0f, 2.0f)
                )
            }

            23 -> {
                // Variants 23 to 28 and the else branch all use 10 by 4 dp padding with the
                // default font arguments. Variants 26 and 28 show the same dialogue text, and 25
                // and else show the same practice text.
                ScreenContent(
                    "Complete all up to this",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }

            24 -> {
                ScreenContent(
                    "theory",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }

            25 -> {
                ScreenContent(
                    "practice",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }

            26 -> {
                ScreenContent(
                    "dialogue",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }

            27 -> {
                ScreenContent(
                    "Open games by ID",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }

            28 -> {
                ScreenContent(
                    "dialogue",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }

            else -> {
                ScreenContent(
                    "practice",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }
        }
    }

    /**
     * Every branch of invoke that draws comes through here, so the composer and the change flags
     * reach content unchanged.
     */
    private fun render(composer: Composer, changed: Int) {
        // A composable lambda runs as a function of the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Both arguments are untyped, and the variant decides how they are read. An argument of the
     * wrong type makes the `as` cast throw ClassCastException, and a non-number p2 fails the same
     * way in the drawing branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            // Kinds 0 to 2 are Compose's view-interop internals (they write into a LayoutNode), moved
            // to GameContentLambdaComposeInternals.kt; nothing of the app creates them.
            0, 1, 2 -> return Unit

            // Goes through render like the drawing variants, but renderContent emits nothing for 3
            // and 4, so the call ends with Unit and no UI.
            3, 4 -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }

            // Here p1 is ignored and p2 must be a NavHostController. Its saveState result, a
            // Bundle or null, is returned in place of Unit.
            5 -> {
                val controller = p2 as NavHostController
                return controller.saveState()
            }

            else -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Shared instances, one per variant, reused wherever that callback is needed. Variant 10 is
     * CONTENT, the only one EventConstants (toolbar) names.
     */
    companion object {
        /**
         * CONTENT draws the 42 dp placeholder of variant 10.
         */
        @JvmField
        val CONTENT = GameContentLambda(10)

        @JvmField
        val LIFECYCLE_OWNER = GameContentLambda(0)

        @JvmField
        val SAVED_STATE_OWNER = GameContentLambda(1)

        @JvmField
        val LAYOUT_DIRECTION = GameContentLambda(2)

        @JvmField
        val EMPTY_CONTENT = GameContentLambda(3)

        @JvmField
        val EMPTY_CONTENT_ALT = GameContentLambda(4)

        /**
         * NAV_STATE_SAVER is the one instance whose invoke returns something other than Unit.
         */
        @JvmField
        val NAV_STATE_SAVER = GameContentLambda(5)

        @JvmField
        val INFO_ICON_CONTENT = GameContentLambda(6)

        @JvmField
        val INFO_ICON_CONTENT_ALT = GameContentLambda(7)

        @JvmField
        val ARROW_ICON_CONTENT = GameContentLambda(8)

        @JvmField
        val SPACER_LARGE_CONTENT = GameContentLambda(9)

        @JvmField
        val CHECK_ICON_SMALL_CONTENT = GameContentLambda(11)

        @JvmField
        val PLUS_ICON_CONTENT = GameContentLambda(12)

        @JvmField
        val SPACER_CONTENT = GameContentLambda(13)

        @JvmField
        val NEXT_BUTTON = GameContentLambda(14)

        @JvmField
        val CERTIFICATE_BUTTON = GameContentLambda(15)

        @JvmField
        val SKIP_GAME_BUTTON = GameContentLambda(16)

        @JvmField
        val SKIP_ICON_CONTENT = GameContentLambda(17)

        @JvmField
        val CHECK_ICON_CONTENT = GameContentLambda(18)

        @JvmField
        val SKIP_ICON_ALT_CONTENT = GameContentLambda(19)

        @JvmField
        val CHECK_ICON_ALT_CONTENT = GameContentLambda(20)

        @JvmField
        val SEARCH_ICON_CONTENT = GameContentLambda(21)

        @JvmField
        val RESET_BUTTON = GameContentLambda(22)

        @JvmField
        val COMPLETE_ALL_LABEL = GameContentLambda(23)

        @JvmField
        val THEORY_LABEL = GameContentLambda(24)

        @JvmField
        val PRACTICE_LABEL = GameContentLambda(25)

        @JvmField
        val DIALOGUE_LABEL = GameContentLambda(26)

        @JvmField
        val OPEN_BY_ID_LABEL = GameContentLambda(27)

        @JvmField
        val DIALOGUE_LABEL_ALT = GameContentLambda(28)

        /**
         * Variant 29 is drawn by the else branch of renderContent, so it shows the same text as
         * PRACTICE_LABEL.
         */
        @JvmField
        val PRACTICE_LABEL_ALT = GameContentLambda(29)
    }
}
