/*
 * Choice event that carries the choice item which was clicked.
 */
package app.quiz.choice

import app.enummap.ChoiceItem

data class OnChoiceItemClick(val item: ChoiceItem) : ChoiceEvent()
