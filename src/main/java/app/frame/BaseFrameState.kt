package app.frame

/** The frame states here share the one base in package frame. */
typealias BaseFrameState = frame.BaseFrameState
