package shared

/**
 * Base of the theme's shape presets (ShapeStyle); the presets carry no data and are told apart by
 * identity.
 */
abstract class ShapeBase
