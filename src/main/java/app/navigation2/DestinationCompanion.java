package app.navigation2;

public final class DestinationCompanion {
 public final p40.c_2 serializer() {
 // Casts Destination.serializerLazy's value; a value of another type fails with
 // ClassCastException.
 return (p40.c_2) Destination.serializerLazy.getValue();
 }
}
