package progress.network;

public final class WordSerializerProviderB {

	public final p40.c_2 serializer() {
		// Always hands back CertificateDataSerializer.INSTANCE, the same object on every call.
		return CertificateDataSerializer.INSTANCE;
	}
}
