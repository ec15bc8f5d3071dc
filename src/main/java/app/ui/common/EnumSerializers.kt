@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EnumSerializer

/**
 * Serializers for enums that are written by their constant names under a fixed serial name, as
 * the serialization plugin makes them.
 */
object EnumSerializers {

    @JvmStatic
    fun <T : Enum<T>> create(values: Array<T>, serialName: String): KSerializer<T> =
        EnumSerializer(serialName, values)

    @JvmStatic
    fun <T : Enum<T>> createEnumSerializer(values: Array<T>, serialName: String): KSerializer<T> =
        create(values, serialName)
}
