package gamewin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The short win animation of the practice screen: PracticeScreenViewModel shows it after each
 * correct answer outside training and hides it when the next frame comes up.
 */
class GameWinPezdiukViewModel {
    val showWin: MutableState<Boolean> = mutableStateOf(false)
}
