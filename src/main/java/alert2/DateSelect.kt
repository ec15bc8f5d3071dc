package alert2

import alert.AlertType
import app.practice.DispatchLambda

/**
 * alert defaults to COPPA; buttonAction is required while closeButtonAction may be null.
 */
data class DateSelect(
    override val alert: AlertType = AlertType.COPPA,
    override val dismissible: Boolean,
    val tittle: String,
    val buttonAction: DispatchLambda,
    val closeButtonAction: (() -> Unit)? = null,
    val buttonText: String,
): ActionState
