/*
 * Pairs a scene's Rive file description with a callback for file-init errors, and is passed on as
 * a BuildSceneFramesContinuation.
 */
package app.rive

import android.content.Context
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame

data class RiveFileConfig(
    val riveFile: DefaultDialogueFrame.RiveFile?,
    val onInitFileError: (Context) -> Unit,
) : BuildSceneFramesContinuation {
    override fun toString(): String =
        "RiveFile(riveFile=$riveFile, onInitFileError=$onInitFileError)"
}
