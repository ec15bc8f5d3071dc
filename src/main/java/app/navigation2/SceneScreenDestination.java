package app.navigation2;

public final class SceneScreenDestination extends NavDestination {
	public static final SceneScreenDestination INSTANCE = new SceneScreenDestination();

	public SceneScreenDestination() {
		// Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
		super("scene_screen_display_destination", "scene_screen_args");
	}
}
