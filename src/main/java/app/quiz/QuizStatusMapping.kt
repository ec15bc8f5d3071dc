package app.quiz

import app.progress.model.JaltaLorStatus

/**
 * The stored status whose column value is [value] (0 not yet graded, 1 to 3 the grade reached);
 * a value outside that range counts as UNCOMPLETED.
 */
fun quizStatusOf(value: Int): JaltaLorStatus =
    JaltaLorStatus.entries.firstOrNull { it.value == value } ?: JaltaLorStatus.UNCOMPLETED

