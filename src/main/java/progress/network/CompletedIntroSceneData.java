/*
 * Immutable value holding a frame count, compared and hashed by that count alone. It is created
 * either with the fixed default or from serialized input that must carry the field.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class CompletedIntroSceneData {

	public static final CompletedIntroSceneDataCompanion Companion = new CompletedIntroSceneDataCompanion();
	public final int framesCount;

	public CompletedIntroSceneData() {
		// The no-argument form yields 12 frames. Any other count has to come through the
		// deserializing constructor.
		this.framesCount = 12;
	}

	public CompletedIntroSceneData(int seen, int framesCount) {
		if (1 == (seen & 1)) {
			this.framesCount = framesCount;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, CompletedIntroSceneDataSerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	public final boolean equals(Object obj) {
		return this == obj || ((obj instanceof CompletedIntroSceneData) && this.framesCount == ((CompletedIntroSceneData) obj).framesCount);
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.framesCount);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("CompletedIntroSceneData(framesCount=");
		return sb.append(this.framesCount).append(")").toString();
	}
}
