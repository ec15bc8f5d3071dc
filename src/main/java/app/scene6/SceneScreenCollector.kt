package app.scene6

import app.audioplayer.PlayerSeekCollector
import app.runtime.ObservableState
import app.uikit.FlowOps
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

suspend fun SceneScreenViewModel.collectSceneScreen(
    seekState: ObservableState
) {
    // Collects the loading state returned by handler type 0 and passes each value to
    // PlayerSeekCollector.
    FlowOps.distinct(kotlin.jvm.internal.o_2.I(SceneActionHandler(this, 0))).collect(
        PlayerSeekCollector(1, seekState),
    )
}
