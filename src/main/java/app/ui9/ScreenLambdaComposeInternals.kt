package app.ui9

// Kinds of ScreenLambda that are copied library internals (Compose animation phase check,
// Recomposer and SnapshotStateObserver apply-observer bodies, snapshotFlow's channel send,
// composed-modifier materializing, AbstractComposeView content), moved here unchanged from
// ScreenLambda.kt and kept out of the build: they use internal or private Compose runtime and UI
// members that have no public API, and no code of the app creates a ScreenLambda of these kinds
// (0, 6-10).

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AbstractComposeView
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import flow.ChannelAlias
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenLambdaComposeInternals(val target: Any?, val kind: Int) {
    fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // This is true only when both phases are PostExit and the animator state has not settled.
        0 -> (p1 == Phase.PostExit && p2 == Phase.PostExit && !(target as AnimatorHolder).state.isSettled)
        6, 7, 8 -> onChangesApplied(p1 as Set<*>)
        9 -> run {
            val acc = p1 as Modifier
            // This is one fold step over modifier elements. Plain elements are chained onto the
            // accumulator as they are.
            var element: Modifier = p2 as Modifier.Element
            // Composed elements are materialized against the composer before being chained.
            if (element is ComposedModifier) {
                val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                val composer = target as Composer
                // The factory runs with a bare Modifier receiver, and its result is materialized
                // again in case it yields further composed elements.
                element = composer.materialize(factory(Modifier, composer, 0))
            }
            acc.then(element)
        }
        10 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        else -> Unit
    }

    fun onChangesApplied(changes: Set<*>) {
        when (kind) {
        6 -> {
            val recomposer = target as Recomposer
            var continuation: CancellableContinuation<Unit>? = null
            // Invalidations are recorded under the recomposer's state lock. Changes that arrive
            // while the state is below Idle are dropped, not queued.
            synchronized(recomposer.stateLock) {
                if (recomposer._state.value >= Recomposer.State.Idle) {
                    if (changes is IdentityArraySet<*>) {
                        val values = changes.values
                        val size = changes.size
                        for (i in 0 until size) {
                            val value = values[i] as Any
                            // A state object not read during composition cannot invalidate it, so
                            // it is left out. Any other value is always recorded.
                            if (value !is StateObjectImpl || value.isReadIn(ReaderKind.Composition)) {
                                recomposer.snapshotInvalidations.add(value)
                            }
                        }
                    } else {
                        // The same filter as the indexed loop above, for sets that are not
                        // IdentityArraySet.
                        for (value in changes) {
                            if (value is StateObjectImpl && !value.isReadIn(ReaderKind.Composition)) {
                                continue
                            }
                            recomposer.snapshotInvalidations.add(value)
                        }
                    }
                    continuation = recomposer.deriveStateLocked()
                }
            }
            // The continuation is resumed only after the lock is released, so the resumed work
            // never runs while stateLock is held.
            continuation?.resume(Unit)
        }
        // The applied set is forwarded unchanged to the channel.
        7 -> (target as ChannelAlias).send(changes)
        else -> {
            val observer = target as SnapshotStateObserver
            // Queue the applied set with any pending ones, then notify once the queue is drained.
            while (true) {
                // This is a compare-and-set retry loop. If another thread replaces the pending
                // value first, the merge is rebuilt from the new value. For example, pending A
                // plus applied B becomes [A, B], and a later C makes [A, B, C].
                val pending = observer.pendingChanges
                val old = pending.get()
                val updated: Collection<*> = when (old) {
                    null -> changes
                    is Set<*> -> listOf(old, changes)
                    is List<*> -> old + listOf(changes)
                    else -> composeRuntimeError("Unexpected notification")
                }
                if (pending.compareAndSet(old, updated)) {
                    // Notifications are posted through the executor only when drainChanges reports
                    // that something needs sending.
                    if (observer.drainChanges()) {
                        observer.onChangedExecutor.invoke { observer.sendNotifications() }
                    }
                    return
                }
            }
        }
        }
    }

    fun composeContent(composer: Composer, int: Int) {
        when (kind) {
        10 -> (target as AbstractComposeView).Content(composer, 8)
        }
    }
}
