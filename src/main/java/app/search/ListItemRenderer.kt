/*
 * Composable renderer for one row. invoke(index) draws items[index] with the layout chosen by
 * kind. Each kind casts the items to a single element type, so the list must hold only that type
 * or the cast throws.
 */
package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ListItemRenderer(private val kind: Int, private val items: List<Any?>) {
    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                Box(contentAlignment = Alignment.Center) {
                    LetterSlot(Modifier)
                    // An index at or past items.size draws only the empty LetterSlot, so this kind
                    // may show more rows than there are items.
                    if (index < items.size) {
                        val item = items[index] as PronunciationState
                        FullNameEditor(item)
                    }
                }
            }
            1 -> {
                // This kind and the ones below have no bounds check, so index must be below
                // items.size.
                val item = items[index] as ScreenEntry
                ScreenContent(item, modifier = Modifier.fillMaxWidth())
            }
            2 -> {
                val item = items[index] as AlertContent
                NotificationCard(item, modifier = Modifier.fillMaxWidth())
            }
            else -> {
                val item = items[index] as ExpandableSection
                // The modifier adds 28 scaled units on both sides first, then 4 on top and 6
                // below.
                val horizontal = scaledDp(28f)
                val sidePadding = Modifier.padding(horizontal = horizontal)
                val top = scaledDp(4f)
                val bottom = scaledDp(6f)
                ExpandableCard(item, modifier = sidePadding.padding(top = top, bottom = bottom))
            }
        }
    }
}
