/*
 * Immutable request payload holding one word id. Callers build it directly, or the generated
 * serializer builds it through the mask-checking constructor. Equality, hashing and text form all
 * derive from that single field.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class AddWordRequestBody {

	public static final AddWordRequestBodyCompanion Companion = new AddWordRequestBodyCompanion();
	public final int wordId;

	/**
	 * This is the deserialization path. Bit 0 of seen marks wordId as read, so seen 0 throws a
	 * MissingFieldException naming the field.
	 */
	public AddWordRequestBody(int seen, int wordId) {
		if (1 == (seen & 1)) {
			this.wordId = wordId;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, AddWordRequestBodySerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	public AddWordRequestBody(int wordId) {
		this.wordId = wordId;
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof AddWordRequestBody) && this.wordId == ((AddWordRequestBody) obj).wordId;
		}
		return true;
	}

	public final int hashCode() {
		return Integer.hashCode(this.wordId);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("AddWordRequestBody(wordId=");
		return sb.append(this.wordId).append(")").toString();
	}
}
