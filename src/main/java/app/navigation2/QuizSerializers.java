/*
 * Returns the shared QuizByIdSerializer instance on every call.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class QuizSerializers {
    public final KSerializer serializer() {
        return QuizByIdSerializer.INSTANCE;
    }

}
