/*
 * Suspend block whose only work is to start a LanguageVisibilityCollector in the coroutine scope
 * that AnrUtils.scopeOf returns for the view model. It forwards the view model, its own captured
 * scope and both Animatables unchanged. As a result, the loading check runs under the view model's
 * scope, while any fades it starts go to the scope captured here.
 */
package app.intro;

import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.Animatable;

import app.quiz.ui.AnrUtils;
import app.support.interop.ComposeSupport;

public final class SplashLanguagesLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashLanguagesScreenViewModel viewModel;

    public final CoroutineScope scope;

    public final Animatable onLanguageChange;

    public final Animatable onNavigate;

    public SplashLanguagesLauncher(SplashLanguagesScreenViewModel viewModel, CoroutineScope scope, Animatable onLanguageChange, Animatable onNavigate, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = scope;
        this.onLanguageChange = onLanguageChange;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashLanguagesLauncher(this.viewModel, this.scope, this.onLanguageChange, this.onNavigate, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // create returns a fresh copy tied to the given continuation, and invokeSuspend then runs
        // on that copy with Unit.
        return ((SplashLanguagesLauncher) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The collector gets a null continuation, and this method returns Unit without waiting on
        // it.
        ComposeSupport.startCoroutineWithContext(AnrUtils.scopeOf(this.viewModel), null, 0, new LanguageVisibilityCollector(this.viewModel, this.scope, this.onLanguageChange, this.onNavigate, null), 3);
        return Unit.INSTANCE;
    }
}
