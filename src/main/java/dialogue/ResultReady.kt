package dialogue

import app.recording.PronunciationResult
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame

/** A speaking frame has scored the player's pronunciation of its line. */
data class ResultReady(val frame: DefaultDialogueFrame, val result: PronunciationResult)
