package app.navigation2;

@p40.j_2
public interface AppLoadingScreenOpenType {
	/**
	 * Companion is AppLoadingScreenOpenTypeSerializer.INSTANCE itself, not a separate companion
	 * class.
	 */
	AppLoadingScreenOpenTypeSerializer Companion = AppLoadingScreenOpenTypeSerializer.INSTANCE;
}
