package app.navigation2

private object NoneTabProvider : () -> Any {
    /**
     * This object serializer writes NoneTab under this serial name, with no elements.
     */
    override fun invoke(): Any = t40.a0_2(
        "com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs.OpenTab.None",
        NoneTab,
        arrayOf<Annotation>()
    )
}
