package app.profile.tasks;

import com.prinolix.ed.profile.ProfileScreenViewModel;

import j10.i_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import status.model.Status;

public final class ProfileFirstStateCollector extends i_2 implements Function2 {
    public Object value;
    public final ProfileScreenViewModel model;

    public ProfileFirstStateCollector(ProfileScreenViewModel profileScreenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = profileScreenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ProfileFirstStateCollector profileFirstStateCollector = new ProfileFirstStateCollector(this.model, continuation);
        // Keeps the emitted Status on the new instance so invokeSuspend can read it; invoke builds
        // one instance per value.
        profileFirstStateCollector.value = obj;
        return profileFirstStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileFirstStateCollector) create((Status) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Status status = (Status) this.value;
        // Each emission overwrites selectedItemState, so only the latest status is kept.
        this.model.selectedItemState.setValue(status);
        return Unit.INSTANCE;
    }
}
