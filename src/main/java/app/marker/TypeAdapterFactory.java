package app.marker;

import java.lang.reflect.Type;

public interface TypeAdapterFactory {
    /**
     * Maps a reflected Type to the adapter that reads it.
     */
    TypeAdapter create(Type type);
}
