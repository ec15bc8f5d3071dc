/*
 * Suspend lambda that rebuilds the view model's item list from its current certificate list. It
 * ignores the scope argument and creates a fresh instance for each invoke. Its body runs to
 * completion without suspending and returns Unit.
 */
package app.profile.tasks;

import com.prinolix.ed.profile.ProfileScreenViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.certificate.JaltaLorCertificateData;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileLoadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileScreenViewModel model;

    public ProfileLoadSuspend(ProfileScreenViewModel profileScreenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = profileScreenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProfileLoadSuspend(this.model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileLoadSuspend) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProfileScreenViewModel viewModel = this.model;
        // Clearing first makes the result a copy of the certificates rather than an append. An
        // empty certificate list therefore leaves items empty.
        viewModel.getItems().clear();
        Iterator it = ((List) viewModel.getCertificates().getValue()).iterator();
        while (it.hasNext()) {
            // Each element is cast to JaltaLorCertificateData, so a list that holds another type
            // throws partway through and leaves items partly filled.
            viewModel.getItems().add((JaltaLorCertificateData) it.next());
        }
        return Unit.INSTANCE;
    }
}
