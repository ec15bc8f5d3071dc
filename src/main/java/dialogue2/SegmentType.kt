package dialogue2

/**
 * The kind of a dialogue segment: a spoken line, an action or a notification.
 */
enum class SegmentType {
    LINE,
    ACTION,
    NOTIFICATION,
}
