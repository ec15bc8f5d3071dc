/*
 * Navigation action that carries a scene id and a theory id as immutable values, with equality,
 * hashing and text built from both ids.
 */
package app.navigation.action;

public final class OpenSceneForReplay extends NavigationAction {
    public final int sceneId;
    public final int theoryId;

    public OpenSceneForReplay(int sceneId, int theoryId) {
        this.sceneId = sceneId;
        this.theoryId = theoryId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenSceneForReplay)) {
            return false;
        }
        OpenSceneForReplay that = (OpenSceneForReplay) other;
        // Equal only when both ids match.
        return this.sceneId == that.sceneId && this.theoryId == that.theoryId;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.sceneId);
        // Hash is sceneId*31 + theoryId, so (2, 5) gives 67 while the swapped pair (5, 2) gives
        // 157.
        return result * 31 + Integer.hashCode(this.theoryId);
    }

    @Override
    public String toString() {
        return "OpenSceneForReplay(sceneId=" + this.sceneId + ", theoryId=" + this.theoryId + ")";
    }
}
