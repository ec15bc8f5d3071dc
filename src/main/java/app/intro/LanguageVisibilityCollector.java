/*
 * Suspend block that, when run, reads the view model's loading flag and, only if it is true,
 * starts two animations in the captured scope: a fade-out on onLanguageChange and a fade-in on
 * onNavigate. The four captured values are set at construction and passed unchanged by create to
 * each copy, so every run sees the same view model, scope and Animatables.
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

import app.support.interop.ComposeSupport;

public final class LanguageVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashLanguagesScreenViewModel viewModel;

    public final CoroutineScope scope;

    public final Animatable onLanguageChange;

    public final Animatable onNavigate;

    public LanguageVisibilityCollector(SplashLanguagesScreenViewModel viewModel, CoroutineScope scope, Animatable onLanguageChange, Animatable onNavigate, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = scope;
        this.onLanguageChange = onLanguageChange;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LanguageVisibilityCollector(this.viewModel, this.scope, this.onLanguageChange, this.onNavigate, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Works in two steps: create makes a fresh copy bound to the given continuation, then
        // invokeSuspend runs on that copy with Unit; the first argument must be a CoroutineScope
        // or the cast throws, but create does not use it.
        return ((LanguageVisibilityCollector) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so a failed resume never reaches the
        // loading check.
        ResultKt.throwOnFailure($result);
        // isLoading() must hold a non-null Boolean, since the cast and unboxing throw otherwise;
        // when it is false nothing is started and the block just returns Unit.
        if (((Boolean) this.viewModel.isLoading().getValue()).booleanValue()) {
            FadeOutAnimation fadeOutAnimation = new FadeOutAnimation(this.onLanguageChange);
            CoroutineScope coroutineScope = this.scope;
            // Each animation is started by its own startCoroutineWithContext call, and the method
            // returns Unit right after both calls without suspending itself.
            ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0, (launched, completion) -> fadeOutAnimation.invoke(completion), 3);
            FadeInAnimation fadeInAnimation = new FadeInAnimation(this.onNavigate);
            ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0, (launched, completion) -> fadeInAnimation.invoke(completion), 3);
        }
        return Unit.INSTANCE;
    }
}
