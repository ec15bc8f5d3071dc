/*
 * Converts the update payload, EnergySocketUpdateDataPayload, to and from a twelve-element
 * structure of nested objects such as coins, energy, rewards, privilege and advertising, each
 * encoded by its own serializer and each allowed to be null. Encoding writes all twelve in index
 * order. Decoding fills one local per element from whichever keys arrive, tracks them in a
 * bitmask, and constructs the payload only if every key was present.
 * EnergySocketUpdateDataSerializer uses it for the data element, and it delegates in turn to
 * RewardsSerializer, AdvertisingSerializer and the other element serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package energy.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DataSerializer : GeneratedSerializer<EnergySocketUpdateDataPayload> {
    /**
     * The index each element gets from its add order is shared by childSerializers, serialize and
     * the when branches in deserialize, so inserting or reordering an element means changing all
     * four places together. Because every element is non-optional, a missing key is an error even
     * though its value may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data",
        this, 12
    ).apply {
        addElement("coins", false)
        addElement("energy", false)
        addElement("type_fast", false)
        addElement("tell_a_friend", false)
        addElement("change_rate", false)
        addElement("rewards", false)
        addElement("privilege", false)
        addElement("experience", false)
        addElement("advertising", false)
        addElement("statuses", false)
        addElement("tokens", false)
        addElement("arcade", false)
    }

    /**
     * Each serializer is wrapped in nullable so its nested object may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CoinsSerializer.nullable, EnergySerializer.nullable, TypeFastSerializer.nullable,
        TellAFriendSerializer.nullable, ChangeRateSerializer.nullable, RewardsSerializer.nullable,
        PrivilegeSerializer.nullable, ExperienceSerializer.nullable, AdvertisingSerializer.nullable,
        StatusesSerializer.nullable, TokensSerializer.nullable, ArcadeSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: EnergySocketUpdateDataPayload) {
        encoder.beginStructure(descriptor).run {
            // The index picks the key name from the descriptor, so each index here must be the one
            // added for that key.
            encodeNullableSerializableElement(descriptor, 0, CoinsSerializer, value.coins)
            encodeNullableSerializableElement(descriptor, 1, EnergySerializer, value.energy)
            encodeNullableSerializableElement(descriptor, 2, TypeFastSerializer, value.typeFast)
            encodeNullableSerializableElement(descriptor, 3, TellAFriendSerializer, value.tellAFriend)
            encodeNullableSerializableElement(descriptor, 4, ChangeRateSerializer, value.changeRate)
            encodeNullableSerializableElement(descriptor, 5, RewardsSerializer, value.rewards)
            encodeNullableSerializableElement(descriptor, 6, PrivilegeSerializer, value.privilege)
            encodeNullableSerializableElement(descriptor, 7, ExperienceSerializer, value.experience)
            encodeNullableSerializableElement(descriptor, 8, AdvertisingSerializer, value.advertising)
            encodeNullableSerializableElement(descriptor, 9, StatusesSerializer, value.statuses)
            encodeNullableSerializableElement(descriptor, 10, TokensSerializer, value.tokens)
            encodeNullableSerializableElement(descriptor, 11, ArcadeSerializer, value.arcade)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): EnergySocketUpdateDataPayload = decoder.beginStructure(descriptor).run {
        // Its result is ignored, so elements are always read through the index loop.
        decodeSequentially()

        // Element i sets bit 2 to the power i, from 1 for coins up to 2048 for arcade.
        var seen = 0
        var coins: Coins? = null
        var energy: Energy? = null
        var typeFast: TypeFast? = null
        var tellAFriend: TellAFriend? = null
        var changeRate: ChangeRate? = null
        var rewards: Rewards? = null
        var privilege: Privilege? = null
        var experience: Experience? = null
        var advertising: Advertising? = null
        var statuses: Statuses? = null
        var tokens: Tokens? = null
        var arcade: Arcade? = null

        loop@while (true) {
            // -1 ends the loop once the decoder has no more elements. An index above 11, or any
            // other value, throws UnknownFieldException.
            when (val index: Int = decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    coins = decodeNullableSerializableElement(descriptor, index, CoinsSerializer, coins)
                    seen = seen or 1
                }
                1 -> {
                    energy = decodeNullableSerializableElement(descriptor, index, EnergySerializer, energy)
                    seen = seen or 2
                }
                2 -> {
                    typeFast = decodeNullableSerializableElement(descriptor, index, TypeFastSerializer, typeFast)
                    seen = seen or 4
                }
                3 -> {
                    tellAFriend = decodeNullableSerializableElement(descriptor, index, TellAFriendSerializer, tellAFriend)
                    seen = seen or 8
                }
                4 -> {
                    changeRate = decodeNullableSerializableElement(descriptor, index, ChangeRateSerializer, changeRate)
                    seen = seen or 16
                }
                5 -> {
                    // RewardsSerializer in turn requires both update_coins and obtain_experience
                    // inside this nested object.
                    rewards = decodeNullableSerializableElement(descriptor, index, RewardsSerializer, rewards)
                    seen = seen or 32
                }
                6 -> {
                    privilege = decodeNullableSerializableElement(descriptor, index, PrivilegeSerializer, privilege)
                    seen = seen or 64
                }
                7 -> {
                    experience = decodeNullableSerializableElement(descriptor, index, ExperienceSerializer, experience)
                    seen = seen or 128
                }
                8 -> {
                    // AdvertisingSerializer requires all four of its own keys, so a key missing
                    // inside advertising fails the whole payload.
                    advertising = decodeNullableSerializableElement(descriptor, index, AdvertisingSerializer, advertising)
                    seen = seen or 256
                }
                9 -> {
                    statuses = decodeNullableSerializableElement(descriptor, index, StatusesSerializer, statuses)
                    seen = seen or 512
                }
                10 -> {
                    tokens = decodeNullableSerializableElement(descriptor, index, TokensSerializer, tokens)
                    seen = seen or 1024
                }
                11 -> {
                    arcade = decodeNullableSerializableElement(descriptor, index, ArcadeSerializer,arcade)
                    seen = seen or 2048
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // All elements are required
        if ((seen and 4095) != 4095) {
            // 4095 is twelve set bits. Example: a payload without arcade leaves seen at 4095 -
            // 2048 = 2047, the test fails, and the exception reports arcade as the missing field.
            throwMissingFieldException(seen, 4095, descriptor)
        }

        // Arguments are positional and must follow the constructor order of
        // EnergySocketUpdateDataPayload.
        return@run EnergySocketUpdateDataPayload(coins, energy, typeFast, tellAFriend, changeRate, rewards, privilege, experience, advertising, statuses, tokens, arcade)
    }

}
