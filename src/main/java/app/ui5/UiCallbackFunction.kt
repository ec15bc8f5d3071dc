/*
 * Bundles many unrelated UI callbacks into one Function1 that picks its behaviour by switchId and
 * casts receiver and the argument to whatever that behaviour needs. invoke runs some ids inline
 * and routes the rest to onToggle, onTextInput, onLayoutCoordinates or populateLazyColumn, which
 * switch on the same id again. A receiver or argument of the wrong type fails at the cast. Only id
 * 0 returns something other than Unit.
 */
package app.ui5

import android.content.Context
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInRoot
import app.text.TextLayoutState
import app.navigation.action.RouteKey as DestinationRoute
import app.navigation2.SceneIdRoute
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import com.prinolix.ed.settings.ui.developer.socket.SocketDeveloperSettingsViewModel
import androidx.compose.ui.geometry.Offset
import app.theory3.TheoryExampleHolder
import practice.drag.DraggableItemViewModel
import practice.theory.TheorySentenceDeps
import app.feedback.ClickFeedbackState as DragOffsetState
import app.sylerel.SyleRelViewModel
import app.language3.LanguageApp
import app.media3.PulseState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import app.scene.state2.ActivatableState
import app.scene.state2.CompletionState
import app.scene.state2.ExcellentSceneState
import app.scene.state2.SatisfactorySceneState
import landing.EpisodeListModel
import quizscreen.QuizDialogueState
import ui3.SceneCardState
import app.navigation2.NavigateToDestinationAction
import app.navigation2.NavigationArgs
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.SceneScreenDestination
import app.wordcard.WordState as PackedOffset
import app.layout2.SubjectState
import app.result.Outcomes
import app.selection.SelectionHolder
import alert.AlertType
import analytics.AnalyticsEvent
import app.language4.LanguageSelection
import app.game.typewords.WordHintAction
import app.catalog.Item as EpisodeItem
import app.catalog.QuizChapter
import app.scene.click.SceneClickHandler
import wordhint.WordHintState
import quiz.result.QuizResultState

