package dialogue

import dialogue.frame.FrameEvent

/** The speech button of a dialogue frame was released. */
object Released : FrameEvent()
