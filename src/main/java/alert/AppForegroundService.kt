package alert

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One app-wide queue of alert requests (alerts, alert events, offer events, banners) that the
 * foreground host shows over every screen. Senders call alerts.tryEmit from anywhere or
 * alerts.emit from a coroutine; the host collects alerts.
 */
@Singleton
class AppForegroundService @Inject constructor() {
    val alerts = MutableSharedFlow<Any>(extraBufferCapacity = 64)
}
