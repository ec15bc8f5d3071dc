/*
 * Carries the clicked choice item as a MillionaireAction.
 */
package app.millionaire

import app.subject.SubjectState

data class OnChoiceItemClick(val item: SubjectState) : MillionaireAction()
