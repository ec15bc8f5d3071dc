/*
 * Renders the lesson map, profile, dialogue, quiz-result and theory screens from the state their
 * view models expose, such as uiState, selectedTitle, selectedAvatar, characterState and
 * completionStatus. User actions go back to the same view models through callbacks like
 * onUpdateClick, onLogoutClick, onAvatarClick, onTitleClick, onCharacterClick, onStartClick,
 * onCardClick and onScreenClick. Larger composables build on smaller ones here: LessonHeader uses
 * CompletionBadge and ProgressIndicator, ProfileScreen uses EditableField, and QuizResultsSection
 * uses AvatarSection. Some composables keep their own remembered state across recompositions:
 * ProfileScreen keeps a font size and a draw flag, and AutoscrollControls keeps a bounce offset
 * and an on-screen flag.
 */
package app.ui.util

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale as TextLocale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.prinolix.ed.R
import com.prinolix.ed.profile.ProfileScreenViewModel
import activity.ActivityItem
import activity.ChatDialogueContent
import activity.DialogueActivityItem
import activity.ExerciseActivityContent
import activity.ExerciseActivityItem
import activity.QuizActivityContent
import activity.QuizActivityItem
import activity.StoryDialogueContent
import background.BackgroundPattern
import background.PatternBackground
import common.AppTheme
import common.ProfileScreenLayout
import common.StyledButton
import common.UpdateNotice
import common.hexToColor
import common.noRippleClickable
import common.resolveFile
import common.scaledDp
import common.scaledSp
import dialogue.DialogueLoaded
import dialogue.DialogueStateContent
import dialogue.DialogueViewModel
import lessoncard.CompletionBadgeContent
import lessoncard.LessonCardViewModel
import lessoncard.StartButtonContent
import lessoncharacter.CharacterButtonContent
import lessoncharacter.LessonCharacterViewModel
import lessonmap.LessonMapViewModel
import lessonmap.lessonMapItems
import lessonstate.ActiveCharacterState
import lessonstate.AvailableStatus
import lessonstate.CompletedStatus
import lessonstate.CompletionStatus
import lessonstate.IdleCharacterState
import lessonstate.InProgressStatus
import mapping.Converters
import profile.LoggedInUser
import profile.ProfileButtonLabel
import profile.ProfileUiState
import profile.copyUserId
import profilegrid.ProfileGridCells
import profilegrid.profileGridItems
import quiz.LabeledButton
import quiz.QuizResultButtonContent
import quiz.QuizResultViewModel
import quiz.ResourceImage
import quiz.ResultTitle
import strings.StringKey
import theme.AppColors
import app.theme.AppFonts
import theme.ButtonStyle
import theory.TheoryTableContent
import theory.TheoryTableModel
import tutorial.TutorialHint
import tutorial.TutorialStep
import java.io.File
import java.util.Locale
import lessonstate.HiddenState
import lessonstate.PartlyVisibleState
import lessonstate.VisibilityState
import lessonstate.VisibleState
import app.theory4.TheorySentence
import background.toAnnotatedString
import common.ClickableSentence
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * Lesson map, profile, dialogue, quiz-result and theory screens and their parts, kept beside
 * UiHelpers' helpers; they are used as ordinary composables.
 */
object UiScreens {

