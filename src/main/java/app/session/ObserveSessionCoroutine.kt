package app.session

import androidx.compose.ui.platform.j3_2

internal class ObserveSessionCoroutine(
    private val host: SessionManager,
) {
    suspend fun run() {
        // Each preferences state the flow emits is handed to the collector built from host.
        host.preferences.getState()
            .collect(j3_2(host, 18))
    }
}
