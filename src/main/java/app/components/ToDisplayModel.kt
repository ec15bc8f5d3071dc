/*
 * Maps each practice frame type to the alert value shown after a wrong answer, choosing among the
 * simple, number-pair, table and true/false alert models. Every item carries its text, a flag and
 * a colour, and fontSize is passed through unchanged. The when has no else branch, so it compiles
 * only while it covers every subtype of BasePracticeFrame, and a new frame subtype needs a branch
 * of its own.
 */
package app.components

import alerts.MistakeAlertValue
import answers.AnswerColor
import answers.InsertNumbersMistakeAlertValue
import answers.MistakeAlertConstructorItem
import answers.SimpleMistakeAlertValue
import answers.TableMistakeAlertValue
import answers.TrueFalseMistakeAlertValue
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import com.prinolix.ed.domain.model.scene.frame.ElneTecFrameData
import com.prinolix.ed.domain.model.scene.frame.EruditeFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertNumbersFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.MakeASentenceFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireFrameData
import com.prinolix.ed.domain.model.scene.frame.RemoveWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.TrueFalseFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeAnswerFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeWordsFrameData

/**
 * The frame's right answer as a mistake alert: what a wrong answer shows next to the player's
 * own (GameWrong.mistakeAlertValue). Right parts are green, the words around them purple; theory
 * and description are the frame's own.
 */
fun BasePracticeFrame.toDisplayModel(fontSize: Float = 20f): MistakeAlertValue = when (this) {
    is EruditeFrameData -> SimpleMistakeAlertValue(
        listOf(correctAnswer.map { MistakeAlertConstructorItem(it, true, AnswerColor.GREEN) }),
        theory, description, fontSize
    )
    is InsertNumbersFrameData -> InsertNumbersMistakeAlertValue(
        gameData.entries.map { (number, item) ->
            MistakeAlertConstructorItem(number.toString(), true, AnswerColor.GREEN) to
                MistakeAlertConstructorItem(item.value, true, AnswerColor.PURPLE)
        },
        theory, description, fontSize
    )
    // A ticked item shows "✓", an unticked one "✗", as in the player's answers.
    is ElneTecFrameData -> InsertNumbersMistakeAlertValue(
        gameData.map { (ticked, item) ->
            MistakeAlertConstructorItem(if (ticked) "✓" else "✗", false, AnswerColor.GREEN) to
                MistakeAlertConstructorItem(item.value, true, AnswerColor.PURPLE)
        },
        theory, description, fontSize
    )
    // Each "@" of a sentence takes its clue's expected answer, in clue order.
    is InsertWordsFrameData -> SimpleMistakeAlertValue(
        sentences.map { sentence ->
            val expected = sentence.clues.map { it.expectedAnswer }.iterator()
            // Splitting on single spaces keeps punctuation attached to its word, so only the clue
            // mark inside a word is replaced and the rest of that word stays.
            sentence.sentence.split(" ").map { word ->
                if (word.contains(CLUE_REGEX)) {
                    // When a sentence has more clue marks than clues, the extra marks get an empty
                    // answer rather than throwing; clues left over are not shown.
                    val answer = if (expected.hasNext()) expected.next() else ""
                    // The mark is replaced with a plain text replace of the pattern's string, and
                    // the whole word, surrounding characters included, is coloured green.
                    MistakeAlertConstructorItem(word.replace(CLUE_REGEX.toString(), answer), true, AnswerColor.GREEN)
                } else {
                    MistakeAlertConstructorItem(word, true, AnswerColor.PURPLE)
                }
            }
        },
        sentences.flatMap { sentence -> sentence.clues.flatMap { it.gameLinkedTheory } }, description, fontSize
    )
    is DalleRioFrameData -> TableMistakeAlertValue(
        gameData.map { (left, right) ->
            MistakeAlertConstructorItem(left.text, true, AnswerColor.PURPLE) to
                MistakeAlertConstructorItem(right.text, true, AnswerColor.GREEN)
        },
        theory, description, fontSize
    )
    is MakeASentenceFrameData -> SimpleMistakeAlertValue(
        listOf(choices.map { MistakeAlertConstructorItem(it.value, true, AnswerColor.GREEN) }),
        choices.flatMap { it.gameLinkedTheory }, description, fontSize
    )
    is MillionaireFrameData -> SimpleMistakeAlertValue(
        listOf(listOf(MistakeAlertConstructorItem(choices[correctIndex]?.text ?: "", true, AnswerColor.GREEN))),
        theory, description, fontSize
    )
    is RemoveWordsFrameData -> SimpleMistakeAlertValue(
        listOf(choices.map { MistakeAlertConstructorItem(it.correctValue, true, AnswerColor.GREEN) }),
        theory, description, fontSize
    )
    is TrueFalseFrameData -> TrueFalseMistakeAlertValue(
        listOf(MistakeAlertConstructorItem(answer, true, AnswerColor.PURPLE)),
        choices[correctIndex],
        AnswerColor.GREEN,
        false,
        linkedTheory, description, fontSize
    )
    // Every accepted answer is listed, joined with " / ".
    is TypeAnswerFrameData -> SimpleMistakeAlertValue(
        answers.map { listOf(MistakeAlertConstructorItem(it.value.joinToString(" / "), true, AnswerColor.GREEN)) },
        answers.flatMap { it.gameLinkedTheory }, description, fontSize
    )
    // Each "@" takes the first accepted variant of its clue, in clue order.
    is TypeWordsFrameData -> SimpleMistakeAlertValue(
        sentences.map { sentence ->
            val expected = sentence.clues.map { it.expectedAnswer.firstOrNull() ?: "" }.iterator()
            // Splits words the same way as the insert-words branch; a clue with an empty variant
            // list yields an empty string here and still uses up one clue mark.
            sentence.sentence.split(" ").map { word ->
                if (word.contains(CLUE_REGEX)) {
                    // As with insert words, marks beyond the last clue are filled with an empty
                    // string.
                    val answer = if (expected.hasNext()) expected.next() else ""
                    MistakeAlertConstructorItem(word.replace(CLUE_REGEX.toString(), answer), true, AnswerColor.GREEN)
                } else {
                    MistakeAlertConstructorItem(word, true, AnswerColor.PURPLE)
                }
            }
        },
        sentences.flatMap { sentence -> sentence.clues.flatMap { it.gameLinkedTheory } }, description, fontSize
    )
}
