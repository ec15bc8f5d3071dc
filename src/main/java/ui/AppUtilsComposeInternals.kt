/*
 * Hosts composable content in a separate window that lives as long as the calling composable, and
 * adds a bare layout container and a helper that places a measured element at a layout node's root
 * position. The window is built once per view and density and given a child composition that reads
 * the latest content. It is shown when it enters composition and dismissed when it leaves. Later
 * changes to the close callback, properties and layout direction are pushed into the existing
 * window.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import answers.*
import cards.ModeCard
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import app.theme.AppFonts
import host.ComposeHostWindow
import host.ViewProperties
import json.provideDefaultDispatcher
import kotlinx.serialization.builtins.ListSerializer
import mode.SceneMode
import app.progress.model.CompletedQuizDb
import app.progress.model.QuizProgressDataDb
import app.quiz.answers.UserAnswerModelNetwork
import app.scene.state3.SceneModeState
import stage.SceneStage
import units.adaptiveSp
import java.util.UUID
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.Button
import components.clickable
import kotlin.math.roundToInt
import localization.LocalizationKey
import paywall.OfferType
import app.config2.PaywallAction
import paywall.PaywallPage
import app.config2.PaywallUiState
import purchase.Idle
import app.billing.Purchasing
import theme.ButtonStyle
import app.theme.ColorPalette

// Copied Compose UI internals (the Dialog window host, a shared holder, the AndroidView layout
// container and its placement), moved unchanged out of ui/AppUtils.kt; they name obfuscated
// library classes and stay out of the build. Nothing in the app calls them.

@Composable
fun ComposeHostView(
    onClose: () -> Unit,
    properties: ViewProperties = ViewProperties(),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Passed to the window's layout below, so the window's content composes as a child of this
    // composition rather than as a separate root.
    val compositionContext = rememberCompositionContext()
    // The window's content lambda is set only once, when the window is created; reading through
    // this state lets it call whatever content the latest recomposition passed in, without
    // rebuilding the window.
    val currentContent by rememberUpdatedState(content)
    // Survives recomposition and saved-state restoration, so the window keeps one id for as long
    // as this call site stays on screen.
    val uuid: UUID = rememberSaveable { UUID.randomUUID() }
    // Keyed only on view and density: a change to either builds a new window, while changes to
    // onClose, properties or layout direction reach the existing window through update below.
    val popupLayout = remember(view, density) {
        ComposeHostWindow(
            onClose,
            properties,
            view,
            layoutDirection,
            density,
            uuid
        ).apply {
            // Runs once per window, inside the remember block; the parent context and the content
            // are both set before createComposition is called.
            dialogLayout.run {
                setParentCompositionContext(compositionContext)
                contentState.value = { currentContent() }
                shouldCreateComposition = true
                createComposition()
            }
        }
    }
    // Keyed on the window instance: when a new view or density produces a new window, onDispose
    // dismisses the old one before the new one is shown, and leaving composition dismisses the
    // current one.
    DisposableEffect(popupLayout) {
        popupLayout.show()
        onDispose {
            popupLayout.dismiss()
        }
    }
    // Runs after every successful recomposition, so the window holds this call's latest close
    // callback, properties and layout direction.
    SideEffect {
        popupLayout.update(onClose, properties, layoutDirection)
    }
}


@JvmField
var b = 7

@JvmField
val defaultInstance = n2.g_2()

// ── Layout container ─────────────────────────────────────────────────────

@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier, measurePolicy = w.d1_2.f)
}

/** Lays this view out at the root position of [layoutNode], keeping its measured size. */
fun n2.f_2.placeCentered(layoutNode: androidx.compose.ui.node.a_2) {
    val position = androidx.compose.ui.layout.a_2.m(layoutNode.b0.b)
    val x = d1.c_2.c(position).roundToInt()
    val y = d1.c_2.d(position).roundToInt()
    // Right and bottom are left and top plus the measured size, so the element keeps that size: at
    // x = 10 and y = 20 with a 100 by 50 measured size, it spans 10 to 110 across and 20 to 70
    // down.
    layout(x, y, measuredWidth + x, measuredHeight + y)
}
