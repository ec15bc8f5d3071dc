/*
 * Delegates to SceneProgressNetwork's Companion and returns whatever serializer that method gives.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class WordSerializerProviderD {

	public final KSerializer serializer() {
		return SceneProgressNetwork.Companion.serializer();
	}
}
