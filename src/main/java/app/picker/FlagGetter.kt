/*
 * Exposes one of two state flags as a zero-argument function for snapshotFlow: kind 0 reads
 * select-button, any other kind reads loading.
 */
package app.picker

import kotlin.jvm.internal.Lambda

internal class FlagGetter(
    private val owner: LanguageSelectionState,
    private val kind: Int
) : Lambda<Boolean>(0), Function0<Boolean> {
    fun readFlag(): Boolean {
        return if (kind == 0) owner.isSelectButtonEnabled.value else owner.isLoading.value
    }

    override fun invoke(): Boolean {
        return readFlag()
    }
}
