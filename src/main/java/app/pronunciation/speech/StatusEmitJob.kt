/*
 * Sends one StatusEvent with the given status, suspending until the channel accepts it.
 */
package app.pronunciation.speech

import kotlinx.coroutines.channels.ProducerScope

internal class StatusEmitJob(
    private val emitter: ProducerScope<Any?>,
    private val status: Int,
) {
    suspend operator fun invoke() {
        emitter.send(StatusEvent(status))
    }
}
