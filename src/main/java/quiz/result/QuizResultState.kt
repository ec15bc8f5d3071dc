/*
 * Holds the quiz result data and the Compose flags expanded and ready. While the object is being
 * built, it turns each GameWrong in quizResult into a LocalizedItem. Each item pairs a view object
 * for the mistake with an optional one for its correction, plus the game description and a
 * revision-topic line from formatTopics. Composables that read the flags recompose when they
 * change.
 */
package quiz.result

import app.replay.SpeechController
import localization.StringTable
import localization.LocalizationKey
import answers.GameWrong
import answers.GameLinkedTheory
import answers.InsertNumbersMistakeAlertValue
import answers.SimpleMistakeAlertValue
import answers.TableMistakeAlertValue
import answers.TrueFalseMistakeAlertValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import app.ui.localized.LocalizedItem
import scene.mistake.MistakeAlertHandler
import app.settings.screens.MistakeAlertItem
import app.game.drararo.SentenceDrararoViewModel
import drararo.VocalizableValue
import base.CoroutineScopeHolder

class QuizResultState(
    val quizResult: List<Any>,
    val drararoService: SpeechController,
    val localizationService: StringTable,
    val onFinish: (() -> Unit)?
) : CoroutineScopeHolder() {
    val expanded: MutableState<Boolean> = mutableStateOf(false)
    val ready: MutableState<Boolean> = mutableStateOf(false)
    /**
     * This is computed once during construction, after the constructor properties are assigned. It
     * needs drararoService and localizationService to be set before it runs.
     */
    val items: ArrayList<LocalizedItem> = buildItems()

    private fun buildItems(): ArrayList<LocalizedItem> {
        val wrongAnswers = this.quizResult.filterIsInstance<GameWrong>()
        // The capacity equals the number of wrong answers, because each one yields exactly one
        // item or throws.
        val result = ArrayList<LocalizedItem>(wrongAnswers.size)
        val iterator = wrongAnswers.iterator()
        while (iterator.hasNext()) {
            val wrong = iterator.next()
            val mistake = wrong.mistakeAlertValue
            val correction = wrong.mistakeAlertWithHintsValue
            // The branch picks the view type from the mistake's runtime class and casts the
            // correction to that same class. A correction of another subtype therefore throws
            // ClassCastException, and any other mistake type throws NoWhenBranchMatchedException,
            // which fails construction of the whole state.
            val item = when (mistake) {
                is SimpleMistakeAlertValue -> LocalizedItem(
                    MistakeAlertHandler(mistake, drararoService),
                    correction?.let { MistakeAlertHandler(it as SimpleMistakeAlertValue, drararoService) },
                    mistake.gameDescription ?: "",
                    formatTopics(mistake.linkedTheory),
                    localizationService
                )
                is TableMistakeAlertValue -> LocalizedItem(
                    SentenceDrararoViewModel(mistake, drararoService),
                    correction?.let { SentenceDrararoViewModel(it as TableMistakeAlertValue, drararoService) },
                    mistake.gameDescription ?: "",
                    formatTopics(mistake.linkedTheory),
                    localizationService
                )
                is TrueFalseMistakeAlertValue -> LocalizedItem(
                    VocalizableValue(mistake, localizationService, drararoService),
                    correction?.let {
                        VocalizableValue(it as TrueFalseMistakeAlertValue, localizationService, drararoService)
                    },
                    mistake.gameDescription ?: "",
                    formatTopics(mistake.linkedTheory),
                    localizationService
                )
                is InsertNumbersMistakeAlertValue -> LocalizedItem(
                    MistakeAlertItem(mistake),
                    correction?.let { MistakeAlertItem(it as InsertNumbersMistakeAlertValue) },
                    mistake.gameDescription ?: "",
                    formatTopics(mistake.linkedTheory),
                    localizationService
                )
                else -> throw NoWhenBranchMatchedException()
            }
            result.add(item)
        }
        return result
    }

    /**
     * Returns null when topics is null or empty, or when the first entry's theoryTitle is null or
     * empty; later entries do not affect this check. Otherwise it joins all non-null titles,
     * deduplicated in first-seen order, into the pattern. For example, "Fractions", null,
     * "Fractions", "Decimals" becomes "Fractions, Decimals".
     */
    fun formatTopics(topics: List<GameLinkedTheory>?): String? {
        var title = topics?.firstOrNull()?.theoryTitle
        if (!title.isNullOrEmpty()) {
            val pattern = localizationService.getString(
                LocalizationKey.quiz_revize_topic
            )
            val list = topics?.mapNotNull { it.theoryTitle }?.distinct()?.joinToString(", ")

            title = pattern.replace("@", list ?: "")
            return title
        }
        return null
    }
}
