package app.ui8

import flows.SharedFlowHolder
import game.content.TypeAnswerData
import localization.LocalizationKey
import localization.StringTable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State for a typed answer: its status, the typed text and a placeholder text
 * taken from the answers or a localized default.
 */
class AnswerInputState(
    val subject: SharedFlowHolder,
    val answers: TypeAnswerData,
    localizationService: StringTable
) {
    /**
     * Every input starts as IN_PROGRESS with empty typed text.
     */
    val status: MutableState<AnswerStatus> = mutableStateOf(AnswerStatus.IN_PROGRESS)
    val answerText: MutableState<String> = mutableStateOf("")
    val placeholder: String = buildPlaceholder(answers, localizationService)

    /**
     * A null or empty clue falls back to the localized type_answer_here text, so an empty clue
     * never becomes the placeholder.
     */
    private fun buildPlaceholder(answers: TypeAnswerData, strings: StringTable): String {
        // Get the clue or default placeholder text
        return answers.clue?.takeIf { it.isNotEmpty() }
            ?: strings.getString(LocalizationKey.type_answer_here)
    }
}
