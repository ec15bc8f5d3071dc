package frame.toggle

/**
 * The screen orientation a toggle asks for: PortraitOrientation or LandscapeOrientation.
 */
abstract class Orientation
