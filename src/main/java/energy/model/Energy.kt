package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Energy data of an energy socket update.
 *
 * @property amount The amount of energy.
 * @property max The maximum amount of energy.
 * @property timer The timer value.
 * @property decreaseForError The decrease for error value.
 */
@Serializable
data class Energy(
    val amount: Int?,
    val max: Int?,
    val timer: Int?,
    @SerialName("decrease_for_error")
    val decreaseForError: Int?,
) {
    /**
     * An empty companion that gives Energy.Companion a receiver for extension functions.
     */
    public companion object
}
