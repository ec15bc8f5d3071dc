/*
 * Returns the shared CertificateDataSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class WordSerializerProviderB {

	public final KSerializer serializer() {
		return CertificateDataSerializer.INSTANCE;
	}
}
