package app.switcher

/**
 * Which way the selector's shadow gradient runs: Horizontal spans the full width of the switcher,
 * Vertical its full height (see [SwitchShadowDrawer]).
 */
enum class GradientDirection {
  Horizontal,
  Vertical,
}
