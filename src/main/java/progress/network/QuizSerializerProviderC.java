/*
 * Delegates to SceneCompletionResponse's Companion, so it yields whatever serializer that call
 * returns.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class QuizSerializerProviderC {

	public final KSerializer serializer() {
		return SceneCompletionResponse.Companion.serializer();
	}
}
