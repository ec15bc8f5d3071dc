/*
 * Holds a choice, its selection flag and a kind; when kind is 0 it renders a title with subtitle,
 * otherwise a toggle switch.
 */
package app.choice

import androidx.compose.runtime.Composable
import app.storage.AppHelpers

class ChoiceLambda(
  private val kind: Int,
  private val choice: ChoiceOption,
  private val selected: Boolean,
) {
  @Composable
  fun render() {
    when (kind) {
      0 -> AppHelpers.TitleWithSubtitle(choice, selected)
      else -> AppHelpers.ToggleSwitch(choice, selected)
    }
  }
}
