package components

import adventure.scene.model.SceneTheoryDb
import app.shared.ui.toNorreBexFrame
import workbook.WorkbookTheoryModel

/**
 * A stored grammar theory as a workbook theory: id, title and tags as stored, content the entries
 * of its constructor frames in frame order (frames without ordered data add nothing).
 */
fun buildFrameGroup(theory: SceneTheoryDb): WorkbookTheoryModel =
    WorkbookTheoryModel(
        theory.theoryId,
        theory.theoryTitle,
        theory.tags,
        theory.frames.mapNotNull { it.toNorreBexFrame(theory.orderedFrameData, theory.theoryId) }.flatMap { it.content },
    )
