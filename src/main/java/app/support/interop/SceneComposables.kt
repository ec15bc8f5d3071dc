/*
 * Builds the Compose UI of a scene screen and the widgets around it. renderSceneLayout splits the
 * screen into two halves, both read from SceneViewModel.uiState: the top holds the background and
 * the character, and the bottom holds the current effect overlay and the answer buttons. The
 * answer buttons stay hidden until both have been measured and given one shared height. The other
 * composables draw dialogue panels, message contents, counter and reward pills, speech bubbles,
 * fading badges, feedback and video control icons. Several of them use effects keyed on a value or
 * view model, so preloading, fading and onShown run once per key rather than on every
 * recomposition.
 */
package app.support.interop

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.rive.runtime.kotlin.core.Fit
import audio.SoundPreloader
import badge.BadgeViewModel
import com.prinolix.ed.R
import dialogue.DialogueContent
import dialogue.DialogueFrameViewModel
import dialogue.DialogueText
import dialogue.DialogueViewModel
import dialogue.NarrationViewModel
import effects.BubbleShape
import effects.LayerTransforms
import feedback.FeedbackContent
import feedback.FeedbackViewModel
import hologram.HologramViewModel
import scene.SceneViewModel
import scenemodel.ComboEffect
import scenemodel.CountdownContent
import alert2.ImageContent
import scenemodel.ImageEffect
import scenemodel.LoadingEffect
import scenemodel.RewardContent
import alert2.TextContent
import scenemodel.WordContent
import theme.AppColors
import app.theme.AppFonts
import theme.AppTheme
import theme.ButtonStyle
import theme.TextColors
import theme.isTablet
import theme.isWideScreen
import theme.responsiveDp
import theme.responsiveSp
import video.VideoControlsViewModel
import widgets.AnimatedCounter
import widgets.AnswerLabel
import widgets.BadgeLabel
import widgets.CharacterAvatar
import widgets.CharacterFrame
import widgets.CloseButton
import widgets.CountdownTimer
import widgets.GameButton
import widgets.HologramContainer
import widgets.ImageMessage
import widgets.LoadingOverlay
import widgets.RawRiveResource
import widgets.RiveAnimationView
import widgets.SpeakerBubble
import widgets.TextMessage
import widgets.WordMessage
import widgets.noRippleClickable

/**
 * Scene, dialogue, badge, feedback and video-control composables that were kept beside
 * ComposeSupport's helpers; they are used as ordinary composables.
 */
object SceneComposables {
    /**
     * Picks what to draw from the current effect. Only ComboEffect uses the caller's modifier, so
     * the top alignment passed in by renderBottomSection applies only to the Rive animation, which
     * is fitted to a height of 300 responsive dp.
     */
    @Composable
    fun renderSceneOverlay(modifier: Modifier, viewModel: SceneViewModel) {
        // Null and unknown effects draw nothing.
        when (val effect = viewModel.uiState.effect) {
            null -> Unit
            is ImageEffect -> Image(painter = painterResource(effect.drawableRes), contentDescription = "")
            // LoadingEffect is matched by equality rather than by type. The overlay takes its
            // state from viewModel.loadingState, not from the effect itself.
            LoadingEffect -> LoadingOverlay(viewModel.loadingState, Modifier)
            is ComboEffect -> RiveAnimationView(
                modifier = modifier.height(responsiveDp(300.0f)),
                stateMachineName = "combo",
                resource = RawRiveResource(R.raw.alerts),
                fit = Fit.FIT_HEIGHT,
            )
            else -> Unit
        }
    }

    /**
     * Shows dotCount in a half-transparent highlight pill next to a 42 dp icon, and fades the
     * whole row through alpha. counterVisible is handed to AnimatedCounter as a state holder, so
     * this composable and the counter read and write the same flag.
     */
    @Composable
    fun renderCounterCard(dotCount: Int, modifier: Modifier) {
        // remember keeps the same Animatable across recompositions. Because it starts at 1, the
        // first frame is fully opaque.
        val alpha = remember { Animatable(1.0f) }
        val counterVisible = remember { mutableStateOf(true) }
        Row(
            modifier = modifier.alpha(alpha.value),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RoundedCornerShape(3) rounds the corners by 3 percent of the shorter side, so the
            // pill is almost square-cornered.
            Box(Modifier.background(AppColors.highlight.copy(alpha = 0.5f), RoundedCornerShape(3))) {
                AnimatedCounter(
                    Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                    dotCount,
                    2000L,
                    responsiveSp(20.0f),
                    Color.White,
                    AppFonts.display,
                    counterVisible,
                )
            }
            Image(painter = painterResource(2131231115), contentDescription = null, modifier = Modifier.size(42.dp))
        }
        // Each new dotCount makes the counter visible again and restores full alpha at once.
        LaunchedEffect(dotCount) {
            counterVisible.value = true
            alpha.snapTo(1.0f)
        }
    }

