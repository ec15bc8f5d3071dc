package app.ui.scene;

import app.scene.SceneContentItem;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import quiz.ui.OnJaltaLorClick;
import quiz.ui.OnQuizChapterClick;
import quiz.ui.OnSceneClick;
import quiz.ui.QuizEvent;

// Turns quiz click events into navigation events for the view model
public final class EventForwarder extends SuspendLambda implements Function2 {

    public Object event;
    public final SceneViewModel router;

    public EventForwarder(SceneViewModel router, Continuation continuation) {
        super(2, continuation);
        this.router = router;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EventForwarder eventForwarder = new EventForwarder(this.router, continuation);
        // The event is stored so invokeSuspend can read it; each invocation gets its own instance.
        eventForwarder.event = obj;
        return eventForwarder;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Anything that is not a QuizEvent fails at this cast before any navigation is emitted.
        return ((EventForwarder) create((QuizEvent) obj, (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        QuizEvent quizEvent = (QuizEvent) this.event;
        // Event types other than these three fall through, and nothing is emitted for them.
        if (quizEvent instanceof OnSceneClick) {
            OnSceneClick onSceneClick = (OnSceneClick) quizEvent;
            SceneContentItem scene = onSceneClick.scene;
            SceneViewModel viewModel = this.router;
            // Throws NullPointerException here if the router is null, before any navigation object
            // is built.
            viewModel.getClass();
            // The loading-state callback from the click is carried into the navigation event
            // unchanged.
            SceneNavigation sceneNavigation = new SceneNavigation(
                    scene,
                    onSceneClick.changeLoadingState);
            viewModel.eventFlow.emit(sceneNavigation);
        } else if (quizEvent instanceof OnQuizChapterClick) {
            OnQuizChapterClick onQuizChapterClick = (OnQuizChapterClick) quizEvent;
            SceneContentItem quizScene = onQuizChapterClick.quizScene;
            SceneViewModel viewModel = this.router;
            viewModel.getClass();
            SceneNavigation sceneNavigation = new SceneNavigation(
                    quizScene,
                    onQuizChapterClick.changeLoadingState);
            viewModel.eventFlow.emit(sceneNavigation);
        } else if (quizEvent instanceof OnJaltaLorClick) {
            OnJaltaLorClick onJaltaLorClick = (OnJaltaLorClick) quizEvent;
            // Final quiz navigation carries only the season id, not a scene item.
            int seasonId = onJaltaLorClick.seasonId;
            SceneViewModel viewModel = this.router;
            viewModel.getClass();
            JaltaLorNavigation jaltaLorNavigation = new JaltaLorNavigation(
                    seasonId,
                    onJaltaLorClick.changeLoadingState);
            viewModel.eventFlow.emit(jaltaLorNavigation);
        }
        return Unit.INSTANCE;
    }
}
