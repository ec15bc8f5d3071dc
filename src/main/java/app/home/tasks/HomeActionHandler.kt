package app.home.tasks

import analytics.Analytics
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import com.prinolix.ed.home.HomeScreenViewModel
import kotlin.jvm.internal.Lambda
import music.MusicTrack
import routes.ChapterInfoArgs
import app.navigation2.ChapterInfoScreenDestination
import routes.DestinationArgs
import routes.NavigateCommand

class HomeActionHandler(
    val model: HomeScreenViewModel,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Kind 0 expects a String message, kind 1 a Number chapter id, and any other kind a
        // Boolean.
        when (kind) {
            0 -> {
                val message = p1 as String
                // The logged file name is always the main theme's, whatever the message.
                val fileName = MusicTrack.MAIN_THEME.fileName()
                Analytics.log(
                    AnalyticsEvent.onMusicPlayError,
                    AnalyticsParam.fileName to fileName,
                    AnalyticsParam.errorMessage to message,
                )
            }
            1 -> {
                val chapterId = (p1 as Number).toInt()
                val destination = ChapterInfoScreenDestination.destination
                val route = b6.t(destination, DestinationArgs(ChapterInfoArgs(chapterId)), 0)
                // Navigation goes through the navigator's channel, not directly.
                model.navigator.channel.navigateEvent(NavigateCommand(route))
            }
            else -> {
                // True runs enableAction and false runs disableAction. A null p1 throws at the
                // cast.
                if (p1 as Boolean) model.enableAction.run() else model.disableAction.run()
            }
        }
    }
}
