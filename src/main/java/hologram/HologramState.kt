package hologram

/**
 * Whether the practice hologram panel stands open or closed.
 */
enum class HologramState {
    OPENED,
    CLOSED,
}
