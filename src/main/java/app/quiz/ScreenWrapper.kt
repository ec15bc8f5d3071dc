/*
 * Picks one of four label composables by kind and passes each the same text, modifier and flag.
 */
package app.quiz

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import animation.AnimatedLabel
import images.ImageLabel
import labels.StyledLabel
import gamedescription.ScaledLabel

// Re-runs one of the label composables with the arguments of its previous composition.
class ScreenWrapper(
    val text: String,
    val flag: Boolean,
    val content: Modifier,
    val changedFlags: Int,
    val kind: Int,
) {
    /**
     * Same fields in a different order; this form selects ScaledLabel.
     */
    constructor(text: String, content: Modifier, flag: Boolean, changedFlags: Int) :
        this(text, flag, content, changedFlags, 1)

    /**
     * This form takes the modifier first and selects AnimatedLabel.
     */
    constructor(content: Modifier, flag: Boolean, text: String, changedFlags: Int) :
        this(text, flag, content, changedFlags, 2)

    @Composable
    fun render() {
        // Kind 0 selects ImageLabel, and any value other than 0, 1 or 2 selects StyledLabel.
        when (this.kind) {
            0 -> ImageLabel(text = this.text, modifier = this.content, flag = this.flag)
            1 -> ScaledLabel(text = this.text, modifier = this.content, flag = this.flag)
            2 -> AnimatedLabel(text = this.text, modifier = this.content, flag = this.flag)
            else -> StyledLabel(text = this.text, modifier = this.content, flag = this.flag)
        }
    }
}
