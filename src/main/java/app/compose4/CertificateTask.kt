package app.compose4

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
import app.calendar.DailyRewardAlertData
import app.catalog.QuizChapter
import app.home.tasks.fetchRewardStatus
import app.navigation2.Destination
import app.navigation2.IntroById
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation.action.RouteKey
import app.navigation3.LocalizedPresenter
import app.placeholder.UiStateHolder
import app.ui.systembars.SystemBarsController
import com.prinolix.ed.R
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import routing.DestinationRoute
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Zero-argument function whose behaviour is picked by kind. The first and second fields hold that
 * kind's captured values and are cast on every call, so a kind paired with values of the wrong
 * types throws ClassCastException. Kinds 1, 2, 3, 5 and 6 return a value; every other kind runs
 * execute() and returns Unit.
 */
class CertificateTask : Lambda<Any?>, Function0<Any?> {
	@JvmField
	val kind: Int
	@JvmField
	val first: Any?
	@JvmField
	val second: Any?

	constructor(second: Any?, kind: Int, first: Any?) : super(0) {
		this.kind = kind
		this.first = first
		this.second = second
	}

	override fun invoke(): Any? {
		when (kind) {
            22 -> {
            	execute()
            	return Unit
            }
            21 -> {
            	execute()
            	return Unit
            }
            0 -> {
            	execute()
            	return Unit
            }
            15 -> {
            	execute()
            	return Unit
            }
            24 -> {
            	execute()
            	return Unit
            }
            4 -> {
            	execute()
            	return Unit
            }
            25 -> {
            	execute()
            	return Unit
            }
            13 -> {
            	execute()
            	return Unit
            }
            7 -> {
            	execute()
            	return Unit
            }
            14 -> {
            	execute()
            	return Unit
            }
            8 -> {
            	execute()
            	return Unit
            }
            19 -> {
            	execute()
            	return Unit
            }
            18 -> {
            	execute()
            	return Unit
            }
            17 -> {
            	execute()
            	return Unit
            }
            16 -> {
            	execute()
            	return Unit
            }
            28 -> {
            	execute()
            	return Unit
            }
            10 -> {
            	execute()
            	return Unit
            }
            12 -> {
            	execute()
            	return Unit
            }
            26 -> {
            	execute()
            	return Unit
            }
            27 -> {
            	execute()
            	return Unit
            }
            20 -> {
            	execute()
            	return Unit
            }
            23 -> {
            	execute()
            	return Unit
            }
            9 -> {
            	execute()
            	return Unit
            }
            else -> {
            	execute()
            	return Unit
            }
        }
	}

	fun execute() {
        when (kind) {
            // Kinds 0-10 and 12-14 are library internals, moved to
            // CertificateTaskComposeInternals.kt; nothing of the app creates them.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14 -> {}
            15 -> {
        		(second as Navigator<*>).popBackStack(first as NavBackStackEntry, false)
        	}
            // Kinds 16, 18, 19, 24 and 26-28 wait in CertificateTaskUnusedKinds.kt for the classes
            // they name; they call nothing here.
            16, 18, 19, 24, 26, 27, 28 -> {}
            17 -> {
        		val wasPlaying = second as Ref.BooleanRef
        		val player = first as MediaPlayer
        		// Playing state is recorded before pausing so the caller can tell whether to
        		// resume. Errors from pause are ignored.
        		wasPlaying.element = player.isPlaying
        		try {
        			if (player.isPlaying) {
        				player.pause()
        			}
        		} catch (e: Exception) {
        		}
        	}
            20 -> {
        		val model = second as AppForegroundViewModel
        		val alert = first as ActionAlert
        		// The alert type is handled before the alert's own confirm callback runs.
        		model.removeAction(alert.alertType)
        		alert.positiveAction.invoke()
        	}
            21 -> {
        		val function0 = (second as AlertButton).action
        		if (function0 != null) {
        			function0.invoke()
        		}
        		val uiStateHolder = first as UiStateHolder
        		// Set to visible whether or not the button has an action.
        		uiStateHolder.isVisible.value = true
        	}
            22 -> {
        		val keyboardController = second as SoftwareKeyboardController?
        		if (keyboardController != null) {
        			// Keyboard is hidden before the current localized value is confirmed.
        			keyboardController.hide()
        		}
        		val onExceptionHandler = first as LocalizedPresenter
        		onExceptionHandler.params.action.invoke(onExceptionHandler.localizedState.value)
        	}
            23 -> {
        		val button = second as AlertButton
        		val videoButtonAction = button.videoButtonAction
        		// The video action takes precedence; the plain action runs only when there is no
        		// video action.
        		if (videoButtonAction != null) {
        			val context = first as Context
        			videoButtonAction.invoke(context)
        		} else {
        			val function0 = button.action
        			if (function0 != null) {
        				function0.invoke()
        			}
        		}
        	}
            25 -> {
        		val model = second as HomeScreenViewModel
        		val reward = first as DailyRewardAlertData
        		// The promotion's id and the day reached go on to the claim (promotion_id, day_id).
        		val value = reward.promotionId
        		val id = reward.currentDay
        		val name = reward.promotionName
        		// Runs in viewModelScope and is cancelled when the model is cleared.
        		model.viewModelScope.launch { model.fetchRewardStatus(id, value, name) }
        	}
            else -> {
        		val model = second as SceneScreenViewModel
        		val itemId = (first as QuizChapter).chapterId
        		val destination = SceneDisplayDestination
        		val routeArgs = SceneDisplayArgs(IntroById(itemId))
        		val route = RouteKey(destination, routeArgs, 15)
        		val navigationEvent = NavigateToDestinationAction(route)
        		model.homeNavigationManager.events.tryEmit(navigationEvent)
        	}
        }
	}
}
