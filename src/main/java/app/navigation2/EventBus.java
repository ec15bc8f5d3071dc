package app.navigation2;

import k40.g0_2;
import k40.l0_2;
import q6.g_2;

public final class EventBus {

    public final l0_2 events = g_2.g(0, 1, null, 5);
    /**
     * eventStream is built from the same events object that emit writes to.
     */
    public final g0_2 eventStream = new g0_2(this.events);

    public EventBus() {
    }

    public final void emit(GameEvent event) {
        this.events.f(event);
    }

}
