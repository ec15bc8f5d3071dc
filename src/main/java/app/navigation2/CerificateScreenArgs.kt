package app.navigation2

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

@Serializable internal class CerificateScreenArgs : NavigationArgs {
    val openType: CerificateRouteType
    /**
     * This is the decoding constructor. A clear bit 1 (value 2) in seenFlags gives Default(-1); a
     * set bit requires a non-null openType, or the !! throws.
     */
    constructor(seenFlags: Int, route: String?, openType: CerificateRouteType?) : super(seenFlags, route) {
        this.openType = if ((seenFlags and 2) == 0) CerificateRouteType.Default(-1) else openType!!
    }
    constructor(openType: CerificateRouteType.Default) {this.openType = openType;}
    constructor() : this(CerificateRouteType.Default(-1))
    /**
     * Only openType is compared; the inherited route is ignored.
     */
    override fun equals(other: Any?): Boolean = when { this === other -> true; other !is CerificateScreenArgs -> false; openType != other.openType -> false; else -> true }
    override fun hashCode(): Int = openType.hashCode()
    override fun toString(): String = "CerificateScreenArgs(openType=$openType)"

    companion object {
        /**
         * Slot 0 is null for argName, and slot 1 serializes openType, preferring a module
         * registration over the sealed fallback.
         */
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(
                CerificateRouteType::class,
                SealedClassSerializer(
                    "com.prinolix.ed.navigation.NavigationArgs.CerificateScreenArgs.OpenType",
                    CerificateRouteType::class,
                    arrayOf(CerificateRouteType.Default::class),
                    arrayOf(CerificateRouteType.Default.serializer())
                ),
                arrayOf()
            )
        )
    } }
