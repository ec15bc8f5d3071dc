/*
 * Delegates a Boolean through ObservableProperty, whose afterChange runs after every assignment.
 * All branches here are empty, so assigning only stores the new value.
 */
package app.sampling

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Observable Boolean property; no kind reacts to changes
class BooleanObservableProperty(initialValue: Boolean, private val kind: Int) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }

            else -> {
            }
        }
    }
}
