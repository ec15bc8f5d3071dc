/*
 * Draws a single ImageSelector from fixed constructor values, passing startTime to Color as the
 * colour value.
 */
package profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.components.ImageSelector

class ProfileDialogRenderer(
    private val title: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val startTime: Long,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ImageSelector(title, enabled, selected, Color(startTime), onClick)
    }
}
