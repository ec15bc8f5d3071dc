/*
 * Acts as a snapshot read chosen by op: 0 emits WordSelected for a non-null word and returns Unit,
 * 1 returns mode, and any other value returns word.
 */
package app.layout2

import app.events.WordSelected

internal class StateLambda(private val content: SubjectState, private val op: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (op) {
            0 -> {
                content.word.value?.let {
                    // tryEmit does not suspend, and its false result on a full flow is ignored.
                    content.subject.tryEmit(WordSelected(it))
                }
                Unit
            }

            1 -> content.mode.value
            else -> content.word.value
        }
    }
}
