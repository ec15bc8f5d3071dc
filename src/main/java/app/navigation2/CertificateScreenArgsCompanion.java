/*
 * Returns CertificateScreenArgsSerializer's single shared instance on every call, as a
 * KSerializer.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class CertificateScreenArgsCompanion {
 public final KSerializer serializer() {
 return CertificateScreenArgsSerializer.INSTANCE;
 }
}
