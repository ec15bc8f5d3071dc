package app.billing

/**
 * Chest size shown for a coins package.
 */
enum class ImageType {
    Small,
    Medium,
    Large,
}
