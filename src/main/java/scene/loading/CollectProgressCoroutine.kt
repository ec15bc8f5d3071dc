package scene.loading

import loading.LoadingScreenDone
import loading.LoadingUiState

/**
 * The check LoadingAnimationCoroutine waits on: the loading animation fades out once loading
 * reports it is done.
 */
class CollectProgressCoroutine {
    fun collectProgress(state: LoadingUiState): Boolean = state is LoadingScreenDone
}
