package app.game.insertwords

import app.elnetec.ElneTecViewModel
import app.enummap.ChoiceItemState
import app.game.typewords.TypeWordsFrame
import app.millionaire.MillionaireViewModel
import app.navigation.action.Dranefen
import dranefen.DranefenAction
import dranefen.SentenceViewModel
import elvazo.vocab.SyleRelViewModel
import elvazo.vocab.SyncPersonalWordsLambda
import app.drararo.SelbeFenViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import app.millionaire.OnChoiceItemClick as MillionaireChoiceClick
import app.quiz.choice.OnChoiceItemClick as TrueFalseChoiceClick
import app.quiz.choice.TrueFalseFrameState
import app.removewords.OnRemoveWordsGameItemClick
import app.removewords.RemoveWordsViewModel
import app.sentence.SentenceModel
import app.typeanswer.TypeAnswerViewModel
import app.wordcard.WordState
import events.ButtonClickEvent
import game.sentence.MakeASentenceScene
import game.sentence.OnGameItemClick as SentenceItemClick
import kotlinx.coroutines.flow.FlowCollector
import scene.insertnumbers.InsertNumbersViewModel
import scene.insertnumbers.OnGameItemClick as NumberItemClick

/**
 * The collector each practice game hands its own event flow to: kind picks the game, target is
 * its view model. Each kind updates the game's state for the event and then tells the practice
 * screen whether the answer is complete enough to check (PracticeSceneBase.sendEvent).
 * The workbook's kinds hand their events on: sentences 11 and the word grid 14 to their section's
 * view model, the words section 13 to the workbook's bus. Settings (9) ignores its events here.
 */
