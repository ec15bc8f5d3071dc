/*
 * Holds one question's texts, choices, lock flag and click handler, and exposes Compose state for
 * the text to show and for whether the question is active.
 */
package app.quiz

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class QuizQuestion(
    val title: String?,
    val subtitle: String?,
    val hasAnswer: Boolean,
    val choicesList: List<*>,
    localisedButtonText: String,
    isHidden: Boolean,
    isSubtitleHidden: Boolean,
    val isLocked: Boolean,
    val onClick: (() -> Unit)?,
) {
    /**
     * This short form has no subtitle, no answer, empty button text, and is neither hidden nor
     * locked, so displayedText starts as the title.
     */
    constructor(
        title: String?,
        choicesList: List<*>,
        onClick: (() -> Unit)?,
    ) : this(title, null, false, choicesList, "", false, false, false, onClick)

    // The subtitle when present and not hidden, otherwise the title.
    val displayedText: MutableState<String?> =
        mutableStateOf(if (this.subtitle != null && !isHidden && !isSubtitleHidden) this.subtitle else this.title)

    /**
     * Starts true for every new question.
     */
    val isActive: MutableState<Boolean> = mutableStateOf(true)
}
