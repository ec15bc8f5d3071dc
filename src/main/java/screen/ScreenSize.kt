package screen

/**
 * Size class of the screen for text and spacing: small screens get the smallest sizes, compact
 * (short) screens slightly smaller ones, every other screen the regular ones.
 */
enum class ScreenSize {
    SMALL,
    COMPACT,
    REGULAR,
}
