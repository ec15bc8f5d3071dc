package theory4

/**
 * How a grammar (NorreBex) theory is laid out; the domain side of the stored TheoryTypeDb.
 */
enum class NorreBexType {
    DIALOG,
    SINGLE_FRAME,
    CARDS,
}
