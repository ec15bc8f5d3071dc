package app.tutorial2

import app.motion.FlagSetter

/**
 * Tutorial flags kept through [repository], handed to the dialogue screens, which read whether
 * the speaking tutorial has ended. The DI graph makes one with [kind] 0 over its FlagSetter.
 */
class TutorialFlagWriter(val repository: FlagSetter, val kind: Int)
