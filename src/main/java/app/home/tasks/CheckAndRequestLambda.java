/*
 * A one-shot coroutine body, run from the home screen, that decides whether to open the season's
 * final quiz scene. It walks from the view model's adventure repository to the current season,
 * then to its quiz, then to the quiz's completion flow. If the last result is unsatisfactory, not
 * passed, and the active episode still has chapters, the body only reports false to the callback.
 * In every other case it emits a navigation action to the scene screen carrying mode, then reports
 * false. Nothing here suspends, so invokeSuspend returns Unit directly.
 */
package app.home.tasks;

import app.adventure2.AdventureRepository;
import app.navigation2.NavigateToDestinationAction;
import app.navigation2.SceneScreenArgs;
import app.navigation2.SceneScreenDestination;
import app.navigation.action.RouteKey;
import app.premium.VipPrivilegeStatus;
import app.quiz4.JaltaLor;
import app.scene.state2.DialogueResult;
import app.scene.state2.UnsatisfactoryResult;
import app.season.model.Season;

import com.prinolix.ed.home.HomeScreenViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class CheckAndRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged into the quiz argument of the scene route.
     */
    public final int mode;
    public final HomeScreenViewModel viewModel;
    /**
     * Receives Boolean.FALSE on both exits of invokeSuspend, whether or not navigation happened.
     */
    public final Function1 callback;

    public CheckAndRequestLambda(HomeScreenViewModel homeScreenViewModel, int mode, Function1 function1, Continuation frame) {
        super(2, frame);
        this.viewModel = homeScreenViewModel;
        this.mode = mode;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        // The scope argument is ignored; the copy keeps the same view model, mode and callback.
        return new CheckAndRequestLambda(viewModel, mode, callback, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((CheckAndRequestLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        HomeScreenViewModel viewModel = this.viewModel;
        // The service must be an AdventureRepository; any other implementation throws
        // ClassCastException here.
        AdventureRepository adventureRepository = (AdventureRepository) viewModel.getPromoState().getAdventureStateService();
        Season season = adventureRepository.currentSeason();

        // Each step stays null when the one before it is null. A missing season, quiz or flow
        // therefore leaves currentStatus null and leads straight to navigation.
        JaltaLor quiz = null;
        if (season != null) {
            quiz = season.getJaltaLor();
        }

        StateFlow quizStatus = null;
        if (quiz != null) {
            quizStatus = quiz.getCompletionStatus();
        }

        DialogueResult currentStatus = null;
        if (quizStatus != null) {
            // Reads the flow's current value without collecting it; the cast requires the flow to
            // be a MutableStateFlow.
            MutableStateFlow mutableState = (MutableStateFlow) quizStatus;
            currentStatus = (DialogueResult) mutableState.getValue();
        }
        // Only an UnsatisfactoryResult goes further. Here season cannot be null, because a
        // non-null status needs a season, so calling getJaltaLor again is safe.
        if (currentStatus instanceof UnsatisfactoryResult && ((JaltaLor) season.getJaltaLor()) != null) {
            JaltaLor quiz2 = (JaltaLor) season.getJaltaLor();
            StateFlow quizStatus2 = quiz2.getCompletionStatus();
            DialogueResult currentStatus2 = null;
            if (quizStatus2 != null) {
                MutableStateFlow mutableState2 = (MutableStateFlow) quizStatus2;
                currentStatus2 = (DialogueResult) mutableState2.getValue();
            }
            if (currentStatus2 != null) {
                boolean notPassed = !currentStatus2.isPassed();
                // For example, with an unsatisfactory, unpassed result and an episode of 3
                // chapters, the callback gets false and no route is emitted. With 0 chapters, the
                // code routes to the scene.
                if (notPassed) {
                    // The chapters of the episode the player is on (none while no episode is open).
                    Collection chaptersCollection = adventureRepository.findActiveEpisode() == null ? java.util.Collections.emptyList() : adventureRepository.findActiveEpisode().getChapters();
                    // An empty chapter list, including the case with no active episode, falls
                    // through to navigation below.
                    if (!chaptersCollection.isEmpty()) {
                        // Home's premium state: the privilege status its collectors keep.
                        Boolean isPremiumOrFalse = viewModel.getPrivilegeUserStatus() instanceof VipPrivilegeStatus;
                        if (!isPremiumOrFalse.booleanValue()) {
                            // The first commit set a dialog's shown flag here; home holds no such
                            // dialog state, so no dialog is shown: the refusal below stands alone.
                        }
                        // Early exit: the callback gets false and no navigation action is emitted.
                        Boolean callbackFalse = Boolean.FALSE;
                        this.callback.invoke(callbackFalse);
                        return Unit.INSTANCE;
                    }
                }
            }
        }

        Boolean boolFalse = Boolean.FALSE;
        // Mode reaches the scene only through this final-quiz argument (a RouteKey of kind 1 would encode it as
        // the loading screen's arguments).
        RouteKey target = new RouteKey(SceneScreenDestination.INSTANCE, new SceneScreenArgs(new app.navigation2.JaltaLor(this.mode)), 2);
        NavigateToDestinationAction action = new NavigateToDestinationAction(target, false, false, null);
        // The action goes to the home navigation manager, and the callback is told false only
        // after this emit call returns.
        viewModel.getHomeNavigationManager().emit(action);

        this.callback.invoke(boolFalse);
        return Unit.INSTANCE;
    }
}
