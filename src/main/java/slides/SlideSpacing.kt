package slides

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Gap between two slides of a slide pager; like HorizontalPager's default, slides touch.
 */
val slideSpacing: Dp = 0.dp
