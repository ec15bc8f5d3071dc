/*
 * Packs one composable call into an object that Compose can run again: target and content hold the
 * call's two arguments, changed holds its flag word, and kind picks which of thirty composables
 * invoke calls. Each branch casts target and content to the types its callee expects, so whoever
 * creates a slot must pair a kind with arguments of exactly those types, or invoke throws
 * ClassCastException. Most branches set bit 0 of changed and pass the result through
 * updateChangedFlags before handing on the composer; kinds 1 and 6 handle the flags differently.
 */
package unnamed

import actions.ActionButtonState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.foundation.pager.PagerState as ScenePagerState
import app.chapter.ChapterState
import app.ui.compose2.CheckpointList
import com.prinolix.ed.MainActivity
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import content.SceneContentRepository
import controls.EndOrRestartButtons
import controls.RefreshIcon
import dialogue2.DialogueCharacter
import foreground.AppForegroundContent
import app.switcher.GradientDirection
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lazylayout.ItemContentProvider
import app.lesson.LessonProgressTracker
import loading.SceneLoader
import navhost.BackStackController
import navigation.ObserveDestinations
import app.player.ui.PlayerState
import quiz.ui.QuizController
import app.refresh.RefreshHolder
import rive.RiveDialogue
import rive.RiveDialogueViewModel
import app.ui.scene.SceneViewModel
import scenescreen.ScenePager
import sceneui.SceneScreenContent
import scrolling.ScrollableSection
import search.SearchableList
import app.pronunciation.state.ViewModelState
import sections.ChapterSection
import sections.QuizSection
import app.clicksound.ClickableSoundData
import styling.WithTextStyle
import text.AudioText
import text.TextStyleSpec
import textlayout.AudioTextContent
import titles.seasonTitle
import topbar.renderTopBar
import app.search.TypingViewModel
import uikit.BindingContent
import uikit.CounterScreen
import uikit.ProvideLocal
import uikit.ProvideLocals
import uikit.SpeedSelector
import uikit.showViewModelScreen
import app.anim.VisibilityHolder
import widgets.CharacterIntroCard
import widgets.ScreenContent
import widgets.StateSwitchContent
import widgets.TimeBubble
import widgets.showActionButton
import gesture.WordSearchViewModel

