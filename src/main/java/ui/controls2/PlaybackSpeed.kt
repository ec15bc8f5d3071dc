package ui.controls2

/**
 * Video speeds the player offers: normal, 75% and 50%.
 */
enum class PlaybackSpeed {
    NORMAL,
    SLOW_75,
    SLOW_50,
}
