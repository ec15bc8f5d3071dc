/*
 * Supplies the serializer for the certificate screen's open type; the file-level lines let it call
 * kotlinx.serialization members marked internal or experimental.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Sealed serializer for the CerificateScreenArgs open type (CertificateRouteType), whose one
 * subtype is CertificateBySeasonIdRoute.
 */
public object CertificateScreenOpenTypeCompanion {
  /**
   * Only CertificateBySeasonIdRoute can be encoded or decoded, and no class annotations are
   * passed.
   */
  public fun serializer(): KSerializer<CertificateRouteType> =
      SealedClassSerializer("com.prinolix.ed.navigation.NavigationArgs.CerificateScreenArgs.OpenType",
      CertificateRouteType::class, arrayOf(CertificateBySeasonIdRoute::class),
      arrayOf(CertificateBySeasonIdSerializer), emptyArray())
}
