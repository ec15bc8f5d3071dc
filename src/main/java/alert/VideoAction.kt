package alert

/**
 * A request to the video player of the foreground host.
 */
abstract class VideoAction
