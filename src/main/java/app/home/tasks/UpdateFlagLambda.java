/*
 * A suspend lambda over a Boolean that publishes a UserFreshStatusChangedEvent with that value to
 * the home toolbar's presenter. create stores the flag in Z$0 on a fresh copy, invoke runs that
 * copy at once, and invokeSuspend completes without suspending.
 */
package app.home.tasks;

import app.toolbar.UserFreshStatusChangedEvent;

import com.prinolix.ed.home.HomeScreenViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import toolbar.ToolbarHolder;

public final class UpdateFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final HomeScreenViewModel viewModel;

    public UpdateFlagLambda(HomeScreenViewModel viewModel, Continuation frame) {
        super(2, frame);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation frame) {
        UpdateFlagLambda lambda = new UpdateFlagLambda(viewModel, frame);
        lambda.Z$0 = ((Boolean) value).booleanValue();
        return lambda;
    }

    public final Object invoke(Object p1, Object p2) {
        // A null p1 throws NullPointerException on unboxing, before any event is published.
        boolean value = ((Boolean) p1).booleanValue();
        return ((UpdateFlagLambda) create(Boolean.valueOf(value), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean value = Z$0;
        ToolbarHolder toolbarPresenter = viewModel.homeToolbarState;
        // getClass() serves as a null check: a null homeToolbarState throws NullPointerException
        // here, before the event is built.
        toolbarPresenter.getClass();
        UserFreshStatusChangedEvent event = new UserFreshStatusChangedEvent(value);
        // Each call publishes a new event even when the value repeats, so true sent twice gives
        // two events.
        toolbarPresenter.presenter.publish(event);
        return Unit.INSTANCE;
    }
}
