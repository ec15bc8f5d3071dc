/*
 * Draws the quiz result screen in a full-size box: a title with the correct-answer count, a card
 * of result items, extra content from AppError.renderContent, and an illustration whose alpha
 * follows state.ready. Two effects keyed on state start the delayed animation jobs and the reveal
 * timer side by side.
 */
package quiz.result

import app.shared.ui.AppError
import app.ui.actions.SpeechEngine
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.intl.Locale
import layoutpresets.AlignmentPresets
import textcase.LocaleCase
import localization.LocalizationKey
import answers.GameCorrect

@Composable
fun QuizResultContent(
    state: QuizResultState,
    highlighted: Boolean,
    scope: SpeechEngine,
    padding: Float,
    value: MutableFloatState
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = AlignmentPresets.content
    ) {

        val countPattern = state.localizationService.getString(LocalizationKey.quiz_result_count)
        // Only GameCorrect entries count as correct. The denominator below is the size of the
        // whole list, so entries of any other type count as answered but not correct.
        val correctCount = state.quizResult.filterIsInstance<GameCorrect>().size

        // Every "@" in the pattern is replaced. For example, 3 correct out of 5 turns "Score: @"
        // into "Score: 3/5". A pattern without "@" is shown unchanged.
        val resultText = countPattern.replace("@", "$correctCount/${state.quizResult.size}")

        AppError.HtmlText(
            modifier = Modifier.align(AlignmentPresets.title),
            text = LocaleCase.apply(if (highlighted) toPersianDigits(resultText) else resultText, Locale.current)
        )

        AppError.ResultCard(
            modifier = Modifier.fillMaxWidth().padding(top = responsiveDp(40f))
        ) {
            ResultItemsList(padding, scope, state)
        }

        AppError.renderContent(state)

        val painter = painterResource(2131231312)
        val imageModifier = Modifier
            .height(responsiveDp(130f))
            .width(responsiveDp(160f))
            .align(AlignmentPresets.image)
        // the illustration becomes invisible once the reveal delay has passed
        Image(
            painter = painter,
            contentDescription = "",
            modifier = if (state.ready.value) imageModifier.alpha(0f) else imageModifier
        )
    }

    // Keying on state means that passing a different QuizResultState cancels and relaunches both
    // effects. The 250 ms start delay and the 2000 ms reveal run in parallel, not one after the
    // other.
    LaunchedEffect(state) {
        DelayedAnimationCoroutine(scope, state, value, padding).run(this)
    }

    LaunchedEffect(state) {
        RevealDelayCoroutine(state).run()
    }
}
