package app.shared

import androidx.work.impl.model.WorkTypeConverters

/**
 * Pairs a work spec id with its state.
 *
 * @param state state of the work spec.
 * @param id id of the work spec.
 */
class IdAndState(
    @JvmField val state: Int,
    @JvmField val id: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdAndState) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return state == other.state
    }

    /**
     * Uses the same two fields as equals, so equal instances always produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdAndState(id=$id, state=${WorkTypeConverters.intToState(state)})"
    }
}
