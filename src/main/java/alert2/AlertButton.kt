/*
 * Bundles one alert button's tap handlers, tint, loading flag (on by default) and hint; content is
 * a separate buttons.AlertButton value.
 */
package alert2

import app.theme.TintStyle
import content.AlertContent

data class AlertButton(
    val action: (() -> Unit)? = null,
    val shouldDisplayLoading: Boolean = true,
    val videoButtonAction: ((Any?) -> Unit)? = null,
    val content: buttons.AlertButton?, //text.image etc
    val alertButtonColor: TintStyle = TintStyle.level1,
    val buttonHintContent: AlertContent? = null,
)
