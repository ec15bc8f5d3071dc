package spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Empty vertical space of [height]; it stands once, in [uikit.VerticalSpacer]. */
@Composable
fun VerticalSpacer(height: Dp) = uikit.VerticalSpacer(height)
