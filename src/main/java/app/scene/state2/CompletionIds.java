package app.scene.state2;

/**
 * Id triple shared by theory and intro completion records.
 */
public interface CompletionIds {

    /**
     * Identifier of the chapter.
     */
    int getChapterId();

    /**
     * Identifier of the season.
     */
    int getSeasonId();

    /**
     * Identifier of the scene.
     */
    int getSceneId();
}
