/*
 * Returns the shared QuizSceneCompletionDataSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class IntroSceneSerializerProviderD {

	public final KSerializer serializer() {
		return QuizSceneCompletionDataSerializer.INSTANCE;
	}
}
