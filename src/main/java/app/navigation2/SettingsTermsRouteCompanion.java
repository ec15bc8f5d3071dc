package app.navigation2;

public final class SettingsTermsRouteCompanion {
	public final p40.c_2 serializer() {
		// Returns SettingsTermsArgsSerializer.INSTANCE, matching SettingsTermsRoute's
		// deserialization descriptor.
		return SettingsTermsArgsSerializer.INSTANCE;
	}
}
