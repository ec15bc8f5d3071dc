package app.composables2

import scene.mistake.MistakeAlertHandler
import alerts.MistakeAlertValue
import answers.InsertNumbersMistakeAlertValue
import answers.SimpleMistakeAlertValue
import answers.TableMistakeAlertValue
import answers.TrueFalseMistakeAlertValue
import k40.e0_2
import k40.l0_2
import kotlin.jvm.internal.o_2
import localization.StringTable
import m0.j1_2
import app.model3.BaseDataHolder
import app.replay.SpeechController
import app.settings.screens.MistakeAlertItem
import drararo.VocalizableValue
import app.game.drararo.SentenceDrararoViewModel

/**
 * Holds the services together with state containing the content model for the given alert. A null
 * alert leaves the state null.
 */
class SceneDrararoHolder(
    value: MistakeAlertValue?,
    drararoService: SpeechController,
    localizationService: StringTable,
    vocalizer: l0_2
) {
    @JvmField
    val localizationService: StringTable = localizationService
    @JvmField
    val vocalizer: e0_2 = vocalizer
    @JvmField
    val drararoState: j1_2 = o_2.E(null)

    init {
        var baseDataHolder: BaseDataHolder? = null
        if (value != null) {
            // Each alert kind gets its own content model.
            baseDataHolder = when (value) {
                is SimpleMistakeAlertValue -> SentenceDrararoViewModel(
                    value,
                    drararoService
                )
                is TableMistakeAlertValue -> MistakeAlertHandler(value, drararoService)
                is TrueFalseMistakeAlertValue -> VocalizableValue(
                    value,
                    localizationService,
                    drararoService
                )
                else -> {
                    // Any alert value outside the four handled kinds throws d10.m_2 during
                    // construction.
                    if (value !is InsertNumbersMistakeAlertValue) {
                        throw d10.m_2()
                    }
                    MistakeAlertItem(value)
                }
            }
        }
        // The state is written exactly once, at construction, including when the model is null.
        drararoState.setValue(baseDataHolder)
    }
}
