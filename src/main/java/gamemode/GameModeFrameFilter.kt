package gamemode

import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import gameplay.DistinctGameType
import kotlin.reflect.KClass

/**
 * Picks frames for one slot of the game-mode rotation: the frame must be of the slot's class
 * (frameClasses[mode]) and its kind (class plus first task) must not be used since the last reset,
 * unless every kind of that class is used already. Frames already in the result never pass.
 */
class GameModeFrameFilter(
    private val kindsByClass: Map<KClass<*>, List<DistinctGameType>>,
    private val frameClasses: List<KClass<*>>,
    private val mode: Int,
    private val usedKinds: List<DistinctGameType>,
    private val result: List<BasePracticeFrame>,
) : (BasePracticeFrame) -> Boolean {
    override fun invoke(frame: BasePracticeFrame): Boolean {
        val slotClass = frameClasses[mode]
        if (frame::class != slotClass) return false
        if (result.any { it.id == frame.id }) return false
        val kind = DistinctGameType(frame::class, frame.task?.tasks?.firstOrNull())
        // Once the slot's class has shown all its kinds, any of them may repeat.
        val allKindsUsed = kindsByClass[slotClass].orEmpty().all { it in usedKinds }
        return allKindsUsed || kind !in usedKinds
    }
}
