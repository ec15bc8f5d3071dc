package app.quiz.ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import rive.RiveDialogueScreen
import app.ui.scene.SceneViewModel
import com.prinolix.ed.R
import localization.LocalizationKey
import h40.PlayerComposeView
import app.shared.ui.parseHexColor
import app.components.StyledText
import app.components.Toolbar
import app.components.sptf
import app.support.interop.TutorialMessage
import app.support.interop.applyRequiredBlur
import app.theme.BodyFontFamily
import app.theme.LabelFontFamily
import app.theme.ModeratLive
import app.ui.util.TitleText
import app.progress.model.Assessment
import app.tutorial.SceneMode.EVALUATION
import app.tutorial.SceneMode.INSTRUCTION
import toolbar.ToolbarHolder
import status.model.Status
import app.scene.state3.SceneModeState
import app.audio3.DrawableImage

object AppUtils {

    // Lowest android.util.Log priority that still gets written.
    var logLevel = Log.ASSERT

    @Composable
    fun ScreenContent(
        modifier: Modifier,
        viewModel: SceneViewModel
    ) {
        val isLoading = viewModel.isLoading

        PlayerComposeView(
            contentHolder = viewModel.contentHolder,
            modifier = modifier
                .fillMaxSize()
                .applyRequiredBlur(isLoading)
        )
        // Gets the same modifier and blur as the player. Emitted second, it draws above the player
        // when the caller's parent stacks its children.
        RiveDialogueScreen(
            modifier = modifier
                .fillMaxSize()
                .applyRequiredBlur(isLoading),
            screenStateHolder = viewModel.screenStateHolder
        )
    }

    /**
     * Only 3, 2 and 1 map to graded results; 0, negatives and anything above 3 all become
     * UNCOMPLETED.
     */
    fun Int.getTrueAlignment() = when (this) {
        3 -> Assessment.EXCELLENT
        2 -> Assessment.SATISFACTORILY
        1 -> Assessment.UNSATISFACTORILY
        else -> Assessment.UNCOMPLETED
    }

    @Suppress("FunctionName")
    @Composable
    fun HomeScreen(
        modifier: Modifier,
        homeNavScreen: @Composable () -> Unit,
        viewModel: ToolbarHolder
    ) {
        Column(
            modifier = modifier.fillMaxSize().systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            content = {
                Toolbar(
                    modifier = Modifier.zIndex(1f),
                    holder = viewModel.presenter
                )
                homeNavScreen()
            }
        )
    }

    /**
     * With the default logLevel of Log.ASSERT (7), VERBOSE (2) and WARN (5) are both below it, so
     * these helpers write nothing until logLevel is lowered.
     */
    fun logVerbose(tag: String, message: String) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, message)
        }
    }

    fun logWarning(tag: String, message: String) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message)
        }
    }

    fun logWarning(tag: String, message: String, error: Throwable) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message, error)
        }
    }

    @Composable
    fun TextBlock(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color = Color(0xFF3B2A7A),
        maxLines: Int = 3,
        fontSize: TextUnit = 18f.sptf,
        alignmentWidth: TextUnit = 32f.sptf,
        fontFamily: FontFamily = BodyFontFamily,
        textAlign: ((TextLayoutResult) -> Unit)? = null
    ) {
        // alignmentWidth feeds the line height and textAlign is the onTextLayout callback; neither
        // sets horizontal alignment.
        StyledText(
            text = buildAnnotatedString {
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    // The whole text is tagged as "audio" with itself as the annotation.
                    pushStringAnnotation(tag = "audio", annotation = text)
                    append(text)
                    // pop() ends only the "audio" annotation, so it covers exactly the appended
                    // text; the underline is closed by withStyle. Empty text gives an empty
                    // annotation range.
                    pop()
                }
            },
            modifier = modifier,
            lineHeight = alignmentWidth,
            maxLines = maxLines,
            color = textColor,
            fontFamily = fontFamily,
            fontSize = fontSize,
            onTextLayout = textAlign,
        )
    }

    @Composable
    fun TitleBlock(
        modifier: Modifier, tittle: String
    ) = Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The text is centred inside the padded area, so with 76dp start and 54dp end padding its
        // centre sits (76 - 54) / 2 = 11dp right of the box centre.
        TitleText(
            modifier = Modifier
                .padding(start = 76.dp, end = 54.dp)
                .align(Alignment.TopCenter),
            text = tittle,
            textAlign = TextAlign.Center,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = Color(0xFF302F2E),
                fontSize = 22.sp,
                fontFamily = ModeratLive,
                lineHeight = 24.sp
            )
        )
    }

    // Packs x into the high and y into the low 32 bits.
    fun packInts(x: Int, y: Int): Long =
        (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @Composable
    fun DialogueScreen(
        viewModel: SceneModeState
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = when (viewModel.modeState.value) {
                EVALUATION -> Alignment.CenterStart
                INSTRUCTION -> Alignment.Center
                else -> Alignment.CenterEnd
            },
        ) {
            Box(
                modifier = Modifier.padding(
                    start = when (viewModel.modeState.value) {
                        EVALUATION -> 30
                        INSTRUCTION -> 44
                        else -> 2
                    }.dp
                )
            ) {
                TutorialMessage(
                    contents = viewModel.localization(
                        when (viewModel.modeState.value) {
                            INSTRUCTION -> LocalizationKey.practice_tutorial_msg
                            EVALUATION -> LocalizationKey.theory_tutorial_msg
                            else -> LocalizationKey.dialogue_tutorial_msg
                        }
                    ),
                    timeSwitch = when (viewModel.modeState.value) {
                        INSTRUCTION -> .55f
                        EVALUATION -> .25f
                        else -> .9f
                    },
                    delaySwitch = .2f,
                    delayInitial = .15f
                )
            }
        }
    }

    @Composable
    fun StatusItem(
        status: Status, selected: Boolean, showName: Boolean, onClick: () -> Unit
    ) = Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.clickable { onClick() }
    ) {
        // alpha(0f) hides the checkbox but keeps its space, so rows with and without names stay
        // aligned, and the Row click still reaches it.
        Box(
            modifier = if (!showName) Modifier.alpha(0f) else Modifier,
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                .size(28.dp)
                .background(Color(0xFFFFFBEF), RoundedCornerShape(6.dp))
                .border(1.dp, Color(0xFFC9A493), RoundedCornerShape(6.dp))
            )

            // An unselected check stays 34dp wide but invisible, so the box keeps the same size
            // when selection toggles. At 34dp it overhangs the 28dp frame.
            DrawableImage(
                if (!selected) Modifier.size(34.dp).alpha(0f) else Modifier.size(34.dp),
                R.drawable.ic_check
            )
        }

        Box(
            modifier = Modifier
            .fillMaxWidth()
            .background(
                if (showName) parseHexColor(status.theme?.color)
                else
                    Color(0xFF858484), RoundedCornerShape(20.dp)
            ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier.padding(12.dp, 4.dp),
                text = status.title?.text ?: "",
                color = Color.White,
                fontSize = 20f.sptf,
                fontFamily = LabelFontFamily
            )
        }
    }
}
