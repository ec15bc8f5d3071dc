/*
 * Holds a screen's fixed size, its shared event flow and Compose state for color, visibility,
 * answer status and offset.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import flows.SharedFlowHolder
import androidx.compose.ui.graphics.Color
import gesture.AnswerResult

class ScreenState(
  val width: Int,
  val height: Int,
  val subject: SharedFlowHolder
) {
  var separator: String = " "

  /**
   * Starts as white at half alpha.
   */
  val colorState: MutableState<Color> = mutableStateOf(Color.White.copy(alpha = .5f))
  /**
   * Starts hidden; ActionLambda kind 1 reads this value inside snapshotFlow.
   */
  val visibleState: MutableState<Boolean> = mutableStateOf(false)
  val status: MutableState<AnswerResult> = mutableStateOf(AnswerResult.COMPLETED)
  val offsetState: MutableState<Offset> = mutableStateOf(Offset(0f, 0f))

}
