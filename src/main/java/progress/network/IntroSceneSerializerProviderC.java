/*
 * Returns the shared QuizSceneDataSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class IntroSceneSerializerProviderC {

	public final KSerializer serializer() {
		return QuizSceneDataSerializer.INSTANCE;
	}
}
