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

class CertificateTaskUnusedKinds(@JvmField val second: Any?, @JvmField val kind: Int, @JvmField val first: Any?) {
	fun execute() {
        when (kind) {
            16 -> {
        		val checker = second as DeviceTimeChecker
        		// Flag is set before the alert and the system date settings screen are launched.
        		checker.settingsOpened.value = true
        		val event = OfferEvent(AlertType.WRONG_DEVICE_TIME)
        		checker.alerts.events.tryEmit(event)
        		(first as ActivityResultLauncher<Intent>).launch(Intent("android.settings.DATE_SETTINGS"))
        	}
            18 -> {
        		// Only portrait shows the bars; every other orientation hides them and notifies
        		// the video player if one is attached.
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
            19 -> {
        		(second as Function1<SelectableOption, Any?>).invoke(first as SelectableOption)
        	}
            24 -> {
        		val navigator = (second as HomeScreenViewModel).navigator
        		val destination = Destination.FOREGROUND
        		val routeArgs = ForegroundRouteArgs(SceneDisplayArgs((first as SceneInfo).id))
        		val route = DestinationRoute(destination, routeArgs)
        		val navigationEvent = NavigateToDestinationAction(route)
        		// tryEmit does not suspend, so navigation is requested from a non-coroutine click
        		// path.
        		navigator.events.tryEmit(navigationEvent)
        	}
            // Kind 25 (the daily reward's claim) runs in CertificateTask.
            26 -> {
        		(second as HomeScreenViewModel).eventHandler.handle(first as HomeEvent)
        	}
            27 -> {
        		// Opens only when both loading statuses report loaded and at least one season
        		// exists; only the first season is opened.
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
            28 -> {
        		val model = second as CertificateScreenViewModel
        		// With a null or empty name only updateName runs; no PDF is built or shared.
        		if (model.userName.value.isNullOrEmpty()) {
        			val name = model.userName.value
        			model.updateName(name ?: "")
        		} else {
        			val certificate = model.certificate.value
        			if (certificate != null) {
        				model.analytics.logger.logEvent(
        					AnalyticsEvent.final_certificate_downloaded,
        					Pair(AnalyticsParam.SeasonId, certificate.seasonId.toString())
        				)
        			}
        			val data = model.certificate.value
        			if (data != null) {
        				val context = first as Context
        				val userName = model.userName.value
        				val name = userName ?: ""
        				// Converts seconds to milliseconds for the formatter.
        				val examDate = DateFormatter.format(data.examDateSeconds * 1000L)
        				val resultPercent = data.resultPercent.toString()
        				val resultList = data.resultList
        				val category = data.category
        				// Page is 792 by 1120 PDF points. Sizes derive from width: text 24.552,
        				// titles 37.224, logo width 293.04 rounded to 293, left margin 79.2.
        				val pageWidth = 792f
        				val textSize = 0.031f * pageWidth
        				val titleSize = 0.047f * pageWidth
        				val logoWidth = 0.37f * pageWidth
        				val marginLeft = pageWidth * 0.1f
        				val oxfordLogo = BitmapFactory.decodeResource(context.resources, R.drawable.ic_pdf_oxford_logo)
        				// Logo heights are fixed at 100 and 56 regardless of the scaled width.
        				val scaledOxfordLogo = Bitmap.createScaledBitmap(oxfordLogo, logoWidth.roundToInt(), 100, false)
        				val appLogo = BitmapFactory.decodeResource(context.resources, R.drawable.ic_pdf_prinolix_logo)
        				val scaledAppLogo = Bitmap.createScaledBitmap(appLogo, logoWidth.roundToInt(), 56, false)
        				val document = PdfDocument()
        				val bitmapPaint = Paint()
        				val textPaint = Paint()
        				val page = document.startPage(PdfDocument.PageInfo.Builder(792, 1120, 1).create())
        				val canvas: Canvas = page.canvas
        				// Logo vertical offsets are fractions of the page width: 39.6 and 55.44.
        				canvas.drawBitmap(scaledOxfordLogo, marginLeft, 0.05f * pageWidth, bitmapPaint)
        				canvas.drawBitmap(scaledAppLogo, 0.52f * pageWidth, 0.07f * pageWidth, bitmapPaint)
        				textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        				textPaint.textSize = textSize
        				textPaint.color = Color.parseColor("#333452")
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_medium)
        				val pageHeight = 1120f
        				// Text baselines are fractions of the page height: 280, 313.6, 403.2, 448
        				// and 560.
        				canvas.drawText("This is to certify that", marginLeft, 0.25f * pageHeight, textPaint)
        				// Paint switches between label style (medium, text size, no underline) and
        				// value style (bold, title size, underline); each draw uses whatever the
        				// previous lines set, so reordering changes the styling.
        				textPaint.textSize = titleSize
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_bold)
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
        				resultList.forEachIndexed { index, evaluation ->
        					val title = evaluation.title
        					// Rows are 28 points apart from 616: row 7 sits at 812, and a ninth
        					// row would reach 840, the date label's baseline.
        					val rowY = index * 1120 * 0.025f + 0.55f * pageHeight
        					canvas.drawText(title, marginLeft, rowY, textPaint)
        					canvas.drawText(evaluation.score.toString(), pageWidth * 0.5f, rowY, textPaint)
        				}
        				canvas.drawText("Date of Examination", marginLeft, 0.75f * pageHeight, textPaint)
        				textPaint.textSize = titleSize
        				textPaint.typeface = ResourcesCompat.getFont(context, R.font.fira_sans_condensed_bold)
        				textPaint.isUnderlineText = true
        				canvas.drawText(examDate, marginLeft, 0.79f * pageHeight, textPaint)
        				// With centered alignment the x coordinate is the text centre, 396.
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
        				document.finishPage(page)
        				val filesDir = context.filesDir
        				val folder = File(filesDir, "oxford_certificate_folder")
        				// mkdirs result is not checked; a failed write is caught below.
        				if (!folder.exists()) {
        					folder.mkdirs()
        				}
        				val pdfFile = File(folder, "oxford_certificate.pdf")
        				// Overwrites the file from any earlier run. IOException is swallowed and
        				// the document is closed either way.
        				try {
        					val stream = FileOutputStream(pdfFile)
        					document.writeTo(stream)
        					stream.close()
        				} catch (e: IOException) {
        				}
        				document.close()
        			}
        			// Sharing depends only on the file on disk, not on whether this run wrote it.
        			val context = first as Context
        			val filesDir = context.filesDir
        			val files = File(filesDir, "oxford_certificate_folder").listFiles()
        			val file = files?.firstOrNull { it.name == "oxford_certificate.pdf" }
        			if (file != null) {
        				val intent = Intent("android.intent.action.SEND")
        				// Grants the receiving app read access to the content URI.
        				intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        				intent.type = "application/pdf"
        				intent.putExtra(
        					"android.intent.extra.STREAM",
        					FileProvider.getUriForFile(context, context.packageName, file)
        				)
        				// Chooser has an empty title.
        				val chooser = Intent.createChooser(intent, "")
        				ContextCompat.startActivity(context, chooser, null)
        			}
        		}
        	}
            else -> {}
        }
	}
}
