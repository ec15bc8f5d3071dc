package app.serial;

import serialization.Serializer;

public final class CompanionSerializer {

    /**
     * Returns the shared PracticeInfoDbSerializer.instance and never creates a new one.
     */
    public final Serializer serializer() {
        return PracticeInfoDbSerializer.instance;
    }
}
