package app.navigation2;

@p40.j_2
public interface ChapterInfoRouteType {
	/**
	 * Interface constant bound to ChapterInfoOpenTypeCompanion.Companion for chapter info routes.
	 */
	ChapterInfoOpenTypeCompanion Companion = ChapterInfoOpenTypeCompanion.Companion;
}
