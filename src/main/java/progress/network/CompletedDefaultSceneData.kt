package progress.network

/**
 * Holds a non-null games list. The serializer-side constructor asserts it with !! after the mask
 * check.
 */
@p40.j_2
class CompletedDefaultSceneData {
    val completedGames: List<*>
    val completedPart: Int

    // Used by the serializer; both elements must have been read.
    constructor(seen: Int, completedPart: Int, completedGames: List<*>?) {
        // Mask 3 requires both completed_games (bit 1) and completed_part (bit 2). seen = 1 alone
        // fails this test.
        if (3 != (seen and 3)) {
            la.g_2.z0(seen, 3, CompletedDefaultSceneDataSerializer.descriptor)
        }
        // If z0 returns, a null list still fails here with a NullPointerException.
        this.completedGames = completedGames!!
        this.completedPart = completedPart
    }

    /**
     * Direct constructor with no mask check.
     */
    constructor(completedPart: Int, completedGames: List<*>) {
        this.completedGames = completedGames
        this.completedPart = completedPart
    }

    companion object {
        @JvmField
        val CHILD_SERIALIZERS: Array<p40.c_2<*>?> = arrayOf(
            t40.d_2(CompletedGameSerializer, 0), null
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedDefaultSceneData) return false
        if (completedGames != other.completedGames) return false
        if (completedPart != other.completedPart) return false
        return true
    }
    override fun hashCode(): Int {
        var result = completedGames.hashCode()
        result = 31 * result + completedPart.hashCode()
        return result
    }
    override fun toString(): String {
        return "CompletedDefaultSceneData(completedGames=" + completedGames + ", " +
                "completedPart=" + completedPart + ")"
    }
}
