package app.taskdata;

import p40.c_2;

public final class TaskProgressSerializer {
    /**
     * Returns the shared serializer instance rather than creating a new one per call.
     */
    public final c_2 serializer() {
        return TaskBundleDbSerializer.instance;
    }
}
