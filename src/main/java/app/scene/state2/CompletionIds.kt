package app.scene.state2

/**
 * Id triple shared by theory and intro completion records.
 */
interface CompletionIds {
    /**
     * Identifier of the chapter.
     */
    val chapterId: Int
    /**
     * Identifier of the season.
     */
    val seasonId: Int
    /**
     * Identifier of the scene.
     */
    val sceneId: Int
}
