/*
 * Pairs a list of status categories with a list of statuses; AllStatusesListModelNetworkSerializer
 * encodes and decodes it.
 */
package app.userstatus

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = AllStatusesListModelNetworkSerializer::class)
data class AllStatusesListModelNetwork(
    @SerialName(value = "status_categories")
    val statusCategories: List<StatusCategory>,
    val statuses: List<Status>,
) {
    companion object {
        /**
         * Slot 0 holds the category list serializer and slot 1 the status list serializer, and the
         * serializer relies on this order.
         */
        internal val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(StatusCategorySerializer), ListSerializer(StatusSerializer))
    }
}
