package app.player

/**
 * A speaking bubble's stage. A tap moves it from ANIMATING to STALE (full text shown), a later tap
 * or the end of its audio to CLOSING. onTextTapped matches on the ordinal, so the order stays.
 */
enum class BubbleState {
    ANIMATING,
    STALE,
    CLOSING,
}
