package rive

/**
 * The background of a Rive dialogue: it rests at Idle (no picture) until a frame asks for one,
 * which replaces it with an [ImageSource] such as [ImageByFilePath].
 */
sealed class AnimationState : ImageSource() {
    data object Idle : AnimationState()
}
