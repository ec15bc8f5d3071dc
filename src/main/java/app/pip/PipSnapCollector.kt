package app.pip

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import w6.k0_2

class PipSnapCollector(private val controller: PipController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Case 1 reads gestureState, so each change reaches PipStateCollector case 1.
        k0_2.L(snapshotFlow(PipActionLambda(controller, 1))).collect(PipStateCollector(controller, 1))
    }
}
