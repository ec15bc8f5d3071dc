package app.navigation2;

public final class JaltaLorResultRouteCompanion {
	public final p40.c_2 serializer() {
		// Returns JaltaLorResultSerializer.INSTANCE, matching JaltaLorResultRoute's
		// deserialization descriptor.
		return JaltaLorResultSerializer.INSTANCE;
	}
}
