package app.navigation2;

public final class SceneByIdCompanion {
	public final p40.c_2 serializer() {
		// Returns SceneByIdSerializer.INSTANCE, the serializer SceneByIdRoute's descriptor comes
		// from.
		return SceneByIdSerializer.INSTANCE;
	}
}
