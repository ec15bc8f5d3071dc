package app.navigation2;

public final class ArcadeScreenArgsCompanion {
 public final p40.c_2 serializer() {
 // Returns ArcadeScreenArgsSerializer.INSTANCE on every call.
 return ArcadeScreenArgsSerializer.INSTANCE;
 }
}
