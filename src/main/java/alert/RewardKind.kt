package alert

/**
 * What a gift or reward alert hands out.
 */
enum class RewardKind {
    COINS,
    EXPERIENCE,
}
