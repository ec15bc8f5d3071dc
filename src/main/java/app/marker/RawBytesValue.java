package app.marker;

public final class RawBytesValue extends common.ComposeUtils {
    public final byte[] bytes;

    public RawBytesValue(byte[] bytes) {
        // Keeps the given array itself, so later writes to it show through.
        this.bytes = bytes;
    }

}
