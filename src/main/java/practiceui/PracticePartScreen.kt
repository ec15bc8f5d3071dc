/*
 * Draws the practice part of a scene from the state of a PracticeViewModel. A scrolling column
 * picks what to draw by the runtime type of that state: the game bundle, the mistake alert, or a
 * combo or completion alert. The bundle draws the task, the optional description, a game view
 * picked by the game model's type, and the header button. The alert draws the correction picked by
 * content type, then the shared game description and theory titles, then Next. Both buttons only
 * emit onto flows the models hold, so they send input back and leave the model to change the
 * state.
 */
package practiceui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import answers.InsertNumbersMistakeAlertValue
import answers.MistakeAlertConstructorItem
import app.composables2.SceneDrararoHolder
import app.composables2.WrongFrameEvent
import app.dallerio.DalleRioFrameModel
import app.elnetec.ElneTecViewModel
import app.game.insertwords.InsertWordsFrame
import app.game.drararo.SentenceDrararoViewModel
import app.longtext.LongTextExpandState
import app.game.typewords.TypeWordsFrame
import app.millionaire.MillionaireViewModel
import app.practice.base.PracticeTaskBase
import app.practice.state.PracticeScreenViewModel
import app.quiz.choice.TrueFalseFrameState
import app.quiz.frames.CompletionState
import app.quiz.frames.GameState
import app.quiz.frames.InGameComboState
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.WrongFrameState
import app.removewords.RemoveWordsViewModel
import app.settings.screens.MistakeAlertItem
import app.shared.ui.AppError
import app.typeanswer.TypeAnswerViewModel
import app.ui.common.UiScreens
import app.util2.AppUtils
import drararo.VocalizableValue
import game.sentence.MakeASentenceScene
import game2.GameViewModel
import localization.LocalizationKey
import practice.PracticeTaskSet
import practice.audio.AudioPracticeScene
import quiz.MillionaireChoices
import quiz.MillionaireQuestion
import scene.insertnumbers.InsertNumbersViewModel
import scene.mistake.MistakeAlertHandler
import scene.views.SceneViews

/**
 * The practice part of a scene (the scene display draws it for the practice presenter): its current game,
 * check/next, the mistake alert and the round's end.
 */
@Composable
fun PracticePartScreen(viewModel: PracticeViewModel) {
    // verticalScroll comes before padding, so the 12dp padding sits inside the scrolled content
    // and scrolls with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        // Reading .value here makes the column recompose when the state changes; a state of any
        // other type draws an empty column.
        when (val state = viewModel.state.value) {
            is GameState -> PracticeBundle(state.practiceBundleViewModel)
            is WrongFrameState -> MistakeAlert(state.wrongFrameViewModel)
            is InGameComboState -> AppError.ComboAlertView(state.comboFrameViewModel)
            is CompletionState -> AppError.ComboAlertView(state.comboAlertState)
            else -> Unit
        }
    }
}

/** One bundle: the frame's tasks above its game, and the header's check (or next) button. */
@Composable
fun PracticeBundle(bundle: PracticeScreenViewModel) {
    // A task of any type not listed draws nothing above the game.
    when (val task = bundle.taskState.value) {
        is PracticeTaskSet -> AppUtils.EventList(task)
        is LongTextExpandState -> app.lambda.SceneContentRepositoryInterface.LongTextView(task)
        is AudioPracticeScene -> SceneViews.AudioPracticeView(task)
    }
    // Nothing is drawn when either the description state or its description is null.
    bundle.descriptionState.value?.description?.let { Text(it, Modifier.padding(vertical = 4.dp)) }
    // The game model's runtime type picks its view; Millionaire draws its question above its
    // choices, and an unmatched type draws no game.
    when (val game = bundle.resultState.value) {
        is GameViewModel -> EruditeGame(game)
        is MillionaireViewModel -> { MillionaireQuestion(game); MillionaireChoices(game) }
        is DalleRioFrameModel -> app.lambda.SceneContentRepositoryInterface.DalleRioFrameView(game)
        is TypeAnswerViewModel -> UiScreens.AdditionalTaskPanel(game)
        is MakeASentenceScene -> UiScreens.ScreenSection(game)
        is InsertWordsFrame -> PracticeTaskBase.InsertWordsFrameView(game)
        is TypeWordsFrame -> PracticeTaskBase.TypeWordsFrameView(game)
        is TrueFalseFrameState -> AppError.TrueFalseFrameView(game)
        is RemoveWordsViewModel -> AppUtils.ProgressSection(game)
        is ElneTecViewModel -> ElneTecGame(game)
        is InsertNumbersViewModel -> UiScreens.TitleHeader(game)
        else -> Unit
    }
    // The header supplies the label, the enabled flag and the clicks flow, so its model controls
    // whether this reads as check or next.
    val header = bundle.headerState
    // tryEmit hands the click over without suspending, since onClick is not a coroutine.
    Button({ header.clicks.tryEmit(Unit) }, Modifier.fillMaxWidth().padding(top = 12.dp), enabled = header.isEnabled.value) {
        Text(header.text)
    }
}

/** The mistake alert: the game's right answer (its correction), its linked theory, and next. */
@Composable
fun MistakeAlert(alert: SceneDrararoHolder) {
    // Each branch draws its own correction and yields its alert model, so the lines after the when
    // can read gameDescription and linkedTheory whatever type matched; else gives null and hides
    // them.
    val value = when (val content = alert.drararoState.value) {
        is MistakeAlertHandler -> {
            content.mistakeAlert.sentences.forEach { Text(words(it)) }
            content.mistakeAlert
        }
        is SentenceDrararoViewModel -> {
            // Each matched pair is drawn as "left - right".
            content.sentence.matchValues.forEach { (left, right) -> Text("${left.text} - ${right.text}") }
            content.sentence
        }
        is VocalizableValue -> {
            // The correct answer line is drawn only when it is not null.
            Text(words(content.value.sentences))
            content.value.correctAnswer?.let { Text(it) }
            content.value
        }
        is MistakeAlertItem -> {
            // This draws pairs as "left right", with only a space and no dash, unlike the sentence
            // branch above.
            pairs(content.mistakeAlert)
            content.mistakeAlert
        }
        else -> null
    }
    // Skipped when there is no value or no description.
    value?.gameDescription?.let { Text(it) }
    // A null list counts as empty, null titles are dropped and repeats are shown once in first
    // order; titles A, null, A, B draw A then B.
    value?.linkedTheory.orEmpty().mapNotNull { it.theoryTitle }.distinct().forEach { Text(it, Modifier.padding(top = 4.dp)) }
    // Next always shows, even when no content type matched, and its label comes from the
    // localization service.
    Button({ alert.vocalizer.tryEmit(WrongFrameEvent.Next) }, Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Text(alert.localizationService.getString(LocalizationKey.next))
    }
}

/**
 * Composable because it draws Text; forEach makes its result Unit.
 */
@Composable
private fun pairs(value: InsertNumbersMistakeAlertValue) =
    value.matchValues.forEach { (left, right) -> Text("${left.text} ${right.text}") }

/**
 * A plain function, not composable, so it only builds the string; an empty list gives "" and an
 * empty Text line.
 */
private fun words(items: List<MistakeAlertConstructorItem>) = items.joinToString(" ") { it.text }
