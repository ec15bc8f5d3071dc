package scene.dialogue

suspend fun sequenceCoroutine(firstAnimatable: animation.Animatable, secondAnimatable: animation.Animatable, state: DialogueState) {
    firstAnimatable.animateTo(1.0f, animation.AnimationSpec2(400, 600, animation.Easings.standard))
    secondAnimatable.animateTo(1.0f, support.AnimationSpecs.tweenSpec(400, easing = animation.Easings.standard))
    // Set only after both animateTo calls have returned, one after the other.
    state.isVisible.value = true
}
