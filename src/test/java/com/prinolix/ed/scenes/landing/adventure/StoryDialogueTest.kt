package com.prinolix.ed.scenes.landing.adventure

// Story dialogues (D2): from the start, scene 102's story part opens as the scene carousel's "Story" sends it
// (SceneDisplayArgs(DialoguesByIdRoute); from the map, the chapter page's tap on "Hello!" did not
// open its carousel page, see below). The scene display shows the
// first character line; a tap shows the full line and a second moves on to the choice frame, whose options are
// buttons, and the tapped answer leads to the frame it names. Its autoplay switch turns the voice autoplay over.
// Why the navigation step stays for scene 102: on the map, "First steps" and the chapter page's "Hello!" (state Open) were
// tapped (with the window drawn each turn), but the carousel page does not come: HomeScreenViewModel.openScene refuses
// a scene whose id equals currentSceneHolder.currentSceneId(), and that reader answers with the adventure's active
// scene (AdventureStateChecker.findActiveSceneId), i.e. 102 itself, so the tap only queues LockedContentAlert. The first
// commit read a playback CurrentSceneProvider there (not in the sources), so this is no plain slip to mend in a line.
import com.prinolix.ed.AppStart
import adventure.display.SceneRunning
import adventure.display.StoryPartScenario
import app.navigation2.DialoguesByIdRoute
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.shows
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tap
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryDialogueTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun playsTheCharacterLinesAndTheChosenAnswer() {
        val activity = SceneDisplayStart.open(DialoguesByIdRoute(102), 102, 15)
        val scene = SceneDisplayStart.scene(activity)!!
        assertTrue((scene.sceneState.value as SceneRunning).sceneDisplayScenario is StoryPartScenario)
        SceneDisplayStart.answerBirthYear(activity)

        // The autoplay switch turns the scene's voice autoplay on.
        val autoplay = (scene.sceneState.value as SceneRunning).sceneDisplayScenario as StoryPartScenario
        val before = autoplay.autoPlayEnabled.value
        AppStart.tap(AppStart.nodes(activity).first { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Switch })
        org.junit.Assert.assertEquals(!before, autoplay.autoPlayEnabled.value)
        SceneDisplayStart.tapAway(activity, "Hello! I'm Lumi.")
        shows(activity, "Goodbye!")
        SceneDisplayStart.shot(activity, "scene-story-choice")
        tap(activity, "Nice to meet you!")
        shows(activity, "Nice to meet you too!")
        SceneDisplayStart.shot(activity, "scene-story-answer")
    }
}
