/*
 * Immutable scene, chapter and season ids for a completed intro scene, compared by value on all
 * three ids. It stores no replayed flag, so only the ids take part in equality.
 */
package app.scene.state2;

public final class IntroSceneCompletion implements CompletionIds {

    public final int sceneId;

    public final int chapterId;

    public final int seasonId;

    public IntroSceneCompletion(int sceneId, int chapterId, int seasonId) {
        this.sceneId = sceneId;
        this.chapterId = chapterId;
        this.seasonId = seasonId;
    }

    @Override
    public int getChapterId() {
        return this.chapterId;
    }

    @Override
    public int getSeasonId() {
        return this.seasonId;
    }

    @Override
    public int getSceneId() {
        return this.sceneId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof IntroSceneCompletion)) {
            return false;
        }
        final IntroSceneCompletion that = (IntroSceneCompletion) object;
        if (this.sceneId != that.sceneId) {
            return false;
        }
        if (this.chapterId != that.chapterId) {
            return false;
        }
        if (this.seasonId != that.seasonId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three ids with multiplier 31 and then adds the constant hash of true (1231):
        // ids 1, 2, 3 give 1, then 33, then 1026, then 31 × 1026 + 1231 = 33037. The arithmetic
        // wraps on int overflow.
        int result = Integer.hashCode(this.sceneId);
        result = 31 * result + Integer.hashCode(this.chapterId);
        result = 31 * result + Integer.hashCode(this.seasonId);
        // an intro scene always counts as replayed
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }

    @Override
    public String toString() {
        return "IntroSceneCompletionData(sceneId=" + this.sceneId + ", chapterId=" + this.chapterId + ", seasonId=" + this.seasonId + ", replayed=true)";
    }
}
