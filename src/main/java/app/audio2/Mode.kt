package app.audio2

/**
 * Recording indicator mode of the speaking screen: idle on the left, evaluating on the right, or
 * recording at a given volume.
 */
interface Mode
