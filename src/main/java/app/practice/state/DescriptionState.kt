package app.practice.state

import alerts.MistakeAlertValue

/**
 * What the practice hologram describes under the current frame: the frame's own description, or
 * after a wrong answer the mistake alert with the correction.
 */
class DescriptionState(val description: String?, val mistakeAlertValue: MistakeAlertValue?) {
    constructor(description: String) : this(description, null)

    constructor(mistakeAlertValue: MistakeAlertValue) : this(null, mistakeAlertValue)
}
