package core

/**
 * Colour style of a glance button (the presets in app.theme.WeightStyle and SpacingStyle); the
 * presets carry no data and are compared by identity.
 */
abstract class ProgressIndicator
