/*
 * Groups twelve nullable sections of an update under their wire keys, one of them type:fast. With
 * the library's default settings each key must appear in the input, though its value may be null.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnergySocketUpdateDataPayload(
    @SerialName("coins") val coins: Coins?,
    @SerialName("energy") val energy: Energy?,
    @SerialName("type:fast") val typeFast: TypeFast?,
    @SerialName("tell_a_friend") val tellAFriend: TellAFriend?,
    @SerialName("change_rate") val changeRate: ChangeRate?,
    @SerialName("rewards") val rewards: Rewards?,
    @SerialName("privilege") val privilege: Privilege?,
    @SerialName("xp") val experience: Experience?,
    @SerialName("advertising") val advertising: Advertising?,
    @SerialName("statuses") val statuses: Statuses?,
    @SerialName("tokens") val tokens: Tokens?,
    @SerialName("arcade") val arcade: Arcade?
) {
    /**
     * Prints under the label Data with Kotlin property names, so the type:fast section shows as
     * typeFast.
     */
    override fun toString(): String =
        "Data(coins=$coins, energy=$energy, typeFast=$typeFast, tellAFriend=$tellAFriend, changeRate=$changeRate" +
            ", rewards=$rewards, privilege=$privilege, experience=$experience, advertising=$advertising, statuses=$statuses" +
            ", tokens=$tokens, arcade=$arcade)"
}
