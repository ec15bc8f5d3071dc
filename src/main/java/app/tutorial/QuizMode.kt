package app.tutorial

/**
 * Tutorial step of the player. The declaration order is the number stored under
 * "tutorial state" (TutorialProgress) and the ordinal the home screen matches on.
 */
enum class QuizMode {
    UNKNOWN,
    INTRODUCTION,
    ADVENTURE,
    SCENE,
    THEORY,
    PRACTICE,
    DIALOGUE,
    COMPLETED_FIRST,
    QUIZ,
    FINAL_QUIZ,
    COMPLETED_ALL,
    QUIZ_HAND_INDICATOR,
    FINAL_QUIZ_HAND_INDICATOR,
    FINAL_QUIZ_POP_UP;

    /** The number stored for this step. */
    fun flagValue(): Int = ordinal
}
