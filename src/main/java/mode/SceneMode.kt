package mode

/** The scene part a mode button selects: the same modes as [onboarding.DisplayMode]. */
typealias SceneMode = onboarding.DisplayMode
