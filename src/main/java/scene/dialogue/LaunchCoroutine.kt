package scene.dialogue

suspend fun launchCoroutine(
    scope: core.CoroutineScope,
    fadeAnimatable: animation.Animatable,
    firstAnimatable: animation.Animatable,
    secondAnimatable: animation.Animatable,
    state: DialogueState,
    collectAnimatable: animation.Animatable
) {
    app.support.interop.ComposeSupport.startCoroutineWithContext(scope) { fadeInCoroutine(fadeAnimatable) }
    // sequenceCoroutine is what sets isVisible true.
    app.support.interop.ComposeSupport.startCoroutineWithContext(scope) { sequenceCoroutine(firstAnimatable, secondAnimatable, state) }
    // Reader type 0 reads isVisible, so this flow follows that flag.
    val visibility = support.AppUtils.wrapFlow(kotlin.jvm.internal.o_2.I(StateReaderLambda(state, 0)))
    val collector = collectors.AnimationCollector(scope, collectAnimatable, 2)
    visibility.collect(collector)
}
