/*
 * Three composables render parts of screens from view-model state: a language list driven by
 * launch-time effects, a scene player with a dialogue laid over it, and a tutorial bubble placed
 * by the scene mode. The list shares one remembered scroll state between the list, its grid items
 * and three of its four launchers, so every one of them reads and moves the same scroll position.
 * The player and the dialogue get the same loading blur. The bubble reads modeState once per
 * choice it makes. None of the three keeps state of its own beyond that scroll state.
 */
package app.quiz.ui

// Composables of AppUtils that no code of the app calls, moved here unchanged from AppUtils.kt and
// kept out of the build: NestedScrollContent (language picker list over app.picker launchers and the
// missing GridLanguageItems), ScreenContent (quiz player over app.ui.scene.SceneViewModel and the
// missing PlayerComposeView) and DialogueScreen (tutorial bubble over SceneModeState and the missing
// TutorialMessage).

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.sqlite.db.SupportSQLiteDatabase
import app.analytics2.AccessTier
import app.analytics2.GameSubtype
import app.analytics2.GameType
import app.events.EventChannel
import app.events.updates
import app.flows.ChangeFlow
import storage.filter.LastFileInFolder as NullableHolder
import storage.filter.RawResourceSound as RawHolder
import storage.filter.ExactFile as StringHolder
import storage.filter.FileSelector as ValueHolder
import app.lambda.LambdaHelper
import app.picker.AutoScrollLauncher
import app.picker.GridLanguageItems
import app.picker.LanguageSelectionState
import app.picker.RefreshLauncher
import app.picker.ScrollLauncher
import app.picker.StatusMonitorLauncher
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatus
import app.premium.PremiumStatusSource
import app.premium.VipPrivilegeStatus
import app.scene.state2.ActiveSceneState
import app.scene.state2.CompletedSceneState
import app.scene.state2.LockedState2
import app.scene.state2.StateFlowValue as Stateful
import app.ui.callbacks.Placeholder
import dimens.isTablet
import app.ui.list.LanguageList
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import com.prinolix.ed.domain.model.scene.frame.EruditeFrameData
import com.prinolix.ed.domain.model.scene.frame.GameAnalyticsData
import com.prinolix.ed.domain.model.scene.frame.InsertNumbersFrameData
import com.prinolix.ed.domain.model.scene.frame.ElneTecFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import com.prinolix.ed.domain.model.scene.frame.MakeASentenceFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireType
import com.prinolix.ed.domain.model.scene.frame.RemoveWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.TrueFalseFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeAnswerFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeWordsFrameData
import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonNames
import kotlinx.coroutines.flow.distinctUntilChanged
import android.database.Cursor
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import theme.AppColors
import app.theme.AppFonts
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.URLSpanCache
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitType
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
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
import androidx.compose.ui.Alignment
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
import rive.RiveDialogue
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
import theme.Fonts.body as BodyFontFamily
import theme.Fonts.primary as LabelFontFamily
import theme.Fonts.heading as ModeratLive
import app.ui.util.TitleText
import app.progress.model.JaltaLorStatus as Assessment
import onboarding.DisplayMode.THEORY as EVALUATION
import onboarding.DisplayMode.PRACTICE as INSTRUCTION
import toolbar.ToolbarHolder
import status.model.Status
import app.scene.state3.SceneModeState
import app.audio3.DrawableImage
import alignment.AlignmentKeys
import app.components.scaledDp
import app.compose4.DeferredCallback
import app.config2.PaywallOffer as OfferKind
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.capitalize
import ui.SubscriptionScreen
import app.config2.PaywallButtonContents
import app.config2.PaywallUiState
import fittedtext.FittedTextState
import app.practice.DispatchLambda
import app.theme.ColorPalette
import app.theme.TintStyle
import app.ui.layout.DispatchingLambda
import app.ui3.ActionButton


/**
 * The object has no fields; it only groups the composables so that callers reach them through it.
 */
object AppUtilsScreens {

