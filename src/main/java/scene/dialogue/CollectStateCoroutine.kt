package scene.dialogue

suspend fun collectStateCoroutine(scope: core.CoroutineScope, state: DialogueState, animatable: animation.Animatable) {
    // Reader type 2 takes the default branch, which also reads isVisible.
    val visibility = support.AppUtils.wrapFlow(kotlin.jvm.internal.o_2.I(StateReaderLambda(state, 2)))
    val collector = collectors.AnimationCollector(scope, animatable, 3)
    visibility.collect(collector)
}
