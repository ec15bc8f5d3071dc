/*
 * Builds a two-option quiz question whose options report clicks by emitting ChoiceAction values on
 * the shared events flow; its title and labels are read from the string table once, at
 * construction.
 */
package app.syrivia

import app.choice.ChoiceOption
import localization.LocalizationKey
import localization.StringTable
import app.config2.PaywallAction
import app.quiz.QuizQuestion
import kotlinx.coroutines.flow.MutableSharedFlow

class SyriViaState(
    localizationService: StringTable,
    val goFurther: Boolean,
    val events: MutableSharedFlow<ChoiceAction>,
) {

    /**
     * Each option hands this to its click handler, which reads goFurther and events only when
     * clicked; the same flag picks the second label and its event, so they agree.
     */
    val choices = QuizQuestion(
        title = localizationService.getString(key = LocalizationKey.julia),

        choicesList = listOf(
            ChoiceOption(
                id = 0,
                choiceText = localizationService.getString(key = LocalizationKey.quiz_choice_result),
                onClick = ChoiceActionLambda(this, 0),
            ),
            ChoiceOption(
                id = 1,
                choiceText = localizationService.getString(key = if (goFurther) LocalizationKey.quiz_choice_go_further else LocalizationKey.quiz_choice_go_back),
                onClick = ChoiceActionLambda(this, 1),
            ),
        ),

        onClick = { PaywallAction.DELETE_ACCOUNT_LOG() },
    )
}