class EventDispatcher(
    private val target: Any,
    private val kind: Int = 0,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Type answer: a field's text changed; it is ready once every field holds text.
            0 -> {
                val game = target as TypeAnswerViewModel
                val items = game.answersState.value?.items.orEmpty()
                game.sendEvent(items.isNotEmpty() && items.all { it.answerText.value.isNotBlank() })
            }
            // Insert words: a bank word goes into the first empty slot, or leaves its slot.
            1 -> {
                val game = target as InsertWordsFrame
                val word = (value as? OnRemoveWordsGameItemClick)?.item ?: return
                val slots = game.sentenceState.values.filterIsInstance<SentenceModel>().flatMap { it.items }
                val held = game.placedWords.entries.firstOrNull { it.value === word }
                if (held != null) {
                    game.placedWords.remove(held.key)
                    word.isHighlighted.value = false
                } else {
                    val free = slots.firstOrNull { it !in game.placedWords } ?: return
                    game.placedWords[free] = word
                    word.isHighlighted.value = true
                }
                game.sendEvent(slots.all { it in game.placedWords })
            }
            // Make a sentence: a bank word goes into the first empty slot, or leaves its slot.
            2 -> {
                val game = target as MakeASentenceScene
                val item = (value as? SentenceItemClick)?.item ?: return
                val slots = game.answerSlots.choiceItems
                val held = slots.firstOrNull { it.sheet.value === item }
                if (held != null) {
                    held.sheet.value = null
                } else {
                    slots.firstOrNull { it.sheet.value == null }?.sheet?.value = item
                }
                game.sendEvent(slots.all { it.sheet.value != null })
            }
            // Millionaire: the clicked choice becomes the selected one.
            3 -> {
                val game = target as MillionaireViewModel
                val choice = (value as? MillionaireChoiceClick)?.item ?: return
                game.selectedChoice.value = choice
                game.sendEvent(true)
            }
            // Remove words: a click marks the word as removed, or brings it back.
            4 -> {
                val game = target as RemoveWordsViewModel
                val word = (value as? OnRemoveWordsGameItemClick)?.item ?: return
                word.isHighlighted.value = !word.isHighlighted.value
                game.sendEvent(game.words.values.filterIsInstance<WordState>().any { it.isHighlighted.value })
            }
            // Insert symbols: a flag button goes into the first empty slot, or leaves its slot.
            5 -> {
                val game = target as ElneTecViewModel
                val button = (value as? ButtonClickEvent)?.button ?: return
                val slots = game.items.value?.zoomItems ?: return
                val held = slots.firstOrNull { it.currentItem === button }
                if (held != null) {
                    held.currentItem = null
                } else {
                    slots.firstOrNull { it.currentItem == null }?.currentItem = button
                }
                game.sendEvent(slots.all { it.currentItem != null })
            }
            // True/false: the clicked choice is the only one marked.
            6 -> {
                val game = target as TrueFalseFrameState
                val choice = (value as? TrueFalseChoiceClick)?.item ?: return
                game.choiceItems.forEach {
                    it.hovered.value = if (it === choice) ChoiceItemState.CLICKED else ChoiceItemState.DEFAULT
                }
                game.sendEvent(true)
            }
            // Type words: a hint's text changed; it is ready once every hint holds text.
            7 -> {
                val game = target as TypeWordsFrame
                val hints = game.sentenceItems.flatMap { it.items }
                game.sendEvent(hints.all { !it.selectedWord.value.isNullOrBlank() })
            }
            // Insert numbers: the clicked number goes to the first statement without one, or
            // leaves the statement that holds it.
            29 -> {
                val game = target as InsertNumbersViewModel
                val number = (value as? NumberItemClick)?.item ?: return
                val statements = game.uiState.value?.choices ?: return
                val held = statements.firstOrNull { it.clickableState === number }
                if (held != null) {
                    held.clickableState = null
                } else {
                    statements.firstOrNull { it.clickableState == null }?.clickableState = number
                }
                game.sendEvent(statements.all { it.clickableState != null })
            }
            // Sentences: a tapped sentence is spoken through the workbook's bus (word by word).
            11 -> {
                val sentences = target as SentenceViewModel
                val action = value as? DranefenAction ?: return
                sentences.subject.emit(Dranefen(action.text, null, false))
            }
            // Words section: a word spoken (whole or letter by letter), a sentence spoken, a word
            // added to or removed from the personal words goes on to the workbook's bus; a stored
            // change then shows on both word grids.
            13 -> {
                val words = target as SyleRelViewModel
                @Suppress("UNCHECKED_CAST")
                val bus = words.scope as? MutableSharedFlow<Any> ?: return
                bus.emit(
                    when (value) {
                        is elvazo.vocab.WordDranefen -> Dranefen(value.text, value.filePath, false)
                        is elvazo.vocab.WordDranefenByLetter -> Dranefen(value.text, value.filePath, true)
                        is elvazo.vocab.SentenceDranefen -> Dranefen(value.text, null, false)
                        is elvazo.vocab.AddWordToPersonal -> app.navigation.action.AddWordToPersonal(value.elvaZoTheoryFrame) {
                            SyncPersonalWordsLambda(words, value.elvaZoTheoryFrame, 0).invoke()
                        }
                        is elvazo.vocab.RemoveWordFromPersonal -> app.navigation.action.RemoveWordFromPersonal(value.elvaZoTheoryFrame) {
                            SyncPersonalWordsLambda(words, value.elvaZoTheoryFrame, 1).invoke()
                        }
                        else -> return
                    }
                )
            }
            // A word grid: its cards' actions go on to the words section.
            14 -> {
                val grid = target as SelbeFenViewModel
                @Suppress("UNCHECKED_CAST")
                val section = grid.scope as? MutableSharedFlow<Any> ?: return
                section.emit(
                    when (value) {
                        is app.drararo.WordDranefen -> elvazo.vocab.WordDranefen(value.text, value.filePath)
                        is app.drararo.WordDranefenByLetter -> elvazo.vocab.WordDranefenByLetter(value.text, value.filePath)
                        is app.drararo.SentenceDranefen -> elvazo.vocab.SentenceDranefen(value.text)
                        is app.drararo.AddWordToPersonal -> elvazo.vocab.AddWordToPersonal(value.elvaZoTheoryFrame)
                        is app.drararo.RemoveWordFromPersonal -> elvazo.vocab.RemoveWordFromPersonal(value.elvaZoTheoryFrame)
                        else -> return
                    }
                )
            }
            else -> Unit
        }
    }
}
