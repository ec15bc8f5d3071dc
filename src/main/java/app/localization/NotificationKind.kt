package app.localization

/**
 * One reminder text the notification worker asks for (NotificationContentProvider): an adventure
 * chapter's title or text, "notification_season_<s>_episode_<e>_chapter_<c>_title_<i>" /
 * "..._text_<i>", or a quiz prompt's, "notification_quiz_title_<i>" / "notification_quiz_text_<i>".
 * Its resource key is the key of the localization table; the app ships no fallback text, so a
 * reminder whose text is not in the table is not sent.
 */
class NotificationKind(private val resourceKey: String) {
    class Spec(val resourceKey: String, val fallbackText: String?)

    fun spec(): Spec = Spec(resourceKey, null)

    companion object {
        private val KEY = Regex("notification_(quiz|season_\\d+_episode_\\d+_chapter_\\d+)_(title|text)_\\d+")

        /** The kind [key] names, or null when it is no reminder key. */
        fun of(key: String): NotificationKind? = if (KEY.matches(key)) NotificationKind(key) else null
    }
}