    @Composable
    fun playRequiredSounds(requiredSounds: List<Any?>) {
        // The context is read here in composition, because a CompositionLocal cannot be read
        // inside the effect's coroutine or its dispose callback.
        val context = LocalContext.current
        // Keys are Unit. Preload runs once on entering composition and release runs on
        // leaving, both with the list captured first. A different list on recomposition is not
        // picked up.
        LaunchedEffect(Unit) {
            SoundPreloader.preload(context, requiredSounds)
        }
        DisposableEffect(Unit) {
            onDispose { SoundPreloader.release(requiredSounds) }
        }
    }

    /**
     * Entry point of the scene screen. Both halves read the same viewModel, so neither holds state
     * of its own.
     */
    @Composable
    fun renderSceneLayout(viewModel: SceneViewModel) {
        Column {
            // Equal weights split the height evenly between the top and bottom sections.
            renderTopSection(Modifier.weight(1.0f), viewModel)
            renderBottomSection(Modifier.weight(1.0f), viewModel)
        }
    }

    /**
     * Both children are in one Box, so they are stacked in z-order. The overlay is aligned to the
     * top of the bottom half, and the answer buttons are aligned to its bottom and drawn last, on
     * top.
     */
    @Composable
    fun renderBottomSection(modifier: Modifier, viewModel: SceneViewModel) {
        Box(modifier, contentAlignment = Alignment.BottomCenter) {
            renderSceneOverlay(Modifier.align(Alignment.TopCenter), viewModel)
            renderAnswerButtons(Modifier.align(Alignment.BottomCenter), viewModel)
        }
    }

