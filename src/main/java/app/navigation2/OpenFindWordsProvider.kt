package app.navigation2

private object OpenFindWordsProvider : () -> Any {
    /**
     * This must match the OpenFindWords serial name in ArcadeOpenTypeSerializerProvider.
     */
    override fun invoke(): Any = t40.a0_2(
        "com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs.OpenType.OpenFindWords",
        PracticeScene,
        arrayOf<Annotation>()
    )
}
