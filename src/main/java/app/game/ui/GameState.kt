/*
 * Presenter over a DefaultAlert, with a slot count drawn once from 0, 1 or 2 and an expanded flag.
 */
package app.game.ui

import alert2.DefaultAlert
import androidx.compose.runtime.mutableStateOf
import kotlin.random.Random
import presenter.BasePresenter

internal class GameState(val host: DefaultAlert) : BasePresenter(host) {
    val slotCount = Random.nextInt(3)
    val expanded = mutableStateOf(false)
}
