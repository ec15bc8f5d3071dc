/*
 * Serializable marker implemented by ChapterInfoRoute; Companion is
 * ChapterInfoOpenTypeCompanion.INSTANCE.
 */
package app.navigation2;

@kotlinx.serialization.Serializable
public interface ChapterInfoRouteType {
	ChapterInfoOpenTypeCompanion Companion = ChapterInfoOpenTypeCompanion.INSTANCE;
}
