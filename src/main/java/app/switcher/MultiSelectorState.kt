/*
 * Holds the animation and styling state for a multi-option selector. The selector position is a
 * float in progressAnimatable, where each whole number is an option index and values in between
 * mean a transition is in progress. Two derivedStateOf values rebuild per-option styling through
 * SwitchColorsProvider each time they are read after that position changes. Animatable's value is
 * backed by snapshot state, so these derived values track the animation.
 */
package app.switcher

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * State for the MultiSelector composable.
 */
class MultiSelectorState(
    options: List<*>,
    selectedOption: Int,
    val unselectedTextSize: TextUnit,
    val selectedTextSize: TextUnit,
    val selectedBorderColor: Color,
    val unselectedBorderColor: Color,
) {
  /**
   * Starts at the selected index. SwitchAnimationCoroutine animates it to another index using
   * animationSpec.
   */
  val progressAnimatable: Animatable<Float, AnimationVector1D> =
      Animatable(selectedOption.toFloat())
  /**
   * SwitchColorsProvider type 1 yields one interpolated border color per option.
   */
  val selectedContentColors: State<List<Any>> =
      derivedStateOf { SwitchColorsProvider(1, this).colors }
  /**
   * Type 0 yields one interpolated text size per option, not colors.
   */
  val unselectedContentColors: State<List<Any>> =
      derivedStateOf { SwitchColorsProvider(0, this).colors }
  val selectorOptionsSize: Int = options.size
  val animationSpec: TweenSpec<Float> = tween(durationMillis = 300, easing = FastOutSlowInEasing)

  fun currentProgress(): Float = progressAnimatable.value

  /**
   * Text sizes and the derived states are not compared. Two states that differ only in text size
   * are therefore equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as MultiSelectorState

    if (selectedBorderColor != other.selectedBorderColor) return false
    if (unselectedBorderColor != other.unselectedBorderColor) return false
    if (progressAnimatable != other.progressAnimatable) return false
    if (selectorOptionsSize != other.selectorOptionsSize) return false
    if (animationSpec != other.animationSpec) return false

    return true
  }

  /**
   * Uses the same five fields as equals, so equal states produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = selectedBorderColor.hashCode()
    result = 31 * result + unselectedBorderColor.hashCode()
    result = 31 * result + progressAnimatable.hashCode()
    result = 31 * result + selectorOptionsSize
    result = 31 * result + animationSpec.hashCode()
    return result
  }
}
