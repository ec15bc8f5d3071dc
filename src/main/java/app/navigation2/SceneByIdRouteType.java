/*
 * Serializable marker implemented by SceneByIdRoute; Companion is
 * SettingsGamesOpenTypeCompanion.INSTANCE.
 */
package app.navigation2;

@kotlinx.serialization.Serializable
public interface SceneByIdRouteType {
	SettingsGamesOpenTypeCompanion Companion = SettingsGamesOpenTypeCompanion.INSTANCE;
}
