/*
 * Gives access to the shared ChoiceModelDbSerializer instance through serializer().
 */
package app.dialogue3;

import kotlinx.serialization.KSerializer;

public final class ArgbSerializerHolder {
    public final KSerializer serializer() {
        return ChoiceModelDbSerializer.instance;
    }
}
