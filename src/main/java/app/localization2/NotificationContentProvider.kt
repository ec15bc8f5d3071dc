package app.localization2

import android.content.Context
import app.adventure2.AdventureStateService
import app.catalog.QuizChapter
import app.localization.LocalizationRepository
import app.notification.NotificationModel
import notification.NotificationRepositoryHolder
import kotlin.math.abs
import kotlin.random.Random

/**
 * Provides localized, context-aware notification text for the user's current adventure state.
 *
 * Supports two text categories:
 * - **Adventure** — per-episode, per-chapter text.
 * - **Quiz** — generic quiz prompt text randomly picked from a fixed index range (0–3).
 *
 * Keys are resolved to a notification kind, whose resource key is localized via
 * [LocalizedNameRepository]; the kind's fallback text is used when no translation exists.
 *
 * @property adventureStateService Reads the current active season, episode, and chapter.
 * @property repositoryHolder Provides the context for the notification preferences.
 * @property localizationService Maps a key to its notification kind.
 * @property localizedNameRepository Resolves localized strings.
 */
internal class NotificationContentProvider(
    private val adventureStateService: AdventureStateService,
    private val repositoryHolder: NotificationRepositoryHolder,
    private val localizationService: LocalizationRepository,
    private val localizedNameRepository: LocalizedNameRepository,
) : NotificationContentSource {

    /**
     * Resolves [key] to its notification kind and returns the kind's localized text,
     * or its fallback text; `null` if [key] names no notification kind.
     */
    suspend fun getLocalizedString(key: String): String? {
        // The lookup below uses the kind's resourceKey, not the key passed in.
        val kind = localizationService.findNotificationKind(key) ?: return null
        val localized = localizedNameRepository.getLocalizedName(
            key = kind.spec().resourceKey,
        )
        // The fallback applies only when no row exists for the current locale.
        return localized ?: kind.spec().fallbackText
    }

    /**
     * Builds a context-appropriate notification for the user's current adventure state.
     * Adventure notifications use season/episode/chapter specific texts.
     * Quiz notifications use a generic quiz prompt picked randomly from indices 0–3.
     *
     * @return A [NotificationModel] with localized title and text, or `null` if there is
     *         no active season, episode or chapter, or if the title or text can't be resolved.
     */
    override suspend fun buildNotificationContent(): NotificationModel? {
        val active = adventureStateService.currentSeason() ?: return null
        val episode = adventureStateService.findActiveEpisode() ?: return null
        val quizChapter = adventureStateService.findActiveScene() ?: return null
        val isQuiz = quizChapter is QuizChapter
        // Quiz indices run 0–3 because the upper bound of nextInt is exclusive. Adventure indices
        // alternate 0/1 by the parity of "notification_index" (default 0), and abs maps a negative
        // stored value into range: -3 % 2 = -1 → 1.
        val textIndex = when {
            isQuiz -> Random.nextInt(0, 4)
            else -> abs(
                repositoryHolder.notificationSharedPreferencesRepository.store.context
                    .getSharedPreferences("notifications_sp", Context.MODE_PRIVATE)
                    .getInt("notification_index", 0) % 2
            )
        }
        val order = quizChapter.order
        val title = when {
            isQuiz -> getLocalizedString("notification_quiz_title_${textIndex}")
            else -> {
                val season = active.order
                val episodeOrder = episode.sortOrder
                // With season 2, episode 3, chapter 5 and index 1, the key is
                // "notification_season_2_episode_3_chapter_5_title_1".
                getLocalizedString("notification_season_${season}_episode_${episodeOrder}_chapter_${order}_title_${textIndex}")
            }
        }
        val text = when {
            isQuiz -> getLocalizedString("notification_quiz_text_${textIndex}")
            else -> {
                val season = active.order
                val episodeOrder = episode.sortOrder
                getLocalizedString("notification_season_${season}_episode_${episodeOrder}_chapter_${order}_text_${textIndex}")
            }
        }
        // Title and text must both resolve, so one missing translation with no fallback drops the
        // whole notification.
        return if (title != null && text != null) NotificationModel(title, text) else null
    }
}
