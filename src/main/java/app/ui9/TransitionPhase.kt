package app.ui9

/** The phases of an entering or exiting child: PreEnter, Visible and PostExit of androidx.compose.animation. */
typealias TransitionPhase = androidx.compose.animation.EnterExitState
