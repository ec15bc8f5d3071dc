package app.profile.tasks;

import com.prinolix.ed.profile.ProfileScreenViewModel;

import h40.f0_2;
import j10.i_2;
import kotlin.ResultKt;
import app.certificate.JaltaLorCertificateData;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileLoadSuspend extends i_2 implements Function2 {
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
        // Each call builds a fresh instance, so separate runs never share state.
        return ((ProfileLoadSuspend) create((f0_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProfileScreenViewModel viewModel = this.model;
        // Clearing first makes items mirror the current list without entries from earlier runs; an
        // empty source leaves items empty.
        viewModel.items.clear();
        Iterator it = ((List) viewModel.toolbarOrchestrator.b()).iterator();
        while (it.hasNext()) {
            // Each element is cast; an element of another type throws partway through, leaving
            // items partly filled.
            viewModel.items.add((JaltaLorCertificateData) it.next());
        }
        return Unit.INSTANCE;
    }
}
