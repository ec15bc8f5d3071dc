package ads

// The settings screen keeps its ad-related preferences under this type; it reads none of them
// itself.
interface AdPreferences
