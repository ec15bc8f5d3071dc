package alert2

import app.quiz.ui.AppUtils
import app.theme.TintStyle
import app.ui.common.UiScreens
import content.AlertContent

/**
 * Equality compares the lambdas by reference, so buttons rebuilt with new lambda instances are not
 * equal.
 */
data class AlertButton(
    val action: (() -> Unit)? = null,
    val shouldDisplayLoading: Boolean = true,
    val videoButtonAction: ((Any?) -> Unit)? = null,
    val content: AppUtils?, //text.image etc
    val alertButtonColor: UiScreens = TintStyle.level1,
    val buttonHintContent: AlertContent? = null,
)
