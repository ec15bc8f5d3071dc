package app.navigation2;

import p40.c_2;

public final class QuizSerializers {
    public final c_2 serializer() {
        // Each call reads the static QuizByIdSerializer.INSTANCE, so callers share that object.
        return QuizByIdSerializer.INSTANCE;
    }

}
