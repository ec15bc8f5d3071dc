package onboarding

/** Which part of a scene is on screen; NOTHING while none is shown. */
enum class DisplayMode {
    NOTHING,
    DIALOGUE,
    THEORY,
    PRACTICE,
}
