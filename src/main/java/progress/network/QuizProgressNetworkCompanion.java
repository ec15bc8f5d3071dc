/*
 * Static access to QuizProgressNetwork's serializer, returning the shared
 * QuizProgressNetworkSerializer instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class QuizProgressNetworkCompanion {

	public final KSerializer<QuizProgressNetwork> serializer() {
		return QuizProgressNetworkSerializer.INSTANCE;
	}
}
