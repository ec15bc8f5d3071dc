package app.player.ui

import android.content.Context

import androidx.compose.ui.platform.j3_2

import kotlinx.coroutines.CoroutineScope

import w6.k0_2

/**
 * Observes the display mode
 *
 * @property state - [PlayerState] holds all the playback util states
 * @property context - [Context] passed to the display mode collector
 */
class ObserveDisplayState(
    val state: PlayerState,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * Function to collect the display mode changes
     *
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 2 makes the action return displayMode.value without changing state, so this flow is
        // built from reads of the current display mode.
        val displayModeFlow = k0_2.L(kotlin.jvm.internal.o_2.I(PlayerAction(state, 2)))
        displayModeFlow.collect(j3_2(context, 8))
    }
}
