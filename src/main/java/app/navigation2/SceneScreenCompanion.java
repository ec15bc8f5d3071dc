package app.navigation2;

public final class SceneScreenCompanion {
	public final p40.c_2 serializer() {
		// Returns SceneScreenSerializer.INSTANCE on every call.
		return SceneScreenSerializer.INSTANCE;
	}
}
