package app.navigation2;

public final class ChapterInfoScreenDestination extends NavDestination {
	public static final ChapterInfoScreenDestination INSTANCE = new ChapterInfoScreenDestination();

	public ChapterInfoScreenDestination() {
		// Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
		super("chapter_info_screen_destionation", "chapter_info_screen_args");
	}
}
