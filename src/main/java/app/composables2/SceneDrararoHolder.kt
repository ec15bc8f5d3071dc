/*
 * Holds what a mistake alert screen reads: the string table, the shared flow that carries
 * WrongFrameEvent values, and a state holding the content model for the alert. The model is built
 * once in init from the alert value's concrete type. A null value leaves the state null. The
 * button action in ViewActionFunction emits into vocalizer.
 */
package app.composables2

import scene.mistake.MistakeAlertHandler
import alerts.MistakeAlertValue
import answers.InsertNumbersMistakeAlertValue
import answers.SimpleMistakeAlertValue
import answers.TableMistakeAlertValue
import answers.TrueFalseMistakeAlertValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable
import app.model3.BaseDataHolder
import app.replay.SpeechController
import app.settings.screens.MistakeAlertItem
import drararo.VocalizableValue
import app.game.drararo.SentenceDrararoViewModel

class SceneDrararoHolder(
    value: MistakeAlertValue?,
    drararoService: SpeechController,
    localizationService: StringTable,
    vocalizer: MutableSharedFlow<WrongFrameEvent>
) {
    @JvmField
    val localizationService: StringTable = localizationService
    /**
     * ViewActionFunction index 0 sends Next here with tryEmit, which does not suspend.
     */
    @JvmField
    val vocalizer: MutableSharedFlow<WrongFrameEvent> = vocalizer
    /**
     * Starts null and is written once in init.
     */
    @JvmField
    val drararoState: MutableState<BaseDataHolder?> = mutableStateOf(null)

    init {
        var baseDataHolder: BaseDataHolder? = null
        // Only a non-null alert value gets a model.
        if (value != null) {
            // Each alert kind gets its own content model.
            baseDataHolder = when (value) {
                is SimpleMistakeAlertValue -> MistakeAlertHandler(
                    value,
                    drararoService
                )
                is TableMistakeAlertValue -> SentenceDrararoViewModel(value, drararoService)
                is TrueFalseMistakeAlertValue -> VocalizableValue(
                    value,
                    localizationService,
                    drararoService
                )
                else -> {
                    // Any alert value outside the four handled kinds throws NoWhenBranchMatchedException during
                    // construction.
                    if (value !is InsertNumbersMistakeAlertValue) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Insert-numbers alerts get a MistakeAlertItem, the only model built without
                    // the speech controller.
                    MistakeAlertItem(value)
                }
            }
        }
        // Written after the when, so the state is set once, to null when no value came in.
        drararoState.value = baseDataHolder
    }
}
