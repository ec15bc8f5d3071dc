/*
 * Pairs a workbook theory with the scene it should be replayed in.
 */
package app.replay

import workbook.WorkbookTheoryModel

data class ReplayTheoryKey(
    val theoryData: WorkbookTheoryModel,
    val sceneId: Int
) {
    override fun toString(): String = "ReplayTheory(theoryData=$theoryData, sceneId=$sceneId)"
}
