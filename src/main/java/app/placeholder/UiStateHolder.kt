package app.placeholder

import alert2.AnimatedAlert
import kotlin.jvm.internal.o_2
import presenter.BasePresenter

class UiStateHolder(val alert: AnimatedAlert) : BasePresenter<AnimatedAlert>(alert) {
    val isVisible = o_2.E(false)
    /**
     * Starts at CONFETY; StatusCollector advances it step by step to IMAGE.
     */
    val currentSection = o_2.E(SectionType.CONFETY)
}
