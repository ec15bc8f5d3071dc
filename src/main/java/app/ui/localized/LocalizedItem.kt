/*
 * Bundles two optional icon holders and optional title and description keys with a string table.
 */
package app.ui.localized

import app.model3.BaseDataHolder
import localization.StringTable

class LocalizedItem(
    val primaryIcon: BaseDataHolder?,
    val secondaryIcon: BaseDataHolder?,
    val titleKey: String?,
    val descriptionKey: String?,
    val localizationService: StringTable
)
