/*
 * Runs one app action chosen by kind, casting the two inputs first and second to the types that
 * kind expects; any kind not listed does nothing. The actions are: raising a wrong-device-time
 * alert and opening the system date settings; showing or hiding the system bars by orientation;
 * passing a selected option to its callback; navigating to a scene or forwarding an event through
 * the home screen view model; and opening the first season once loading has finished.
 */
package app.compose4

// App kinds of CertificateTask moved here unchanged from CertificateTask.kt and kept out of the
// build until the classes and members they name exist: device-time check (devicetime), system
// bars with the video player, selectable options, HomeScreenViewModel's navigator and
// eventHandler (SceneInfo, HomeEvent), the season launcher (SeasonLauncher,
// LauncherCallbacks, loading.LoadingStatus) and the certificate PDF download (CertificateScreenViewModel
// has no certificate, updateName or analytics yet; DateFormatter is missing).

import alert.OfferEvent
import alert.AlertType
import alert.ActionAlert
import alert2.AlertButton
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.media.MediaPlayer
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import app.catalog.QuizChapter
import app.navigation2.Destination
import app.navigation2.ForegroundRouteArgs
import app.navigation2.IntroById
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation.action.RouteKey
import app.navigation3.LocalizedPresenter
import app.placeholder.UiStateHolder
import app.ui.systembars.SystemBarsController
import callbacks.LauncherCallbacks
import com.prinolix.ed.R
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import content.SceneInfo
import dates.DateFormatter
import devicetime.DeviceTimeChecker
import events.HomeEvent
import launcher.SeasonLauncher
import loading.LoadingStatus
import options.SelectableOption
import player.VideoPlayer
import routing.DestinationRoute
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The constructor takes second before kind and first, so callers must pass the arguments in that
 * order.
 */
class CertificateTaskUnusedKinds(@JvmField val second: Any?, @JvmField val kind: Int, @JvmField val first: Any?) {
	fun execute() {
        when (kind) {
            16 -> {
        		// Kind 16 marks the settings as opened before it emits the alert and launches the
        		// system date settings screen. tryEmit keeps the call from suspending.
        		val checker = second as DeviceTimeChecker
        		checker.settingsOpened.value = true
        		val event = OfferEvent(AlertType.WRONG_DEVICE_TIME)
        		checker.alerts.events.tryEmit(event)
        		(first as ActivityResultLauncher<Intent>).launch(Intent("android.settings.DATE_SETTINGS"))
        	}
            // Portrait shows the system bars. Any other orientation hides them and, when a player
            // is held, tells the video player it is in landscape.
            18 -> {
        		if ((second as Configuration).orientation == Configuration.ORIENTATION_PORTRAIT) {
        			(first as SystemBarsController).setBarsVisible(true)
        		} else {
        			val controller = first as SystemBarsController
        			controller.setBarsVisible(false)
        			val playerHolder = controller.playerHolder
        			if (playerHolder != null) {
        				(playerHolder.player as VideoPlayer).onLandscape()
        			}
        		}
        	}
            // Kind 19 invokes the option callback with the selected option and discards its
            // result.
            19 -> {
        		(second as Function1<SelectableOption, Any?>).invoke(first as SelectableOption)
        	}
            // Kind 24 builds a foreground route that shows the scene with the SceneInfo's id, then
            // hands it to the navigator's event flow without suspending.
            24 -> {
        		val navigator = (second as HomeScreenViewModel).navigator
        		val destination = Destination.FOREGROUND
        		val routeArgs = ForegroundRouteArgs(SceneDisplayArgs((first as SceneInfo).id))
        		val route = DestinationRoute(destination, routeArgs)
        		val navigationEvent = NavigateToDestinationAction(route)
        		navigator.events.tryEmit(navigationEvent)
        	}
            // Kinds 25 (the daily reward's claim) and 28 (the certificate's PDF and share) run in CertificateTask.
            26 -> {
        		(second as HomeScreenViewModel).eventHandler.handle(first as HomeEvent)
        	}
            // Kind 27 opens a season only when the observed loading status and the launcher
            // store's own status are both loaded and the store holds at least one season. It opens
            // the first season, passing LauncherCallbacks(launcher, 3) as the callback.
            27 -> {
        		if ((second as State<LoadingStatus>).value.isLoaded()) {
        			val launcher = first as SeasonLauncher
        			val store = launcher.store
        			val season = store.seasons.firstOrNull()
        			if (season != null && store.status.value.isLoaded()) {
        				val callback = LauncherCallbacks(launcher, 3)
        				launcher.onOpenSeason.invoke(season, callback)
        			}
        		}
        	}
            else -> {}
        }
	}
}
