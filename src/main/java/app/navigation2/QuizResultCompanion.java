package app.navigation2;

public final class QuizResultCompanion {
	/**
	 * Returns QuizResultSerializer.instance, the serializer QuizResultRoute's deserialization
	 * check also uses.
	 */
	public final p40.c_2 serializer() {
		return QuizResultSerializer.instance;
	}
}
