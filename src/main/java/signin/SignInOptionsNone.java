/*
 * SignInOptions carrying no fields, for callers that need no options; code can share INSTANCE.
 */
package signin;

import app.shared.BuildSceneFramesContinuation;
import signin.api.SignInOptions;

import java.util.Arrays;

/**
 * Providing {@link SignInOptions} instance when no options are required
 * from the developer
 */
public final class SignInOptionsNone implements SignInOptions {
    public static final SignInOptionsNone INSTANCE = new SignInOptionsNone();

    /**
     * The same object is equal at once and other types never are; another SignInOptionsNone falls
     * through to equal checks on null pairs, since there are no fields to compare.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        else if (!(other instanceof SignInOptionsNone))
            return false;

        return BuildSceneFramesContinuation.equal(null, null)
                && BuildSceneFramesContinuation.equal(null, null)
                && BuildSceneFramesContinuation.equal(null, null)
                && BuildSceneFramesContinuation.equal(null, null)
                && BuildSceneFramesContinuation.equal(null, null);
    }

    @Override
    public int hashCode() {
        // Hashes a fixed array of falses and nulls, so every instance gets the same hash.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
