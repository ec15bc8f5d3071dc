/*
 * Returns the shared QuizCompletedGameResponseSerializer instance as a raw KSerializer on each
 * call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class SceneSerializerProviderC {

	public final KSerializer serializer() {
		return QuizCompletedGameResponseSerializer.INSTANCE;
	}
}