    /**
     * Any VisibilityState other than these three kinds throws NoWhenBranchMatchedException.
     */
    fun isVisibleState(newState: VisibilityState): Boolean {
        // The branches are checked in order, so the visible cases are tested before HiddenState.
        return when {
            // PartlyVisibleState is matched by type, so any instance of it counts as visible,
            // while VisibleState is matched by equality.
            newState == VisibleState || newState is PartlyVisibleState -> true
            newState == HiddenState -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Draws a theory sentence as clickable styled text. Clicks go to orchestrationScope, which may
     * be null, and the text is cut after maxLines lines, 5 by default.
     */
    @Composable
    fun TheorySentenceText(
        modifier: Modifier = Modifier,
        theorySentence: TheorySentence,
        color: Color = Color(0xFF3B2A7A),
        maxLines: Int = 5,
        fontSize: TextUnit = scaledSp(16f),
        fontFamily: FontFamily = AppFonts.sentence,
        orchestrationScope: ((Any) -> Unit)? = null,
    ) {
        val parts = theorySentence.parts
        // A null part or a part with a null style counts as not highlighted, so a sentence of
        // plain parts uses the 18 line height.
        val hasHighlightedPart = parts?.any { it?.style?.isHighlighted() == true } ?: false
        // Highlighted parts need the taller line height of 32 instead of 18. A null parts list
        // renders empty text.
        val lineHeight = if (hasHighlightedPart) scaledSp(32f) else scaledSp(18f)
        // The sentence's parts become an AnnotatedString through toAnnotatedString only when the
        // list exists.
        ClickableSentence(
            text = if (parts != null) toAnnotatedString(parts) else AnnotatedString(""),
            modifier = modifier,
            lineHeight = lineHeight,
            maxLines = maxLines,
            color = color,
            fontFamily = fontFamily,
            fontSize = fontSize,
            onClick = orchestrationScope,
        )
    }

    /**
     * Shows the lesson map as a lazy list that the user cannot scroll. Its position changes only
     * through the two effects below.
     */
    @Composable
    fun ScrollToRequiredSection(
        viewModel: LessonMapViewModel,
        requiredScroll: MutableState<Boolean>,
        currentType: Int,
        modifier: Modifier,
    ) {
        // The list state is remembered across recompositions and is shared by the list and both
        // effects, so they all act on the same scroll position.
        val listState = rememberLazyListState()
        // On tablets a fixed width of 410 is used in place of the real screen width.
        val screenWidth = if (ProfileScreenLayout.isTablet()) 410f else LocalConfiguration.current.screenWidthDp.toFloat()
        LazyColumn(
            modifier = modifier,
            state = listState,
            reverseLayout = true,
            userScrollEnabled = false,
        ) {
            // Gets the same screen width used for the tablet check above, so every item on a
            // tablet is laid out for 410 dp.
            lessonMapItems(viewModel, screenWidth)
        }
        // The list is reversed, so item 0 sits at the bottom. The flag is cleared after one forced
        // scroll so a later launch does not jump again.
        LaunchedEffect(viewModel) {
            if (requiredScroll.value) {
                // scrollToItem suspends until the scroll is done. If the effect is cancelled
                // first, the next line does not run and the flag stays true for the next launch.
                listState.scrollToItem(0)
                requiredScroll.value = false
            }
        }
        // This effect is keyed on the same viewModel, so it restarts only when the view model
        // changes. It runs as its own coroutine next to the first effect and gives restoreScroll
        // the shared listState.
        LaunchedEffect(viewModel) {
            viewModel.restoreScroll(listState)
        }
    }

    /**
     * Lays out the profile body as one centered column: update notice, profile grid and logout
     * button, 28 dp apart, with 30 dp of bottom padding.
     */
    @Composable
    fun ProfileContent(
        modifier: Modifier,
        viewModel: ProfileScreenViewModel,
    ) {
        Column(
            modifier = modifier.padding(bottom = 30.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Gets the localized "use latest" text, the string source, the current update state
            // and a callback that forwards the click to onUpdateClick.
            UpdateNotice(
                viewModel.strings.get(StringKey.use_latest),
                viewModel.strings,
                viewModel.updateState,
                { viewModel.onUpdateClick() },
            )
            // weight(1f) gives the grid whatever height the notice and the button leave.
            LazyVerticalGrid(
                columns = ProfileGridCells(),
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalArrangement = Arrangement.Center,
            ) {
                // The grid's items come from profileGridItems, and ProfileGridCells sets how they
                // are split into columns.
                profileGridItems(viewModel)
            }
            // The logout button uses the primary style, and its label is built from the same view
            // model.
            StyledButton(
                style = ButtonStyle.Primary,
                onClick = { viewModel.onLogoutClick() },
            ) {
                ProfileButtonLabel(viewModel)
            }
        }
    }

    /**
     * Wraps the table content in AppTheme so it draws with that theme. orchestrationScope is
     * passed on unchanged.
     */
    @Composable
    fun TheoryTable(
        modifier: Modifier = Modifier,
        theoryTable: TheoryTableModel,
        orchestrationScope: ((Any) -> Unit)? = null,
    ) {
        AppTheme {
            TheoryTableContent(modifier, theoryTable, orchestrationScope)
        }
    }

    /**
     * Crossfades between the dialogue's UI states and lays autoplay controls over the top-start
     * corner once a dialogue has loaded.
     */
    @Composable
    fun DialogueDisplay(
        viewModel: DialogueViewModel,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // uiState.value is read both inside the Crossfade and in the check below, so a new
            // state both animates the content and shows or hides the overlay.
            val uiState = viewModel.uiState
            // Each new state value starts a fade from the old content to the new one. The label
            // names this animation.
            Crossfade(
                targetState = uiState.value,
                modifier = Modifier.fillMaxSize().systemBarsPadding(),
                label = "DialogueDisplayScreen",
            ) { state ->
                DialogueStateContent(state)
            }
            // Autoplay controls appear only once the dialogue has loaded and autoplayState is
            // non-null. The hint shows only at the AUTO_PLAY tutorial step.
            if (uiState.value is DialogueLoaded) {
                // autoplayState is read once per composition, and the null check below keeps the
                // controls hidden when it is missing.
                val autoplayState = viewModel.autoplayState
                if (autoplayState != null) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 16.dp, top = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Shows the localized autoplay label and the current autoplayState. A tap
                        // calls toggleAutoplay.
                        AutoplayButton(
                            Modifier,
                            viewModel.strings.get(StringKey.autoplay),
                            autoplayState,
                        ) { viewModel.toggleAutoplay() }
                        // The safe calls give null when there is no tutorial or no step, and then
                        // the hint stays hidden.
                        val tutorialStep = viewModel.tutorial?.step?.value
                        if (tutorialStep == TutorialStep.AUTO_PLAY) {
                            // The hint is at most 244 dp wide, and its text is the localized
                            // dialogue autoplay hint resource.
                            TutorialHint(
                                Modifier.widthIn(max = 244.dp),
                                Converters.localizedString(R.string.dialogue_autoplay_tutorial_hint, LocalContext.current),
                                0.15f,
                                0.15f,
                                0.15f,
                                false,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a downloaded image from the app's files directory under directoryPath, with fade bands
     * at its top and bottom edges.
     */
    @Composable
    fun DirectoryPreview(
        directoryPath: String,
        modifier: Modifier,
    ) {
        // Uses the same tablet rule as ScrollToRequiredSection: 410 in place of the real width.
        val screenWidth = if (ProfileScreenLayout.isTablet()) 410 else LocalConfiguration.current.screenWidthDp
        // Four stops of the same near-white color at rising alpha. A vertical gradient over them
        // goes from transparent to opaque.
        val gradientColors = floatArrayOf(0.0f, 0.25f, 0.6f, 1.0f).map { alpha ->
            Color(0xFFFCFBFD).copy(alpha = alpha)
        }
        Box(modifier = modifier) {
            // The path is resolved against the app's private filesDir, and resolveFile decides the
            // final File given to the image loader.
            val directoryFile = resolveFile(File(LocalContext.current.filesDir, directoryPath))
            // The image is three times the screen width tall and is cropped to fill that height.
            AsyncImage(
                model = directoryFile,
                contentDescription = null,
                modifier = Modifier.height((screenWidth.toFloat() * 3).dp),
                contentScale = ContentScale.Crop,
            )
            // The reversed gradient is opaque at the top edge and fades downward. The bottom box
            // fades the other way, so both ends blend into the background color.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(200f))
                    .background(Brush.verticalGradient(gradientColors.reversed()))
                    .align(Alignment.TopCenter)
            )
            // This band is 200 scaled dp tall at the bottom. It is clear at its top and reaches
            // full background color at the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(200f))
                    .background(Brush.verticalGradient(gradientColors))
                    .align(Alignment.BottomCenter)
            )
        }
    }

    /**
     * Builds the quiz result screen. A tap anywhere, without a ripple, goes to onScreenClick, and
     * the avatar, title and bottom button are stacked in one Box.
     */
    @Composable
    fun QuizResultsSection(
        viewModel: QuizResultViewModel,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable { viewModel.onScreenClick() }
        ) {
            // The avatar is drawn first, so the title and the button area draw above it where they
            // overlap.
            AvatarSection(viewModel, Modifier)
            // The same strings source supplies the result title and the button label.
            val strings = viewModel.strings
            // The "@" in the localized string is replaced with the outcome's second value, and the
            // first letter is capitalized for the current locale.
            ResultTitle(
                Modifier.align(Alignment.TopCenter),
                strings.get(StringKey.quiz_result_count)
                    .replace("@", viewModel.quizResult.outcome().second)
                    .capitalize(TextLocale.current),
            )
            // The button area fills the lower half of the screen's height and its full width.
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.5f)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // The button label comes from StringKey.prinolix, and QuizResultButtonContent
                // draws what sits under it.
                LabeledButton(strings.get(StringKey.prinolix)) {
                    QuizResultButtonContent(viewModel)
                }
            }
        }
    }

    /**
     * Shows the result image in the top-end corner of a full-size box. Both the image and its
     * padding follow the outcome's first value.
     */
    @Composable
    fun AvatarSection(
        viewModel: QuizResultViewModel,
        modifier: Modifier,
    ) {
        Box(
            modifier = modifier.fillMaxWidth().fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // outcome() is called once for the image and once for the padding. Both calls read the
            // same first value.
            val quizResult = viewModel.quizResult
            // One of two drawable ids is chosen by the outcome's first value.
            val imageRes = if (quizResult.outcome().first) 2131231303 else 2131231314
            val imageModifier = Modifier.align(Alignment.TopEnd)
            // When the outcome's first value is false, the image is pushed 60 dp further down.
            ResourceImage(
                if (!quizResult.outcome().first) imageModifier.padding(top = 60.dp) else imageModifier,
                imageRes,
            )
        }
    }

    @Composable
    fun ProfileScreen(
        viewModel: ProfileScreenViewModel,
    ) {
        // The clipboard manager and context are captured here so the copy-id click handler can use
        // them.
        val clipboardManager = LocalClipboardManager.current
        val context = LocalContext.current
        // The name starts at 25 sp. Keeping the size in remembered state lets each shrink survive
        // the re-layout it causes.
        val fontSize = remember { mutableStateOf(25f) }
        // Starts false, so the row is hidden until a layout fits. Nothing here sets it back to
        // false.
        val readyToDraw = remember { mutableStateOf(false) }
        // Nothing is drawn until readyToDraw is set, so the shrinking font sizes tried below never
        // show on screen.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 64.dp)
                .drawWithContent { if (readyToDraw.value) drawContent() },
            horizontalArrangement = Arrangement.spacedBy(scaledDp(8f)),
            verticalAlignment = Alignment.Bottom,
        ) {
            // A LoggedInUser gets the copy icon and their own name. Any other state shows the
            // localized guest string.
            val userState: ProfileUiState = viewModel.uiState.value
            // The name column takes the width the avatar leaves. A tap on it passes the current
            // user state to copyUserId.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable { copyUserId(userState, clipboardManager, context) }
                    .padding(bottom = 16.dp)
            ) {
                Column(horizontalAlignment = Alignment.End) {
                    if (userState is LoggedInUser) {
                        Box {
                            Icon(
                                painter = painterResource(R.drawable.copy),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center),
                                tint = Color(0xFF7A7A7A),
                            )
                        }
                    }
                    val name = if (userState is LoggedInUser) {
                        userState.name
                    } else {
                        viewModel.strings.get(StringKey.guest)
                    }
                    // One line with an ellipsis. The line height follows the font size, so both
                    // shrink together on each retry.
                    Text(
                        text = AnnotatedString(name),
                        color = AppColors.text,
                        fontSize = fontSize.value.sp,
                        fontFamily = AppFonts.primary,
                        textAlign = TextAlign.Start,
                        lineHeight = fontSize.value.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        onTextLayout = { result ->
                            if (result.didOverflowWidth || result.didOverflowHeight) {
                                // Each overflowing layout shrinks the font by 10% and lays out
                                // again: 25, then 22.5, then 20.25, until the name fits on one
                                // line.
                                fontSize.value = fontSize.value * 0.9f
                            } else {
                                // The first layout that fits both width and height makes the whole
                                // row visible.
                                readyToDraw.value = true
                            }
                        },
                    )
                }
                // The title chip appears only when the selected title has a name.
                val titleName = viewModel.selectedTitle.value?.title?.name
                if (titleName != null) {
                    // hexToColor runs only when a hex string exists, so a title without colors
                    // passes null, and EditableField then uses its fallback color.
                    val titleColor = viewModel.selectedTitle.value?.colors?.hex?.let { hexToColor(it) }
                    EditableField(viewModel, titleName, titleColor)
                }
            }
            Box(contentAlignment = Alignment.Center) {
                // With no avatar path, the default avatar resource is shown with a border and an
                // edit badge.
                val avatarPath = viewModel.selectedAvatar.value?.avatar?.path
                if (avatarPath != null) {
                    val avatarFile = resolveFile(File(LocalContext.current.filesDir, avatarPath))
                    // backgroundHex can be null, and it is passed to hexToColor as it is.
                    val backgroundHex = viewModel.selectedAvatar.value?.colors?.hex
                    // The avatar is an 84 dp circle. A tap calls onAvatarClick, the same as the
                    // default avatar below.
                    AsyncImage(
                        model = avatarFile,
                        contentDescription = null,
                        modifier = Modifier
                            .size(84.dp)
                            .clip(CircleShape)
                            .background(hexToColor(backgroundHex))
                            .noRippleClickable { viewModel.onAvatarClick() },
                    )
                } else {
                    ResourceImage(
                        Modifier
                            .size(84.dp)
                            .clip(CircleShape)
                            .border(2.dp, Color(0xFF7A7A7A), CircleShape)
                            .noRippleClickable { viewModel.onAvatarClick() },
                        R.drawable.ic_prinolix_avatar,
                    )
                    // The 20 dp badge has a 10 dp corner radius, half its size, so it draws as a
                    // circle. It sits at the top end, 5 scaled dp down.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = scaledDp(5f))
                            .size(scaledDp(20f))
                            .background(Color(0xFF7A7A7A), RoundedCornerShape(scaledDp(10f))),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_edit),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = Color(0xFFF8EDC9),
                        )
                    }
                }
            }
        }
    }

    /**
     * Places the character at the last lesson's point. The point's x and y are scaled by the
     * screen width in dp.
     */
    @Composable
    fun AutoscrollControls(
        lessonsViewModel: LessonCharacterViewModel,
        changeAutoscrollVisibility: (Boolean) -> Unit,
        autoscrollState: Boolean,
    ) {
        // Positions come from the last lesson. With no lessons or no point, x and y are 0, which
        // gives offsets of -18 and -70.
        val lessonMap = lessonsViewModel.lessonMap
        val x = lessonMap.lessons.lastOrNull()?.position?.point?.x ?: 0f
        val y = lessonMap.lessons.lastOrNull()?.position?.point?.y ?: 0f
        // Collecting the character state recomposes this block on each new value, which updates
        // the button style and its content.
        val characterState = lessonMap.characterState.collectAsState()
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // x is a percentage of the width: with 400 dp and x 50, 400 * 50 / 100 - 18 = 182.
        val offsetX = screenWidthDp * x / 100 - 18f
        // screenWidthDp / 100 is integer division before y is applied: 411 dp gives 4 * 5 = 20, so
        // y 10 gives 200 - 70 = 130.
        val offsetY = screenWidthDp / 100 * 5 * y - 70f
        // The screen height is converted to pixels because positionInRoot reports pixels too.
        val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
        // The bounce value starts at 20, the far end of the animation below.
        val bounce = remember { Animatable(20f) }
        // Starts false. So the first visible position calls the callback with false, and a first
        // position off screen calls nothing.
        val isOnScreen = remember { mutableStateOf(false) }
        // Both offsets go through scaledDp, so the computed values are scaled before they place
        // the box.
        Box(
            modifier = Modifier
                .offset(scaledDp(offsetX), scaledDp(offsetY))
                .onGloballyPositioned { coordinates ->
                    val visible = coordinates.positionInRoot().y in 0f..screenHeightPx
                    // The callback fires only on a change of visibility, and it receives true when
                    // the character has left the vertical screen range.
                    if (isOnScreen.value != visible) {
                        isOnScreen.value = visible
                        changeAutoscrollVisibility(!visible)
                    }
                }
        ) {
            // A 102 by 112 dp image that moves with the bounce value, from (-20, 20) dp back to
            // (0, 0).
            Image(
                painter = painterResource(2131231322),
                contentDescription = "",
                modifier = Modifier
                    .height(112.dp)
                    .width(102.dp)
                    .offset((-bounce.value).dp, bounce.value.dp),
            )
            // A done state keeps Tertiary. Among the other states, idle gets Primary, active gets
            // Secondary, and any other state also keeps Tertiary.
            var buttonStyle = ButtonStyle.Tertiary
            // isDone is checked before the state's type, so a done state keeps Tertiary whatever
            // its type.
            if (!characterState.value.isDone()) {
                val state = characterState.value
                if (state is IdleCharacterState) {
                    buttonStyle = ButtonStyle.Primary
                } else if (state is ActiveCharacterState) {
                    buttonStyle = ButtonStyle.Secondary
                }
            }
            // The circular button sits 26 dp left and 50 dp down. Its click passes the character
            // state current at the time of the tap.
            StyledButton(
                modifier = Modifier.offset((-26).dp, 50.dp),
                style = buttonStyle,
                shape = CircleShape,
                elevation = 1.8f,
                onClick = { lessonsViewModel.onCharacterClick(characterState.value) },
            ) {
                // The button content is drawn from the same collected character state as the
                // style.
                CharacterButtonContent(characterState.value)
            }
            // Two 36 by 38 dp images, 30 dp apart, in a row rotated 12 degrees and shifted 40 dp
            // left and 10 dp down from the bottom-start corner.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset((-40).dp, 10.dp)
                    .rotate(12f),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(2131231323),
                    contentDescription = "",
                    modifier = Modifier.width(36.dp).height(38.dp),
                )
                Image(
                    painter = painterResource(2131231324),
                    contentDescription = "",
                    modifier = Modifier.width(36.dp).height(38.dp),
                )
            }
            // The animation runs from 20 to 0 and back, 1000 ms each way, and never ends. The
            // image shifts left and down by the current value in dp.
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the effect starts once per entry into composition. animateTo
                // with an infinite spec does not return.
                bounce.animateTo(0f, infiniteRepeatable(tween(1000), RepeatMode.Reverse))
            }
            // The hint needs autoscrollState to be true and the flow's current value to report the
            // hint as visible.
            if (autoscrollState && lessonMap.characterState.value.isHintVisible()) {
                o7.h_2.s(Modifier.offset(20.dp, 60.dp), false, 32)
            }
        }
    }

    /**
     * A primary-style start button with 14 dp rounded corners and no elevation. A tap calls
     * onStartClick only while enabled is true.
     */
    @Composable
    fun ProgressIndicator(
        viewModel: LessonCardViewModel,
        enabled: Boolean,
    ) {
        StyledButton(
            modifier = Modifier,
            style = ButtonStyle.Primary,
            shape = RoundedCornerShape(14.dp),
            elevation = 0f,
            onClick = { viewModel.onStartClick() },
            enabled = enabled,
        ) {
            StartButtonContent()
        }
    }

    /**
     * A circular badge whose style follows the completion status. No click handler is passed to
     * the button.
     */
    @Composable
    fun CompletionBadge(
        viewModel: LessonCardViewModel,
        completionStatus: CompletionStatus,
    ) {
        // Every status other than completed or in progress is shown with the primary style.
        val style = when (completionStatus) {
            is CompletedStatus -> ButtonStyle.Tertiary
            is InProgressStatus -> ButtonStyle.Secondary
            else -> ButtonStyle.Primary
        }
        StyledButton(
            modifier = Modifier,
            style = style,
            shape = CircleShape,
            elevation = 1.8f,
        ) {
            // The badge content gets both the view model and the same status that chose the style.
            CompletionBadgeContent(viewModel, completionStatus)
        }
    }

    /**
     * Builds a lesson card row over a pattern background. A tap anywhere on the card goes to
     * onCardClick.
     */
    @Composable
    fun LessonHeader(
        viewModel: LessonCardViewModel,
    ) {
        val lesson = viewModel.lesson
        // Collecting the status keeps the badge and the start button in step with each new
        // completion status.
        val completionStatus = lesson.completionStatus.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { viewModel.onCardClick() },
            contentAlignment = Alignment.Center,
        ) {
            // matchParentSize makes the pattern exactly as large as the card without changing the
            // card's own size.
            PatternBackground(BackgroundPattern.LESSON_CARD, Modifier.matchParentSize())
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompletionBadge(viewModel, completionStatus.value)
                // Uppercasing with Locale.ROOT makes the title the same on every device locale.
                Text(
                    text = lesson.title.uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .padding(vertical = 26.dp),
                    color = Color(0xFF302F2E),
                    fontSize = 24.sp,
                    fontFamily = AppFonts.primary,
                )
                // The weighted spacer takes the free width, which pushes the start button to the
                // end of the row.
                Spacer(Modifier.weight(1f))
                // The start button appears only for available lessons, and isStartEnabled decides
                // whether it responds.
                if (completionStatus.value is AvailableStatus) {
                    // The button's enabled state is read from isStartEnabled at each
                    // recomposition.
                    ProgressIndicator(viewModel, viewModel.isStartEnabled.value)
                }
            }
        }
    }

    /**
     * Shows the selected title as a rounded chip with an edit icon 6 scaled dp after it. Only the
     * chip responds to taps, through onTitleClick.
     */
    @Composable
    fun EditableField(
        viewModel: ProfileScreenViewModel,
        text: String,
        color: Color?,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(scaledDp(6f), Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A title with no color falls back to Color.Blue.
            Box(
                modifier = Modifier
                    .noRippleClickable { viewModel.onTitleClick() }
                    .background(color ?: Color.Blue, RoundedCornerShape(12.dp)),
            ) {
                // The title text is always light gray, whatever the chip's background color.
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                    color = Color.LightGray,
                    fontSize = scaledSp(14f),
                    fontFamily = AppFonts.secondary,
                )
            }
            // The edit icon has no click handler of its own.
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                tint = Color(0xFF7A7A7A),
            )
        }
    }

    /**
     * Picks the content for an activity item by its type inside the given modifier's Box.
     */
    @Composable
    fun ActivityContent(
        modifier: Modifier,
        item: ActivityItem,
    ) {
        Box(modifier = modifier) {
            // Quiz and exercise items have their own content. Any other item type leaves the Box
            // empty.
            when (item) {
                is QuizActivityItem -> QuizActivityContent(item)
                is ExerciseActivityItem -> ExerciseActivityContent(item, Modifier)
                is DialogueActivityItem -> {
                    // Picks the layout by enum ordinal, so reordering the dialogue type constants
                    // changes which view is shown. Ordinals other than 0 and 2 draw nothing.
                    when (item.dialogue.dialogueType.ordinal) {
                        0 -> ChatDialogueContent(item, Modifier)
                        2 -> StoryDialogueContent(item, Modifier)
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

}
