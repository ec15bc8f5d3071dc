package progress.network

@p40.j_2
class QuizSceneData {
    val completedGames: List<*>?

    // Used by the serializer; the element must have been read.
    constructor(seen: Int, completedGames: List<*>?) {
        // Only bit 1 is required. A null completedGames passes as long as the element was read.
        if (1 != (seen and 1)) {
            la.g_2.z0(seen, 1, QuizSceneDataSerializer.descriptor)
        }
        this.completedGames = completedGames
    }

    companion object {
        @JvmField
        val CHILD_SERIALIZERS: Array<p40.c_2<*>> = arrayOf(
            t40.d_2(CompletedGameSerializer, 0)
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuizSceneData) return false
        if (completedGames != other.completedGames) return false
        return true
    }
    override fun hashCode(): Int {
        // A null list hashes to 0, consistent with equals treating two nulls as equal.
        return completedGames?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "QuizSceneData(completedGames=" + completedGames + ")"
    }
}
