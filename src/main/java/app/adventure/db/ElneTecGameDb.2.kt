package app.adventure.db

import kotlinx.serialization.Serializable

/**
 * The generated serializer applies, and both id and mission are required because neither has a
 * default.
 */
@Serializable
data class ElneTecGameDb(
    val id: Int,
    val mission: List<ElneTecGameItemDb>
)
