package dialogue2

/**
 * The supertype of a dialogue frame: an ordinary dialogue line or one of the scene's framing frames.
 */
enum class FrameType {
    DIALOGUE,
    INFO,
    SUMMARY,
    INTRODUCTION,
    PRACTICE_INVITATION,
    MOTIVATION,
}
