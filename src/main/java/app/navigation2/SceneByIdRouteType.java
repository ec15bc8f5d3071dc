package app.navigation2;

@p40.j_2
public interface SceneByIdRouteType {
	/**
	 * Interface constant bound to SettingsGamesOpenTypeCompanion.Companion for this route type.
	 */
	SettingsGamesOpenTypeCompanion Companion = SettingsGamesOpenTypeCompanion.Companion;
}
