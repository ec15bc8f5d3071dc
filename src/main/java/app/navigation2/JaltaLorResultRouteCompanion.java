package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class JaltaLorResultRouteCompanion {
	public final KSerializer serializer() {
		// Returns JaltaLorResultSerializer.INSTANCE, matching JaltaLorResultRoute's
		// deserialization descriptor.
		return JaltaLorResultSerializer.INSTANCE;
	}
}
