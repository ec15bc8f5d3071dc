package loading

/**
 * State of the app loading screen: idle, loading with a progress fraction, or done, after which
 * AppLoadingScreenViewModel navigates to the home screen. The local intro scene the screen may
 * show first (scene.loading.IntroductionSceneDisplay) is one more such state, declared beside
 * its coroutines, so the interface is not sealed.
 */
interface LoadingUiState

/**
 * Nothing is being shown as progress yet.
 */
object LoadingScreenIdle : LoadingUiState

/**
 * Loading is under way; progress runs from 0f to 1f.
 */
data class LoadingProgress(val progress: Float) : LoadingUiState

/**
 * Loading has finished.
 */
object LoadingScreenDone : LoadingUiState
