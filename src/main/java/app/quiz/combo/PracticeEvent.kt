package app.quiz.combo

/**
 * What a combo alert sends back to the practice: Done once its next button is pressed.
 */
sealed interface PracticeEvent {
    data object Done : PracticeEvent
}
