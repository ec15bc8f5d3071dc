package app.localization2

/** Looks a localization key up in the user's current language; null when there is no row for it. */
interface LocalizedNameSource {
    suspend fun getLocalizedName(key: String): String?
}
