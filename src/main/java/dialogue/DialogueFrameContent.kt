/*
 * Chooses how a dialogue frame's localized text is drawn, using an index fixed at construction.
 * The class is itself a composable lambda, so invoking it forwards to renderContent, which
 * branches once on the index. The animated branches pass the text through animatedText with the
 * same timing arguments and style. They then draw it in a Text whose size depends on the current
 * device size, while one branch hands the text to PlainDialogueText instead.
 */
package dialogue

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import animation.animatedText
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import components.PlainDialogueText
import device.DeviceSize
import app.theme.AppFonts
import theme.TextAnimationStyles
import dimens.getDeviceSize as currentDeviceSize

/**
 * Renders the localized text of a [DefaultDialogueFrame]; [index] selects the variant:
 * - 1 -> animated text with every "@" replaced by "6"
 * - 3 -> the text shown through [PlainDialogueText]
 * - else -> animated text as is
 *
 * Animated text is smaller on small devices.
 */
internal class DialogueFrameContent(
    private val frame: DefaultDialogueFrame,
    private val index: Int,
) : @Composable () -> Unit {

    /**
     * Invoking the instance, like any composable lambda, renders the same content as calling
     * renderContent directly.
     */
    @Composable
    override fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        // Index 0, index 2 and any unmatched value all build identical output; only 1 and 3
        // differ.
        when (index) {
            0 -> Text(
                text = animatedText(frame.localizedText, 500, 1000, Unit, TextAnimationStyles.dialogue),
                fontSize = if (currentDeviceSize() == DeviceSize.SMALLDEVICE) {
                    // Converting dp to sp through the current density divides out the user's font
                    // scale, so the text keeps a fixed physical size: 18 dp on small devices and
                    // 20 dp otherwise.
                    with(LocalDensity.current) { 18.dp.toSp() }
                } else {
                    with(LocalDensity.current) { 20.dp.toSp() }
                },
                fontFamily = AppFonts.primary,
            )

            1 -> {
                // The substitution runs before animation, so "Call @" is animated as "Call 6".
                val text = animatedText(
                    frame.localizedText.replace("@", "6"),
                    500,
                    1000,
                    Unit,
                    TextAnimationStyles.dialogue,
                )

                Text(
                    text = text,
                    fontSize = if (currentDeviceSize() == DeviceSize.SMALLDEVICE) {
                        with(LocalDensity.current) { 18.dp.toSp() }
                    } else {
                        with(LocalDensity.current) { 20.dp.toSp() }
                    },
                    fontFamily = AppFonts.primary,
                )
            }

            2 -> Text(
                text = animatedText(frame.localizedText, 500, 1000, Unit, TextAnimationStyles.dialogue),
                fontSize = if (currentDeviceSize() == DeviceSize.SMALLDEVICE) {
                    with(LocalDensity.current) { 18.dp.toSp() }
                } else {
                    with(LocalDensity.current) { 20.dp.toSp() }
                },
                fontFamily = AppFonts.primary,
            )

            // No animatedText call or device-size check happens here; the text goes to
            // PlainDialogueText unchanged.
            3 -> PlainDialogueText(
                frame.localizedText,
            )

            else -> Text(
                text = animatedText(frame.localizedText, 500, 1000, Unit, TextAnimationStyles.dialogue),
                fontSize = if (currentDeviceSize() == DeviceSize.SMALLDEVICE) {
                    with(LocalDensity.current) { 18.dp.toSp() }
                } else {
                    with(LocalDensity.current) { 20.dp.toSp() }
                },
                fontFamily = AppFonts.primary,
            )
        }
    }
}
