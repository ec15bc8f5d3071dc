package app.letter

import h40.f0_2
import app.renlenor.SpeechResultCollector
import v.e_2
import w6.k0_2

suspend fun collectLetterFlow(
    scope: f0_2,
    letterState: LetterState,
    alphaAnimatable: e_2<Float, *>,
    offsetAnimatable: e_2<Float, *>
) {
    // Branch 1 makes the lambda return visibilityState.value, cast to OffsetBase, for collection.
    k0_2.L(kotlin.jvm.internal.o_2.I(PlaybackStartLambda(letterState, 1)))
        .b(SpeechResultCollector(scope, alphaAnimatable, offsetAnimatable, letterState, 2))
}
