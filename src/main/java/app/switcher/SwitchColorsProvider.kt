package app.switcher

import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.lerp
import kotlin.math.absoluteValue

/**
 * Provides one value per option, interpolated by the distance of the option
 * from the current selector progress: text sizes for type 0, colors otherwise.
 */
class SwitchColorsProvider(
    private val type: Int,
    private val selectorState: MultiSelectorState,
) : () -> Any {
  /**
   * Weight is 1 minus the distance to progress, floored at 0: progress 1.4 gives options 0, 1 and
   * 2 weights 0, 0.6 and 0.4.
   */
  val colors: List<Any>
    get() =
        (0 until selectorState.selectorOptionsSize).map { index ->
          val progress = selectorState
              .currentProgress()
              .minus(index)
              .absoluteValue
              .let { if (it > 1) 1f else it }
              .let { 1f - it }
          // Type 0 lerps text sizes; any other type lerps border colors.
          when (type) {
            0 -> lerp(selectorState.unselectedTextSize, selectorState.selectedTextSize, progress)
            else ->
              lerp(
                  selectorState.unselectedBorderColor,
                  selectorState.selectedBorderColor,
                  progress,
              )
          }
        }

  override fun invoke(): Any = colors
}
