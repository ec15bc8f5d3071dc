/*
 * Builds a RiveAnimationView by loading the first file in the holder's directory under filesDir,
 * fitted to height, with an ExitStateListener that calls onExitState.
 */
package app.rive

import android.content.Context
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import java.io.File

class RiveViewFactory(
    val fileHolder: BuildSceneFramesContinuation,
    val onExitState: () -> Unit,
) : (Context) -> RiveAnimationView {
    override operator fun invoke(context: Context): RiveAnimationView {
        val rive = RiveAnimationView(context)
        try {
            // A null path makes this list filesDir itself, and listFiles gives null for a missing
            // directory, which leaves the view unloaded.
            val file = File(
                context.filesDir,
                (fileHolder as RiveFileConfig).riveFile?.riveFilePath ?: ""
            ).listFiles()?.firstOrNull()

            file?.let {
                val riveFile = app.rive.runtime.kotlin.core.File(it.readBytes())
                rive.setRiveFile(
                    riveFile,
                    (fileHolder as RiveFileConfig).riveFile?.artBoardName,
                    fit = Fit.FIT_HEIGHT,
                )

                // Add the listener
                rive.registerListener(ExitStateListener(onExitState))
            }
        } catch (e: Exception) {
        }
        // Any exception, including a holder that is not a RiveFileConfig, still returns the bare
        // view.
        return rive
    }
}
