package app.marker;

public interface TypeAdapter {
    /**
     * Consumes one value from the reader and returns it.
     */
    Object read(parsing.ValueReader in);
}
