package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The channel a practice scene sends its events on: the same flow PracticeSceneBase takes as
 * its practiceSubject.
 */
typealias EventChannel = MutableSharedFlow<Any>

/** The events sent on this channel, as a read-only flow (AppUtils.collectInScope). */
fun EventChannel.updates(): Flow<Any> = asSharedFlow()
