package app.navigation2

/** Screens a quiz opens: a JaltaLor quiz is shown on the scene display. */
object QuizScreens {
    val jaltaLor: NavDestination = SceneDisplayDestination
}
