package app.navigation2;

public final class GameByIdRouteCompanion {
	public final p40.c_2 serializer() {
		// Returns GameByIdSerializer.INSTANCE, matching GameByIdRoute's deserialization
		// descriptor.
		return GameByIdSerializer.INSTANCE;
	}
}
