/*
 * Data holder whose base is built from the given answer value, keeping the string table alongside
 * it.
 */
package drararo

import answers.TrueFalseMistakeAlertValue
import app.model3.BaseDataHolder
import app.replay.SpeechController
import localization.StringTable

class VocalizableValue(val value: TrueFalseMistakeAlertValue,
                       val localizationService: StringTable,
                       drararoService: SpeechController) : BaseDataHolder(value)
