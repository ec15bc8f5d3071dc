/*
 * Immutable request payload naming one word id. Callers create it directly, or the serializer
 * rebuilds it. Equality, hashing and text output depend only on that id.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class RemoveWordRequestBody {

	public static final RemoveWordRequestBodyCompanion Companion = new RemoveWordRequestBodyCompanion();
	public final int wordId;

	public RemoveWordRequestBody(int wordId) {
		this.wordId = wordId;
	}

	public RemoveWordRequestBody(int seen, int wordId) {
		// Bit 0 of seen records that wordId was decoded. Seen 0 throws a MissingFieldException, so
		// no instance is built.
		if (1 == (seen & 1)) {
			this.wordId = wordId;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, RemoveWordRequestBodySerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof RemoveWordRequestBody) && this.wordId == ((RemoveWordRequestBody) obj).wordId;
		}
		return true;
	}

	public final int hashCode() {
		return Integer.hashCode(this.wordId);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("RemoveWordRequestBody(wordId=");
		return sb.append(this.wordId).append(")").toString();
	}
}
