/*
 * Returns the shared CompletedQuizDataSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class QuizSerializerProvider {

	public final KSerializer serializer() {
		return CompletedQuizDataSerializer.INSTANCE;
	}
}
