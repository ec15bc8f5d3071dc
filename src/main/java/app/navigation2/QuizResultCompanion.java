package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class QuizResultCompanion {
	/**
	 * Returns QuizResultSerializer.INSTANCE, the serializer QuizResultRoute's deserialization
	 * check also uses.
	 */
	public final KSerializer serializer() {
		return QuizResultSerializer.INSTANCE;
	}
}
