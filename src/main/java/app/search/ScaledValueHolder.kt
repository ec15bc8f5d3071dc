package app.search

import androidx.compose.runtime.MutableState

/**
 * A value that ItemCollector (kind 1) sets to its index scaled by each emitted fraction.
 */
interface ScaledValueHolder {
    val scaledValue: MutableState<Int>
}
