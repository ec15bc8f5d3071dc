/*
 * Declares the certificate screen's navigation args, which hold one openType route and are encoded
 * through CertificateScreenArgsSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CertificateScreenArgsSerializer::class) class CerificateScreenArgs : NavigationArgs {
    val openType: CertificateRouteType
    /**
     * Decoding constructor: bit 2 of seenFlags marks openType as present. When the bit is clear,
     * the value falls back to CertificateBySeasonIdRoute(-1) and the argument is ignored; when it
     * is set, a null argument throws.
     */
    constructor(seenFlags: Int, route: String?, openType: CertificateRouteType?) : super(seenFlags, route) {
        this.openType = if ((seenFlags and 2) == 0) CertificateBySeasonIdRoute(-1) else openType!!
    }
    constructor(openType: CertificateBySeasonIdRoute) {this.openType = openType;}
    constructor() : this(CertificateBySeasonIdRoute(-1))
    /**
     * Equality and hash depend only on openType; the route held by NavigationArgs is not compared.
     */
    override fun equals(other: Any?): Boolean = when { this === other -> true; other !is CerificateScreenArgs -> false; openType != other.openType -> false; else -> true }
    override fun hashCode(): Int = openType.hashCode()
    override fun toString(): String = "CerificateScreenArgs(openType=$openType)"

    companion object {
        /**
         * Slot 0 is null. Slot 1 looks up CertificateRouteType in the format's contextual module
         * and uses the companion serializer when nothing is registered there.
         */
        @JvmField
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(
                CertificateRouteType::class,
                CertificateScreenOpenTypeCompanion.serializer(),
                arrayOf()
            )
        )
    } }