// Restart lambda shared by several composables; kind selects which one is re-invoked.
class ComposableSlot(
    val target: Any?,
    val content: Any?,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Builds a kind 1 slot with changed first in the argument order, unlike the primary
     * constructor; for this kind changed reaches Item as a plain first argument rather than as
     * flags.
     */
    constructor(changed: Int, target: ItemContentProvider, content: Any?) : this(
        target = target,
        content = content,
        changed = changed,
        kind = 1,
    )

    /**
     * p1 is the composer to run in and p2 is the flag word Compose supplies; only kind 1 reads p2,
     * and every other branch uses the stored changed value instead.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // A kind without its own branch falls into else, so adding a composable needs both a new
        // branch and a number not yet taken; reusing a number redirects existing slots without any
        // error.
        when (kind) {
            0 -> {
                val composer = p1
                // target is the screen view model and content the pager state; bit 0 is set before
                // updateChangedFlags, so for changed = 4 the helper receives 5.
                ScenePager(
                    viewModel = target as SceneScreenViewModel,
                    listState = content as ScenePagerState,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            1 -> {
                // 0xb keeps bits 0, 1 and 3 of p2, and the test holds only when bit 1 alone is set
                // among them. So p2 = 2 may skip, while 3 (bit 0) or 10 (bit 3) always runs Item.
                // Skipping also needs the composer to report skipping, and skipToGroupEnd then
                // passes over the group without calling Item.
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Item receives changed, content, the composer and the fixed flag 0x40; target
                    // must be an ItemContentProvider or the cast throws.
                    val composer = p1
                    (target as ItemContentProvider).Item(changed, content, composer, 0x40)
                }
            }
            2 -> {
                val composer = p1
                // At runtime only the List itself is checked; the element types of content are not
                // verified here.
                AudioTextContent(
                    target = target as AudioText,
                    texts = content as List<*>,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            3 -> {
                val composer = p1
                // Generic parameters are erased, so the Function2 cast checks only the interface;
                // a lambda with other parameter types gets through here.
                WithTextStyle(
                    target = target as TextStyleSpec,
                    content = content as Function2<Composer, Int, Unit>,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            4 -> {
                val composer = p1
                val values = target as Array<ProvidedValue<*>>
                // copyOf with the same size hands ProvideLocals a fresh array holding the same
                // values, so the array stored in target is never the one passed out.
                ProvideLocals(
                    states = values.copyOf(values.size),
                    content = content as Function2<Composer, Int, Unit>,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            5 -> {
                val composer = p1
                ProvideLocal(
                    state = target as ProvidedValue<*>,
                    content = content as Function2<Composer, Int, Unit>,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            6 -> {
                // Here changed goes through updateChangedFlags first and bit 0 is set on the
                // result, so the OR comes after the helper; content is passed as the lambda's own
                // argument.
                val composer = p1
                (target as ComposableLambdaImpl).invoke(content, composer, updateChangedFlags(changed) or 1)
            }
            7 -> {
                val composer = p1
                ProvideAndroidCompositionLocals(
                    owner = target as AndroidComposeView,
                    content = content as Function2<Composer, Int, Unit>,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            8 -> {
                val composer = p1
                // Both casts check only the container: target must be a List and content any
                // Collection, with element types unchecked.
                ObserveDestinations(
                    states = target as List<*>,
                    contents = content as Collection<*>,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            9 -> {
                // The call goes to the MainContent member of the activity held in target, with
                // content as its back stack controller.
                val composer = p1
                (target as MainActivity).MainContent(
                    backStack = content as BackStackController,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            10 -> {
                val composer = p1
                // Kinds 10, 11, 13, 14, 20, 22 and 23 take their Modifier from content, while 15
                // to 17, 19, 24 to 28 and else take it from target, so which slot holds the
                // Modifier depends on kind.
                CounterScreen(
                    viewModel = target as WordSearchViewModel,
                    modifier = content as Modifier,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            11 -> {
                val composer = p1
                SearchableList(
                    viewModel = target as TypingViewModel,
                    modifier = content as Modifier,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            12 -> {
                val composer = p1
                // Both arguments are Function0<Unit>, so a swapped pair passes every cast: target
                // is onEnd and content is onRestart.
                EndOrRestartButtons(
                    onEnd = target as Function0<Unit>,
                    onRestart = content as Function0<Unit>,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            13 -> {
                val composer = p1
                TimeBubble(
                    repository = target as SceneContentRepository,
                    modifier = content as Modifier,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            14 -> {
                val composer = p1
                CharacterIntroCard(
                    character = target as DialogueCharacter,
                    modifier = content as Modifier,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            15 -> {
                val composer = p1
                renderTopBar(
                    modifier = target as Modifier,
                    state = content as CheckpointList,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            16 -> {
                val composer = p1
                // The Modifier in target fills the icon parameter, and content must be a
                // VisibilityHolder even though the parameter is named refreshHolder.
                RefreshIcon(
                    icon = target as Modifier,
                    refreshHolder = content as VisibilityHolder,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            17 -> {
                val composer = p1
                RiveDialogue(
                    modifier = target as Modifier,
                    viewModel = content as RiveDialogueViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            18 -> {
                val composer = p1
                // As in kind 3, the cast on content does not verify the lambda's parameter types.
                StateSwitchContent(
                    target = target as GradientDirection,
                    content = content as Function2<Composer, Int, Unit>,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            19 -> {
                val composer = p1
                showViewModelScreen(
                    modifier = target as Modifier,
                    state = content as PlayerState,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            20 -> {
                val composer = p1
                SpeedSelector(
                    state = target as VideoPlayerState,
                    modifier = content as Modifier,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            21 -> {
                val composer = p1
                // Neither argument is a Modifier here: target is the ClickableSoundData and
                // content the RefreshHolder.
                BindingContent(
                    item = target as ClickableSoundData,
                    holder = content as RefreshHolder,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            22 -> {
                val composer = p1
                AppForegroundContent(
                    viewModel = target as AppForegroundViewModel,
                    modifier = content as Modifier,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            23 -> {
                val composer = p1
                showActionButton(
                    state = target as ActionButtonState,
                    modifier = content as Modifier,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            24 -> {
                val composer = p1
                ScreenContent(
                    modifier = target as Modifier,
                    loader = content as SceneLoader,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            25 -> {
                val composer = p1
                SceneScreenContent(
                    modifier = target as Modifier,
                    viewModel = content as SceneViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            26 -> {
                val composer = p1
                QuizSection(
                    modifier = target as Modifier,
                    controller = content as QuizController,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            27 -> {
                val composer = p1
                seasonTitle(
                    modifier = target as Modifier,
                    viewModelState = content as ViewModelState,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            28 -> {
                val composer = p1
                ScrollableSection(
                    modifier = target as Modifier,
                    tracker = content as LessonProgressTracker,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
            else -> {
                val composer = p1
                // Every kind outside 0 to 28, such as 29 or -1, reaches this branch, so an
                // unassigned kind is not rejected but only succeeds if its arguments are a
                // Modifier and a ChapterState.
                ChapterSection(
                    modifier = target as Modifier,
                    state = content as ChapterState,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1),
                )
            }
        }
    }
}

/**
 * Private alias that lets kind 20 name video.VideoPlayerState briefly; only this file can see it.
 */
private typealias VideoPlayerState = video.VideoPlayerState
