package app.remoteconfig.model

/**
 * Model of the arcade json version
 * @param gameName - name of game
 * @param version - version of arcade json for the game
 */
@p40.j_2(with = ArcadeJsonVersionSerializer::class)
public data class ArcadeJsonVersion(public val gameName: String, public val version: Int) {
    /**
     * Fixed fallback of "error" and 1, built without the serializer.
     */
    public constructor() : this("error", 1)

    // Used by the serializer; seen holds one bit per decoded field and both fields are required.
    public constructor(seen: Int, version: Int, gameName: String?) : this(
        run {
            // Example: seen 1 (only game_name read) gives 1 and 3 = 1, so z0 gets 1 and the mask
            // 3.
            if (3 != (seen and 3)) {
                la.g_2.z0(seen, 3, ArcadeJsonVersionSerializer.descriptor)
            }
            gameName!!
        },
        version,
    )

    override fun toString(): String {
        // Prints the RemoteConfig name, not the class name.
        return "RemoteConfigArcadeJsonVersion(gameName=" + gameName + ", version=" + version + ")"
    }

}
