/*
 * Reads the holder's current section for snapshotFlow, and every kind returns the same value.
 */
package app.placeholder

class StateValueLambda(
    val holder: UiStateHolder,
    val kind: Int,
) : () -> SectionType {

    fun readSection() = when (kind) {
        0 -> holder.currentSection.value
        else -> holder.currentSection.value
    }

    override fun invoke() = readSection()
}