class UiCallbackFunction(val receiver: Any?, val switchId: Int) : Function1<Any?, Any?> {
    // switchId selects which of the merged callbacks this instance runs
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val context = p1 as Context
                val view = AppCompatImageView(context, null)
                // Shows one of two drawables, depending on whether the CompletionState reports
                // completion.
                view.setImageResource(if ((receiver as CompletionState).isCompleted()) 2131230904 else 2131230888)
                view.scaleType = ImageView.ScaleType.FIT_XY
                return view
            }
            // Ids 1 to 4, 7 and 25 route to onToggle, which switches on switchId again.
            1 -> onToggle(p1 as Boolean)
            2 -> onToggle(p1 as Boolean)
            3 -> onToggle(p1 as Boolean)
            4 -> onToggle(p1 as Boolean)
            // Ids 5, 11, 18, 19, 22, 23 and 24 route to onTextInput.
            5 -> onTextInput(p1 as String)
            6 -> {
                // Casting to Number and then calling toInt accepts any boxed numeric scene index.
                val sceneIndex = (p1 as Number).toInt()
                val model = receiver as SceneScreenViewModel
                // The scene index goes into SceneIdRoute inside the display arguments, and the
                // resulting route is sent with SceneScreenDestination.route on the navigation
                // events.
                val route = DestinationRoute(SceneDisplayDestination, SceneDisplayArgs(SceneIdRoute(sceneIndex)), 11)
                val screenRoute = SceneScreenDestination.route
                model.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(route, true, false, screenRoute, 4))
            }
            7 -> onToggle(p1 as Boolean)
            8 -> {
                p1 as LanguageApp
                val model = receiver as SplashLanguagesScreenViewModel
                // The loading flag is raised, then the language is stored, then the lazy list is
                // told of the new selection.
                model.isLoading.value = true
                model.selectedLanguage.value = p1
                model.lazyLanguages.updateSelection(p1)
            }
            9 -> {
                // The ActivityResult is only type-checked, so loading starts whatever result came
                // back.
                p1 as ActivityResult
                (receiver as SplashScreenViewModel).startLoading()
            }
            10 -> {
                // The Boolean is only type-checked, so true and false both resume the caller with
                // a success outcome.
                p1 as Boolean
                (receiver as Continuation<Any?>).resumeWith(Result.success(Outcomes.success()))
            }
            11 -> onTextInput(p1 as String)
            // Ids 13, 15, 16, 17 and 20 route to onLayoutCoordinates.
            13 -> onLayoutCoordinates(p1 as LayoutCoordinates)
            14 -> {
                p1 as Offset
                val hapticFeedback = receiver as HapticFeedback?
                hapticFeedback?.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            15 -> onLayoutCoordinates(p1 as LayoutCoordinates)
            16 -> onLayoutCoordinates(p1 as LayoutCoordinates)
            17 -> onLayoutCoordinates(p1 as LayoutCoordinates)
            18 -> onTextInput(p1 as String)
            19 -> onTextInput(p1 as String)
            20 -> onLayoutCoordinates(p1 as LayoutCoordinates)
            // Ids 21 and 26 route to populateLazyColumn here, and 12, 27 and every other unlisted
            // id reach it through the else below.
            21 -> populateLazyColumn(p1 as LazyListScope)
            22 -> onTextInput(p1 as String)
            23 -> onTextInput(p1 as String)
            24 -> onTextInput(p1 as String)
            25 -> {
                onToggle(p1 as Boolean)
            }
            26 -> populateLazyColumn(p1 as LazyListScope)
            28 -> {
                p1 as LanguageSelection
                val selectionHolder = receiver as SelectionHolder
                val anim = p1.expanded
                // Flips expanded, so true becomes false and false becomes true; the cast throws if
                // the state holds a non-Boolean.
                anim.value = (anim.value as Boolean) == false
                selectionHolder.loading.value = selectionHolder.allSelected()
                val list = selectionHolder.selectedTexts()
                // onSelectionChanged is held untyped, so it is cast to a one-argument function and
                // given the list from selectedTexts, which is read after loading was updated.
                @Suppress("UNCHECKED_CAST")
                (selectionHolder.onSelectionChanged as (Any?) -> Any?).invoke(list)
            }
            else -> populateLazyColumn(p1 as LazyListScope)
        }
        return Unit
    }

    /**
     * Ids 1, 3, 4 and 7 write the Boolean into a state value on the receiver, and id 2 reports
     * visibility instead.
     */
    fun onToggle(value: Boolean) {
        when (switchId) {
            1 -> (receiver as DialogStateHolder).visibleState.value = value
            2 -> {
                val model = receiver as EpisodeListModel
                // Only the first QuizChapter is checked. With none, or with a null schedule, a
                // null state or an inactive state, nothing is reported; otherwise true is sent as
                // 1 and false as 0.
                val chapter = model.episode.chapters.firstOrNull { it is QuizChapter } as EpisodeItem?
                if (chapter != null) {
                    val control = chapter.schedule
                    if (control != null) {
                        val state = (control as StateFlow<*>).value as ActivatableState?
                        if (state != null && state.isActive()) {
                            model.onActiveSceneVisible(if (value) 1 else 0)
                        }
                    }
                }
            }
            3 -> (receiver as QuizDialogueState).showDialog.value = value
            4 -> (receiver as SceneCardState).tutorialVisible.value = value
            7 -> (receiver as SceneClickHandler).clickInProgress.value = value
        }
    }

    /**
     * Ids 5, 19, 22 and 23 have their own branches, while 11, 18 and 24 fall to the else case,
     * which ignores the text and calls playWord with false.
     */
    fun onTextInput(text: String) {
        when (switchId) {
            5 -> {
                val model = receiver as CertificateScreenViewModel
                // The name is saved in preferences under USER_NAME first, then mirrored into
                // userName and logged.
                model.iterator.repository.appPreferences.editPreferences { it.putString("USER_NAME", text) }
                model.userName.value = text
                model.analyticsService.eventService.log(AnalyticsEvent.name_change)
            }
            19 -> {
                val hintState = receiver as WordHintState
                // Text is kept only while it is shorter than maxLengthAnswer + 5; with
                // maxLengthAnswer 6, 10 characters are stored but 11 are dropped, which leaves
                // selectedWord unchanged.
                if (text.length < hintState.clue.maxLengthAnswer + 5) {
                    hintState.selectedWord.value = text
                    hintState.frameSource.tryEmit(WordHintAction)
                }
            }
            22 -> {
                val holder = receiver as TheoryExampleHolder
                // The text goes to playAudioOrSpeak with a null first argument before a screen
                // view is logged, and branch 23 does the same for a TheorySentenceDeps receiver.
                holder.drararoService.playAudioOrSpeak(null, text)
                holder.analyticsService.logScreenView()
            }
            23 -> {
                val deps = receiver as TheorySentenceDeps
                deps.drararoService.playAudioOrSpeak(null, text)
                deps.analyticsService.logScreenView()
            }
            else -> (receiver as SyleRelViewModel).playWord(false)
        }
    }

    fun onLayoutCoordinates(coordinates: LayoutCoordinates) {
        when (switchId) {
            13 -> {
                val dragViewModel = receiver as DraggableItemViewModel
                // targetBounds is captured only on the first layout, while it is still Rect.Zero,
                // so later layouts refresh itemBounds alone.
                if (dragViewModel.targetBounds == Rect.Zero) {
                    dragViewModel.targetBounds = coordinates.boundsInWindow()
                }
                dragViewModel.itemBounds = coordinates.boundsInWindow()
            }
            15 -> {
                val pulseState = receiver as PulseState
                val position = coordinates.positionInRoot()
                val target = pulseState.sheet.value as DragOffsetState?
                if (target != null) {
                    // This reduces to position - startOffset: position (120, 80) with startOffset
                    // (100, 50) gives (20, 30) whatever lastOffset is, and a null sheet value
                    // writes nothing.
                    val offset = (position - target.lastOffset) - (target.startOffset - target.lastOffset)
                    target.pressOffset.value = offset
                }
            }
            16 -> {
                val offsetVector = receiver as PackedOffset
                val position = coordinates.positionInRoot()
                // pressOffset follows every layout, but releaseOffset is set once, from the first
                // position seen while it is still Offset.Zero.
                offsetVector.pressOffset = position
                if (offsetVector.releaseOffset == Offset.Zero) {
                    offsetVector.releaseOffset = position
                }
            }
            17 -> {
                val subjectState = receiver as SubjectState
                val position = coordinates.positionInRoot()
                val target = subjectState.word.value as PackedOffset?
                if (target != null) {
                    // As in branch 15, this reduces to position - releaseOffset, so (50, 40)
                    // against (30, 10) gives (20, 30).
                    val offset = (position - target.pressOffset) - (target.releaseOffset - target.pressOffset)
                    target.offset.value = offset
                }
            }
            else -> {
                // Id 20 and any other id land here and store the measured size in pixels.
                val layoutState = receiver as TextLayoutState
                layoutState.maxWidth = coordinates.size.width
                layoutState.maxHeight = coordinates.size.height
            }
        }
    }

    /**
     * Declares one lazy item per element, taking the quiz result items for id 21 and the socket
     * items for any other id.
     */
    fun populateLazyColumn(scope: LazyListScope) {
        when (switchId) {
            21 -> {
                val resultState = receiver as QuizResultState
                val items = resultState.items
                scope.items(items.size) { index ->
                    val item = items[index]
                }
            }
            else -> {
                val viewModel = receiver as SocketDeveloperSettingsViewModel
                // socketItems.value is cast to List<*> so that it can be sized and indexed without
                // knowing its element type.
                val updatesHolder = viewModel.socketItems.value as List<*>
                scope.items(updatesHolder.size) { index ->
                    val item = updatesHolder[index]
                }
            }
        }
    }
}
