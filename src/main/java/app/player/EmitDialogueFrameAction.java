/*
 * Coroutine body that requests the next dialogue frame and carries a pronunciation result with the
 * request. The view model and result are fixed at construction. create copies them into a fresh
 * instance bound to a new continuation, invoke runs that copy, and invokeSuspend emits one
 * OnFrameIdRequired event on the view model's event flow and completes.
 */
package app.player;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import app.recording.PronunciationResult;
import dialogue.frame.OnFrameIdRequired;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitDialogueFrameAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SpeakingDialogueViewModel viewModel;
    public final PronunciationResult pronunciationResult;

    public EmitDialogueFrameAction(SpeakingDialogueViewModel dialogueViewModel, PronunciationResult pronunciationResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dialogueViewModel;
        this.pronunciationResult = pronunciationResult;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmitDialogueFrameAction(this.viewModel, this.pronunciationResult, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each call builds a fresh copy through create and starts it with Unit. The first argument
        // is cast to CoroutineScope, so any other type throws.
        EmitDialogueFrameAction action = (EmitDialogueFrameAction) create((CoroutineScope) first, (Continuation) second);
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value delivered to the coroutine is a failed Result, so no event is
        // emitted after a failure.
        ResultKt.throwOnFailure(obj);
        SpeakingDialogueViewModel viewModel = this.viewModel;
        // The event carries the view's next frame id plus a Pair of that view and the
        // pronunciation result. tryEmit never suspends, so the body finishes in one step.
        viewModel.getEventFlow().tryEmit(new OnFrameIdRequired(viewModel.getDDialogueView().getNextFrameId(), new Pair(viewModel.getDDialogueView(), this.pronunciationResult)));
        return Unit.INSTANCE;
    }
}
