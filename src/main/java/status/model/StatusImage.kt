package status.model

/**
 * A data class representing a status image
 * @property imageId the id of the image
 * @property imagePath the path of the image
 */
data class StatusImage(val imageId: Int, val imagePath: String?)
