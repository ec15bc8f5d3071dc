/*
 * Auto-types a queue of words when a true value arrives, and ignores false. For each word it waits
 * state.delay ms. It then appends the characters to typedText and displayText one at a time with
 * random pauses, scrolling the list as the text grows. When the typed text matches a word, it
 * marks the end with "*", resets typedText and drops the front word. The loop ends once the queue
 * is empty.
 */
package app.layout

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.random.Random

class TypingCollector(
    private val state: TypingState,
    private val scroll: LazyListState,
    private val charIndex: Int,
    private val speed: Float
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = typeWords(value)

    suspend fun typeWords(it: Boolean) {

        if (it) {
            while (true) {
                if (state.words.isEmpty()) break
                delay(state.delay.value.toLong())
                // Types the first pending word character by character
                state.words.firstOrNull()?.forEach { c ->
                    delay(Random.Default.nextInt(150, 401).toLong())

                    state.typedText.value += c
                    state.displayText.value += c
                    // With charIndex 10, scrolling starts from the 8th typed character of a word.
                    if (state.typedText.value.length > charIndex - 3) {
                        scroll.animateScrollBy(
                            speed,
                            tween(200)
                        )
                    }
                }
                if (state.words.contains(state.typedText.value)) {
                    state.displayText.value += "*"
                    delay(400)
                    // For example, a displayText of length 6 scrolls to item 4.
                    scroll.scrollToItem(state.displayText.value.length - 2, 0)
                    state.typedText.value = ""
                    // The word typed was the first one, so removing index 0 consumes it, and an
                    // empty queue stops the loop.
                    state.words.removeAt(0)
                    state.typedCount.value += 1
                }
            }

        }
    }

}
