/*
 * Loads the scene list through the progress service and falls back to a coordinator sync for two
 * kinds of remote error. syncAndFetch returns a successful list result, or any error other than
 * not-found and unauthorized, unchanged. A not-found error and an unauthorized error both end in
 * fetchAndResolve; the unauthorized case first sets a preference flag for some signed-in users.
 * fetchAndResolve reports only whether the sync succeeded.
 */
package app.progress.tracking

import app.result.NotFoundHttpError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.result.UnauthorizedHttpError
import app.progress.ProgressSceneSync
import app.sync.PreferenceIntFlag
import app.sync.SyncCoordinator
import auth.AuthContract
import auth.AuthViewModel
import auth.SignedIn

class ProgressSyncUseCase(private val progressService: ProgressSceneSync,
    private val authService: AuthContract, private val settingsSync: PreferenceIntFlag, private val loader: SyncCoordinator) {

    /**
     * The coordinator's error is returned as it is; on success the sync's own data is dropped and
     * an empty list is returned instead.
     */
    suspend fun fetchAndResolve(): Result {
        return when (val result = loader.runSync()) {
            is RemoteErrorResult -> {
                result
            }
            is RemoteSuccessResult -> {
                RemoteSuccessResult(emptyList<Any>())
            }
        }
    }

    suspend fun syncAndFetch(): Result {
        return when (val listResult = progressService.loadSceneList()) {
            is RemoteErrorResult -> {
                when (listResult.error) {
                    is NotFoundHttpError -> {
                        fetchAndResolve()
                    }
                    is UnauthorizedHttpError -> {
                        // The sign-in state is read at the moment of the error, so the flag
                        // follows whatever state the AuthViewModel holds then.
                        val authState = (authService as AuthViewModel).authState.value
                        if (authState is SignedIn) {
                            // only the sign-in types at ordinal 1 and 2 set the flag
                            if (authState.type.ordinal == 1 || authState.type.ordinal == 2) {
                                settingsSync.setFlag(true)
                            }
                        }
                        fetchAndResolve()
                    }
                    else -> {
                        listResult
                    }
                }
            }
            is RemoteSuccessResult -> {
                listResult
            }
        }
    }
}
