/*
 * Draws a scene's title and a row of three mode cards, then the active mode's content for the
 * three known stages, all read from the SceneModeState passed in. Scene completion flags come from
 * a collected flow, so a change there recomposes the row. Tapping a card calls selectMode with
 * that card's mode. Which cards are enabled follows the stage and the title: Theory needs a title,
 * Practice is enabled unless the stage is THEORY, and Story unless the stage is THEORY or
 * PRACTICE.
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

// ModeSelectorRow, moved unchanged out of ui/AppUtils.kt: its model (SceneMode, SceneStage,
// selectMode, ModeCard, SceneModeContent, TitleBlock) exists nowhere in the tree yet and nothing
// calls it, so it stays out of the build while the rest of AppUtils.kt builds without it.

@Composable
fun ModeSelectorRow(viewModel: SceneModeState, isDimmed: Boolean) {
    val scene = viewModel.scene
    // collectAsState subscribes to the scene's completion flow, so each new value recomposes the
    // row and refreshes the three isCompleted flags.
    val progress =
        scene.sceneCompletion.collectAsState().value.getState()
    val selectedMode = viewModel.selectedMode
    val stage = viewModel.stage
    Column(
        modifier = Modifier.padding(top = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title is shown as empty text and also disables the Theory card below.
        val title = scene.title
        // The title stays in the layout but is fully transparent while dimmed
        TitleBlock(
            modifier = if (isDimmed) Modifier.alpha(0f) else Modifier,
            text = title ?: ""
        )
        Spacer(Modifier.height(50.dp))
        // With 10 dp gaps and weight(1f) on each card, the three cards split the remaining width
        // equally: a 340 dp row leaves 320 dp, about 106.7 dp per card.
        val t = Arrangement.spacedBy(10.dp)
        Row(
            modifier = Modifier,
            horizontalArrangement = t,
            verticalAlignment = Alignment.Top
        ) {
            // isSelected comes from the chosen mode and isCurrent from the stage, so the two can
            // point at different cards; the highest zIndex draws this card, tilted by -15 degrees,
            // above its neighbours.
            ModeCard(
                onClick = { viewModel.selectMode(SceneMode.THEORY) },
                title = "Theory",
                isCompleted = progress.isTheoryCompleted,
                isSelected = selectedMode.value == SceneMode.THEORY,
                isCurrent = stage.value == SceneStage.THEORY,
                modifier = Modifier.weight(1f).zIndex(3f),
                rotation = -15f,
                isEnabled = title != null
            )
            // Enabled for every stage except THEORY, including any stage outside the three checked
            // below; it has no rotation and sits between the other two cards in drawing order.
            ModeCard(
                onClick = { viewModel.selectMode(SceneMode.PRACTICE) },
                title = "Practice",
                isCompleted = progress.isPracticeCompleted,
                isCentered = true,
                isSelected = selectedMode.value == SceneMode.PRACTICE,
                isCurrent = stage.value == SceneStage.PRACTICE,
                modifier = Modifier.weight(1f).zIndex(2f),
                isEnabled = stage.value != SceneStage.THEORY
            )
            // Enabled only when the stage is neither PRACTICE nor THEORY: in THEORY only the
            // Theory card can be tapped (and only if the title is set), in PRACTICE the first two,
            // and in DIALOGUE all three.
            ModeCard(
                onClick = { viewModel.selectMode(SceneMode.DIALOGUE) },
                title = "Story",
                isCompleted = progress.isDialogueCompleted,
                isSelected = selectedMode.value == SceneMode.DIALOGUE,
                isCurrent = stage.value == SceneStage.DIALOGUE,
                isLast = true,
                modifier = Modifier.weight(1f).zIndex(1f),
                rotation = 15f,
                isEnabled = stage.value != SceneStage.PRACTICE && stage.value != SceneStage.THEORY
            )
        }
        // Any other stage value shows only the title and the cards, with no mode content beneath
        // them.
        if (stage.value == SceneStage.THEORY || stage.value == SceneStage.PRACTICE || stage.value == SceneStage.DIALOGUE) {
            SceneModeContent(viewModel)
        }
    }
}
