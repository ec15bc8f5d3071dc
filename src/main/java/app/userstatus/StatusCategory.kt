/*
 * Identifies a status category by a required Int id, with nullable name and color strings.
 */
package app.userstatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StatusCategorySerializer::class)
data class StatusCategory(
    @SerialName(value = "category_id")
    val categoryId: Int,
    val name: String?,
    val color: String?,
)
