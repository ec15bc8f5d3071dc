/*
 * Chooses what an answer area draws from a fixed integer kind and the holder's current drararo
 * state. Kind 0 reads that state. For a sentence view model, a mistake handler or a mistake item,
 * it adds 12 of spacing and then a column with the failed slot above that type's own content. A
 * VocalizableValue shows its content alone, with no spacing or failed slot. Any other kind draws
 * the retry slot and never reads the state.
 */
package app.composables2

import alerts.MistakeAlertItemViews
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.addSpacing
import app.game.drararo.SentenceDrararoViewModel
import app.model3.BaseDataHolder
import app.settings.screens.MistakeAlertItem
import app.ui.common.UiScreens
import androidx.compose.ui.Alignment
import scene.mistake.MistakeAlertHandler
import drararo.VocalizableValue
import drararo.VocalizableViews

/**
 * kind is set once at construction, so the branch taken depends on the state only when kind is 0.
 */
class AnswerContentSlot(private val state: SceneDrararoHolder, private val kind: Int) {
    @Composable
    fun render() {
        when (kind) {
            0 -> {
                // The state must be null or a BaseDataHolder; null returns early and draws
                // nothing, while a non-null value of another type makes the cast throw.
                val value = state.drararoState.value as BaseDataHolder?
                value?: return
                // Unknown content kinds render nothing
                when (value) {
                    is SentenceDrararoViewModel -> {
                        12f.addSpacing()
                        // Items in the column are placed 12 dp apart, so the failed slot and the
                        // content keep the same gap as the spacing added above.
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The failed slot comes first in each of the three column branches, so
                            // it always sits above the content.
                            FailedContentSlot(state)
                            UiScreens.SentenceDrararoContent(value)
                        }
                    }
                    is VocalizableValue -> VocalizableViews.VocalizableValueContent(value)
                    is MistakeAlertHandler -> {
                        12f.addSpacing()
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            FailedContentSlot(state)
                            MistakeAlertHandlerContent(value)
                        }
                    }
                    is MistakeAlertItem -> {
                        12f.addSpacing()
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            FailedContentSlot(state)
                            MistakeAlertItemViews.MistakeAlertItemContent(value)
                        }
                    }
                }
            }
            else -> RetryContentSlot(state)
        }
    }
}
