/*
 * Button content made of a single text label and no image.
 */
package alert2

import buttons.AlertButton

data class AlertButtonText(val buttonText: String) : AlertButton()
