/*
 * Wraps one UI action as a no-argument callable that carries an integer kind and two untyped
 * slots, first and second. When called, it casts those slots to the types its kind expects and
 * then does one of these: pop a navigation back stack, pause a media player, close an alert and
 * run its button, submit a presenter's localized state, claim a daily reward, build and share a
 * certificate PDF, or open a quiz's next unfinished scene. invoke sends every call to execute, and
 * any kind that execute does not list falls to the scene branch. Each kind must be paired with the
 * right types in first and second, or the cast throws ClassCastException.
 */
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
import app.navigation2.QuizById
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
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import dates.DateFormatter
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
 * Implements Function0, with a Lambda base of arity 0, so an instance can be handed to any API
 * that takes a () -> Any? callback.
 */
class CertificateTask : Lambda<Any?>, Function0<Any?> {
	/**
	 * Chooses the branch in execute. invoke tests it too, but every value there leads to the same
	 * call.
	 */
	@JvmField
	val kind: Int
	/**
	 * Its expected type depends on kind. For kind 28 it must be a Context, and for kind 15 a
	 * NavBackStackEntry.
	 */
	@JvmField
	val first: Any?
	@JvmField
	val second: Any?

	constructor(second: Any?, kind: Int, first: Any?) : super(0) {
		this.kind = kind
		this.first = first
		this.second = second
	}

