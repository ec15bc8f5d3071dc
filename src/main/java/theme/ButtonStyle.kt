package theme

/**
 * Look of the app's buttons: Primary for the main action, Secondary and Tertiary for lesser or
 * finished ones, Enabled and Disabled for a button that may or may not be pressed yet, Locked for
 * content that is not open.
 */
enum class ButtonStyle {
    Primary,
    Secondary,
    Tertiary,
    Enabled,
    Disabled,
    Locked,
}
