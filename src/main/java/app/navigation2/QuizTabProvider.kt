package app.navigation2

private object QuizTabProvider : () -> Any {
    /**
     * This object serializer writes QuizTab under this serial name, with no elements.
     */
    override fun invoke(): Any = t40.a0_2(
        "com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs.OpenTab.QuizTab",
        QuizTab,
        arrayOf<Annotation>()
    )
}
