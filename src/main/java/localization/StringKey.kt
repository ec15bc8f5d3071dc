package localization

/** The profile and helper screens name the localization keys StringKey. */
typealias StringKey = LocalizationKey

/** The result screens name the localization keys StringKeys. */
typealias StringKeys = LocalizationKey
