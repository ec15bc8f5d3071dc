/*
 * A coroutine body that registers a HomeNavigationListener on the navigation controller. The
 * listener is built from the home view model and the system UI controller. Each create and invoke
 * pair runs this once, and the body finishes without suspending, returning Unit.
 */
package app.home.tasks;

import com.google.accompanist.systemuicontroller.SystemUiController;

import com.prinolix.ed.home.HomeScreenViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

public final class CollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController source;
    public final HomeScreenViewModel viewModel;
    public final SystemUiController controller;

    /**
     * The parameter named frame is the system UI controller; the continuation comes last, as
     * completion.
     */
    public CollectLambda(NavHostController value, HomeScreenViewModel viewModel, SystemUiController frame, Continuation completion) {
        super(2, completion);
        this.source = value;
        this.viewModel = viewModel;
        this.controller = frame;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // The scope argument is dropped; the copy reuses the same navigation controller, view
        // model and UI controller.
        return new CollectLambda(source, viewModel, controller, p2);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((CollectLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A new listener object is made on each run, so running the body twice registers two
        // listeners.
        source.addOnDestinationChangedListener(new HomeNavigationListener(viewModel, controller));
        return Unit.INSTANCE;
    }
}
