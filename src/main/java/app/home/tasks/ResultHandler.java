/*
 * Collects LocalResult values and turns each one into UI feedback for the home screen (kind 0) or
 * a scene screen (any other kind). A loading result reports true to onResult, and success or error
 * reports false. A no-connection error raises an alert carrying a RetryAction built from code, the
 * owner and both callbacks. Any other error shows a dismissible dialog or alert. On success,
 * onRetry runs before the false report on home and after it on scenes.
 */
package app.home.tasks;

import alert.AlertType;
import alert.StandardAlert;

import androidx.lifecycle.ViewModel;

import app.result.LoadingResult;
import app.result.LocalErrorResult;
import app.result.LocalResult;
import app.result.LocalSuccessResult;
import app.result.NoConnectionError;

import com.prinolix.ed.home.HomeScreenViewModel;
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel;

import kotlin.coroutines.Continuation;

import dialogs.DialogActions;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements FlowCollector {
    /**
     * Only forwarded into RetryAction; nothing else here reads it.
     */
    public final int code;
    /**
     * With 0, owner must be a HomeScreenViewModel; with any other value, owner must be a
     * SceneScreenViewModel. Otherwise the casts in handleResult throw ClassCastException.
     */
    public final int kind;
    public final ViewModel owner;
    public final Function1 onResult;
    /**
     * Runs on success, and is also handed to RetryAction for the no-connection alert.
     */
    public final Function0 onRetry;

    public ResultHandler(int code, int kind, ViewModel owner, Function0 onRetry, Function1 onResult) {
        this.kind = kind;
        this.owner = owner;
        this.onResult = onResult;
        this.onRetry = onRetry;
        this.code = code;
    }

    @Override
    public final Object emit(Object value, Continuation frame) {
        // Both branches do the same; handleResult switches on kind itself. value must be a
        // LocalResult, frame is unused, and nothing here suspends.
        switch (this.kind) {
            case 0:
                return handleResult((LocalResult) value);
            default:
                return handleResult((LocalResult) value);
        }
    }

    public final Object handleResult(LocalResult result) {
        Function0 doOnRetry = onRetry;
        int i = this.kind;
        ViewModel viewModel = owner;
        Function1 callback = onResult;
        switch (i) {
            case 0:
                // A result of none of the three types reports nothing, and the method still
                // returns Unit.
                if (result instanceof LocalErrorResult) {
                    if (((LocalErrorResult) result).error instanceof NoConnectionError) {
                        HomeScreenViewModel homeScreenViewModel = (HomeScreenViewModel) viewModel;
                        // RetryAction receives 0 here and 1 in the scene branch, matching the type
                        // of owner.
                        RetryAction retryAction = new RetryAction(code, 0, homeScreenViewModel, doOnRetry, callback);
                        // getClass() serves as a null check: a null owner throws
                        // NullPointerException here, before the alert is built.
                        homeScreenViewModel.getClass();
                        StandardAlert alert = new StandardAlert(AlertType.NO_INTERNET_CONNECTION, retryAction, null, null, false);
                        homeScreenViewModel.getAppForegroundService().getAlerts().tryEmit(alert);
                    } else {
                        ((HomeScreenViewModel) viewModel).showDismissibleDialog();
                    }
                    // Every error path reports false, after the alert or dialog.
                    callback.invoke(Boolean.FALSE);

                } else if (result instanceof LoadingResult) {
                    callback.invoke(Boolean.TRUE);

                } else if (result instanceof LocalSuccessResult) {
                    doOnRetry.invoke();
                    callback.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (result instanceof LocalErrorResult) {
                    if (((LocalErrorResult) result).error instanceof NoConnectionError) {
                        SceneScreenViewModel sceneScreenViewModel = (SceneScreenViewModel) viewModel;
                        RetryAction retryAction = new RetryAction(code, 1, sceneScreenViewModel, doOnRetry, callback);
                        sceneScreenViewModel.getClass();
                        StandardAlert alert = new StandardAlert(AlertType.NO_INTERNET_CONNECTION, retryAction, null, null, false);
                        sceneScreenViewModel.getAppForegroundService().getAlerts().tryEmit(alert);
                    } else {
                        SceneScreenViewModel sceneScreenViewModel2 = (SceneScreenViewModel) viewModel;
                        sceneScreenViewModel2.getClass();
                        // Scene errors other than lost connection get a dismissible alert with
                        // only a dismiss action, where home calls showDismissibleDialog.
                        StandardAlert alert = new StandardAlert(AlertType.DISMISSIBLE_UNKNOWN, DialogActions.DISMISS, null, null, false);
                        sceneScreenViewModel2.getAppForegroundService().getAlerts().tryEmit(alert);
                    }
                    callback.invoke(Boolean.FALSE);

                } else if (result instanceof LoadingResult) {
                    callback.invoke(Boolean.TRUE);

                } else if (result instanceof LocalSuccessResult) {
                    callback.invoke(Boolean.FALSE);
                    // The order differs from home: false is reported first, then onRetry runs.
                    doOnRetry.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
