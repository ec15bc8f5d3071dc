/*
 * Coroutine body that asks for the next dialogue frame without any payload. create binds a copy of
 * the view model reference to a new continuation, invoke runs that copy, and invokeSuspend emits a
 * single OnFrameIdRequired event and completes.
 */
package app.player;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import dialogue.frame.OnFrameIdRequired;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordStartAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SpeakingDialogueViewModel viewModel;

    public RecordStartAction(SpeakingDialogueViewModel dialogueViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dialogueViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecordStartAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A fresh instance runs on each call; passing a first argument that is not a
        // CoroutineScope throws ClassCastException.
        RecordStartAction action = (RecordStartAction) create((CoroutineScope) first, (Continuation) second);
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SpeakingDialogueViewModel viewModel = this.viewModel;
        // Rethrows on a failed Result first. The event then holds only the next frame id with a
        // null payload, and the non-suspending tryEmit lets the body end in one step.
        viewModel.getEventFlow().tryEmit(new OnFrameIdRequired(viewModel.getDDialogueView().getNextFrameId(), null));
        return Unit.INSTANCE;
    }
}
