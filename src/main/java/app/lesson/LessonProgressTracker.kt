package app.lesson

import androidx.compose.runtime.MutableState
import app.picker.LanguageSelectionState
import localization.StringTable
import ui.controls.ControlsState
import quiz.ui.QuizCallbacks
import quiz.ui.SceneClickHandler

/**
 * Holds the language selection state together with the controls state
 * that is shown over it.
 */
class LessonProgressTracker(
	state: MutableState<Boolean>,
	localizationService: StringTable,
	onSelectLanguageSafeClick: QuizCallbacks,
	onDismissError: QuizCallbacks,
	onExpandLanguagePicker: QuizCallbacks,
	onButtonSettings: QuizCallbacks,
	onSelectLanguageUnsafeClick: SceneClickHandler,
	onPlayerClicked: SceneClickHandler,
) {
	val progressEvaluator = ControlsState()

	val viewModel = LanguageSelectionState(
		state = state,
		localizationService = localizationService,
		onSelectLanguageSafeClick = onSelectLanguageSafeClick,
		onDismissError = onDismissError,
		onExpandLanguagePicker = onExpandLanguagePicker,
		onButtonSettings = onButtonSettings,
		onSelectLanguageUnsafeClick = onSelectLanguageUnsafeClick,
		onPlayerClicked = onPlayerClicked,
	)

	var isEnabled = true

	/**
	 * Returns false when there are no languages. Returns true as soon as any item in any bunch has
	 * tutorialVisible set.
	 */
	fun areLessonsCompleted(): Boolean {
		return viewModel.languages.value.any { bunches ->
			bunches.values.any {
				it.values.any { it.tutorialVisible.value }
			}
		}
	}

	/**
	 * Marks the selection as loading and shows the controls at 60% of the
	 * current scroll offset and at the current scroll index.
	 */
	fun showLoading() {
		viewModel.loading.value = true
		// For example, a scroll offset of 100 gives a progress of 60f.
		val progressRatio = 0.6f * viewModel.scrollOffset
		val progressIndex = viewModel.scrollIndex
		progressEvaluator.index = progressIndex
		progressEvaluator.progress = progressRatio
		// Visibility is set last, so the controls appear with index and progress already assigned.
		progressEvaluator.visible.value = true
	}
}
