package gamedb

import p40.j_2

@j_2
data class GameOptionsDb(
    val considerCase: Boolean?,
    val considerPunctuation: Boolean?
) {
    // Used by the serializer; both fields are required, so a missing one is reported
    constructor(seen: Int, considerCase: Boolean?, considerPunctuation: Boolean?) : this(considerCase, considerPunctuation) {
        // Both bits must be set; e.g. seen = 1 means considerPunctuation was missing.
        if (3 != (seen and 3)) {
            la.g_2.z0(seen, 3, GameOptionsDbSerializer.descriptor)
        }
    }

    companion object
}
