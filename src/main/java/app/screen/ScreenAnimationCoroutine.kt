/*
 * Hands gesture detection on a LayoutHolder to LayoutDispatcher, along with three callbacks built
 * from the screen, list and pager state.
 */
package app.screen

import android.content.res.Configuration
import androidx.compose.runtime.MutableFloatState
import app.practice.DispatchLambda
import app.ui.content2.LayoutDispatcher
import app.ui.layout.LayoutHolder
import app.ui9.ContentLambda2

suspend fun LayoutHolder.runScreenAnimation(listState: MutableFloatState, screenState: ScreenState, pagerState: MutableFloatState, configuration: Configuration) {
  // ActionLambda kind 0 emits a drag event on the screen's shared flow and returns Unit.
  LayoutDispatcher.detectGestures(this, DispatchLambda(listState, 6, screenState),
      ActionLambda(screenState, 0), ContentLambda2(screenState, pagerState, listState, configuration, 1))
}
