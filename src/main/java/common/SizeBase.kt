package common

/**
 * Base of the theme's size presets (SizeStyle); the presets carry no data and are told apart by
 * identity.
 */
abstract class SizeBase
