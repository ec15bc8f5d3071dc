/*
 * Serializable record of two ints, id and type, with value equality. The two-argument constructor
 * is for direct creation. The three-argument constructor takes a presence mask first and builds a
 * record only when both fields were seen.
 */
package app.taskdata;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable(with = TaskDbSerializer.class)
public final class TaskDb {

    public static final TaskDbCompanion Companion = new TaskDbCompanion();

    public final int id;

    public final int type;

    public TaskDb(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public TaskDb(int seen2, int i, int i11) {
        // Bits 0 and 1 must both be set. For example, seen2=2 gives 2&3=2, which is not 3, so the
        // missing-field exception is thrown.
        if (3 != (seen2 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen2, 3, TaskDbSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = i;
        this.type = i11;
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof TaskDb)) {
            return false;
        }
        TaskDb taskDb = (TaskDb) p0;
        return this.id == taskDb.id && this.type == taskDb.type;
    }

    @Override
    public int hashCode() {
        // Combines the fields as type + 31*id, so id=2 and type=5 give 5+62=67.
        return Integer.hashCode(this.type) + (Integer.hashCode(this.id) * 31);
    }

    public String toString() {
        StringBuilder sbV = new StringBuilder("TaskDb(id=");
        sbV.append(this.id);
        sbV.append(", type=");
        sbV.append(this.type);
        sbV.append(')');
        return sbV.toString();
    }
}
