package app.navigation2

private object OpenArcadeScreenProvider : () -> Any {
    /**
     * This must match the OpenArcadeScreen serial name in ArcadeOpenTypeSerializerProvider.
     */
    override fun invoke(): Any = t40.a0_2(
        "com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs.OpenType.OpenArcadeScreen",
        IntroScene,
        arrayOf<Annotation>()
    )
}
