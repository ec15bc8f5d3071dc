/*
 * Alert state holding the current name and an action that receives a name.
 */
package alert2

import alert.AlertType

data class ChangeNameAlert(
    override val alert: AlertType,
    override val dismissible: Boolean,
    val currentName: String,
    val action: (name: String) -> Unit
) : ActionState
