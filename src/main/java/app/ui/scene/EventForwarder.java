/*
 * A suspend lambda that receives a QuizAction, maps three click types onto app.ui.scene navigation
 * events and emits each one on SceneViewModel's event flow. create copies the router and stores
 * the action in event, and invoke casts the action to QuizAction and starts that copy immediately.
 * label is 0 on the first run and 1 once the emit has been attempted, so a later resume returns
 * Unit without emitting a second time.
 */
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
import quiz.ui.QuizAction;

// Turns quiz click events into navigation events for the view model
public final class EventForwarder extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {

    public Object event;
    public int label;
    public final SceneViewModel router;

    public EventForwarder(SceneViewModel router, Continuation continuation) {
        super(2, continuation);
        this.router = router;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        EventForwarder eventForwarder = new EventForwarder(this.router, continuation);
        eventForwarder.event = obj;
        return eventForwarder;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> completion) {
        return ((EventForwarder) create((QuizAction) obj, (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Resumed after a suspended emit: the event is already out.
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        // This is set before emitting so that, if emit suspends and this object is resumed later,
        // the check above ends the run instead of repeating the emit.
        this.label = 1;
        // emitted stays Unit for any other QuizAction type, so unmatched actions complete without
        // emitting anything.
        Object emitted = Unit.INSTANCE;
        QuizAction quizEvent = (QuizAction) this.event;
        if (quizEvent instanceof OnSceneClick) {
            OnSceneClick onSceneClick = (OnSceneClick) quizEvent;
            SceneContentItem scene = onSceneClick.getScene();
            SceneViewModel viewModel = this.router;
            // Calling getClass only dereferences the view model, so it throws NullPointerException
            // if router is null before anything is built.
            viewModel.getClass();
            // A scene click and a chapter click both become this same scene navigation event, and
            // each carries the click's loading-state value.
            app.ui.scene.OnSceneClick sceneNavigation = new app.ui.scene.OnSceneClick(
                    scene,
                    onSceneClick.getChangeLoadingState());
            emitted = viewModel.getEventFlow().emit(sceneNavigation, this);
        } else if (quizEvent instanceof OnQuizChapterClick) {
            OnQuizChapterClick onQuizChapterClick = (OnQuizChapterClick) quizEvent;
            SceneContentItem quizScene = onQuizChapterClick.getQuizScene();
            SceneViewModel viewModel = this.router;
            viewModel.getClass();
            app.ui.scene.OnSceneClick sceneNavigation = new app.ui.scene.OnSceneClick(
                    quizScene,
                    onQuizChapterClick.getChangeLoadingState());
            emitted = viewModel.getEventFlow().emit(sceneNavigation, this);
        } else if (quizEvent instanceof OnJaltaLorClick) {
            OnJaltaLorClick onJaltaLorClick = (OnJaltaLorClick) quizEvent;
            int seasonId = onJaltaLorClick.getSeasonId();
            SceneViewModel viewModel = this.router;
            viewModel.getClass();
            // Only the season id and the loading-state value pass through to the navigation event.
            app.ui.scene.OnJaltaLorClick jaltaLorNavigation = new app.ui.scene.OnJaltaLorClick(
                    seasonId,
                    onJaltaLorClick.getChangeLoadingState());
            emitted = viewModel.getEventFlow().emit(jaltaLorNavigation, this);
        }
        // emit returns COROUTINE_SUSPENDED when it has to wait. Passing that marker up lets the
        // caller resume this object later, and the label check then returns Unit.
        if (emitted == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
