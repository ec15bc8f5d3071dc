/*
 * Button content showing a text label beside an image, which defaults to plus_btn_icon.
 */
package alert2

import buttons.AlertButton
import com.prinolix.ed.R

data class AlertButtonImagePlusText(
    val buttonText: String,
    val buttonImage: Int = R.drawable.plus_btn_icon,
) : AlertButton()
