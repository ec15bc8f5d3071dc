package app.navigation2;

public final class ChapterInfoRouteCompanion {
	public final p40.c_2 serializer() {
		// Returns ChapterInfoByChapterIdSerializer.INSTANCE, matching ChapterInfoRoute's
		// deserialization descriptor.
		return ChapterInfoByChapterIdSerializer.INSTANCE;
	}
}
