package dialogue.frame

/**
 * An event a dialogue frame sends to the dialogue that shows it, such as [OnFrameIdRequired].
 */
abstract class FrameEvent
