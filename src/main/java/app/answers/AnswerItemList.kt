/*
 * Wraps each answer, in order, in an AnswerInputState that shares the one subject holder and
 * string table.
 */
package app.answers

import game.content.TypeAnswerData
import flows.SharedFlowHolder
import localization.StringTable
import app.ui8.AnswerInputState

class AnswerItemList(
    localizationService: StringTable,
    answers: List<TypeAnswerData>,
    subject: SharedFlowHolder
) {

    val items: List<AnswerInputState> = answers.map { AnswerInputState(subject, it, localizationService) }
}
