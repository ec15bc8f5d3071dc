/*
 * Collects distinct loading-state values, read in a snapshotFlow through SceneActionHandler type
 * 0, into a PlayerSeekCollector holding seekState; suspends while collecting.
 */
package app.scene6

import app.audioplayer.PlayerSeekCollector
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.uikit.FlowOps
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

suspend fun SceneScreenViewModel.collectSceneScreen(
    seekState: MutableState<Boolean>
) {
    FlowOps.distinct(snapshotFlow(SceneActionHandler(this, 0))).collect(
        PlayerSeekCollector(1, seekState),
    )
}
