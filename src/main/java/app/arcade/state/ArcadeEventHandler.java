/*
 * Collects results of an arcade data load and turns them into state on the shared
 * ArcadeBaseFrameViewModel. Each emitted item is cast to Result and routed through handleEvent. A
 * remote error shows either the no-connection error or the generic one. A success marks the game
 * as running, requests the splash background, then either builds a FindWordsViewModel or starts a
 * coroutine in the view model's scope, depending on mode. Results of any other type change
 * nothing.
 */
package app.arcade.state;

import com.prinolix.ed.arcade.ArcadeBaseFrameViewModel;
import arcade2.ArcadeData;
import app.events3.Priority;
import game.FindWordsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.lifecycle.ViewModelKt;
import app.result.NoConnectionError;
import app.result.RemoteErrorResult;
import app.result.RemoteSuccessResult;
import app.result.Result;
import kotlinx.coroutines.BuildersKt;

public final class ArcadeEventHandler implements FlowCollector {
    /**
     * Picks the success path in handleEvent: 0 builds FindWordsViewModel on the spot, and any
     * other value launches StartGameLambda instead.
     */
    public final int mode;
    public final ArcadeBaseFrameViewModel model;

    public ArcadeEventHandler(ArcadeBaseFrameViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object emit(Object result, Continuation switchingJob) {
        // Every emitted value is cast to Result, so a value of another type fails here with
        // ClassCastException instead of being skipped.
        return handleEvent((Result) result, switchingJob);
    }

    public final Object handleEvent(Result result, Continuation switchingJob) {
        if (result instanceof RemoteErrorResult) {
            if (((RemoteErrorResult) result).error instanceof NoConnectionError) {
                model.showNoInternetError();
            } else {
                model.showUnknownError();
            }
        } else if (result instanceof RemoteSuccessResult) {
            // GameRunning is set first on every success, before the background request and
            // whichever mode branch follows.
            model.getLoadingState().setValue(GameRunning.INSTANCE);
            RemoteSuccessResult successResult = (RemoteSuccessResult) result;
            String path = ((ArcadeData) successResult.data).getSplashBackgroundFilePath();
            // A null splash path is sent as an empty string; the request always uses false and
            // Priority.LOW, for both modes.
            model.getHomeContentOrchestrator().emitRequireBackground(path != null ? path : "", false, Priority.LOW);

            ArcadeData arcadeData = (ArcadeData) successResult.data;
            // mode 0 builds the game model here; any other mode hands the data to a coroutine
            if (mode == 0) {
                FindWordsViewModel findWordsViewModel = new FindWordsViewModel(
                        model.getLocalizationService(),
                        model.getAppForegroundService(),
                        model.getHomeContent(),
                        model.getArcadeState(),
                        model.getNavigationManager(),
                        arcadeData,
                        model.getHomeContentOrchestrator(),
                        model.getArcadeRecords(),
                        model.getArcadeNotifFlow(),
                        model.getArcadeEvents(),
                        model.getArcadeStore(),
                        model.getArcadeConfig(),
                        model.getArcadeLogger());

                // The new game model is published through the frame view model's error-state
                // holder.
                model.getErrorState().setValue(findWordsViewModel);
            } else {
                // The coroutine uses an empty context and the default start, so it is scheduled at
                // once and tied to the view model's scope; handleEvent returns without waiting for
                // it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new StartGameLambda(model, arcadeData, null));
            }
        }
        // Unit is returned on every path, so this collector never suspends.
        return Unit.INSTANCE;
    }
}
