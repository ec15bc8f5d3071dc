package scene.dialogue

suspend fun fadeInCoroutine(animatable: animation.Animatable) {
    // Same 1.0 target as the show and reset animations, but built with AnimationSpec2.
    animatable.animateTo(1.0f, animation.AnimationSpec2(400, 480, animation.Easings.standard))
}
