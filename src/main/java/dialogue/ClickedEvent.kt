package dialogue

import dialogue.frame.FrameEvent

/** The speech button of a dialogue frame was pressed. */
object ClickedEvent : FrameEvent()
