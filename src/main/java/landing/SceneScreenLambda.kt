/*
 * Gathers the restart callbacks of thirty composables into one class and picks among them by an
 * integer kind. Each instance stores two captured values and the caller's changed flags when it is
 * built. When the Composer invokes it, it casts those values back to the chosen composable's
 * parameter types and calls that composable again. The two constructors differ only in how their
 * arguments map onto the first and second fields, and invoke reads the fields, not the original
 * argument positions. Nothing checks that kind matches the captured types until invoke runs.
 */
package landing

import achievements.AchievementsViewModel
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.scene.state2.SceneStateMarker
import chapterheader.ChapterHeaderState
import chapterui.ChapterHeader
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel
import dialogue.DialogueViewModel
import dialogueui.DialogueScreen
import energy.EnergyViewModel
import exerciseui.HelpScreen
import exerciseui.LeaderboardScreen
import exerciseui.ProfileScreen
import exerciseui.ReadingScreen
import exerciseui.SubscriptionScreen
import exerciseui.VocabularyScreen
import feedback.FeedbackViewModel
import gameui.AchievementsScreen
import gameui.FeedbackScreen
import gameui.ListeningScreen
import gameui.MatchingScreen
import gameui.ResultsScreen
import goal.GoalPickerViewModel
import header.HeaderState
import help.HelpViewModel
import introui.EpisodeList
import introui.HeaderSection
import introui.LanguagePickerScreen
import introui.SplashScreen
import landingui.AppLoadingScreen
import landingui.OnboardingScreen
import landingui.SceneDisplayScreen
import landingui.SettingsScreen
import landingui.SpeakingScreen
import landingui.StreakScreen
import language.LanguagePickerViewModel
import leaderboard.LeaderboardViewModel
import level.LevelPickerViewModel
import listening.ListeningViewModel
import matching.MatchingViewModel
import notifications.NotificationsViewModel
import onboarding.OnboardingViewModel
import practiceui.EnergyScreen
import practiceui.ReviewScreen
import profile.ProfileViewModel
import reading.ReadingViewModel
import results.ResultsViewModel
import review.ReviewViewModel
import scenecard.SceneCardModel
import sceneui.GoalPickerScreen
import sceneui.LevelPickerScreen
import sceneui.SceneCard
import settings.SettingsViewModel
import signin.SignInViewModel
import speaking.SpeakingViewModel
import streak.StreakViewModel
import subscription.SubscriptionViewModel
import topicui.NotificationsScreen
import topicui.SignInScreen
import vocabulary.VocabularyViewModel
import kotlin.jvm.internal.Lambda

// Restart lambda shared by several composables: [kind] selects which one is re-invoked
// with the captured arguments.
class SceneScreenLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Kinds 0 to 28 each map to one composable. Any other value, negatives included, falls through
     * to HelpScreen.
     */
    val kind: Int
    /**
     * For every kind except 2 this holds the Modifier and second holds the screen's state or view
     * model. For kind 2 it holds a SceneCardModel instead.
     */
    val first: Any?
    val second: Any?
    val changed: Int

    /**
     * Arguments are stored by position. Kotlin picks this overload when the second argument is not
     * statically a Modifier. The arity passed to Lambda is 2, which matches the two Function2
     * parameters, Composer and Int.
     */
    constructor(first: Any?, second: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * The parameter order here is (second, first). A call such as SceneScreenLambda(viewModel,
     * modifier, changed, 4) puts the modifier in first and the view model in second, which is what
     * branch 4 casts. When the second argument is statically a Modifier, this overload is the more
     * specific one and is the one chosen.
     */
    constructor(second: Any?, first: Modifier, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.second = second
        this.first = first
        this.changed = changed
    }

    /**
     * Before passing changed to updateChangedFlags, it ORs in bit 1: a changed of 6 becomes 7, and
     * 7 stays 7.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Composables differ in parameter order, with some taking the Modifier first and others
        // the state first. The casts follow each signature, so a null or mismatched captured value
        // throws here, not at construction.
        when (kind) {
            0 -> HeaderSection(first as Modifier, second as HeaderState, composer, updateChangedFlags(changed or 1))
            1 -> EpisodeList(second as EpisodeListModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            // SceneCard is the only case where first is not a Modifier.
            2 -> SceneCard(first as SceneCardModel, second as SceneStateMarker, composer, updateChangedFlags(changed or 1))
            3 -> ChapterHeader(first as Modifier, second as ChapterHeaderState, composer, updateChangedFlags(changed or 1))
            4 -> SplashScreen(second as SplashScreenViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            5 -> OnboardingScreen(first as Modifier, second as OnboardingViewModel, composer, updateChangedFlags(changed or 1))
            6 -> LanguagePickerScreen(first as Modifier, second as LanguagePickerViewModel, composer, updateChangedFlags(changed or 1))
            7 -> LevelPickerScreen(first as Modifier, second as LevelPickerViewModel, composer, updateChangedFlags(changed or 1))
            8 -> GoalPickerScreen(second as GoalPickerViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            9 -> SignInScreen(first as Modifier, second as SignInViewModel, composer, updateChangedFlags(changed or 1))
            10 -> SceneDisplayScreen(first as Modifier, second as SceneDisplayViewModel, composer, updateChangedFlags(changed or 1))
            11 -> AppLoadingScreen(second as AppLoadingScreenViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            12 -> ProfileScreen(second as ProfileViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            13 -> SettingsScreen(second as SettingsViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            14 -> DialogueScreen(second as DialogueViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            15 -> VocabularyScreen(second as VocabularyViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            16 -> ListeningScreen(second as ListeningViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            17 -> SpeakingScreen(second as SpeakingViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            18 -> ReadingScreen(first as Modifier, second as ReadingViewModel, composer, updateChangedFlags(changed or 1))
            19 -> MatchingScreen(second as MatchingViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            20 -> ReviewScreen(second as ReviewViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            21 -> ResultsScreen(second as ResultsViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            22 -> StreakScreen(first as Modifier, second as StreakViewModel, composer, updateChangedFlags(changed or 1))
            23 -> EnergyScreen(second as EnergyViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            24 -> SubscriptionScreen(second as SubscriptionViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            25 -> NotificationsScreen(second as NotificationsViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            26 -> LeaderboardScreen(second as LeaderboardViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            27 -> AchievementsScreen(second as AchievementsViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
            // This is the last explicit kind. A new screen needs its own number above else,
            // because else catches every unmatched kind and casts second to HelpViewModel.
            28 -> FeedbackScreen(first as Modifier, second as FeedbackViewModel, composer, updateChangedFlags(changed or 1))
            else -> HelpScreen(second as HelpViewModel, first as Modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
