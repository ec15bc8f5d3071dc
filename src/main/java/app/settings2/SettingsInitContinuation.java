/*
 * A suspend lambda that registers a SettingsActionHandler, built from the view model and 0, as a
 * destination-changed listener on the NavHostController, then returns Unit without suspending.
 * create ignores its scope argument, and the body never uses a scope.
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

public final class SettingsInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController dataStore;
    public final SettingsScreenViewModel viewModel;

    public SettingsInitContinuation(NavHostController dataStore, SettingsScreenViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.dataStore = dataStore;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SettingsInitContinuation(this.dataStore, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is still cast to CoroutineScope, so an argument of the wrong type fails even
        // though the copy drops it.
        return ((SettingsInitContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Every run adds one more listener, and none is removed here. Running this twice on the
        // same controller registers two handlers.
        this.dataStore.addOnDestinationChangedListener(new SettingsActionHandler(this.viewModel, 0));
        return Unit.INSTANCE;
    }
}
