/*
 * A suspend lambda that, in a given CoroutineScope, starts collecting the view model's navigation
 * events and feeds each one to a SettingsEventContinuation that drives the NavHostController. The
 * body returns Unit at once. Collection keeps running as a separate job in the scope until the
 * flow ends or the scope is cancelled.
 */
package app.settings2;

import com.prinolix.ed.settings.ui.SettingsScreenViewModel;

import kotlin.ResultKt;

import androidx.navigation.NavHostController;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

public final class SettingsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final NavHostController dataStore;
    public final SettingsScreenViewModel viewModel;

    public SettingsLoadContinuation(NavHostController dataStore,
                             SettingsScreenViewModel viewModel,
                             Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.dataStore = dataStore;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SettingsScreenViewModel viewModel = this.viewModel;
        SettingsLoadContinuation copy = new SettingsLoadContinuation(this.dataStore, viewModel, completion);
        copy.scope = scope;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SettingsLoadContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // launchIn returns the Job, which is dropped here, so stopping the collection is left to
        // the scope.
        FlowKt.launchIn(
                FlowKt.onEach(this.viewModel.getNavigationManager().events,
                        new SettingsEventContinuation(this.dataStore, null)),
                coroutineScope
        );
        return Unit.INSTANCE;
    }
}
