package app.session

import kotlinx.coroutines.CoroutineScope

internal class ObserveSessionCoroutine(
    private val host: SessionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Each preferences state the flow emits is handed to the collector built from host.
        host.preferences.getState()
            .collect { host.state.value = it }
    }
}
