/*
 * Immutable scene, chapter and season ids for a completed theory scene, plus a replayed flag; all
 * four fields take part in equals, hashCode and toString.
 */
package app.scene.state2;

public final class TheoryCompletion implements CompletionIds {

    public final int sceneId;

    public final int chapterId;

    public final int seasonId;

    /**
     * Whether this progress data is from a replayed scene.
     */
    public final boolean replayed;

    public TheoryCompletion(int sceneId, int chapterId, int seasonId, boolean replayed) {
        this.sceneId = sceneId;
        this.chapterId = chapterId;
        this.seasonId = seasonId;
        this.replayed = replayed;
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
        } else if (!(object instanceof TheoryCompletion)) {
            return false;
        }
        final TheoryCompletion that = (TheoryCompletion) object;
        if (this.sceneId != that.sceneId) {
            return false;
        }
        if (this.chapterId != that.chapterId) {
            return false;
        }
        if (this.seasonId != that.seasonId) {
            return false;
        }
        // The same ids with replayed true and with replayed false are different values.
        if (this.replayed != that.replayed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Ids 1, 2, 3 give 1, then 33, then 1026, then 31 × 1026 + 1231 = 33037 when replayed, or
        // 31 × 1026 + 1237 = 33043 when not. The replayed hash matches IntroSceneCompletion's for
        // the same ids, though equals between the two classes is always false.
        int result = Integer.hashCode(this.sceneId);
        result = 31 * result + Integer.hashCode(this.chapterId);
        result = 31 * result + Integer.hashCode(this.seasonId);
        result = 31 * result + Boolean.hashCode(this.replayed);
        return result;
    }

    @Override
    public String toString() {
        return "TheoryCompletion(sceneId=" + this.sceneId + ", chapterId=" + this.chapterId + ", seasonId=" + this.seasonId + ", replayed=" + this.replayed + ")";
    }
}
