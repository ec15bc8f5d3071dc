package status.model

/**
 * A data class representing a status
 *
 * @property id the id of the status
 * @property name the name of the status
 * @property image the image of the status
 * @property category the category of the status
 * @property motivationText the motivation text of the status
 * @property profileDescription the profile description of the status
 * @property trigger the trigger of the status
 */
data class Status(
    val id: Int,
    val name: StatusName?,
    val image: StatusImage?,
    val category: StatusCategory?,
    val motivationText: String?,
    val profileDescription: String?,
    val trigger: String?,
    val order: Int?,
    val receivedDate: Long,
    val isRemoved: Boolean?
)
