/*
 * The serializer() accessor returns the static CharacterModelDbSerializer.instance field, typed as
 * p40.c_2.
 */
package app.serial.codes;

public final class CodeSerializers {
    public CodeSerializers() {
    }

    public final p40.c_2 serializer() {
        return CharacterModelDbSerializer.instance;
    }
}
