package app.taskdata;

import p40.c_2;

public final class TaskFilterSerializer {
    /**
     * Returns the shared serializer instance rather than creating a new one per call.
     */
    public final c_2 serializer() {
        return TextTaskDataDbSerializer.instance;
    }
}
