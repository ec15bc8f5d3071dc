package app.player

/**
 * Steps of [AutoPlayTimer]: PLAYABLE, then AUTO_PLAY, then DONE.
 */
enum class AutoPlayState {
    PLAYABLE,
    AUTO_PLAY,
    DONE,
}
