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
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.relocation.BringIntoViewRequesterNode
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import app.catalog.Item
import app.navigation2.Destination
import app.navigation2.ForegroundRouteArgs
import app.navigation2.IntroById
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneDisplayArgs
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
import rewards.RewardInfo
import routing.DestinationRoute
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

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

	constructor(first: LayoutNode, second: Ref.ObjectRef<SemanticsConfiguration>) : super(0) {
		this.kind = 12
		this.first = first
		this.second = second
	}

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
            5 -> {
            	val onImeActionPerformed = (second as TextFieldState).onImeActionPerformed
        		val imeAction = (first as ImeOptions).imeAction
        		onImeActionPerformed.invoke(imeAction)
        		// Always reports the IME action as handled.
        		return true
            }
            6 -> {
            	// Magnifier center for the currently dragged selection handle
            	val manager = second as TextFieldSelectionManager
        		// Returns Offset.Unspecified when there is no drag, the text is empty, no handle
        		// is dragged or no layout exists.
        		val magnifierSize = (first as MutableState<IntSize>).value
        		val dragPosition = manager.currentDragPosition
        		val center: Offset = if (dragPosition != null) {
        			val text = manager.state?.textDelegate?.text
        			if (text == null || text.length == 0) {
        				Offset.Unspecified
        			} else {
        				val handle = manager.draggingHandle
        				if (handle == null) {
        					Offset.Unspecified
        				} else {
        					val rawTextOffset = when (handle) {
        						Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
        						Handle.SelectionEnd -> manager.value.selection.end
        					}
        					val layoutResult = manager.state?.layoutResult?.value
        					if (layoutResult == null) {
        						Offset.Unspecified
        					} else {
        						val transformedText = manager.state?.textDelegate?.text
        						if (transformedText == null) {
        							Offset.Unspecified
        						} else {
        							// Clamped to the transformed text length so getLineForOffset
        							// gets an offset inside the laid-out text.
        							val textOffset = manager.offsetMapping.originalToTransformed(rawTextOffset)
        								.coerceIn(0, transformedText.length)
        							val dragX = dragPosition.x
        							val line = layoutResult.getLineForOffset(textOffset)
        							val lineStart = layoutResult.getLineLeft(line)
        							val lineEnd = layoutResult.getLineRight(line)
        							// min and max keep coerceIn from getting an inverted range,
        							// which would throw.
        							val centerX = dragX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
        							// Integer half width: a 101-wide magnifier gives 50. With a
        							// line from 20 to 200 and width 100, dragX 250 clamps to 200
        							// and stays shown; dragX 251 hides it.
        							if (abs(dragX - centerX) > magnifierSize.width / 2) {
        								Offset.Unspecified
        							} else {
        								val lineTop = layoutResult.getLineTop(line)
        								// Vertical middle of the line: top 40 and bottom 60 give
        								// 50.
        								Offset(centerX, (layoutResult.getLineBottom(line) - lineTop) / 2 + lineTop)
        							}
        						}
        					}
        				}
        			}
        		} else {
        			Offset.Unspecified
        		}
        		return center
            }
            1 -> {
            	val state = second as State<LazyGridIntervalContent>
        		val intervalContent = state.value
        		val gridState = first as LazyGridState
        		// Key lookup is built only for the grid's nearest range, not the whole content.
        		val keyIndexMap = NearestRangeKeyIndexMap(gridState.nearestRange, intervalContent)
        		return LazyGridItemProviderImpl(gridState, intervalContent, keyIndexMap)
            }
            2 -> {
            	val state = second as State<LazyStaggeredGridIntervalContent>
        		val intervalContent = state.value
        		val gridState = first as LazyStaggeredGridState
        		val keyIndexMap = NearestRangeKeyIndexMap(gridState.nearestRange, intervalContent)
        		return LazyStaggeredGridItemProviderImpl(gridState, intervalContent, keyIndexMap)
            }
            3 -> {
            	val rect = second as Rect?
        		if (rect == null) {
        			val coordinates = (first as BringIntoViewRequesterNode).layoutCoordinates
        			// Without an explicit rect, uses the node's own bounds at the origin, or null
        			// while it has no coordinates.
        			return coordinates?.let { it.size.toSize().toRect() }
        		}
        		return rect
            }
            else -> {
            	execute()
            	return Unit
            }
        }
	}

	fun execute() {
        when (kind) {
            0 -> {
        		(second as Ref.ObjectRef<Any?>).element =
        			(first as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
        	}
            4 -> {
        		val value = second as TextFieldValue
        		val state = first as MutableState<TextFieldValue>
        		// Writes only when selection or composition changed; text is not compared, so an
        		// equal selection and composition skip the state write and the recomposition it
        		// would trigger.
        		if (value.selection == state.value.selection) {
        			if (value.composition == state.value.composition) {
        				return
        			}
        		}
        		state.value = value
        	}
            7 -> {
        		val composer = second as ComposerImpl
        		// Cast only checks the type; the reference is not used.
        		first as MovableContentStateReference
        		composer.invokeMovableContentLambda(null, null)
        	}
            8 -> {
        		val modifiedValues = second as IdentityArraySet<Any>
        		val composition = first as ControlledComposition
        		modifiedValues.forEach { composition.recordWriteOf(it) }
        	}
            9 -> {
        		(second as CacheDrawModifierNodeImpl).block.invoke(first as CacheDrawScope)
        	}
            10 -> {
        		(second as Ref.ObjectRef<Any?>).element = (first as FocusTargetNode).fetchFocusProperties()
        	}
            12 -> {
        		val nodes = (first as LayoutNode).nodes
        		val config = second as Ref.ObjectRef<SemanticsConfiguration>
        		// 8 is the kind mask of semantics modifier nodes
        		if (nodes.head.aggregateChildKindSet and 8 != 0) {
        			// Walks from tail toward head through parent links.
        			var node: Modifier.Node? = nodes.tail
        			while (node != null) {
        				if (node.kindSet and 8 != 0) {
        					var stack: MutableVector<Modifier.Node>? = null
        					var current: Modifier.Node? = node
        					while (current != null) {
        						if (current is SemanticsModifierNode) {
        							// A clearing node replaces the config with a fresh one,
        							// dropping everything applied by nodes visited before it.
        							if (current.shouldClearDescendantSemantics) {
        								val newConfig = SemanticsConfiguration()
        								config.element = newConfig
        								newConfig.isClearingSemantics = true
        							}
        							if (current.shouldMergeDescendantSemantics) {
        								config.element.isMergingSemanticsOfDescendants = true
        							}
        							with(current) { config.element.applySemantics() }
        						} else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
        							// Depth-first over delegates: a single semantics delegate is
        							// visited next directly; with several, the pending node and
        							// each extra delegate go onto the stack.
        							var delegate = current.delegate
        							var count = 0
        							while (delegate != null) {
        								if (delegate.kindSet and 8 != 0) {
        									count++
        									if (count == 1) {
        										current = delegate
        									} else {
        										if (stack == null) {
        											stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
        										}
        										if (current != null) {
        											stack.add(current)
        											current = null
        										}
        										stack.add(delegate)
        									}
        								}
        								delegate = delegate.child
        							}
        							if (count == 1) {
        								continue
        							}
        						}
        						current = stack.pop()
        					}
        				}
        				node = node.parent
        			}
        		}
        	}
            13 -> {
        		val layoutDelegate = second as LayoutNodeLayoutDelegate
        		// Uses the parent coordinator's placement scope, or the owner's when the outer
        		// coordinator has no wrapper (the root).
        		val placementScope = layoutDelegate.outerCoordinator.wrappedBy?.placementScope
        			?: layoutDelegate.layoutNode.requireOwner().placementScope
        		val measurePassDelegate = first as LayoutNodeLayoutDelegate.MeasurePassDelegate
        		val layerBlock = measurePassDelegate.placeOuterCoordinatorLayerBlock
        		// With no layer block the coordinator is placed plainly; otherwise it is placed
        		// with that layer block.
        		if (layerBlock == null) {
        			val coordinator = layoutDelegate.outerCoordinator
        			val position = measurePassDelegate.placeOuterCoordinatorPosition
        			val zIndex = measurePassDelegate.placeOuterCoordinatorZIndex
        			with(placementScope) { coordinator.place(position, zIndex) }
        		} else {
        			val coordinator = layoutDelegate.outerCoordinator
        			val position = measurePassDelegate.placeOuterCoordinatorPosition
        			val zIndex = measurePassDelegate.placeOuterCoordinatorZIndex
        			with(placementScope) { coordinator.placeWithLayer(position, zIndex, layerBlock) }
        		}
        	}
            14 -> {
        		(second as NodeCoordinator).drawContainedDrawModifiers(first as ComposeCanvas)
        	}
            15 -> {
        		(second as Navigator<*>).popBackStack(first as NavBackStackEntry, false)
        	}
            16 -> {
        		val checker = second as DeviceTimeChecker
        		// Flag is set before the alert and the system date settings screen are launched.
        		checker.settingsOpened.value = true
        		val event = OfferEvent(AlertType.WRONG_DEVICE_TIME)
        		checker.alerts.events.tryEmit(event)
        		(first as ActivityResultLauncher<Intent>).launch(Intent("android.settings.DATE_SETTINGS"))
        	}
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
        		onExceptionHandler.params.onConfirm.invoke(onExceptionHandler.localizedState.value)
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
            25 -> {
        		val model = second as HomeScreenViewModel
        		val reward = first as RewardInfo
        		val value = reward.value
        		val id = reward.id
        		val name = reward.name
        		// Runs in viewModelScope and is cancelled when the model is cleared.
        		model.viewModelScope.launch { model.fetchReward(id, value, name) }
        	}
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
            else -> {
        		val model = second as SceneScreenViewModel
        		val itemId = (first as Item).id
        		val destination = Destination.FOREGROUND
        		val routeArgs = ForegroundRouteArgs(IntroById(itemId))
        		val route = DestinationRoute(destination, routeArgs)
        		val navigationEvent = NavigateToDestinationAction(route)
        		model.navigator.events.tryEmit(navigationEvent)
        	}
        }
	}
}
