package app.navigation2;

public final class ProfileScreenDestination extends NavDestination {
    public static final ProfileScreenDestination INSTANCE = new ProfileScreenDestination();

    public ProfileScreenDestination() {
        // Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
        super("profile_screen_destination", "profile_screen_args");
    }
}
