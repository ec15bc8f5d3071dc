package app.home.tasks;

import app.adventure2.AdventureRepository;
import app.navigation2.NavigateToDestinationAction;
import app.navigation2.SceneScreenArgs;
import app.navigation2.SceneScreenDestination;
import app.quiz.ui.NavigationTarget;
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

/**
 * Opens the final quiz scene for mode. This is skipped only when the season's final quiz is
 * unsatisfactory, not passed, and chapters exist. The callback always ends with false.
 */
public final class CheckAndRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final HomeScreenViewModel viewModel;
    public final Function1 callback;

    public CheckAndRequestLambda(HomeScreenViewModel homeScreenViewModel, int mode, Function1 function1, Continuation frame) {
        super(2, frame);
        this.viewModel = homeScreenViewModel;
        this.mode = mode;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        return new CheckAndRequestLambda(viewModel, mode, callback, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((CheckAndRequestLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        HomeScreenViewModel viewModel = this.viewModel;
        AdventureRepository adventureRepository = (AdventureRepository) viewModel.adventureHolder.repository;
        // A null season, quiz, status flow or value leaves currentStatus null, and the code falls
        // through to navigation.
        Season season = adventureRepository.getCurrentSeason();

        JaltaLor quiz = null;
        if (season != null) {
            quiz = season.jaltaLor;
        }

        StateFlow quizStatus = null;
        if (quiz != null) {
            quizStatus = quiz.completionStatus;
        }

        DialogueResult currentStatus = null;
        if (quizStatus != null) {
            MutableStateFlow mutableState = (MutableStateFlow) quizStatus;
            currentStatus = (DialogueResult) mutableState.getValue();
        }
        // season cannot be null here, since currentStatus is set only when season and its quiz
        // exist.
        if (currentStatus instanceof UnsatisfactoryResult && ((JaltaLor) season.jaltaLor) != null) {
            JaltaLor quiz2 = (JaltaLor) season.jaltaLor;
            // The status is read a second time and may differ from the first read if the flow
            // changed in between.
            StateFlow quizStatus2 = quiz2.completionStatus;
            DialogueResult currentStatus2 = null;
            if (quizStatus2 != null) {
                MutableStateFlow mutableState2 = (MutableStateFlow) quizStatus2;
                currentStatus2 = (DialogueResult) mutableState2.getValue();
            }
            if (currentStatus2 != null) {
                boolean notPassed = !currentStatus2.isPassed();
                if (notPassed) {
                    Collection chaptersCollection = (Collection) viewModel.chapterHolder.store.chapters.getValue();
                    // With no chapters, the blocking branch is skipped and navigation proceeds.
                    if (!chaptersCollection.isEmpty()) {
                        // isPremium must hold a non-null Boolean; unboxing null throws here.
                        Boolean isPremiumOrFalse = (Boolean) viewModel.premiumHolder.store.isPremium.getValue();
                        if (!isPremiumOrFalse.booleanValue()) {
                            MutableStateFlow mutState = viewModel.dialogHolder.store.shown;
                            // Loops until compareAndSet succeeds, so shown ends true even if
                            // another writer changes it between read and set.
                            while (true) {
                                Object currentVal = mutState.getValue();
                                Boolean boolTrue = Boolean.TRUE;
                                boolean updated = mutState.compareAndSet(currentVal, boolTrue);
                                if (updated) {
                                    break;
                                }
                            }
                        }
                        // Premium users skip the dialog but still don't navigate.
                        Boolean callbackFalse = Boolean.FALSE;
                        this.callback.invoke(callbackFalse);
                        return Unit.INSTANCE;
                    }
                }
            }
        }

        Boolean boolFalse = Boolean.FALSE;
        // Mode reaches the scene only through this final-quiz argument.
        NavigationTarget target = new NavigationTarget(SceneScreenDestination.INSTANCE, new SceneScreenArgs(new app.navigation2.JaltaLor(this.mode)), 1);
        NavigateToDestinationAction action = new NavigateToDestinationAction(target, false, false, null, 14);
        viewModel.homeNavigationManager.navigator.navigate(action);

        this.callback.invoke(boolFalse);
        return Unit.INSTANCE;
    }
}
