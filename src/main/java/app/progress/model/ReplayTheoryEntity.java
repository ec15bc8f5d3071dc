/*
 * Plain immutable value that holds a theory id, a scene id and a completed flag, with
 * field-by-field equality, a matching hash and a text form. Unlike the neighbouring records, it
 * carries no serializer.
 */
package app.progress.model;

import app.text3.AppUtils;



public final class ReplayTheoryEntity {

    public final int theoryId;
    public final int sceneId;
    public final boolean completed;

    public ReplayTheoryEntity(int theoryId, int sceneId, boolean completed) {
        this.theoryId = theoryId;
        this.sceneId = sceneId;
        this.completed = completed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReplayTheoryEntity))
            return false;
        ReplayTheoryEntity that = (ReplayTheoryEntity) other;
        if (this.theoryId != that.theoryId) return false;
        if (this.sceneId != that.sceneId) return false;
        if (this.completed != that.completed) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // theoryId 4, sceneId 9 and completed false hash to (4 * 31 + 9) * 31 + 1237 = 5360, where
        // the last term is Boolean.hashCode(false).
        var result = Integer.hashCode(this.theoryId) * 31;
        result = (Integer.hashCode(this.sceneId) + result) * 31;
        result = result + Boolean.hashCode(this.completed);
        return result;
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder("ReplayTheoryEntity(theoryId=");
        sb.append(this.theoryId);
        sb.append(", sceneId=");
        sb.append(this.sceneId);
        sb.append(", completed=");
        return AppUtils.appendBoolean(sb, this.completed, ")");
    }
}
