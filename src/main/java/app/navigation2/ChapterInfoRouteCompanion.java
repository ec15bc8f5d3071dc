/*
 * Returns ChapterInfoByChapterIdSerializer's instance, which ChapterInfoRoute's missing-field
 * check also uses.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class ChapterInfoRouteCompanion {
	public final KSerializer serializer() {
		return ChapterInfoByChapterIdSerializer.INSTANCE;
	}
}
