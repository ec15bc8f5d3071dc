/*
 * Packs a kind code, a flags word and one target object into a callable that takes a Composer and
 * an Int, so one class can stand in for many different composable content lambdas. Invoking it
 * goes straight to render, which picks one of thirty view calls by kind. It casts target to the
 * type that call expects and passes along the composer and the stored flags with their lowest bit
 * set. The result depends only on the three values fixed at construction.
 */
package scene.insertnumbers

import androidx.compose.runtime.Composer
import app.animation.FeedbackAnimationState
import app.components.ComposeUtils
import app.enummap.ChoiceItem
import app.enums.ListenPracticeViewModel
import game.sentence.MakeASentenceScene
import app.lambda.SceneContentRepositoryInterface
import app.longtext.LongTextExpandState
import app.practice.base.PracticeTaskBase
import app.quiz.choice.TrueFalseFrameState
import app.syrivia.SyriViaState
import app.removewords.RemoveWordsViewModel
import app.shared.ui.AppError
import app.sentence.SentenceModel
import app.typeanswer.TypeAnswerViewModel
import app.typeanswer.ui.ComboAlertState
import app.ui.common.UiScreens
import app.util2.AppUtils
import app.quiz.data.GameDataSummary
import app.practice.text.TextPracticeScreen
import frames.FrameContentState
import app.game.insertwords.InsertWordsFrame
import app.game.typewords.TypeWordsFrame
import headers.HeadersBuilder
import kotlin.jvm.internal.Lambda
import options2.OptionList
import practice.audio.AudioPracticeScene
import practice.PracticeTaskSet
import quiz.tracker.ExpectedResultsTracker
import scene.annotation.Annotation2
import scene.views.SceneViews
import sentence.SentenceParts
import image.practice.ImagePracticeComposables
import image.practice.ImagePracticeViewModel
import app.dallerio.DalleRioFrameModel
import app.practice.text.TextPracticeState
import quiz.result.ui.ResultUiState
import title.TitleBlockState
import wordhint.WordHintState

/**
 * kind selects the branch in render, flags is reused unchanged on every render apart from having
 * its low bit forced on, and target must be an instance of the type that kind's branch casts to.
 */
class ContentLambda(
    val flags: Int,
    val kind: Int,
    val target: Any,
):Lambda<Unit>(2),Function2<Composer,Int,Unit>{

    // Re-runs the content selected by kind with the flags it was first called with.
    fun render(composer: Composer,changed: Int){
        // Each branch casts target with as, so a target of the wrong type for its kind throws
        // ClassCastException at render time; kinds 0 to 28 map to fixed calls and every other
        // value, negatives included, reaches the combo alert branch, so kind 29 or -1 both need a
        // ComboAlertState target.
        when(kind){
            // flags or 1 only sets the lowest bit: flags 6 becomes 7 while flags 7 stays 7, and
            // that value goes through updateChangedFlags before it reaches the view.
            0-> UiScreens.TitleHeader(target as InsertNumbersViewModel,composer,ComposeUtils.updateChangedFlags(flags or 1))
            1-> AppError.GameDataSummaryView(target as GameDataSummary,composer,ComposeUtils.updateChangedFlags(flags or 1))
            2-> SceneContentRepositoryInterface.AnnotationView(target as Annotation2,composer,ComposeUtils.updateChangedFlags(flags or 1))
            3-> PracticeTaskBase.InsertWordsFrameView(target as InsertWordsFrame,composer,ComposeUtils.updateChangedFlags(flags or 1))
            4-> SceneContentRepositoryInterface.OptionListView(target as OptionList,composer,ComposeUtils.updateChangedFlags(flags or 1))
            // Kinds 5 and 11 both take a HeadersBuilder but reach different views, so the same
            // target is rendered one way or the other by kind alone.
            5-> SceneViews.HeadersBuilderView(target as HeadersBuilder,composer,ComposeUtils.updateChangedFlags(flags or 1))
            6-> AppUtils.ScoreCard(target as FeedbackAnimationState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            7-> AppError.SentenceModelView(target as SentenceModel,composer,ComposeUtils.updateChangedFlags(flags or 1))
            8-> SceneContentRepositoryInterface.DalleRioFrameView(target as DalleRioFrameModel,composer,ComposeUtils.updateChangedFlags(flags or 1))
            9-> UiScreens.ScreenSection(target as MakeASentenceScene,composer,ComposeUtils.updateChangedFlags(flags or 1))
            10-> AppUtils.ProgressSection(target as RemoveWordsViewModel,composer,ComposeUtils.updateChangedFlags(flags or 1))
            11-> AppError.HeadersView(target as HeadersBuilder,composer,ComposeUtils.updateChangedFlags(flags or 1))
            12-> PracticeTaskBase.ExpectedResultsView(target as ExpectedResultsTracker,composer,ComposeUtils.updateChangedFlags(flags or 1))
            13-> UiScreens.AdditionalTaskPanel(target as TypeAnswerViewModel,composer,ComposeUtils.updateChangedFlags(flags or 1))
            14-> AppError.TrueFalseFrameView(target as TrueFalseFrameState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            15-> SceneContentRepositoryInterface.ChoiceItemView(target as ChoiceItem,composer,ComposeUtils.updateChangedFlags(flags or 1))
            16-> PracticeTaskBase.TypeWordsFrameView(target as TypeWordsFrame,composer,ComposeUtils.updateChangedFlags(flags or 1))
            17-> SceneContentRepositoryInterface.SentencePartsView(target as SentenceParts,composer,ComposeUtils.updateChangedFlags(flags or 1))
            18-> UiScreens.WordInputScreen(target as WordHintState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            19-> SceneViews.AudioPracticeView(target as AudioPracticeScene,composer,ComposeUtils.updateChangedFlags(flags or 1))
            20-> AppUtils.EventList(target as PracticeTaskSet,composer,ComposeUtils.updateChangedFlags(flags or 1))
            21-> ImagePracticeComposables.renderImagePractice(target as ImagePracticeViewModel,composer,ComposeUtils.updateChangedFlags(flags or 1))
            22-> AppError.ListenPracticeView(target as ListenPracticeViewModel,composer,ComposeUtils.updateChangedFlags(flags or 1))
            23-> TextPracticeScreen.Content(target as TextPracticeState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            24-> SceneContentRepositoryInterface.LongTextView(target as LongTextExpandState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            25-> PracticeTaskBase.FrameContentView(target as FrameContentState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            26-> UiScreens.LogoHeader(target as SyriViaState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            27-> SceneViews.ResultView(target as ResultUiState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            28-> AppUtils.TitleBlock(target as TitleBlockState,composer,ComposeUtils.updateChangedFlags(flags or 1))
            else-> AppError.ComboAlertView(target as ComboAlertState,composer,ComposeUtils.updateChangedFlags(flags or 1))
        }
    }

    /**
     * The arity of 2 given to Lambda matches this two-argument invoke; the changed value is handed
     * to render, which picks its branch and flags from the stored kind, flags and target instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

}
