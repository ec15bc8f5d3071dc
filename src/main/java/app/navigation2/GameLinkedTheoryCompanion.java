package app.navigation2;

public final class GameLinkedTheoryCompanion {
 public final p40.c_2 serializer() {
 // Returns GameLinkedTheorySerializer.INSTANCE on every call.
 return GameLinkedTheorySerializer.INSTANCE;
 }
}
