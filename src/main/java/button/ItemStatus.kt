package button

/**
 * How an answer button looks: untouched, or marked right or wrong once answers are checked.
 */
enum class ItemStatus {
    DEFAULT,
    CORRECT,
    WRONG,
}
