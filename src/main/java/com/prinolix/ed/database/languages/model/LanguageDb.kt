/*
 * Holds one language's selection and display fields, and copies them one for one into
 * LanguageModelDb, whose toLanguageDb copies them back, so the pair round-trips unchanged.
 */
package com.prinolix.ed.database.languages.model

import androidx.annotation.Keep

@Keep
data class LanguageDb(
    val languageId: String,
    val selectButtonText: String,
    val isDisplayedToUsers: Boolean,
    val localisedName: String,
    val myLanguageText: String,
    val iconUrl: String,
    val iconFilePath: String?
) {
    /**
     * Visible only inside this module; the nullable iconFilePath is passed through as is.
     */
    internal fun toLanguageModelDb() = LanguageModelDb(
        languageId = languageId,
        selectButtonText = selectButtonText,
        isDisplayedToUsers = isDisplayedToUsers,
        localisedName = localisedName,
        myLanguageText = myLanguageText,
        iconUrl = iconUrl,
        iconFilePath = iconFilePath
    )
}
