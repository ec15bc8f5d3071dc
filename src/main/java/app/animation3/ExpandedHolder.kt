/*
 * Pairs a fixed level number with Compose state for visibility, which starts out false.
 */
package app.animation3

import androidx.compose.runtime.mutableStateOf

class ExpandedHolder(val level: Int) {
    val visible = mutableStateOf(false)
}
