package com.prinolix.ed.workbook

import android.graphics.Bitmap
import android.graphics.Canvas
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.WorkbookArgs
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.scenes.quiz.QuizOpen
import navigation.WorkbookRoute
import java.io.File
import kotlinx.coroutines.flow.toList

// The workbook tests' way in and their look at the screen.
object Workbook {
    /** Opens the workbook from home as home's workbook button does (its route on the home channel), once it loaded. */
    fun open(activity: MainActivity, args: WorkbookArgs = WorkbookArgs()): WorkbookViewModel {
        // Home's birth-year prompt, answered as it stands.
        AppStart.waitFor(activity) { "Continue" in it }
        AppStart.tap(activity, "Continue")
        QuizOpen.component.lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(WorkbookRoute.DEFAULT, args, 8)))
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

    /** Draws the screen into build/app/target/[name] (a look at it; not committed). */
    fun snapshot(activity: MainActivity, name: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(System.getProperty("project.root"), "build/app/target/$name").outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
