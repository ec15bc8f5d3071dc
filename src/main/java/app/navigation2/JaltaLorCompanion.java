package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class JaltaLorCompanion {
	public final KSerializer serializer() {
		// Returns JaltaLorSerializer.INSTANCE on every call.
		return JaltaLorSerializer.INSTANCE;
	}
}
