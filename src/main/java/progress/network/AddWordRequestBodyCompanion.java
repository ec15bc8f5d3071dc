/*
 * Gives static access to AddWordRequestBody's serializer and returns the shared
 * AddWordRequestBodySerializer instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class AddWordRequestBodyCompanion {

	public final KSerializer<AddWordRequestBody> serializer() {
		return AddWordRequestBodySerializer.INSTANCE;
	}
}
