package app.navigation2;

public final class LoadingScreenDestination extends NavDestination {
    public static final LoadingScreenDestination INSTANCE = new LoadingScreenDestination();

    public LoadingScreenDestination() {
        // Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
        super("app_loading_destination", "app_loading_screen_args");
    }
}
