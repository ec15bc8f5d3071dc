/*
 * Serializable marker shared by routes such as GameByIdRoute; Companion is
 * SceneDisplayOpenTypeCompanion.INSTANCE.
 */
package app.navigation2;

@kotlinx.serialization.Serializable
public interface RouteType {
	SceneDisplayOpenTypeCompanion Companion = SceneDisplayOpenTypeCompanion.INSTANCE;
}
