package app.navigation2;

public final class JaltaLorRouteCompanion {
	public final p40.c_2 serializer() {
		// Returns SceneDisplayJaltaLorSerializer.INSTANCE, the descriptor source JaltaLorRoute
		// uses.
		return SceneDisplayJaltaLorSerializer.INSTANCE;
	}
}
