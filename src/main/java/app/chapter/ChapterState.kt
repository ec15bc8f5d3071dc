package app.chapter

import app.catalog.LabeledItem
import m0.c1_2
import ui3.SceneCardState

class ChapterState(
    val chapter: LabeledItem,
    val onSceneClickAction: Function2<Any?, Any?, Any?>,
    val onActiveSceneVisible: Function1<Any?, Any?>,
    val onChapterImageClick: Function1<Any?, Any?>,
    val shouldShowTutorial: c1_2
) {
    /**
     * Builds one card per scene, in chapter order, with every card sharing the same callbacks and
     * tutorial state.
     */
    val sceneItems: ArrayList<SceneCardState> = arrayListOf<SceneCardState>().apply {
        chapter.scenes.onEach { scene ->
            add(SceneCardState(scene, onSceneClickAction, onActiveSceneVisible, shouldShowTutorial))
        }
    }
}
