package app.switcher

/**
 * Animates the selector progress of [MultiSelectorState] to [newValue].
 */
class SwitchAnimationCoroutine(
    private val selectorState: MultiSelectorState,
    private val newValue: Int,
) {
  /**
   * Suspends until the tween ends or a later animateTo cancels it.
   */
  suspend operator fun invoke() {
    selectorState.progressAnimatable.animateTo(newValue.toFloat(), selectorState.animationSpec)
  }
}
