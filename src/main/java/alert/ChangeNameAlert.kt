/*
 * Name-change alert holding the current name and a String-taking callback.
 */
package alert

data class ChangeNameAlert(
    val alertType: AlertType = AlertType.NAME_CHANGE,
    val currentName: String,
    val alertAction: (String) -> Unit,
    val dismissible: Boolean = false,
) : Alert
