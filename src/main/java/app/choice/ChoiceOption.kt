package app.choice

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ChoiceOption(
  val id: Int,
  val choiceText: String,
  val onClick: () -> Unit,
  val englishText: String = "",
  useEnglish: Boolean = false
) {
  /**
   * New options start unselected and enabled.
   */
  val selectedState: MutableState<Boolean> = mutableStateOf(false)
  val enabledState: MutableState<Boolean> = mutableStateOf(true)

  // Shows the English text first when requested, otherwise the choice text
  val textState: MutableState<String> = mutableStateOf(if (useEnglish) englishText else choiceText)
  val subtitle: String? = null
}
