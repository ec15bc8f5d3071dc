package app.analytics2

/** The player's privilege as analytics reports it. */
enum class AccessTier {
    Free,
    Premium,
    Vip
}
