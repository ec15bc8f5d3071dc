package app.navigation2;

public final class TheoryByIdRouteCompanion {
    public final p40.c_2 serializer() {
        // Returns TheoryByIdSerializer.INSTANCE, matching TheoryByIdRoute's deserialization
        // descriptor.
        return TheoryByIdSerializer.INSTANCE;
    }
}
