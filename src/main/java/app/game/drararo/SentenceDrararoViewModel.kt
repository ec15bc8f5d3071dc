/*
 * Wraps a TableMistakeAlertValue, handing it to BaseDataHolder and also exposing it directly as
 * sentence.
 */
package app.game.drararo

import answers.TableMistakeAlertValue
import app.model3.BaseDataHolder
import app.replay.SpeechController

class SentenceDrararoViewModel(value: TableMistakeAlertValue,  drararoService: SpeechController) : BaseDataHolder(value) {

    val sentence = value
}
