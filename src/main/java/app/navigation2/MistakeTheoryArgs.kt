package app.navigation2

@p40.j_2
public data class MistakeTheoryArgs(
    val theoryList: List<GameLinkedTheory>,
): TabState() {

    override fun toString(): String = "MistakeTheory(theoryList=$theoryList)"

    /**
     * Entry 0 serializes theoryList and is built from GameLinkedTheorySerializer.
     */
    companion object {
        public val childSerializers: Array<p40.c_2<*>> =
            arrayOf(t40.d_2(GameLinkedTheorySerializer, 0))

    }

}
