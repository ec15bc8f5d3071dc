/*
 * Reports the end of a round and turns the outcome into the next frame. When the experience domain
 * has a current socket it runs FindWordsCompletionHandler; otherwise it records completion locally
 * and treats that as success with no data. Errors raise an alert whose ResultCallback reruns
 * checkAttemptsAndStart, except a wrong device time, which only clears isLoading. Success with a
 * positive attempt count leads to the attempts frame or the board, and anything else to
 * loadBoardOrFinish.
 */
package game

import app.findwords.FindWordsCompletionHandler
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.WrongDeviceTimeError
import alert.AlertType as AppError
import app.arcade.sync.ArcadeRepository
import experience2.ExperienceDomainHolder
import alert.StandardAlert as ErrorDialogState
import attempts.AttemptsFrame

suspend fun FindWordsViewModel.loadGameState(isReload: Boolean) {
    // The session is active while the energy socket has a server.
    val result = if ((onFindWordsGameEndUseCase.second as ExperienceDomainHolder).experienceDomainService.currentSocket.value != null) {
        (
            FindWordsCompletionHandler(
                onFindWordsGameEndUseCase,
                isReload,
            )
        ).invoke()
    } else {
        (onFindWordsGameEndUseCase.first as ArcadeRepository).onFindWordsCompletedLocally(isReload)
        // Null data here means the local path always continues to loadBoardOrFinish.
        RemoteSuccessResult(null)
    }

    if (result is RemoteErrorResult) {
        when (result.error) {
            is NoConnectionError -> {
                // The retry keeps the same reload flag.
                val retry = ResultCallback(this, isReload)
                appForegroundService.alerts.tryEmit(
                    ErrorDialogState(AppError.NO_INTERNET_CONNECTION, { retry() })
                )
            }
            is WrongDeviceTimeError -> isLoading.value = false
            else -> {
                val retry = ResultCallback(this, isReload)
                appForegroundService.alerts.tryEmit(
                    ErrorDialogState(AppError.UNKNOWN, { retry() })
                )
            }
        }
    } else if (result is RemoteSuccessResult) {
        // A non-null value that is not an Int throws here. Example: 3 opens the attempts frame,
        // while 0 or null goes to loadBoardOrFinish.
        val attempts = result.data as Int?
        if (attempts != null && attempts > 0) {
            currentCharacter.stateValue.value = null
            if (shouldShowFindWordsTutorialUseCaseUseCase.isTutorialCompleted()) {
                // Code 0 navigates back to the arcade screen, code 1 runs loadBoardOrFinish.
                screenState.value = AttemptsFrame(
                    GameActionCallback(this, 0),
                    GameActionCallback(this, 1),
                    localizationService,
                    attempts
                )
            } else {
                showGameScreen()
            }
        } else {
            loadBoardOrFinish()
        }
    }
    // Reached after every branch, but skipped if anything above throws.
    isProcessing.value = false
}
