package app.channel

/**
 * Toolbar type: the presets in app.styles.PresetStyles carry no data and are told apart by
 * identity.
 */
abstract class ChannelFactory
