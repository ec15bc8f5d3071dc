/*
 * Alert state with a title, one button whose action takes a Boolean and an optional close action;
 * its type defaults to COPPA.
 */
package alert2

import alert.AlertType

data class DateSelect(
    override val alert: AlertType = AlertType.COPPA,
    override val dismissible: Boolean,
    val tittle: String,
    val buttonAction: (Boolean) -> Unit,
    val closeButtonAction: (() -> Unit)? = null,
    val buttonText: String,
): ActionState
