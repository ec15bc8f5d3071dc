/*
 * Delegates to DefaultSceneCompletionData's Companion and returns whatever serializer that method
 * gives.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class WordSerializerProviderE {

	public final KSerializer serializer() {
		return DefaultSceneCompletionData.Companion.serializer();
	}
}
