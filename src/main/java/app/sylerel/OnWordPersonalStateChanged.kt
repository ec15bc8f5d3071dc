/*
 * Event carrying a theory frame, a success callback and a personal flag, with equality based on
 * all three fields.
 */
package app.sylerel

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

class OnWordPersonalStateChanged(
    val data: ElvaZoTheoryFrame,
    val onSuccessAction: () -> Unit,
    val isPersonal: Boolean
) : SyleRelEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnWordPersonalStateChanged) return false
        if (data != other.data) return false
        if (isPersonal != other.isPersonal) return false
        // Lambdas compare by identity unless they override equals, so events built with different
        // callback instances are unequal. hashCode folds in the same three fields with a 31
        // multiplier to stay consistent with equals.
        if (onSuccessAction != other.onSuccessAction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + isPersonal.hashCode()
        result = 31 * result + onSuccessAction.hashCode()
        return result
    }

    override fun toString(): String =
        "OnWordPersonalStateChanged(data=$data, isPersonal=$isPersonal, onSuccessAction=$onSuccessAction)"
}
