package com.prinolix.ed.workbook

import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.scenes.quiz.QuizOpen
import kotlinx.coroutines.flow.toList

// The workbook tests' way in: the start the user's way to the adventure map, then its bottom bar's Workbook control.
object Workbook {
    /** From the start to the map (English, Play, loading, the birth-year prompt answered). */
    fun home(): MainActivity = AppStart.toMap()

    /** Taps the map's Workbook control; returns the workbook's view model once it loaded. */
    fun open(activity: MainActivity): WorkbookViewModel {
        AppStart.openFromHome(activity, "Workbook")
        QuizOpen.waitFor({ "the workbook opened" }) { AppStart.viewModels(activity.viewModelStore).any { it is WorkbookViewModel } }
        val workbook = AppStart.viewModels(activity.viewModelStore).filterIsInstance<WorkbookViewModel>().single()
        QuizOpen.waitFor({ "the workbook loaded" }) { !workbook.isLoading.value }
        AppStart.settle(1)
        return workbook
    }

    /**
     * Scene [id] as played through before (the scene tests play it): its content stored and the adventure map's scene
     * completed. The map's progress loader is not built yet (README), so nothing of the app sets a scene completed;
     * the test sets it as that loader would.
     */
    fun sceneCompleted(id: Int) {
        kotlinx.coroutines.runBlocking { app.di2.AppComponent.sceneListLoader(QuizOpen.component).fetchSceneContent(id, false).toList() }
        (QuizOpen.component.lazyAdventureService.get().findSceneById(id) as app.scene.DefaultScene).sceneCompletion.value =
            app.scene.state2.CompletedSceneState(app.scene.state2.DefaultSceneProgress(true, true, true))
    }
}
