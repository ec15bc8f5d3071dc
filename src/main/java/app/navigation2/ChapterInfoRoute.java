/*
 * Serializable route holding one chapter id; equality, hash and text form all depend on that id
 * alone.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class ChapterInfoRoute implements ChapterInfoRouteType {
	public static final ChapterInfoRouteCompanion Companion = new ChapterInfoRouteCompanion();
	public final int chapterId;

	public ChapterInfoRoute(final int chapterId) {
		this.chapterId = chapterId;
	}

	public final boolean equals(final Object o) {
		return this == o || (o instanceof ChapterInfoRoute) && this.chapterId == ((ChapterInfoRoute) o).chapterId;
	}

	public final int hashCode() {
		return Integer.hashCode(this.chapterId);
	}

	public final String toString() {
		// The text is labelled ChapterInfoByChapterId, so chapterId 12 prints
		// ChapterInfoByChapterId(chapterId=12).
		return new StringBuilder("ChapterInfoByChapterId(chapterId=").append(this.chapterId).append(")").toString();
	}

	// Deserialization constructor; the mask marks which fields were present.
	public ChapterInfoRoute(final int mask, final int chapterId) {
		// Only bit 0 matters: mask 1 or 5 keeps chapterId, and mask 0 throws with
		// ChapterInfoByChapterIdSerializer's descriptor.
		if (0x1 == (mask & 0x1)) {
			this.chapterId = chapterId;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x1, ChapterInfoByChapterIdSerializer.INSTANCE.getDescriptor());
		throw null;
	}
}
