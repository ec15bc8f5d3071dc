package localization

/** The localization service the view models take is the app's StringTable (one concept, two names). */
typealias LocalizationService = StringTable
