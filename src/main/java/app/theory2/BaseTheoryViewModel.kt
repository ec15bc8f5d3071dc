/*
 * Base state for theory frames: keeps the BaseTheoryFrame and an animation state starting at
 * AnimationState.ANIMATE.
 */
package app.theory2

import androidx.compose.runtime.mutableStateOf
import app.frame.BaseFrameState
import com.prinolix.ed.domain.model.scene.frame.BaseTheoryFrame

abstract class BaseTheoryViewModel(baseTheoryFrame: BaseTheoryFrame): BaseFrameState(){
    val animationState = mutableStateOf(value = AnimationState.ANIMATE)
    val frame = baseTheoryFrame
}
