/*
 * Exposes the shared DialogueDescriptorSerializer singleton, typed as p40.c_2, to callers.
 */
package app.dialogue;

public final class DialogueSerializerProviderA {

	public final p40.c_2 serializer() {
		return DialogueDescriptorSerializer.INSTANCE;
	}
}
