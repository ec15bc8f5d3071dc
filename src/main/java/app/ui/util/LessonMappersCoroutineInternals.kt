/*
 * Walks a chain of segments from start until it reaches one whose H is at least id and whose c()
 * is false, creating and linking a new segment wherever the chain ends. Links are read and set
 * through nextUpdater with compareAndSet, so concurrent walkers keep only one segment per link.
 * The walk returns closedSentinel as soon as a link holds it.
 */
package app.ui.util

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Moved verbatim out of LessonMappers: a copy of the kotlinx.coroutines internal segment-list walk
 * (ConcurrentLinkedList findSegmentInternal, obfuscated m40 names). Library internals; stays out of the build.
 */
object LessonMappersCoroutineInternals {

    fun findOrCreateSegment(
        start: m40.x_2,
        id: Long,
        createNewSegment: (Long, m40.x_2) -> m40.x_2,
    ): Any {
        @Suppress("UNCHECKED_CAST")
        val nextUpdater = m40.d_2.s as AtomicReferenceFieldUpdater<Any, Any?>
        var current = start
        while (current.H < id || current.c()) {
            val next = nextUpdater.get(current)
            if (next === closedSentinel) {
                return closedSentinel
            }
            var nextSegment = next as m40.x_2?
            if (nextSegment == null) {
                nextSegment = createNewSegment(current.H + 1L, current)
                var linked: Boolean
                while (true) {
                    // If the compareAndSet fails but the link is now set, another walker linked
                    // first. The loop then restarts from current and follows that link, and the
                    // segment created here is discarded.
                    if (nextUpdater.compareAndSet(current, null, nextSegment)) {
                        linked = true
                        break
                    }
                    if (nextUpdater.get(current) != null) {
                        linked = false
                        break
                    }
                }
                if (!linked) {
                    continue
                }
                if (current.c()) {
                    current.d()
                }
            }
            current = nextSegment
        }
        return current
    }
}
