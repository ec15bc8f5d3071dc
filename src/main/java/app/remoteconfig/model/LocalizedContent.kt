package app.remoteconfig.model

/**
 * Model of localized content
 * @param sceneId - id of the scene
 * @param lcId - id of the content
 */
@p40.j_2(with = LocalizedContentSerializer::class)
public data class LocalizedContent(public val sceneId: Int, public val lcId: String) {

    // Used by the serializer; seen holds one bit per decoded field and both fields are required.
    public constructor(seen: Int, sceneId: Int, lcId: String?) : this(
        run {
            // Example: seen 2 (only lcid read) gives 2 and 3 = 2, so z0 gets 2 and the mask 3.
            if (3 != (seen and 3)) {
                la.g_2.z0(seen, 3, LocalizedContentSerializer.descriptor)
            }
            sceneId
        },
        lcId!!,
    )

    override fun toString(): String {
        // Prints "lcId" although the wire key is "lcid".
        return "RemoteConfigLocalizedContent(sceneId=" + sceneId + ", lcId=" + lcId + ")"
    }

}
