package experienceflags

import experience.ExperienceRouter
import image.UserImageRepository

/** Reads the player's experience flags through [experience]; [kind] selects the flag. The profile holds one (kind 3) for the user's images. */
class ExperienceFlagReader(val experience: ExperienceRouter, val kind: Int) : UserImageRepository
