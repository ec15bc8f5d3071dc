package frames

/**
 * An entry of a frame list: the frame it shows, known by its id.
 */
interface FrameEntry {
    val frame: Frame

    interface Frame {
        val id: Int
    }
}
