package alert2

import app.quiz.ui.AppUtils

/**
 * Text-only button content, usable wherever AlertButton.content expects an AppUtils.
 */
data class AlertButtonText(val buttonText: String) : AppUtils()
