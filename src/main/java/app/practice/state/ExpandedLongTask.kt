/*
 * Practice state set for an expanded long text, carrying its layout state.
 */
package app.practice.state

import app.text.TextLayoutState

data class ExpandedLongTask(
    val expandedLongTaskViewModel: TextLayoutState,
) : PracticeState()
