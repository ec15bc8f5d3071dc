/*
 * Forwards to TaskDataDb's companion serializer, which is requested again on each call.
 */
package app.taskdata;

import kotlinx.serialization.KSerializer;

public final class TaskScheduleSerializer {
    public final KSerializer serializer() {
        return TaskDataDb.Companion.serializer();
    }
}
