package app.navigation2;

public final class DialoguesByIdRouteCompanion {
	public final p40.c_2 serializer() {
		// Returns DialoguesByIdSerializer.INSTANCE, matching DialoguesByIdRoute's deserialization
		// descriptor.
		return DialoguesByIdSerializer.INSTANCE;
	}
}
