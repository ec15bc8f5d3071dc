package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectResult

/**
 * The disposal of a list effect. Kind 12, the one built here: every item of [items] is a function,
 * and each is called once, in list order, when the effect leaves the composition.
 */
class ListDisposable(val items: List<*>?, val kind: Int) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            else -> items?.forEach { (it as () -> Any?).invoke() }
        }
    }
}
