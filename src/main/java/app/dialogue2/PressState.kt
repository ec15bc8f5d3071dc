package app.dialogue2

/**
 * Whether a dialogue button (language toggle, reference or user speech) is held pressed or released.
 */
enum class PressState {
    PRESSED,
    RELEASED,
}
