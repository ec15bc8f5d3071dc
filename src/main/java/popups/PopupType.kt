package popups

/**
 * Which popup the navigation shows: the home screen opens the final quiz popup after a quiz.
 */
enum class PopupType {
    FINAL_QUIZ_POP_UP,
}
