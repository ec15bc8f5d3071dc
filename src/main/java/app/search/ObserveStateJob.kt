package app.search

import kotlin.jvm.internal.o_2

class ObserveStateJob(private val state: TypingViewModel, private val index: Int) {
    suspend fun run() {
        // Feeds each typedText value, read by StateReader kind 1, to ItemCollector kind 0.
        trackChanges(o_2.I(StateReader(1, state))).collect(ItemCollector(index, state))
    }
}
