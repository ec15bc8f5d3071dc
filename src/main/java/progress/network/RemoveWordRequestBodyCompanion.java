/*
 * Static access to RemoveWordRequestBody's serializer, returning the shared
 * RemoveWordRequestBodySerializer instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class RemoveWordRequestBodyCompanion {

	public final KSerializer<RemoveWordRequestBody> serializer() {
		return RemoveWordRequestBodySerializer.INSTANCE;
	}
}
