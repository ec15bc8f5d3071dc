/*
 * Immutable pass-count holder whose sole constructor rejects input that lacks the field. Every
 * value method uses numberOfPasses alone.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class IntroSceneData {

	public static final IntroSceneDataCompanion Companion = new IntroSceneDataCompanion();
	public final int numberOfPasses;

	public IntroSceneData(int seen, int numberOfPasses) {
		if (1 == (seen & 1)) {
			this.numberOfPasses = numberOfPasses;
		} else {
			// Throws a MissingFieldException built from seen and mask 1. The throw null after it
			// is never reached; it lets the final field count as assigned on every path.
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, IntroSceneDataSerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || ((obj instanceof IntroSceneData) && this.numberOfPasses == ((IntroSceneData) obj).numberOfPasses);
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.numberOfPasses);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("IntroSceneData(numberOfPasses=");
		return sb.append(this.numberOfPasses).append(")").toString();
	}
}
