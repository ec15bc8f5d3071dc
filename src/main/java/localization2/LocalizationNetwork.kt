/*
 * Holds one localization entry as three required strings: key, name and lcid.
 */
package localization2

import kotlinx.serialization.Serializable

@Serializable(with = LocalizationNetworkSerializer::class)
data class LocalizationNetwork(
    val key: String,
    val name: String,
    val lcid: String,
)
