/*
 * Keeps one chapter's callbacks and shared tutorial flag, and turns each child of the chapter into
 * a SceneCardState that receives the scene callbacks and tutorial flag.
 */
package app.chapter

import app.catalog.LabeledItem
import androidx.compose.runtime.MutableState
import ui3.SceneCardState

class ChapterState(
    val chapter: LabeledItem,
    val onSceneClickAction: (Int, Int) -> Unit,
    val onActiveSceneVisible: (Int) -> Unit,
    val onChapterImageClick: (Int) -> Unit,
    val shouldShowTutorial: MutableState<Boolean>
) {
    /**
     * Filled once during construction, so later changes to chapter.children do not reach this
     * list.
     */
    val sceneItems: ArrayList<SceneCardState> = arrayListOf<SceneCardState>().apply {
        chapter.children.onEach { scene ->
            add(SceneCardState(scene, onSceneClickAction, onActiveSceneVisible, shouldShowTutorial))
        }
    }
}
