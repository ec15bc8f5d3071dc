/*
 * Suspend lambda that writes each received Status into the view model's selectedItemState. invoke
 * builds a fresh instance through create, which stores the argument in value, and then runs that
 * instance's body once. The body never suspends and returns Unit.
 */
package app.profile.tasks;

import com.prinolix.ed.profile.ProfileScreenViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import status.model.Status;

public final class ProfileFirstStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ProfileScreenViewModel model;

    public ProfileFirstStateCollector(ProfileScreenViewModel profileScreenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = profileScreenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ProfileFirstStateCollector profileFirstStateCollector = new ProfileFirstStateCollector(this.model, continuation);
        profileFirstStateCollector.value = obj;
        return profileFirstStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so separate invocations never share the value field.
        return ((ProfileFirstStateCollector) create((Status) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any status is applied.
        ResultKt.throwOnFailure(obj);
        // create accepts any Object, so a non-Status value fails this cast with
        // ClassCastException.
        Status status = (Status) this.value;
        this.model.selectedItemState.setValue(status);
        return Unit.INSTANCE;
    }
}
