package app.navigation2;

public final class SceneDisplayDestination extends NavDestination {
    public static final SceneDisplayDestination INSTANCE = new SceneDisplayDestination();

    public SceneDisplayDestination() {
        // Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
        super("scene_display_destination", "scene_display_args");
    }
}
