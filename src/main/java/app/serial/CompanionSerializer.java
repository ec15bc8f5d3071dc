package app.serial;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializer {

    /**
     * Returns the shared generated PracticeInfoDb serializer and never creates a new one.
     */
    public final KSerializer serializer() {
        return PracticeInfoDb.Companion.serializer();
    }
}
