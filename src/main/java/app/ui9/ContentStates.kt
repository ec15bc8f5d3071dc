package app.ui9

/** The initial and the target state of the content that is changing. */
interface ContentStates {
    fun initialState(): Any?

    fun targetState(): Any?
}
