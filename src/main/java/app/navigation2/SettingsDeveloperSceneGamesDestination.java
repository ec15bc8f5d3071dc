package app.navigation2;

public final class SettingsDeveloperSceneGamesDestination extends NavDestination {
	public static final SettingsDeveloperSceneGamesDestination INSTANCE = new SettingsDeveloperSceneGamesDestination();

	public SettingsDeveloperSceneGamesDestination() {
		// Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
		super("settings_developer_scene_games_destination", "scene_games_args");
	}
}
