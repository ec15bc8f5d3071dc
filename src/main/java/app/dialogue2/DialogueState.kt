package app.dialogue2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics2.ScreenViewLogger
import app.recording.PronunciationResult
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import localization.StringTable

/**
 * Состояние кадра диалога: отображаемый текст, состояния нажатия кнопок
 * и счётчики прослушиваний эталонной речи и речи пользователя.
 */
class DialogueState(
    val frame: DefaultDialogueFrame,
    val interactionsEnabled: MutableState<Boolean>,
    val pronunciationResult: PronunciationResult,
    val onReferenceClick: () -> Unit,
    val onUserClick: () -> Unit,
    val localizationService: StringTable,
    val analyticsService: ScreenViewLogger
) {
    /**
     * Средняя оценка произношения по трём показателям PronunciationResult.
     */
    val pronunciationScore = mutableStateOf(
        (
            pronunciationResult.accuracyScore +
                pronunciationResult.fluencyScore + pronunciationResult.prosodyScore
            ) / 3
    )

    /**
     * Текст кадра, который сейчас показан: английский или локализованный.
     */
    val displayText = mutableStateOf(frame.englishText)

    /**
     * Starts true and flips on every toggleTextLanguage call, whichever text is shown.
     */
    val expanded = mutableStateOf(true)
    /**
     * Press states start RELEASED; the click actions set them to PRESSED.
     */
    val toggleState = mutableStateOf(PressState.RELEASED)
    val referenceState = mutableStateOf(PressState.RELEASED)
    val userState = mutableStateOf(PressState.RELEASED)
    val progress = mutableStateOf(0f)

    /**
     * Переключает текст кадра между английским и локализованным вариантом.
     */
    fun toggleTextLanguage() {
        expanded.value = !expanded.value
        // Compares against englishText instead of reading expanded, so any other text switches
        // back to English. If both texts are equal, the shown text never changes.
        displayText.value = if (displayText.value == frame.englishText)
            frame.localizedText else frame.englishText
    }

    /**
     * Счётчики прослушиваний речи пользователя и эталонной речи.
     */
    var userSpokenCount = 0
    var referenceSpokenCount = 0
}
