/*
 * Maps a toolbar click to an event by branching on variant and on the state snapshot passed in at
 * construction.
 */
package app.toolbar

import app.styles.OnStartButtonClick
import app.styles.PresetStyles

class ToolbarClickHandler(
    private val variant: Int,
    private val state: PrinolixToolbarUIState,
    private val eventSink: ToolbarStateViewModel,
) {
    fun handleClick() {
        when (variant) {
            0 -> {
                // For example, energyCount 3, maxEnergy 5 and a hidden timer open the timer, while
                // a full bar or an already visible timer does nothing.
                if (state.energyCount < state.maxEnergy && !state.isEnergyTimerVisible) {
                    eventSink.reduce(
                        EnergyTimerClickEvent(/* visible = */ true)
                    )
                }
            }

            else -> {
                // These toolbar types have no profile to open
                if (state.toolbarType == PresetStyles.PRESET_M || state.toolbarType == PresetStyles.PRESET_F) {
                    eventSink.reduce(UnavailableProfileClickEvent(true))
                } else if (!eventSink.toolbarVisible.value) {
                    val orchestrator = eventSink.toolbarOrchestrator
                    orchestrator.flow.tryEmit(OnStartButtonClick(orchestrator.style))
                }
            }
        }
    }
}
