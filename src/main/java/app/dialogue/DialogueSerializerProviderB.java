/*
 * Exposes the shared DialogueSerializer singleton, typed as p40.c_2, to callers.
 */
package app.dialogue;

public final class DialogueSerializerProviderB {

	public final p40.c_2 serializer() {
		return DialogueSerializer.INSTANCE;
	}
}
