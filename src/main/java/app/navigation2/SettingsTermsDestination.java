package app.navigation2;

public final class SettingsTermsDestination extends NavDestination {
	public static final SettingsTermsDestination INSTANCE = new SettingsTermsDestination();

	public SettingsTermsDestination() {
		// Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
		super("settings_terms_destination", "settings_terms_args");
	}
}
