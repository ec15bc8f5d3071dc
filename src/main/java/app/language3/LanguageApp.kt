/*
 * Holds the texts, icon, visibility flag and directory for one selectable language.
 */
package app.language3

class LanguageApp(
    val selectButtonText: String,

    val localisedName: String,

    val isDisplayedToUsers: Boolean,

    val myLanguageText: String,

    val languageId: String,

    val iconUrl: String,

    val directoryPath: String?
) {
    override fun toString(): String =
        "LanguageApp(selectButtonText=$selectButtonText, isDisplayedToUsers=$isDisplayedToUsers, localisedName=$localisedName, myLanguageText=$myLanguageText, languageId=$languageId, iconUrl=$iconUrl, directoryPath=$directoryPath)"

    /**
     * Equality and hashCode use languageId alone, so entries that differ only in names, icon or
     * flags count as duplicates in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return other is LanguageApp && other.languageId == languageId
    }

    override fun hashCode(): Int = languageId.hashCode()
}
