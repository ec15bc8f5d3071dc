package app.navigation2;

public final class MistakeTheoryCompanion {
	public final p40.c_2 serializer() {
		// Returns MistakeTheorySerializer.INSTANCE on every call.
		return MistakeTheorySerializer.INSTANCE;
	}
}
