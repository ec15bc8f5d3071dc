package app.navigation2

private object StandardOpenTypeProvider : () -> Any {
    /**
     * This must match the "Standard" serial name used in ProfileOpenTypeSerializers.
     */
    override fun invoke(): Any = t40.a0_2(
        "com.prinolix.ed.navigation.NavigationArgs.ProfileScreen.OpenType.Standard",
        ForLogInRewardScene,
        arrayOf<Annotation>()
    )
}