    /**
     * Lays out one or two answer buttons and makes their heights equal. Each button reports its
     * laid-out height in dp. The effect below takes the larger height, converts it to px and
     * stores it in buttonSize, which both AnswerLabels receive, and only then lets the Box draw.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderAnswerButtons(modifier: Modifier, viewModel: SceneViewModel) {
        // Density is read once per composition. It is used by the measurement callbacks and also
        // as an effect key, so a change in density runs the height sync again.
        val density = LocalDensity.current
        // Starts false so the first frames, laid out before the heights are known, are never
        // drawn. Nothing here sets it back to false.
        val buttonsVisible = remember { mutableStateOf(false) }
        // Heights in dp, 0 until the first layout pass. With no first answer this one stays 0, so
        // maxOf falls back to the second button's height.
        val firstButtonHeight = remember { mutableFloatStateOf(0.0f) }
        val secondButtonHeight = remember { mutableFloatStateOf(0.0f) }
        // One size object is shared by both AnswerLabels, so both see the same target height. It
        // is 0 by 0 until the effect runs.
        val buttonSize = remember { mutableStateOf(IntSize(0, 0)) }
        // Children are laid out and measured but not drawn until buttonsVisible is set, so the
        // height sync below never shows on screen.
        Box(
            modifier = modifier.fillMaxWidth().navigationBarsPadding()
                .padding(bottom = responsiveDp(5.0f))
                .drawWithContent { if (buttonsVisible.value) drawContent() },
            contentAlignment = Alignment.Center,
        ) {
            // FlowRow moves a button to a new line when the two do not fit side by side. The
            // buttons are spaced 12 responsive dp apart.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(responsiveDp(12.0f))) {
                val uiState = viewModel.uiState
                val firstAnswer = uiState.firstAnswer
                // The first answer is optional and the second button is always composed, so a
                // scene with one answer shows a single button.
                if (firstAnswer != null) {
                    GameButton(
                        modifier = Modifier.padding(vertical = responsiveDp(5.0f))
                            .onGloballyPositioned { coordinates ->
                                firstButtonHeight.floatValue = with(density) { coordinates.size.height.toDp().value }
                            },
                        style = ButtonStyle.Secondary,
                        onClick = { viewModel.onFirstAnswerClick() },
                        enabled = viewModel.buttonsEnabled.value,
                        content = { AnswerLabel(firstAnswer, buttonSize) },
                    )
                }
                GameButton(
                    modifier = Modifier.padding(vertical = responsiveDp(5.0f))
                        .onGloballyPositioned { coordinates ->
                            secondButtonHeight.floatValue = with(density) { coordinates.size.height.toDp().value }
                        },
                    style = ButtonStyle.Secondary,
                    onClick = { viewModel.onSecondAnswerClick() },
                    enabled = viewModel.buttonsEnabled.value,
                    content = { AnswerLabel(uiState.secondAnswer, buttonSize) },
                )
            }
        }
        // Keyed on density and on whether the buttons have been measured, so it reruns once the
        // heights are reported. The taller height is applied to both
        // labels so they match, and then the buttons are shown. Example: 40 and 48 dp at
        // density 2 give a height of 96 px, with width left at 0.
        LaunchedEffect(density, secondButtonHeight.floatValue > 0f) {
            val height = maxOf(firstButtonHeight.floatValue, secondButtonHeight.floatValue)
            // roundToPx rounds to the nearest pixel, so 48.3 dp at density 2 gives 97 px.
            buttonSize.value = IntSize(0, with(density) { height.dp.roundToPx() })
            buttonsVisible.value = true
        }
    }

    /**
     * Chooses a widget for each kind of message content. Countdown seconds are turned into
     * milliseconds, so 5 becomes 5000. Any other subtype throws NoWhenBranchMatchedException
     * during composition.
     */
    @Composable
    fun renderMessageContent(content: bz.c_2) {
        when (content) {
            is CountdownContent -> CountdownTimer(content.seconds * 1000L)
            is ImageContent -> ImageMessage(content.imageRes)
            is TextContent -> TextMessage(content.text, content.iconRes)
            is RewardContent -> renderRewardRow(content.points, content.text)
            is WordContent -> WordMessage(content.word)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Puts the optional square background image above the character box. The negative spacing of
     * 54 responsive dp makes the character overlap the bottom of the image, and Alignment.Bottom
     * pushes the whole group to the bottom of this half.
     */
    @Composable
    fun renderTopSection(modifier: Modifier, viewModel: SceneViewModel) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(-responsiveDp(54.0f), Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val uiState = viewModel.uiState
            val backgroundRes = uiState.backgroundRes
            // Without backgroundRes, only the character box is laid out, and it is still pushed to
            // the bottom.
            if (backgroundRes != null) {
                Image(painter = painterResource(backgroundRes), contentDescription = "", modifier = Modifier.aspectRatio(1.0f))
            }
            Box {
                renderCharacter(viewModel)
                // onClose is copied into a local val so that the null check smart-casts it for use
                // inside the click lambda.
                val onClose = uiState.onClose
                if (onClose != null) {
                    CloseButton(Modifier.align(Alignment.TopEnd), onClick = { onClose() })
                }
            }
        }
    }

    /**
     * Draws the points as "+value" in the same pill style as renderCounterCard, so 15 is shown as
     * "+15". The text follows in the title font.
     */
    @Composable
    fun renderRewardRow(value: Int, text: String) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.background(AppColors.highlight.copy(alpha = 0.5f), RoundedCornerShape(3))) {
                Text(
                    text = "+$value",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = responsiveSp(20.0f),
                    fontFamily = AppFonts.display,
                )
            }
            Text(
                text = text,
                color = TextColors.primary,
                fontSize = responsiveSp(20.0f),
                fontFamily = AppFonts.title,
            )
        }
    }

    /**
     * Wraps DialogueContent in the hologram container with a 1 dp inset. The container is driven
     * by hologramViewModel and the dialogue by viewModel.
     */
    @Composable
    fun renderHologram(hologramViewModel: HologramViewModel, viewModel: DialogueViewModel, modifier: Modifier) {
        Box(modifier) {
            HologramContainer(
                modifier = Modifier.padding(1.dp),
                viewModel = hologramViewModel,
                content = { DialogueContent(viewModel) },
            )
        }
    }

    /**
     * A full-screen tap target: any click, with no ripple, goes to onScreenClick. The current
     * dialogue frame is shown in a speaker bubble.
     */
    @Composable
    fun renderCharacterPanel(viewModel: DialogueFrameViewModel) {
        // Tablet detection is done once per composition and passed to SpeakerBubble to choose its
        // layout.
        val isTablet = isTablet(LocalContext.current)
        var modifier = Modifier.fillMaxSize()
        // On wide screens the panel width is set to 410 dp.
        if (isWideScreen()) {
            // Putting width before fillMaxSize in the chain fixes the width at 410 dp, while
            // fillMaxSize still fills the full height.
            modifier = Modifier.width(410.dp).then(modifier)
        }
        Column(
            modifier = modifier.noRippleClickable { viewModel.onScreenClick() },
            verticalArrangement = Arrangement.Center,
        ) {
            // The spacer and the frame column share the height equally, so the frame takes the
            // lower half. Without a frame, the spacer fills everything.
            Spacer(Modifier.weight(1.0f))
            val frame = viewModel.frame
            if (frame != null) {
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1.0f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The bubble title is empty when there are no characters.
                    val name = frame.characters?.firstOrNull()?.name
                    SpeakerBubble(title = name ?: "", isTablet = isTablet, content = { DialogueText(frame) })
                }
            }
        }
    }

    /**
     * The outer Box takes the caller's modifier. The inner box spans the full width and is padded
     * below the status bar.
     */
    @Composable
    fun renderScaffold(modifier: Modifier, contentModifier: Modifier = Modifier, content: (@Composable () -> Unit)? = null) {
        Box(modifier) {
            Box(contentModifier.fillMaxWidth().composed { statusBarsPadding() }) {
                // With no content, an empty box is drawn.
                content?.invoke()
            }
        }
    }

    /**
     * AppTheme wraps only FeedbackContent. The effect draws nothing, so it sits outside the theme.
     */
    @Composable
    fun renderFeedback(modifier: Modifier, viewModel: FeedbackViewModel) {
        AppTheme {
            FeedbackContent(modifier, viewModel)
        }
        // onShown runs once per viewModel instance, not on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.onShown()
        }
    }

    @Composable
    fun renderCharacter(viewModel: SceneViewModel) {
        Box {
            // Keeps the outer BoxScope so the avatar aligns against the outer Box from inside
            // CharacterFrame's content.
            val boxScope = this
            // The outer Box wraps the 300 responsive-dp frame, so the avatar's bottom-centre
            // alignment is worked out against the frame's size.
            CharacterFrame(Modifier.width(responsiveDp(300.0f))) {
                with(boxScope) {
                    CharacterAvatar(viewModel, Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }

    /**
     * Draws centred text in a white bubble whose tail is set by tailWidth, tailHeight and
     * tailPosition, outlined by a 3 dp two-colour vertical gradient.
     */
    @Composable
    fun renderSpeechBubble(
        modifier: Modifier = Modifier,
        text: String,
        tailPosition: Float,
        tailWidth: Float,
        tailHeight: Float,
        flipped: Boolean = false,
    ) {
        // The shape is built from the same three values for background and border, so their
        // outlines coincide. flipped is applied to the whole bubble, and flippedText to the
        // text inside it.
        val background = (if (flipped) modifier.graphicsLayer(LayerTransforms.flipped) else modifier)
            .background(Color.White, BubbleShape(tailWidth, tailHeight, tailPosition))
        val bordered = background.border(
            3.dp,
            Brush.verticalGradient(listOf(Color(0xFFB17DFB), Color(0xFF9460DD))),
            BubbleShape(tailWidth, tailHeight, tailPosition),
        )
        Box(bordered) {
            val textModifier = Modifier.align(Alignment.Center)
            Text(
                text = text,
                modifier = (if (flipped) textModifier.graphicsLayer(LayerTransforms.flippedText) else textModifier)
                    .padding(horizontal = 16.dp)
                    .padding(top = if (flipped) 12.dp else 36.dp, bottom = if (flipped) 36.dp else 12.dp),
                color = Color(0xFF302F2E),
                fontSize = responsiveSp(16.0f),
                fontFamily = AppFonts.body,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Chooses the badge fill from iconRes: one specific icon gets a tinted fill and every other
     * icon gets white. The modifier goes to BadgeLabel, not to the background.
     */
    @Composable
    fun renderBadge(count: Int, iconRes: Int, viewModel: BadgeViewModel, modifier: Modifier = Modifier) {
        renderBadgeBackground(
            color = if (iconRes == 2131231216) Color(0xFFD8BDFF) else Color.White,
            viewModel = viewModel,
            content = { BadgeLabel(count, iconRes, modifier) },
        )
    }

    @Composable
    fun renderBadgeBackground(color: Color, viewModel: BadgeViewModel, content: (@Composable () -> Unit)? = null) {
        // Starts at 0.4 and rises to full opacity once per viewModel. The gradient and the
        // fill both read it, so they fade together.
        val alpha = remember { Animatable(0.4f) }
        // copy(alpha) replaces each colour's own alpha of 0xF0 and 0x70. As a result, both
        // gradient stops are fully opaque once the fade ends.
        val gradient = Brush.verticalGradient(
            listOf(
                Color(0xF0FFFFFF).copy(alpha = alpha.value),
                Color(0x70F4D8FF).copy(alpha = alpha.value),
            ),
        )
        Box(
            Modifier.background(
                gradient,
                RoundedCornerShape(topStart = 0.dp, topEnd = 90.dp, bottomEnd = 90.dp, bottomStart = 0.dp),
            ),
        ) {
            // The inner box is inset 2 dp on the top, end and bottom but not on the start. The
            // gradient therefore shows as a rim on three sides of the fill, and both shapes keep
            // square left corners and 90 dp right corners.
            Box(
                Modifier.padding(top = 2.dp, end = 2.dp, bottom = 2.dp).background(
                    color.copy(alpha = alpha.value),
                    RoundedCornerShape(topStart = 0.dp, topEnd = 90.dp, bottomEnd = 90.dp, bottomStart = 0.dp),
                ),
            ) {
                content?.invoke()
            }
        }
        LaunchedEffect(viewModel) {
            alpha.animateTo(1.0f)
        }
    }

    /**
     * Same layout as renderCharacterPanel, driven by NarrationViewModel. It is a full-screen tap
     * area without ripple, with the frame in the lower half, and the speaker is named after the
     * frame's first character or left empty.
     */
    @Composable
    fun renderCharacterDialogue(viewModel: NarrationViewModel) {
        val isTablet = isTablet(LocalContext.current)
        var modifier = Modifier.fillMaxSize()
        if (isWideScreen()) {
            modifier = Modifier.width(410.dp).then(modifier)
        }
        Column(
            modifier = modifier.noRippleClickable { viewModel.onScreenClick() },
            verticalArrangement = Arrangement.Center,
        ) {
            Spacer(Modifier.weight(1.0f))
            val frame = viewModel.frame
            if (frame != null) {
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1.0f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val name = frame.characters?.firstOrNull()?.name
                    SpeakerBubble(title = name ?: "", isTablet = isTablet, content = { DialogueText(frame) })
                }
            }
        }
    }

    /**
     * Places the close icon and the speed icon at opposite ends of the row. Both are fully opaque
     * while the player is idle; otherwise they fade as controlsProgress rises, so a progress of
     * 0.25 gives an alpha of 0.75. Clicks are ignored while controlsEnabled is false.
     */
    @Composable
    fun renderCloseAndSpeedButtons(viewModel: VideoControlsViewModel, modifier: Modifier) {
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val closeAlpha = if (viewModel.playerState.value.isIdle()) {
                1.0f
            } else {
                1f - viewModel.controlsProgress.value
            }
            Image(
                painter = painterResource(R.drawable.ic_video_close),
                contentDescription = "",
                modifier = Modifier.size(24.dp).alpha(closeAlpha)
                    .noRippleClickable(enabled = viewModel.controlsEnabled.value) { viewModel.onCloseClick() },
            )
            var speedAlpha = 1.0f
            if (!viewModel.playerState.value.isIdle()) {
                speedAlpha = 1f - viewModel.controlsProgress.value
            }
            Image(
                painter = painterResource(R.drawable.ic_video_speed),
                contentDescription = "",
                modifier = Modifier.size(24.dp).alpha(speedAlpha)
                    .noRippleClickable(enabled = viewModel.controlsEnabled.value) { viewModel.onSpeedClick() },
            )
        }
    }
}
