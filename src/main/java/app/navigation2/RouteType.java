package app.navigation2;

@p40.j_2
public interface RouteType {
	/**
	 * Interface constant bound to SceneDisplayOpenTypeCompanion.Companion for all RouteType
	 * routes.
	 */
	SceneDisplayOpenTypeCompanion Companion = SceneDisplayOpenTypeCompanion.Companion;
}