	/**
	 * Every branch, the else branch included, calls execute and returns Unit, so the result never
	 * depends on kind.
	 */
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
            // Passing false for inclusive keeps the given entry on the stack and removes only the
            // entries above it.
            15 -> {
        		(second as Navigator<*>).popBackStack(first as NavBackStackEntry, false)
        	}
            // Kinds 16, 18, 19, 24, 26 and 27 wait in CertificateTaskUnusedKinds.kt for the classes
            // they name; they call nothing here.
            16, 18, 19, 24, 26, 27 -> {}
            17 -> {
        		// Stores whether playback was running before the pause, so the code that shares
        		// this BooleanRef can read that earlier state after this call.
        		val wasPlaying = second as Ref.BooleanRef
        		val player = first as MediaPlayer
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
        		// The alert is removed from the model before its positive action runs, so it is
        		// already gone if that action throws or shows a new alert.
        		model.removeAction(alert.alertType)
        		alert.positiveAction.invoke()
        	}
            21 -> {
        		val function0 = (second as AlertButton).action
        		if (function0 != null) {
        			function0.invoke()
        		}
        		val uiStateHolder = first as UiStateHolder
        		// Hidden whether or not the button has an action.
        		uiStateHolder.isVisible.value = false
        	}
            22 -> {
        		// The cast is nullable, so this kind accepts a null second. The presenter's action
        		// receives the localized state as it is at call time, after the keyboard is
        		// hidden.
        		val keyboardController = second as SoftwareKeyboardController?
        		if (keyboardController != null) {
        			keyboardController.hide()
        		}
        		val presenter = first as LocalizedPresenter
        		presenter.params.action.invoke(presenter.localizedState.value)
        	}
            23 -> {
        		// The video action takes precedence, and the plain action runs only when there is
        		// no video action. If both are null, nothing happens. first is cast to Context
        		// only on the video path.
        		val button = second as AlertButton
        		val videoButtonAction = button.videoButtonAction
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
        		// The call runs in the model's viewModelScope, so it is cancelled when the model
        		// is cleared. The arguments go in this order: day, promotion id, promotion name.
        		model.viewModelScope.launch { model.fetchRewardStatus(id, value, name) }
        	}
            28 -> {
        		val model = second as CertificateScreenViewModel
        		// A null or empty name opens the name prompt instead of building the certificate,
        		// and a null name is passed to it as an empty string.
        		if (model.userName.value.isNullOrEmpty()) {
        			val name = model.userName.value
        			model.promptName(name ?: "")
        		} else {
        			val certificate = model.certificate.value
        			if (certificate != null) {
        				// The download event is logged only when a certificate is loaded, and its
        				// season id is sent as a string.
        				model.analyticsService.eventService.log(
        					AnalyticsEvent.final_certificate_downloaded,
        					AnalyticsParam.SeasonId to certificate.seasonId.toString()
        				)
        			}
        			val data = model.certificate.value
        			if (data != null) {
        				val context = first as Context
        				val userName = model.userName.value
        				val name = userName ?: ""
        				val examDate = DateFormatter.format(data.dateOfExamination)
        				val resultPercent = data.overallPercentage.toString()
        				val resultList = data.evaluationData
        				val category = data.category
        				// The layout is measured from a 792 by 1120 point page. Body text is 0.031
        				// × 792 ≈ 24.55, titles are ≈ 37.22, logos are 293.04 wide (rounded to
        				// 293), and the left margin is 79.2.
        				val pageWidth = 792f
        				val textSize = 0.031f * pageWidth
        				val titleSize = 0.047f * pageWidth
        				val logoWidth = 0.37f * pageWidth
        				val marginLeft = pageWidth * 0.1f
        				val oxfordLogo = BitmapFactory.decodeResource(context.resources, R.drawable.ic_pdf_oxford_logo)
        				// Both logos get the same width but fixed heights of 100 and 56, whatever
        				// their source aspect ratio.
        				val scaledOxfordLogo = Bitmap.createScaledBitmap(oxfordLogo, logoWidth.roundToInt(), 100, false)
        				val appLogo = BitmapFactory.decodeResource(context.resources, R.drawable.ic_pdf_prinolix_logo)
        				val scaledAppLogo = Bitmap.createScaledBitmap(appLogo, logoWidth.roundToInt(), 56, false)
        				val document = PdfDocument()
        				val bitmapPaint = Paint()
        				val textPaint = Paint()
        				// The page size matches pageWidth and pageHeight, so the fractional
        				// coordinates below stay on the page.
        				val page = document.startPage(PdfDocument.PageInfo.Builder(792, 1120, 1).create())
        				val canvas: Canvas = page.canvas
        				canvas.drawBitmap(scaledOxfordLogo, marginLeft, 0.05f * pageWidth, bitmapPaint)
        				canvas.drawBitmap(scaledAppLogo, 0.52f * pageWidth, 0.07f * pageWidth, bitmapPaint)
        				textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        				textPaint.textSize = textSize
        				textPaint.color = Color.parseColor("#333452")
        				// Replaces the default typeface set two lines above, so body text is drawn
        				// in the medium face.
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_medium)
        				val pageHeight = 1120f
        				// Vertical positions are fractions of the height. For example, 0.25 × 1120
        				// = 280.
        				canvas.drawText("This is to certify that", marginLeft, 0.25f * pageHeight, textPaint)
        				textPaint.textSize = titleSize
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_bold)
        				// Values are drawn bold, larger and underlined. Before each following
        				// label, all three properties are reset, because the one Paint is shared
        				// by every drawText call.
        				textPaint.isUnderlineText = true
        				canvas.drawText(name, marginLeft, 0.28f * pageHeight, textPaint)
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_medium)
        				textPaint.textSize = textSize
        				textPaint.isUnderlineText = false
        				canvas.drawText("Has achieved Council of Europe Level", marginLeft, 0.36f * pageHeight, textPaint)
        				textPaint.textSize = titleSize
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_bold)
        				textPaint.isUnderlineText = true
        				canvas.drawText(category, marginLeft, 0.4f * pageHeight, textPaint)
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_medium)
        				textPaint.textSize = textSize
        				textPaint.isUnderlineText = false
        				canvas.drawText("Overall Score", marginLeft, 0.47f * pageHeight, textPaint)
        				textPaint.textSize = titleSize
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_bold)
        				textPaint.isUnderlineText = true
        				canvas.drawText(resultPercent, marginLeft, pageHeight * 0.5f, textPaint)
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_medium)
        				textPaint.textSize = textSize
        				textPaint.isUnderlineText = false
        				// Each evaluation gets one row, with its type at the margin and its mark
        				// at x 396.
        				resultList.forEachIndexed { index, evaluation ->
        					val title = evaluation.evaluationType
        					// Each row sits 28 points below the previous one, starting at 616.
        					// Index 2 gives 2 × 1120 × 0.025 + 616 = 672, and index 8 gives 840,
        					// the y of the date label.
        					val rowY = index * 1120 * 0.025f + 0.55f * pageHeight
        					canvas.drawText(title, marginLeft, rowY, textPaint)
        					canvas.drawText(evaluation.evaluationMark.toString(), pageWidth * 0.5f, rowY, textPaint)
        				}
        				canvas.drawText("Date of Examination", marginLeft, 0.75f * pageHeight, textPaint)
        				textPaint.textSize = titleSize
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_bold)
        				textPaint.isUnderlineText = true
        				canvas.drawText(examDate, marginLeft, 0.79f * pageHeight, textPaint)
        				// Centre alignment makes x 396 the midpoint of the footer. The alignment
        				// is not reset because nothing else is drawn with this paint.
        				textPaint.textAlign = Paint.Align.CENTER
        				textPaint.textSize = 20.0f
        				textPaint.isUnderlineText = false
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_medium)
        				canvas.drawText(
        					"*This document is not an official Oxford certificate",
        					pageWidth * 0.5f,
        					pageHeight * 0.93f,
        					textPaint
        				)
        				// The page must be finished before writeTo, because PdfDocument writes
        				// only finished pages.
        				document.finishPage(page)
        				val filesDir = context.filesDir
        				// The folder is in the app's internal files directory, and the result of
        				// mkdirs is not checked.
        				val folder = File(filesDir, "oxford_certificate_folder")
        				if (!folder.exists()) {
        					folder.mkdirs()
        				}
        				val pdfFile = File(folder, "oxford_certificate.pdf")
        				// Overwrites the file from any earlier run. On IOException the file is
        				// deleted, and the document is closed either way.
        				try {
        					FileOutputStream(pdfFile).use { stream ->
        						document.writeTo(stream)
        					}
        				} catch (e: IOException) {
        					pdfFile.delete()
        				}
        				document.close()
        			}
        			// This sharing step runs even when no certificate is loaded. It looks for the
        			// file by name, so it can share a PDF written by an earlier call. If the
        			// folder is missing, listFiles returns null and nothing is shared.
        			val context = first as Context
        			val filesDir = context.filesDir
        			val files = File(filesDir, "oxford_certificate_folder").listFiles()
        			val file = files?.firstOrNull { it.name == "oxford_certificate.pdf" }
        			if (file != null) {
        				// A SEND intent with a PDF stream extra. The read-permission flag lets the
        				// receiving app open the content URI.
        				val intent = Intent("android.intent.action.SEND")
        				intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        				intent.type = "application/pdf"
        				intent.putExtra(
        					"android.intent.extra.STREAM",
        					FileProvider.getUriForFile(context, context.packageName, file)
        				)
        				val chooser = Intent.createChooser(intent, "")
        				// The chooser lets the user pick the receiving app.
        				ContextCompat.startActivity(context, chooser, null)
        			}
        		}
        	}
            else -> {
        		// This branch handles every kind not listed above.
        		val model = second as SceneScreenViewModel
        		// Picks the first scene whose completion is not done. If there are no scenes or
        		// all are completed, it returns without navigating.
        		val itemId = (first as QuizChapter).scenes.firstOrNull { !it.sceneCompletion.value.isCompleted() }?.sceneId ?: return
        		val destination = SceneDisplayDestination
        		val routeArgs = SceneDisplayArgs(QuizById(itemId))
        		val route = RouteKey(destination, routeArgs, 15)
        		val navigationEvent = NavigateToDestinationAction(route)
        		// The navigation event is emitted only from the second callback, so navigation
        		// waits until loadWhenIdle invokes it. tryEmit does not suspend and returns false
        		// when the flow cannot take the event.
        		model.loadWhenIdle(itemId, {}) { model.homeNavigationManager.events.tryEmit(navigationEvent) }
        	}
        }
	}
}
