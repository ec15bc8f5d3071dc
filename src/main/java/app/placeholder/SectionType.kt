package app.placeholder

/**
 * The parts of an animated alert, in the order they appear: confetti, background, title,
 * description, then the image.
 */
enum class SectionType {
    CONFETY,
    BACKGROUND,
    TITTLE,
    DESCRIPTION,
    IMAGE,
}
