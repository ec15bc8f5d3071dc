/*
 * A suspend lambda that reacts to one GameEvent on a NavHostController. A
 * NavigateToDestinationAction is passed to NavigateToKt.navigateTo, a ChapterScreenDestination
 * pops the back stack, and any other event is ignored. Each invoke builds a copy holding the event
 * and runs it to completion without suspending.
 */
package app.settings2;

import app.navigation2.ChapterScreenDestination;

import app.navigation2.GameEvent;

import app.navigation2.NavigateToDestinationAction;

import kotlin.ResultKt;

import androidx.navigation.NavHostController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.navigation.NavigateToKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController dataStore;
    /**
     * Set on the copy made by create. The template keeps null, which matches neither branch, so it
     * does nothing.
     */
    public Object event;

    public SettingsEventContinuation(NavHostController dataStore, Continuation completion) {
        super(2, completion);
        this.dataStore = dataStore;
    }

    @Override
    public final Continuation create(Object event, Continuation completion) {
        SettingsEventContinuation copy = new SettingsEventContinuation(this.dataStore, completion);
        copy.event = event;
        return copy;
    }

    @Override
    public final Object invoke(Object event, Object completion) {
        // The cast means a non-GameEvent argument fails with ClassCastException before any
        // navigation happens.
        return ((SettingsEventContinuation) this.create((GameEvent) event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        GameEvent event = (GameEvent) this.event;

        // This check comes first, so an event that is both kinds navigates and never pops.
        if (event instanceof NavigateToDestinationAction) {
            NavigateToKt.navigateTo(this.dataStore, (NavigateToDestinationAction) event);
        } else if (event instanceof ChapterScreenDestination) {
            this.dataStore.popBackStack();
        }

        return Unit.INSTANCE;
    }
}
