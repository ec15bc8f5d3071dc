/*
 * Holds an annotation's id and text, a mutable x and y position that starts at zero, and an
 * optional clickable state.
 */
package scene.annotation

import androidx.compose.runtime.mutableStateOf
import app.ui.animation2.ClickableState

class Annotation2(val id: Int, val stringValue: String) {

    var x = 0f
    var y = 0f

    var clickableState: ClickableState? = null

    init {
        // The created state is not kept.
        mutableStateOf(AnchorDefault.DEFAULT)
    }

}
