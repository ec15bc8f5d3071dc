/*
 * Practice event asking for a combo frame, with its next-click callback.
 */
package app.practice.state

data class RequireComboFrame(
    val onNextClick: () -> Unit,
) : PracticeEvent()
