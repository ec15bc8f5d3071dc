package app.navigation2;

public final class CertificateScreenArgsCompanion {
 /**
  * Returns CertificateScreenArgsSerializer.INSTANCE on every call.
  */
 public final p40.c_2 serializer() {
 return CertificateScreenArgsSerializer.INSTANCE;
 }
}
