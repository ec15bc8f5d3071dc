package app.navigation2;

import k40.g0_2;
import k40.l0_2;
import q6.g_2;

public final class EventHub {

    public final l0_2 events = g_2.g(0, 1, null, 5);
    /**
     * eventStream is built from the same events object that emit sends to.
     */
    public final g0_2 eventStream = new g0_2(this.events);

    public EventHub() {
    }

    public final void emit(GameEvent event) {
        this.events.f(event);
    }

}
