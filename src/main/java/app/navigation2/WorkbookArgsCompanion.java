package app.navigation2;

public final class WorkbookArgsCompanion {
	/**
	 * Returns WorkbookArgsSerializer.INSTANCE on every call.
	 */
	public final p40.c_2 serializer() {
		return WorkbookArgsSerializer.INSTANCE;
	}
}
