package app.navigation2

private object OpenTypeFastProvider : () -> Any {
    /**
     * This must match the OpenTypeFast serial name in ArcadeOpenTypeSerializerProvider.
     */
    override fun invoke(): Any = t40.a0_2(
        "com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs.OpenType.OpenTypeFast",
        QuizScene,
        arrayOf<Annotation>()
    )
}
