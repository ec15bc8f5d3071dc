/*
 * Delegates to TaskBundleDb's companion for its serializer and requests it on every call.
 */
package app.taskdata;

import kotlinx.serialization.KSerializer;

public final class TaskProgressSerializer {
    public final KSerializer serializer() {
        return TaskBundleDb.Companion.serializer();
    }
}
