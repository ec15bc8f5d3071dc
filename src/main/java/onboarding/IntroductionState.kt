package onboarding

import androidx.compose.runtime.mutableStateOf
import app.tutorial.QuizMode

/**
 * Represents a state of the introduction.
 */
abstract class IntroductionState(val step: Int) {

    /** The current [QuizMode] of this state. */
    val state = mutableStateOf(QuizMode.INTRODUCTION)

    /** Whether or not the current introduction has been completed. */
    abstract fun isCompleted(): Boolean

    /** Whether or not the current introduction may be skipped. */
    abstract fun isSkippable(): Boolean

    /**
     * Whether or not the current quest functionality has been locked.
     */
    abstract fun isLocked(): Boolean
}
