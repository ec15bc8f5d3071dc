/*
 * Holds per-item state shared by the composable and its callbacks: the frame, the action flow, and
 * two Compose flags.
 */
package app.sylerel.ui

import androidx.compose.runtime.mutableStateOf
import app.drararo.SyleRelAction
import app.item.ItemKey
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable

class SyleRelState(
    val frame: ElvaZoTheoryFrame,
    eventChannel: MutableSharedFlow<SyleRelAction>,
    isExpanded: Boolean,
    val localizationService: StringTable,
) : ItemKey() {
    val subject: MutableSharedFlow<SyleRelAction> = eventChannel
    /**
     * This always starts false regardless of the isExpanded argument; that argument only seeds
     * initialExpanded.
     */
    val expanded =
        mutableStateOf(false)
    val initialExpanded =
        mutableStateOf(isExpanded)
}
