package app.navigation2

internal class ArcadeOpenTypeSerializerProvider: () -> Any {
    override fun invoke(): Any {
        // The subclass array and the serializer array pair by position: IntroScene, PracticeScene
        // and QuizScene match the three object serializers in the same order. Reordering only one
        // array mismatches them.
        return p40.i_2(
            "com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs.OpenType",
            Destination::class,
            arrayOf(
                IntroScene::class,
                PracticeScene::class,
                QuizScene::class
            ),
            arrayOf(
                t40.a0_2(
                    "com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs.OpenType.OpenArcadeScreen",
                    IntroScene,
                    arrayOf<Annotation>()
                ), t40.a0_2(
                    "com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs.OpenType.OpenFindWords",
                    PracticeScene,
                    arrayOf<Annotation>()
                ), t40.a0_2(
                    "com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs.OpenType.OpenTypeFast",
                    QuizScene,
                    arrayOf<Annotation>()
                )
            ),
            arrayOf<Annotation>()
        )
    }
}
