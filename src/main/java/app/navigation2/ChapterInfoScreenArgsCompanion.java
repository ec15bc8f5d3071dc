package app.navigation2;

public final class ChapterInfoScreenArgsCompanion {
	public final p40.c_2 serializer() {
		// Returns ChapterInfoScreenArgsSerializer.INSTANCE on every call.
		return ChapterInfoScreenArgsSerializer.INSTANCE;
	}
}
