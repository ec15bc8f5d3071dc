package app.preferences2

/**
 * The user's age category, stored as its ordinal under "user_coppa_type". UNKNOWN until the user
 * picks one; AgeCategorySaver saves ADULT or CHILD.
 */
enum class AgeCategory {
    UNKNOWN,
    ADULT,
    CHILD,
}

/** The same category as read back by the age checks (ageGroup(), currentAgeGroup()). */
typealias AgeGroup = AgeCategory

/** The same category as the home screen checks it (UNKNOWN queues the date-of-birth prompt). */
typealias UserPreference = AgeCategory
