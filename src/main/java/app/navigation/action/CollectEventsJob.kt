/*
 * Collects the replay service's scene state through a kind-0 collector, which mirrors replay keys
 * into a section.
 */
package app.navigation.action

import com.prinolix.ed.workbook.WorkbookViewModel

internal suspend fun WorkbookViewModel.collectEvents() {
    replayHolder.tmpReplayTheoryServiceImpl.sceneState.collect(WorkbookEventCollector(this, 0))
}
