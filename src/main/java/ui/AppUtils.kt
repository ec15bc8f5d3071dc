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

@Composable
fun ModeSelectorRow(viewModel: SceneModeState, isDimmed: Boolean) {
    val scene = viewModel.scene
    val progress =
        scene.sceneCompletion.collectAsState().value.getState()
    // Selection and stage are read during composition, so changes to them recompose the card
    // states.
    val selectedMode = viewModel.selectedMode
    val stage = viewModel.stage
    Column(
        modifier = Modifier.padding(top = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title renders as an empty string and also disables the Theory card.
        val title = scene.title
        // The title stays in the layout but is fully transparent while dimmed
        TitleBlock(
            modifier = if (isDimmed) Modifier.alpha(0f) else Modifier,
            text = title ?: ""
        )
        Spacer(Modifier.height(50.dp))
        val t = Arrangement.spacedBy(10.dp)
        Row(
            modifier = Modifier,
            horizontalArrangement = t,
            verticalAlignment = Alignment.Top
        ) {
            // Cards unlock in order: Theory needs a non-null title, Practice is locked only during
            // the THEORY stage, Story also during PRACTICE.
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
        // Any other stage value shows only the title and cards, with no mode content below.
        if (stage.value == SceneStage.THEORY || stage.value == SceneStage.PRACTICE || stage.value == SceneStage.DIALOGUE) {
            SceneModeContent(viewModel)
        }
    }
}

/**
 * Each game result is mapped only when present; a null network result stays null in the stored
 * model.
 */
fun toUiModel(model: UserAnswerModelNetwork): UserAnswerModelDb {
    return UserAnswerModelDb(
        gameType = model.gameType,
        eruditeResult = model.eruditeResult?.let { network ->
            EruditeUserAnswerDb(
                answer = network.answer
            )
        },
        millionaireResult = model.millionaireResult?.let { network ->
            MillionaireResult(answer = network.answer)
        },
        dalleRioResult = model.dalleRioResult?.let { network ->
            DalleRioUserAnswerChoicesDb(choices = network.choices.map { choice ->
                LinkWordChoiceDb(left = choice.left, right = choice.right)
            })
        },
        typeAnswerResult = model.typeAnswerResult?.let { network ->
            TypeAnswerResultUserAnswerDb(
                answers = network.answers
            )
        },
        makeASentenceResult = model.makeASentenceResult?.let { network ->
            MakeASentenceUserAnswerChoicesDb(choices = network.choices)
        },
        insertWordsResult = model.insertWordsResult?.let { network ->
            InsertWordsUserAnswerSentenceDb(insertWordsSentence = (network.insertWordsSentence.map { s ->
                InsertWordsUserAnswerDb(
                    answer = s.answer
                )
            }))
        },
        typeWordsResult = model.typeWordsResult?.let { network ->
            TypeWordsUserAnswerSentenceDb(
                sentence = (network.sentence.map { word ->
                    TypeWordsUserAnswerDb(
                        answers = word.answers
                    )
                })
            )
        },
        elneTecResult = model.elneTecResult?.let { network ->
            ElneTecUserAnswerDb(
                answers = network.answers
            )
        },
        insertNumbersResult = model.insertNumbersResult?.let { network ->
            InsertNumbersUserAnswerDb(
                answers = network.answers
            )
        },
        trueFalseResult = model.trueFalseResult?.let { network ->
            TrueFalseAnswer(
                answer = network.answer
            )
        },
        removeWordsResult = model.removeWordsResult?.let { removeWordsUserAnswerNetwork ->
            RemoveWordsUserAnswerDb(answers = removeWordsUserAnswerNetwork.answers)
        }
    )
}

@Composable
fun StyledText(
    text: String,
    modifier: Modifier,
    fontFamily: FontFamily = AppFonts.firaSansCondensedRegular,
    color: Color = Color(4282067578L),
    fontSize: TextUnit = adaptiveSp(20f),
    lineHeight: TextUnit = adaptiveSp(16f),
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight
    )
}

fun CompletedQuizEntity.toCompletedQuiz(): CompletedQuizDb {
    val v0 = chapterId
    val v1 = status.toRating()
    val v2 = isPassed
    // completedScenes holds a JSON array of QuizProgressDataDb; malformed text makes
    // decodeFromString throw a SerializationException instead of returning an empty list.
    val serialized = completedScenes
    val json = provideDefaultDispatcher()
    return CompletedQuizDb(
        chapterId = v0,
        status = v1,
        passed = v2,
        completedScenes = json.decodeFromString(
            ListSerializer(
                QuizProgressDataDb.serializer()
            ), serialized
        )
    )
}

@Composable
fun ComposeHostView(
    onClose: () -> Unit,
    properties: ViewProperties = ViewProperties(),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val compositionContext = rememberCompositionContext()
    // The lambda installed below is set only once, so it reads the latest content through this
    // updated state rather than the value captured on first composition.
    val currentContent by rememberUpdatedState(content)
    // Saveable, so the window keeps the same id across configuration changes and process restore.
    val uuid: UUID = rememberSaveable { UUID.randomUUID() }
    // Rebuilt only when view or density change; onClose, properties and layoutDirection reach the
    // existing window through the update in SideEffect instead.
    val popupLayout = remember(view, density) {
        ComposeHostWindow(
            onClose,
            properties,
            view,
            layoutDirection,
            density,
            uuid
        ).apply {
            dialogLayout.run {
                // The parent context must be set before createComposition so the hosted content
                // inherits this composition's locals and recomposes with it.
                setParentCompositionContext(compositionContext)
                contentState.value = { currentContent() }
                shouldCreateComposition = true
                createComposition()
            }
        }
    }
    // Keyed on the window itself, so a new window from a changed view or density is shown and the
    // old one dismissed.
    DisposableEffect(popupLayout) {
        popupLayout.show()
        onDispose {
            popupLayout.dismiss()
        }
    }
    // Runs after every successful recomposition, keeping the window in step with the newest
    // callback, properties and direction without recreating it.
    SideEffect {
        popupLayout.update(onClose, properties, layoutDirection)
    }
}


@JvmField
var b = 7

@JvmField
val defaultInstance = n2.g_2()

// ── Subscription status text ─────────────────────────────────────────────

@Composable
fun renderSubscriptionStatus(viewModel: PaywallUiState) {
    val spinnerRotation = remember { mutableStateOf(40f) }
    val isPurchasing = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = o6.a_2.e0,
    ) {
        dimmedText(
            text = viewModel.localizationService.getString(LocalizationKey.you_can_cancel),
        )

        Box(contentAlignment = o6.a_2.R) {
            Button(
                Modifier,
                ButtonStyle.Primary,
                onClick = {
                    viewModel.fireEvent(PaywallAction.countTwo)
                },
                isLoading =
                    when (viewModel.purchaseFlow.collectAsState().value) {
                        Idle -> false
                        is Purchasing -> true
                    },
            ) {
                Text(
                    color = Color.White,
                    style =
                        TextStyle(
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    text = viewModel.title ?: "Launch Offer",
                )
            }
        }

        when (viewModel.offer) {
            OfferType.LaunchTrial -> {
                val price = viewModel.price
                val discount = viewModel.discount
                // When discount is null, no trial line is shown at all.
                if (discount != null) {
                    val text =
                        remember {
                            // Each "@" becomes "%s", so format fills the placeholders in order:
                            // discount first, then price. "@ off, then @" with "50%" and "9.99"
                            // gives "50% off, then 9.99". The remember has no keys, so the text is
                            // built once and does not follow later changes to discount or price.
                            viewModel.localizationService.getString(LocalizationKey.month_trial)
                                .replace("@", "%s")
                                .format(
                                    discount,
                                    price,
                                )
                        }
                    dimmedText(text = text)
                }
            }
            OfferType.YearTrial -> {
                val price = viewModel.price
                val discount = viewModel.discount
                if (discount != null) {
                    val text =
                        remember {
                            // Same placeholder rule as the month trial: the first "@" takes
                            // discount and the second takes price.
                            viewModel.localizationService.getString(LocalizationKey.year_trial)
                                .replace("@", "%s")
                                .format(
                                    discount,
                                    price,
                                )
                        }
                    dimmedText(text = text)
                }
            }
            else -> {}
        }
    }
}

// ── Footer links ─────────────────────────────────────────────────────────

@Composable
fun renderFooter(
    modifier: Modifier,
    viewModel: PaywallUiState,
) {
    Column(
        modifier = androidx.compose.foundation.layout.e_2.e(Modifier).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.e,
        horizontalAlignment = o6.a_2.e0,
    ) {
        // Weight 1 gives this Box all the height the link row does not use, which pins the EULA
        // and privacy links to the bottom of the column.
        Box(modifier = Modifier.weight(1f), contentAlignment = o6.a_2.V) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = o6.a_2.e0,
            ) {
                TermsLink(viewModel, modifier)

                Text(
                    text = viewModel.localizationService.getString(LocalizationKey.subscriptions_terms),
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = ColorPalette.primaryText.copy(alpha = 0.55f),
                    fontSize = 14.sp,
                    fontFamily = AppFonts.firaSansCondensedRegular,
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.a,
            verticalAlignment = o6.a_2.a0_3,
        ) {
            Text(
                text = "EULA | ",
                modifier =
                    Modifier.padding(bottom = 16.dp).clickable {
                        viewModel.fireEvent(PaywallAction.NavigateEula)
                    },
                color = ColorPalette.primaryText,
                fontSize = 16.sp,
                fontFamily = AppFonts.bebasNeueBold,
            )

            Text(
                text = "PRIVACY",
                modifier =
                    Modifier.padding(bottom = 16.dp).clickable {
                        viewModel.fireEvent(PaywallAction.NavigatePrivacy)
                    },
                color = ColorPalette.primaryText,
                fontSize = 16.sp,
                fontFamily = AppFonts.bebasNeueBold,
            )
        }
    }
}

// ── Main paywall composable ──────────────────────────────────────────────

@Composable
fun SubscriptionScreen(
    modifier: Modifier,
    viewModel: PaywallUiState,
) {
    val pagerState = rememberPagerState(pageCount = { 0 })
    val paywallFadeAlpha = remember { mutableStateOf(0) }
    Box(
        modifier = modifier,
        contentAlignment = o6.a_2.R,
    ) {
        // Invisible column; the pager is drawn over it at the same size.
        Column(
            modifier =
                androidx.compose.foundation.layout.e_2.g(Modifier)
                    .padding(horizontal = 30.dp, vertical = 24.dp)
                    .alpha(0f),
            verticalArrangement = Arrangement.c,
            horizontalAlignment = o6.a_2.e0,
        ) {
            UserTypeLabel(viewModel)
            PlanTitle(viewModel)
            FeatureList(viewModel)

            renderSubscriptionStatus(viewModel)

            TermsLink(viewModel)
        }

        // matchParentSize does not count toward the Box's own size, so the invisible column sets
        // the screen's size and the pager fills it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.matchParentSize(),
        ) { page ->
            PaywallPage(viewModel, page, paywallFadeAlpha)
        }
    }

    LaunchedEffect(viewModel) {
        // snapshotFlow emits only when currentPage actually changes, so a new page index is
        // written once per page switch. Keying the effect on viewModel restarts the collection
        // when the view model changes.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            paywallFadeAlpha.value = page
        }
    }
}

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
    // Right and bottom are offset from the rounded origin by the measured size, so the view is
    // moved without being resized. For example, a position of (10.6, 3.2) and a 100×40 measurement
    // give bounds (11, 3, 111, 43).
    layout(x, y, measuredWidth + x, measuredHeight + y)
}
