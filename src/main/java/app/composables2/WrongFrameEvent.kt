package app.composables2

/**
 * What the wrong-frame content sends through [SceneDrararoHolder.vocalizer]: [Next] when its next
 * button is clicked.
 */
sealed interface WrongFrameEvent {
    data object Next : WrongFrameEvent
}
