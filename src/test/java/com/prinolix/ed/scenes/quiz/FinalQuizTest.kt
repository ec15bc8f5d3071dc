package com.prinolix.ed.scenes.quiz

// Final quiz (D7), as far as it runs: from the start, the season's final quiz is fetched as home's chapter screen
// does before it opens it (AdventureStatusUseCase: api/final-quiz into the database, its scene content too), then
// home opens its scene (SceneDisplayArgs(JaltaLorRoute(106, first, last))): the scene display runs it as a final
// quiz scene with the quiz's own welcome, introduction and motivation and its games in a timed final-quiz practice
// (its scene config's timer, 900 s while the pulled progress holds none for it); its answered games are submitted and the quiz end screen shows.
import com.prinolix.ed.AppStart
import adventure.display.JaltaLorScenario
import adventure.display.SceneRunning
import app.di2.AppComponent
import app.navigation2.JaltaLorRoute
import app.quiz.frames.JaltaLorScenePractice
import app.quiz.frames.PracticeViewModel
import app.probe.FrameStateHolder
import app.probe.JaltaLorEndFrame
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class FinalQuizTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun theFinalQuizOpensWithItsGames() {
        val activity = QuizOpen.home()
        val adventure = QuizOpen.component.lazyAdventureService.get()
        kotlinx.coroutines.runBlocking { AppComponent.adventureStatusUseCase(QuizOpen.component).getAdventureStatus(1) }
        QuizOpen.waitFor({ "the final quiz is stored" }) { adventure.findSeasonDetail(1)?.scenes?.map { it.sceneId } == listOf(106) }

        val scene = QuizOpen.open(activity, 106, JaltaLorRoute(106, true, true))
        QuizOpen.waitFor({ "the final quiz's games are on" }) { scene.currentContentState.value is PracticeViewModel }
        val scenario = (scene.sceneState.value as SceneRunning).sceneDisplayScenario as JaltaLorScenario
        assertEquals(1, scenario.sceneData.seasonId)
        val content = scenario.sceneData.content!!
        assertEquals("Welcome to the final quiz.", (content.welcome as DefaultDialogueFrame).localizedText)
        assertEquals("Almost there!", (content.motivation as DefaultDialogueFrame).localizedText)
        val practice = scene.currentContentState.value as PracticeViewModel
        assertEquals(true, practice.items is JaltaLorScenePractice)
        assertEquals(listOf(601, 602), practice.currentBundleViewModel!!.frames.map { it.id })
        assertEquals(900, (practice.items as JaltaLorScenePractice).timer)

        QuizOpen.answerEveryGame(practice)
        QuizOpen.waitFor({ "the quiz end screen: ${scene.currentContentState.value}" }) {
            (scene.currentContentState.value as? FrameStateHolder)?.frameState?.value is JaltaLorEndFrame
        }
    }
}
