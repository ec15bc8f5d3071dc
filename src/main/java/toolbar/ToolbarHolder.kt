/*
 * Builds one ToolbarStateViewModel from the given state, string table, flow holder, energy reader
 * and optional processing flag, and exposes it as presenter.
 */
package toolbar

import app.energy2.EnergyStatReader
import app.styles.FlowHolder
import app.toolbar.ToolbarStateViewModel
import localization.StringTable
import androidx.compose.runtime.MutableState

class ToolbarHolder(
  state: MutableState<app.toolbar.PrinolixToolbarUIState>?,
  localizationService: StringTable,
  toolbarOrchestrator: FlowHolder,
  energyReader: EnergyStatReader?,
  processing: MutableState<Boolean>? = null,
) {
  @JvmField internal val presenter: ToolbarStateViewModel = ToolbarStateViewModel(
    initial = state,
    localizationService = localizationService,
    toolbarOrchestrator = toolbarOrchestrator,
    energyReader = energyReader,
    processing = processing,
  )
}
