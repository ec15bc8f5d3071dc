package app.syrivia

/**
 * The choices of the quiz dialogue: show the result, go further or go back.
 */
enum class ChoiceAction {
    SHOW_RESULT,
    GO_FURTHER,
    GO_BACK,
}
