/*
 * Mirrors LanguageDb with the same seven fields, and toLanguageDb copies each across by name,
 * undoing LanguageDb.toLanguageModelDb.
 */
package com.prinolix.ed.database.languages.model

import androidx.annotation.Keep

@Keep
data class LanguageModelDb(
    val languageId: String,
    val selectButtonText: String,
    val isDisplayedToUsers: Boolean,
    val localisedName: String,
    val myLanguageText: String,
    val iconUrl: String,
    val iconFilePath: String?
) {
    /**
     * Module-internal; a null iconFilePath stays null.
     */
    internal fun toLanguageDb() = LanguageDb(
        languageId = languageId,
        selectButtonText = selectButtonText,
        isDisplayedToUsers = isDisplayedToUsers,
        localisedName = localisedName,
        myLanguageText = myLanguageText,
        iconUrl = iconUrl,
        iconFilePath = iconFilePath
    )
}
