package alert

/**
 * A banner the foreground host can show on the home screen.
 */
interface BannerItem
