package status.model

/**
 * A data class representing a status name
 * @property nameId the id of the name
 * @property name the name of the name
 */
data class StatusName(val nameId: Int, val name: String?)
