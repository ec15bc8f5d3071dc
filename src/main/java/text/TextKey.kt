package text

import localization.LocalizationKey

/**
 * Key of a localized text, as the text providers name it.
 */
typealias TextKey = LocalizationKey
