package com.prinolix.ed.scenes.practice

// Practice part (D5, G0) and its games (G1-G11): from the start (language, loading's adventure sync, home) scene 104's
// practice opens as the chapter screen's practice button sends it (SceneDisplayArgs(PracticeById) on the home channel);
// the scene display runs its bundle of game frames (stubs/server/data/scenes/104.json) one by one behind the header's
// check button.
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.PracticeById
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.ScreenRoutes
import app.quiz.frames.GameState
import app.quiz.frames.PracticeViewModel
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.settle
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import game2.GameViewModel
import adventure.display.SceneClosed
import practice.PracticeTaskSet
import game2.OnOptionItemClick as EruditeLetterClick
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import app.composables2.WrongFrameEvent
import app.dallerio.DalleRioFrameModel
import app.elnetec.ElneTecViewModel
import app.game.insertwords.InsertWordsFrame
import app.game.typewords.TypeWordsFrame
import app.millionaire.MillionaireViewModel
import app.millionaire.OnChoiceItemClick as MillionaireChoiceClick
import app.quiz.choice.OnChoiceItemClick as TrueFalseChoiceClick
import app.quiz.choice.TrueFalseFrameState
import app.quiz.combo.PracticeEvent
import app.quiz.frames.InGameComboState
import app.quiz.frames.WrongFrameState
import app.removewords.OnRemoveWordsGameItemClick
import app.removewords.RemoveWordsViewModel
import app.typeanswer.TypeAnswerViewModel
import app.wordcard.WordState
import events.ButtonClickEvent
import game.sentence.MakeASentenceScene
import game.sentence.OnGameItemClick as SentenceItemClick
import scene.insertnumbers.InsertNumbersViewModel
import scene.insertnumbers.OnGameItemClick as NumberItemClick
import kotlinx.coroutines.flow.toList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class PracticePartTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private var scene: SceneDisplayViewModel? = null

    /** Opens scene 104's practice from home and returns its practice view model once the first game is on. */
    private fun openPractice(): PracticeViewModel {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        // The device is online: the check button judges answers only with an internet connection.
        val connectivity = ApplicationProvider.getApplicationContext<ApplicationClass>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val activity = AppStart.toLanguages()
        AppStart.pickEnglish(activity)
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        repeat(100) { if (sync.state.value != app.sync3.IdleState || component.lazyAdventureService.get().findSceneById(104) == null) settle() }
        activity.mainViewModel.navigationManager.emit(NavigateToDestinationAction(ScreenRoutes.homeScreen, true))
        repeat(3) { settle() }
        kotlinx.coroutines.runBlocking { AppComponent.sceneListLoader(component).fetchSceneContent(104, false).toList() }
        component.lazySpeaker.get().emit(
            NavigateToDestinationAction(RouteKey(SceneDisplayDestination, SceneDisplayArgs(PracticeById(104)), 16))
        )
        var practice: PracticeViewModel? = null
        repeat(60) {
            scene = AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>().singleOrNull()
            practice = scene?.currentContentState?.value as? PracticeViewModel
            if (practice?.state?.value !is GameState) settle()
        }
        return practice!!
    }

    private val PracticeViewModel.bundle get() = (state.value as GameState).practiceBundleViewModel
    private inline fun <reified T> PracticeViewModel.game(): T = bundle.resultState.value as T
    private fun PracticeViewModel.tasks() = (bundle.taskState.value as PracticeTaskSet).itemsData.map { it.javaClass.simpleName }

    /** Presses the header's check button (throttled to one press in 1.5 s) until the bundle has taken one more answer. */
    private fun check(practice: PracticeViewModel): AnswerSource {
        val bundle = practice.bundle
        val answered = bundle.answeredItems.size
        val deadline = System.currentTimeMillis() + 20_000
        while (bundle.answeredItems.size == answered && System.currentTimeMillis() < deadline) {
            bundle.headerState.clicks.tryEmit(Unit)
            settle()
        }
        assertTrue("no answer taken: ${bundle.resultState.value} ${practice.state.value}", bundle.answeredItems.size > answered)
        settle()
        // A round of correct answers ends on the combo alert; its button goes on.
        (practice.state.value as? InGameComboState)?.let { it.comboFrameViewModel.events.tryEmit(PracticeEvent.Done); settle() }
        return bundle.answeredItems[answered]
    }

    @Test
    fun aMistakeShowsItsCorrectionAndIsAskedAgainAtTheEnd() {
        val practice = openPractice()
        val bundle = practice.bundle
        assertEquals(listOf(401, 402, 409, 410, 403, 404, 405, 407, 408, 411, 406), bundle.frames.map { it.id })
        assertTrue(practice.game<Any>() is GameViewModel)
        // Media tasks (D9) above the game: the first frame's text and image, the second's listening task.
        assertEquals(listOf("TextPracticeState", "ImagePracticeViewModel"), practice.tasks())
        // Checked with the letter board still empty: wrong, the mistake alert shows the game's correction.
        assertTrue(check(practice) is GameWrong)
        val alert = (practice.state.value as WrongFrameState).wrongFrameViewModel
        assertTrue(alert.drararoState.value != null)
        assertEquals(listOf(402, 409, 410, 403, 404, 405, 407, 408, 411, 406, 401), bundle.frames.map { it.id })
        // The alert's next button shows the next game.
        alert.vocalizer.tryEmit(WrongFrameEvent.Next)
        settle()
        assertEquals(listOf("ListenPracticeViewModel"), practice.tasks())
        val millionaire = practice.game<MillionaireViewModel>()
        millionaire.choiceEvents.tryEmit(MillionaireChoiceClick(millionaire.choiceItems.filterNotNull().first { it.pair!!.first == 1 }))
        settle()
        assertTrue(check(practice) is GameCorrect)
        assertEquals(10, practice.bundle.frames.size)
        assertTrue(practice.game<Any>() is DalleRioFrameModel)
    }

    @Test
    fun everyGameOfTheSceneTakesItsAnswerAndThePracticeEnds() {
        val practice = openPractice()
        // G1 Erudite: the letters of "hello" from the two rows of offered letters.
        val erudite = practice.game<GameViewModel>()
        val letters = erudite.choicesState.value!!.groups.flatten().toMutableList()
        "hello".forEach { c -> val l = letters.first { it.letter == "$c" }; letters.remove(l); l.subject.tryEmit(EruditeLetterClick(l)); settle() }
        assertTrue(check(practice) is GameCorrect)
        // G2 Millionaire: the choice at the correct index.
        val millionaire = practice.game<MillionaireViewModel>()
        millionaire.choiceEvents.tryEmit(MillionaireChoiceClick(millionaire.choiceItems.filterNotNull().first { it.pair!!.first == 1 }))
        settle()
        assertTrue(check(practice) is GameCorrect)
        // G3 DalleRio: the right deck's words lie beside their pairs.
        val dalleRio = practice.game<DalleRioFrameModel>()
        assertEquals(listOf("hello", "goodbye"), dalleRio.leftDeck.mutableCells.map { it.text })
        assertTrue(check(practice) is GameCorrect)
        // G4 TypeAnswer
        practice.game<TypeAnswerViewModel>().answersState.value!!.items.single().answerText.value = "hi"
        assertTrue(check(practice) is GameCorrect)
        // G5 MakeASentence: the words in their order.
        val sentence = practice.game<MakeASentenceScene>()
        listOf("Nice", "to", "meet", "you").forEach { w -> sentence.answerFlow.tryEmit(SentenceItemClick(sentence.sentenceState.items.first { it.key == w })); settle() }
        assertTrue(check(practice) is GameCorrect)
        // G6 InsertWords: "meet" into the gap.
        val insert = practice.game<InsertWordsFrame>()
        insert.eventChannel.tryEmit(OnRemoveWordsGameItemClick(insert.wordBank.items.first { it.word == "meet" }))
        settle()
        assertTrue(check(practice) is GameCorrect)
        // G7 TypeWords
        practice.game<TypeWordsFrame>().sentenceItems.single().items.single().selectedWord.value = "hello"
        assertTrue(check(practice) is GameCorrect)
        // G8 TrueFalse
        val trueFalse = practice.game<TrueFalseFrameState>()
        trueFalse.choiceState.tryEmit(TrueFalseChoiceClick(trueFalse.choiceItems.first { it.choiceText == "True" }))
        settle()
        assertTrue(check(practice) is GameCorrect)
        // G9 RemoveWords: the extra word out.
        val remove = practice.game<RemoveWordsViewModel>()
        remove.events.tryEmit(OnRemoveWordsGameItemClick(remove.words.values.filterIsInstance<WordState>().first { it.word == "banana" }))
        settle()
        assertTrue(check(practice) is GameCorrect)
        // G10 ElneTec: the flags in the items' order.
        val elneTec = practice.game<ElneTecViewModel>()
        elneTec.flags.value!!.items.forEach { elneTec.events.tryEmit(ButtonClickEvent(it)); settle() }
        assertTrue(check(practice) is GameCorrect)
        // G11 InsertNumbers
        val numbers = practice.game<InsertNumbersViewModel>()
        numbers.events.tryEmit(NumberItemClick(numbers.pickerState.value!!.items.single()))
        settle()
        assertTrue(check(practice) is GameCorrect)
        // The bundle is done: the practice holds all eleven answers, right.
        assertEquals(11, practice.results.size)
        assertTrue(practice.results.all { it is GameCorrect })
        // All right at the first attempt: the scene display leaves the scene.
        assertTrue(scene!!.sceneState.value.toString(), scene!!.sceneState.value is SceneClosed)
    }
}
