package rive

/**
 * The state of a Rive dialogue's animation; it rests at Idle until a file is played.
 */
enum class AnimationState {
    Idle,
}