    /**
     * Deltas from nested scrolling pass through the caller's connection, which is chained onto the
     * caller's modifier before the list receives it. The same scrollState goes to the list, to
     * GridLanguageItems and to AutoScrollLauncher, ScrollLauncher and RefreshLauncher;
     * StatusMonitorLauncher gets only the view model.
     */
    @Composable
    fun NestedScrollContent(
        viewModel: LanguageSelectionState,
        nestedScrollConnection: NestedScrollConnection,
        modifier: Modifier
    ) {
        // Tablets use a fixed width instead of the screen width.
        val itemWidth = if (isTablet()) {
            410
        } else {
            // Otherwise this is the current configuration's width in dp, e.g. 360 on a 360 dp wide
            // phone. Reading LocalConfiguration here makes this content recompose when the
            // configuration changes.
            LocalConfiguration.current.screenWidthDp
        }
        // The scroll state is remembered across recompositions, so the position starts at 0 and is
        // kept while this content stays in composition.
        val scrollState = rememberScrollState()
        // 140 dp converted to pixels, e.g. density 2.0 gives 280 px.
        val scrollThreshold = 140 * LocalDensity.current.density
        // This is the plain density factor, handed to AutoScrollLauncher together with itemWidth
        // in dp. scrollThreshold, unlike it, is already converted to pixels.
        val density = LocalDensity.current.density

        // isRefreshing takes the current value of viewModel.isLoading at each composition.
        // Scrolling is always enabled here.
        LanguageList(
            modifier = modifier.nestedScroll(nestedScrollConnection),
            scrollState = scrollState,
            scrollEnabled = true,
            isRefreshing = viewModel.isLoading.value,
        ) {
            // The grid gets the same scrollState that the list itself scrolls with.
            GridLanguageItems(viewModel, scrollState)
        }

        // Keyed on Unit, this starts once when the content enters composition and is not restarted
        // when viewModel changes, unlike the three effects below. itemWidth and density are taken
        // as they were at launch.
        LaunchedEffect(key1 = Unit) {
            AutoScrollLauncher(viewModel, scrollState, itemWidth, density)
        }

        // Keyed on viewModel, this effect is cancelled and launched again when a different
        // viewModel is passed in. scrollThreshold is taken as it was at launch, so a density
        // change alone does not restart it.
        LaunchedEffect(key1 = viewModel) {
            ScrollLauncher(scrollState, viewModel, scrollThreshold)
        }

        // Each effect runs in its own coroutine, so this status monitor runs alongside the scroll
        // launchers rather than after them.
        LaunchedEffect(key1 = viewModel) {
            StatusMonitorLauncher(viewModel)
        }

        // The refresh launcher also gets scrollState, so it sees the same position that the list
        // and the other launchers move.
        LaunchedEffect(key1 = viewModel) {
            RefreshLauncher(scrollState, viewModel)
        }
    }

    /**
     * The player and the dialogue are emitted as siblings with no container of their own, so the
     * caller's parent decides how they are placed. Each gets the caller's modifier, filled to its
     * maximum size, with the blur driven by isLoading.
     */
    @Composable
    fun ScreenContent(
        modifier: Modifier,
        viewModel: SceneViewModel
    ) {
        // isLoading is read once and passed to both applyRequiredBlur calls, so the player and the
        // dialogue get the same value in one composition.
        val isLoading = viewModel.isLoading

        // The player shows the view model's contentHolder, while the dialogue below it is driven
        // by screenStateHolder.
        PlayerComposeView(
            contentHolder = viewModel.contentHolder,
            modifier = modifier
                .fillMaxSize()
                .applyRequiredBlur(isLoading)
        )
        // Gets the same modifier and blur as the player. Emitted second, it draws above the player
        // when the caller's parent stacks its children.
        RiveDialogue(
            modifier = modifier
                .fillMaxSize()
                .applyRequiredBlur(isLoading),
            viewModel = viewModel.screenStateHolder
        )
    }

    /**
     * EVALUATION and INSTRUCTION are import aliases of DisplayMode.THEORY and
     * DisplayMode.PRACTICE. Each of the four when blocks maps these two and any other mode to one
     * setting. For example, INSTRUCTION gives Center alignment, a 44 dp start padding,
     * practice_tutorial_msg and a timeSwitch of 0.55, while any other mode gives CenterEnd, 2 dp,
     * dialogue_tutorial_msg and 0.9.
     */
    @Composable
    fun DialogueScreen(
        viewModel: SceneModeState
    ) {
        // The outer box fills the width, so contentAlignment places the bubble at the start, the
        // center or the end of the full row.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = when (viewModel.modeState.value) {
                EVALUATION -> Alignment.CenterStart
                INSTRUCTION -> Alignment.Center
                else -> Alignment.CenterEnd
            },
        ) {
            // Only a start padding is set, so the inset moves the bubble away from the leading
            // edge and leaves the trailing edge as it is.
            Box(
                modifier = Modifier.padding(
                    start = when (viewModel.modeState.value) {
                        // EVALUATION pairs a 30 dp inset with CenterStart alignment, which puts
                        // the bubble near the leading edge.
                        EVALUATION -> 30
                        INSTRUCTION -> 44
                        else -> 2
                    }.dp
                )
            ) {
                // Only contents and timeSwitch depend on the mode; delaySwitch of 0.2 and
                // delayInitial of 0.15 are the same for every mode.
                TutorialMessage(
                    contents = viewModel.localizationService.getString(
                        when (viewModel.modeState.value) {
                            // This when lists INSTRUCTION first, unlike the alignment and padding
                            // blocks. Since each branch matches by value, the order does not
                            // change the key that is chosen.
                            INSTRUCTION -> LocalizationKey.practice_tutorial_msg
                            EVALUATION -> LocalizationKey.theory_tutorial_msg
                            else -> LocalizationKey.dialogue_tutorial_msg
                        }
                    ),
                    timeSwitch = when (viewModel.modeState.value) {
                        // Worked case: in EVALUATION the bubble gets 0.25 here, the shortest of
                        // the three values, against 0.9 for modes other than the two named ones.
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
}
