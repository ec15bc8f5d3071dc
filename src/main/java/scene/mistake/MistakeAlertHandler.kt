package scene.mistake

import answers.SimpleMistakeAlertValue
import app.model3.BaseDataHolder
import app.replay.SpeechController

/**
 * drararoService is a plain parameter, so it is not kept after construction.
 */
class MistakeAlertHandler(val mistakeAlert: SimpleMistakeAlertValue, drararoService: SpeechController) : BaseDataHolder(mistakeAlert)
