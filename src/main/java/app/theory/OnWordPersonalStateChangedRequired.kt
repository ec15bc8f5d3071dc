/*
 * Immutable-style event holding a frame, a callback and a flag, with equals, hashCode and toString
 * written out by hand over all three properties.
 */
package app.theory

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

class OnWordPersonalStateChangedRequired(
    val frameData: ElvaZoTheoryFrame,
    val onSuccessAction: () -> Unit,
    val isPersonal: Boolean
) : TheoryEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnWordPersonalStateChangedRequired) return false
        if (frameData != other.frameData) return false
        if (isPersonal != other.isPersonal) return false
        // Ordinary lambdas compare by reference, so events built with separately created callbacks
        // differ even when frame and flag match.
        if (onSuccessAction != other.onSuccessAction) return false
        return true
    }

    override fun hashCode(): Int =
        (frameData.hashCode() * 31 + isPersonal.hashCode()) * 31 + onSuccessAction.hashCode()

    override fun toString(): String =
        "OnWordPersonalStateChangedRequired(frameData=$frameData, isPersonal=$isPersonal, onSuccessAction=$onSuccessAction)"
}
