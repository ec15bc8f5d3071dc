/*
 * A suspend lambda over a Boolean. When the value is true, it takes getFirst() of the view model's
 * billing service, casts it to UnityAdsService, and asks it to load a rewarded ad. When the value
 * is false, it does nothing. create stores the flag in Z$0 on a fresh copy, and invoke runs that
 * copy at once.
 */
package app.home.tasks;

import com.prinolix.ed.domain.internal.ads.UnityAdsService;
import com.prinolix.ed.home.HomeScreenViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class RefreshOnToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final HomeScreenViewModel viewModel;

    public RefreshOnToggleLambda(HomeScreenViewModel viewModel, Continuation frame) {
        super(2, frame);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation frame) {
        RefreshOnToggleLambda lambda = new RefreshOnToggleLambda(viewModel, frame);
        lambda.Z$0 = ((Boolean) value).booleanValue();
        return lambda;
    }

    public final Object invoke(Object p1, Object p2) {
        // A null p1 throws NullPointerException on unboxing, and a non-Boolean p1 throws
        // ClassCastException, both before any copy is made.
        boolean value = ((Boolean) p1).booleanValue();
        return ((RefreshOnToggleLambda) create(Boolean.valueOf(value), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Example: true calls loadRewardedAd once for this invocation; false returns Unit with no
        // call.
        if (Z$0) {
            ((UnityAdsService) viewModel.getBillingService().getFirst()).loadRewardedAd();
        }
        return Unit.INSTANCE;
    }
}
