package scene.dialogue

suspend fun showAnimationCoroutine(animatable: animation.Animatable) {
    // Same 400 tween to 1.0 with standard easing as resetAnimationCoroutine.
    animatable.animateTo(1.0f, support.AnimationSpecs.tweenSpec(400, easing = animation.Easings.standard))
}
