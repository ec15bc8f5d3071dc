package status.model

/**
 * A data class representing a status category
 * @property categoryName the name of the category
 * @property categoryColor the color of the category
 */
data class StatusCategory(val categoryName: String?, val categoryColor: String?)
