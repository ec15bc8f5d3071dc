package pager

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Gap between two pages of the scene pagers; like HorizontalPager's default, pages touch.
 */
val pageSpacing: Dp = 0.dp
