package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class JaltaLorRouteCompanion {
	public final KSerializer serializer() {
		// Returns SceneDisplayJaltaLorSerializer.INSTANCE, the descriptor source JaltaLorRoute
		// uses.
		return SceneDisplayJaltaLorSerializer.INSTANCE;
	}
}
