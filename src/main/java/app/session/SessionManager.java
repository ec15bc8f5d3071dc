/*
 * Holds the current premium status in a state flow that starts as FreePrivilegeStatus and is read
 * through getState. At construction it makes its own scope on the given dispatcher and launches
 * ObserveSessionCoroutine in it, passing this manager, which gives that coroutine the state,
 * tracker and preferences fields.
 */
package app.session;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.energy4.EnergyFlowProvider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlowKt;

import app.premium.FreePrivilegeStatus;

import app.premium.PremiumStatusSource;

import tracking.EventTracker;

public final class SessionManager implements SessionProvider {
    public final MutableStateFlow state;
    public final EventTracker tracker;
    public final CoroutineScope scope;
    public final EnergyFlowProvider preferences;

    public SessionManager(EnergyFlowProvider energyFlowProvider, CoroutineDispatcher dispatcher, EventTracker eventTracker) {
        this.preferences = energyFlowProvider;
        this.tracker = eventTracker;
        CoroutineScope scopeHolder = CoroutineScopeKt.CoroutineScope(dispatcher);
        this.scope = scopeHolder;
        // Initial value, so getState has a status before the observing coroutine runs.
        this.state = StateFlowKt.MutableStateFlow(FreePrivilegeStatus.INSTANCE);
        BuildersKt.launch(scopeHolder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSessionCoroutine(this));
    }

    /**
     * Casts the flow's current value, so anything stored into state must be a PremiumStatusSource.
     */
    public final PremiumStatusSource getState() {
        return (PremiumStatusSource) this.state.getValue();
    }
}
