/*
 * Observes a value read by StateReader(10, state) through snapshotFlow, drops consecutive repeats
 * and passes each new value to FloatCollector(controller, 1). run suspends until cancelled.
 */
package ui.controls

import androidx.compose.runtime.snapshotFlow
import app.lesson.FloatCollector
import app.scene.state.StateReader
import app.ui.actions.g0_2
import kotlinx.coroutines.flow.distinctUntilChanged
import m0.c1_2

internal class ControlsStateCollectJob {

    private val controller: g0_2
    private val state: c1_2;

    constructor(
        state: c1_2,
        controller: g0_2,
    ) : super() {
        this.controller = controller
        this.state = state
    }

    suspend fun run() {
        snapshotFlow(
            StateReader(10, state),
        ).distinctUntilChanged().collect(
            FloatCollector(controller, 1)
        )
    }
}
