/*
 * Static access to WordProgressNetwork's serializer, returning the shared
 * WordProgressNetworkSerializer instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class WordProgressNetworkCompanion {

	public final KSerializer<WordProgressNetwork> serializer() {
		return WordProgressNetworkSerializer.INSTANCE;
	}
}
