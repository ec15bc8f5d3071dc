package app.frame

/**
 * One frame the dialogue scene shows in its frame area: a dialogue line, a pronunciation
 * improvement or a pronunciation result.
 */
interface FrameContent
