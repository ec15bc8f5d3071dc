/*
 * Holds the Compose state the collectors share: a visibility flag, initially false, and the
 * current section, initially CONFETY.
 */
package app.placeholder

import alert2.AnimatedAlert
import androidx.compose.runtime.mutableStateOf
import presenter.BasePresenter

class UiStateHolder(val alert: AnimatedAlert) : BasePresenter(alert) {
    val isVisible = mutableStateOf(false)
    val currentSection = mutableStateOf(SectionType.CONFETY)
}
