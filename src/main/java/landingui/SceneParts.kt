package landingui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.choice.ChoiceOption
import app.dialogue4.ChoiceDialogueItem
import app.frame.DialogueFrame
import app.norrebex.IconFeature
import app.norrebex.NorreBexFrameModel
import app.player.ComposableRenderer
import app.player.SpeakingDialogueViewModel
import app.probe.FrameStateHolder
import app.probe.JaltaLorEndFrame
import app.probe.PronunciationConfirmationType
import app.probe.QuizResult
import app.pronunciation.ui.BooleanCallbackLambda
import app.pronunciation.ui.ButtonContentLambda
import app.quiz.QuizQuestion
import app.quiz.result2.ResultCallbackLambda
import app.quiz.result2.ResultContentLambda
import app.sylerel.SyleRelViewModel
import app.theory.ContentPreviewLambda
import app.theory.CounterLauncher
import app.theory.TheoryPresenter
import app.theory.VisibilityLauncher
import app.theory3.TheoryExampleHolder
import app.theory4.TheorySentence
import app.theory4.TheorySentenceItem
import app.theory4.TheoryWordItem
import com.prinolix.ed.domain.model.scene.frame.NorreBexFrame
import dialogue.DialogueViewModel
import dialogue3.DialogueFrameViewModel
import image.sylerel.ElvaZoTheoryToggleAction
import launcher.ViewModelScreen
import localization.LocalizationKey
import localization.StringTable
import practice.theory.TheorySentenceDeps
import theory2.TheoryViewModel

/**
 * A dialogue (story, introduction, summary, welcome, motivation): its current frame, a character's line
 * (a tap shows the whole line, the next goes on) or a choice frame whose options are the taps.
 */
@Composable
internal fun DialoguePart(dialogue: DialogueViewModel) {
    Box(Modifier.fillMaxSize().background(Color.DarkGray)) {
        when (val state = dialogue.uiState.value) {
            is DialogueFrame -> when (val frame = state.viewModel) {
                is SpeakingDialogueViewModel -> ComposableRenderer(frame, Modifier.fillMaxSize(), 1)()
                is DialogueFrameViewModel -> ViewModelScreen(frame, Modifier)
                is ChoiceDialogueItem -> ChoiceFrame(frame.question)
            }
        }
        // The dialogue's autoplay of its lines' voice, where the scene keeps one.
        dialogue.speakingState?.let { autoplay ->
            Row(Modifier.align(Alignment.TopEnd).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(dialogue.localizationService.getString(LocalizationKey.autoplay), color = Color.White)
                Switch(checked = autoplay.value, onCheckedChange = { dialogue.toggleSpeakingState() }, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}

/** A choice frame: who asks, then each option as a button. */
@Composable
private fun ChoiceFrame(question: QuizQuestion) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
    ) {
        question.displayedText.value?.let { Text(it, color = Color.White) }
        question.choicesList.filterIsInstance<ChoiceOption>().forEach { option ->
            Button(onClick = option.onClick, enabled = option.enabledState.value, modifier = Modifier.fillMaxWidth()) {
                Text(option.textState.value)
            }
        }
    }
}

/**
 * The theory: its bar (back), the current frame (a word card or a grammar frame) and its second bar (next).
 * While shown it unlocks the next frame after a while on the last unlocked one and ends transitions.
 */
@Composable
internal fun TheoryPart(theory: TheoryPresenter) {
    Column(Modifier.fillMaxSize()) {
        ContentPreviewLambda(theory, 0, 0)()
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            when (val frame = theory.currentFrame.value) {
                is SyleRelViewModel -> WordCard(frame)
                is NorreBexFrameModel -> GrammarFrame(frame)
            }
        }
        ContentPreviewLambda(theory, 0, 1)()
    }
    LaunchedEffect(theory) { CounterLauncher(theory, this) }
    LaunchedEffect(theory) { VisibilityLauncher(theory, this) }
}

/** A word card: a picture's place, the word, its transcription and translation, its example, play and add to the workbook. */
@Composable
private fun WordCard(card: SyleRelViewModel) {
    val word = card.frameData
    val words = card.localizationService
    if (word.imageDirectoryPath != null) ImagePlaceholder()
    Text(word.originalWord)
    word.transcription?.let { Text(it) }
    word.translatedWord?.let { Text(it) }
    word.exampleSentence?.let { Text(sentenceText(it)) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { card.playWord(false) }) { Text("Play") }
        OutlinedButton(onClick = { card.playWord(true) }) { Text("Slow") }
    }
    val personal = card.wordCardState.isPersonalState.value
    Button(onClick = { ElvaZoTheoryToggleAction(card.wordCardState)() }) {
        Text(words.getString(if (personal) LocalizationKey.delete_from_workbook else LocalizationKey.add_to_work_book))
    }
}

/** A grammar frame: its title, then its icons, sentences, tables and examples in order. */
@Composable
private fun GrammarFrame(model: NorreBexFrameModel) {
    Text((model.frame as NorreBexFrame).title)
    model.items.forEach { item ->
        when (item) {
            is IconFeature -> ImagePlaceholder()
            is TheorySentenceDeps -> Text(sentenceText(item.theorySentence))
            is TheoryViewModel -> item.theoryTable.tableRows.orEmpty().forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    (row as? List<*>).orEmpty().filterIsInstance<TheorySentence>().forEach { Text(sentenceText(it)) }
                }
            }
            is TheoryExampleHolder -> item.theoryExample.items.orEmpty().filterIsInstance<TheorySentence>().forEach { Text(sentenceText(it)) }
        }
    }
}

private fun sentenceText(sentence: TheorySentence): String =
    sentence.items.orEmpty().filterIsInstance<TheorySentenceItem>().joinToString(" ") { item ->
        item.words.filterIsInstance<TheoryWordItem>().mapNotNull { it.value }.joinToString(" ")
    }

/** Where a frame has a picture (the first commit ships no art). */
@Composable
private fun ImagePlaceholder() {
    Box(Modifier.fillMaxWidth().height(80.dp).background(Color.LightGray))
}

/** A frame of the quiz and status kind: the status screen, a final quiz's result or its end screen. */
@Composable
internal fun FramePart(holder: FrameStateHolder, words: StringTable) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when (val frame = holder.frameState.value) {
            is PronunciationConfirmationType -> {
                ButtonContentLambda(frame.viewModel, 1).render()
                Button(onClick = BooleanCallbackLambda(frame.viewModel, 0)) { ButtonContentLambda(frame.viewModel, 0).render() }
            }
            is QuizResult -> {
                ResultContentLambda(frame.viewModel, 1).renderResult()
                Button(onClick = { ResultCallbackLambda(frame.viewModel, 1).runCallback() }) { Text(words.getString(LocalizationKey.play_again)) }
                Button(onClick = { ResultCallbackLambda(frame.viewModel, 2).runCallback() }) { Text(words.getString(LocalizationKey.contin)) }
            }
            is JaltaLorEndFrame -> {
                Text(frame.viewModel.result.score.second)
                Text(frame.viewModel.message)
                Button(onClick = frame.viewModel.onContinue) { Text(words.getString(LocalizationKey.contin)) }
            }
        }
    }
}
