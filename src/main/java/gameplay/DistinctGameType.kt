/*
 * Keys a game by its class plus an optional practice subtype.
 */
package gameplay

import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import kotlin.reflect.KClass

data class DistinctGameType(val gameType: KClass<*>, val gameSubtype: BaseDefaultPracticeTask?)
