/*
 * Flow collector whose behaviour is chosen by kind, with target cast to match. Kind 0, which the
 * two-argument constructor sets, reacts to typed text. Kind 1 stores a scaled value. Any other
 * kind forwards each value with its index into a channel.
 */
package app.search

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ItemCollector(private val index: Int, private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    constructor(index: Int, state: TypingViewModel) : this(index, 0, state)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // With index 6, any text longer than 1 character emits letterItems.size - 2, so 5
                // items gives 3.
                if ((value as String).length > index - 5) {
                    val state = target as TypingViewModel
                    val size = state.letterItems.size
                    state.events.tryEmit(size - (index - 4))
                }
            }
            1 -> {
                val fraction = (value as Number).toFloat()
                (target as ScaledValueHolder).scaledValue.value = (index * fraction).toInt()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val channel = target as SendChannel<IndexedValue<Any?>>
                channel.send(IndexedValue(index, value))
                // Give the other collectors a chance to run.
                yield()
            }
        }
    }
}
