package layout

import androidx.compose.foundation.layout.PaddingValues

/**
 * Padding handed to the content lambdas.
 */
typealias Padding = PaddingValues
