package progress.network;

import app.support.interop.ComposeSupport;
import app.text3.AppUtils;

@p40.j_2
public final class IntroSceneData {

	public static final IntroSceneDataCompanion Companion = new IntroSceneDataCompanion();
	public final int numberOfPasses;

	public IntroSceneData(int seen, int numberOfPasses) {
		// Bit 0 of seen must be set. For example, seen=2 lacks it and throws.
		if (1 == (seen & 1)) {
			this.numberOfPasses = numberOfPasses;
		} else {
			ComposeSupport.throwMissingFieldsException(seen, 1, IntroSceneDataSerializer.descriptor);
			// Ending the branch abruptly keeps the final numberOfPasses definitely assigned here.
			throw null;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		// Identity shortcut first, then equality depends on numberOfPasses alone.
		return this == obj || ((obj instanceof IntroSceneData) && this.numberOfPasses == ((IntroSceneData) obj).numberOfPasses);
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.numberOfPasses);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("IntroSceneData(numberOfPasses=");
		return AppUtils.appendIntString(sb, this.numberOfPasses, ")");
	}
}
