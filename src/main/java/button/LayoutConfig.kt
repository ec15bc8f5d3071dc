package button

/**
 * Where a button's offset animation heads: NoOffset sends both axes back to 0, an OffsetResult
 * moves them to its offsets.
 */
abstract class LayoutConfig

/**
 * The Kotlin button code's name for the same target.
 */
typealias ButtonOffset = LayoutConfig
