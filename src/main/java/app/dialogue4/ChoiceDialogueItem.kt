/*
 * Turns a choice dialogue frame into the QuizQuestion held in question. Each entry of the frame's
 * next list becomes a numbered ChoiceOption whose action is an ActionLambda bound to this item and
 * that choice. The character, the localization flags, the title and the callback go into the
 * question as well. The character fields come from DialogueFrameState and are read in init, which
 * runs after the superclass constructor has set them.
 */
package app.dialogue4

import app.choice.ChoiceOption
import app.frame.FrameCallback
import app.quiz.QuizQuestion
import app.scene6.ActionLambda
import com.prinolix.ed.domain.model.scene.frame.ChoiceDialogueFrame
import dialogue.frame.DialogueFrameState
import dialogue2.DialogueCharacter
import kotlinx.coroutines.flow.MutableSharedFlow

class ChoiceDialogueItem(
    dialogueFrameData: ChoiceDialogueFrame,
    title: String,
    events: MutableSharedFlow<*>,
    callback: FrameCallback
) : DialogueFrameState(dialogueFrameData, events) {
    /**
     * Assigned once in init and never changed afterwards.
     */
    val question: QuizQuestion

    init {
        val character: DialogueCharacter? = this.character
        val characterName: String? = character?.name
        val characterLocalizedName: String? = character?.localizedName
        val isMainCharacter: Boolean = this.isMainCharacter
        // Options are numbered starting from 1
        val list: List<ChoiceOption> = dialogueFrameData.next?.mapIndexed { index, choice ->
            val number = index + 1
            val localized: Boolean = dialogueFrameData.isLocalized
            // If next holds three choices, the options are numbered 1, 2 and 3; if next is null,
            // the option list is empty.
            ChoiceOption(
                number,
                choice.localizedText,
                ActionLambda(this, 7, choice),
                choice.englishText,
                localized,
            )
        } ?: emptyList()
        val localized: Boolean = dialogueFrameData.isLocalized
        val englishScene: Boolean = dialogueFrameData.isEnglishScene
        // A localized frame outside an English scene gives true; every other pair of flags gives
        // false.
        val showTranslation: Boolean = !dialogueFrameData.isEnglishScene && dialogueFrameData.isLocalized
        question = QuizQuestion(
            characterName,
            characterLocalizedName,
            isMainCharacter,
            list,
            title,
            localized,
            englishScene,
            showTranslation,
            callback::invoke
        )
    }
}
