package app.navigation2;

public final class ArcadeScreenDestination extends NavDestination {
    public static final ArcadeScreenDestination INSTANCE = new ArcadeScreenDestination();

    public ArcadeScreenDestination() {
        // Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
        super("arcade_screen_destination", "arcade_args");
    }
}
