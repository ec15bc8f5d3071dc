package app.session;

import coroutines.CoroutineDispatcher;

import app.shared.ui.ContentUpdateRunner;

import flows.MutableStateFlow;

import app.energy4.EnergyFlowProvider;

import launching.Launcher;

import scopes.CoroutineScopeHolder;

import stateflows.StateFlows;

import app.premium.FreePrivilegeStatus;

import app.premium.PremiumStatusSource;

import tracking.EventTracker;

public final class SessionManager implements SessionProvider {
    public final MutableStateFlow state;
    public final EventTracker tracker;
    public final CoroutineScopeHolder scope;
    public final EnergyFlowProvider preferences;

    public SessionManager(EnergyFlowProvider energyFlowProvider, CoroutineDispatcher dispatcher, EventTracker eventTracker) {
        this.preferences = energyFlowProvider;
        this.tracker = eventTracker;
        CoroutineScopeHolder scopeHolder = ContentUpdateRunner.createScope(dispatcher);
        this.scope = scopeHolder;
        // Starts as FreePrivilegeStatus, so getState has a value before the observer coroutine
        // emits anything.
        this.state = StateFlows.mutableStateFlow(FreePrivilegeStatus.INSTANCE);
        // Launched last, after every field is assigned, because the coroutine receives this.
        Launcher.launch(scopeHolder, null, 0, new ObserveSessionCoroutine(this, null), 3);
    }

    /**
     * The cast assumes every value put into state is a PremiumStatusSource.
     */
    public final PremiumStatusSource getState() {
        return (PremiumStatusSource) this.state.getValue();
    }
}
