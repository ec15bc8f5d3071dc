/*
 * Immutable holder of a pass count. It is built only through the mask-checking constructor and is
 * compared, hashed and printed by that one value.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class IntroSceneCompletionData {

	public static final IntroSceneCompletionDataCompanion Companion = new IntroSceneCompletionDataCompanion();
	public final int numberOfPasses;

	public IntroSceneCompletionData(int seen, int numberOfPasses) {
		// Bit 0 of seen marks numberOfPasses as present. An even seen, such as 2, fails this check
		// and throws instead of storing a value.
		if (1 == (seen & 1)) {
			this.numberOfPasses = numberOfPasses;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, IntroSceneCompletionDataSerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || ((obj instanceof IntroSceneCompletionData) && this.numberOfPasses == ((IntroSceneCompletionData) obj).numberOfPasses);
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.numberOfPasses);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("IntroSceneCompletionData(numberOfPasses=");
		return sb.append(this.numberOfPasses).append(")").toString();
	}
}
