package database.scene

object SceneModelDbSerializers {
    /**
     * The subclass and serializer arrays are paired by position, so add or reorder entries in both
     * together.
     */
    fun serializer(): p40.c_2<SceneModelDb> =
        p40.i_2(
            "com.prinolix.ed.database.adventure.scene.model.SceneModelDb",
            SceneModelDb::class,
            arrayOf(
                DefaultSceneDb::class,
                IntroductionSceneDb::class,
                QuizSceneDb::class,
            ),
            arrayOf(
                DefaultSceneDbSerializer,
                IntroductionSceneDbSerializer,
                QuizSceneDbSerializer,
            ),
            arrayOf(),
        )
}
