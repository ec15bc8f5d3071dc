package app.uikit

/** The tween helpers stand once, in [support.AnimationSpecs]. */
typealias AnimationSpecs = support.AnimationSpecs
