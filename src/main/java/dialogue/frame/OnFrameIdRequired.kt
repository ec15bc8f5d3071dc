/*
 * Frame event carrying a nullable frame id and a nullable pronunciation result pair.
 */
package dialogue.frame

data class OnFrameIdRequired(
    val frameId: Int?,
    val currentFramePronunciationResult: Pair<Boolean, String>?
) : FrameEvent()
