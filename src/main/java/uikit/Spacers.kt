package uikit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty vertical space of [height] between the items of a column. */
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))
