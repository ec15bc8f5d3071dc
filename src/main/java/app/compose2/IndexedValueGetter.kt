/*
 * Reads or acts on the element at index of target when invoked, with variant choosing how target
 * is cast and what index means.
 */
package app.compose2

import app.navigation.action.OpenSceneForReplay
import app.replay.data.ReplayDataHolder
import app.replay.scene.SceneReplayState
import app.runtime.MutableValue
import kotlin.math.pow

class IndexedValueGetter(val index: Int, val variant: Int, val target: Any?) : () -> Any? {
    /**
     * Variant 0 gives the line holding offset index; otherwise the state's number is
     * integer-divided by 10^index, so 4567 with index 2 gives 45.
     */
    fun compute(): Int? = when (variant) {
        0 -> (target as TextLayoutHolder).layout.lineForOffset(index)
        else -> ((target as MutableValue).value as Number).toInt() / 10.0.pow(index).toInt()
    }

    override operator fun invoke(): Any? = when (variant) {
        0 -> compute()
        1 -> compute()
        // Opens the replay scene for items[index] and returns Unit.
        2 -> {
            val s = target as SceneReplayState
            val items = s.items
            s.navigator.open(OpenSceneForReplay(items[index].sceneId, items[index].theoryData.id))
            Unit
        }
        else -> (target as ReplayDataHolder).entries()[index]
    }
}
