package app.sylerel.ui

import androidx.compose.runtime.mutableStateOf
import app.theory.ItemKey
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import k40.e0_2
import k40.l0_2
import localization.StringTable

class SyleRelState(
    val frame: ElvaZoTheoryFrame,
    subject: l0_2,
    isExpanded: Boolean,
    val localizationService: StringTable,
) : ItemKey() {
    val subject: e0_2 = subject
    /**
     * Always starts collapsed, whatever isExpanded says. The requested start value is kept apart
     * in initialExpanded.
     */
    val expanded =
        mutableStateOf(false)
    val initialExpanded =
        mutableStateOf(isExpanded)
}
