/*
 * Holds the sign-in API definition, built once in a static initializer. A single ClientKey is
 * shared by CLIENT_KEY and by API, which is named "SignIn.API" and paired with a new
 * SignInClientBuilder.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import signin.api.SignInApiSpec;
import signin.api.SignInClientBuilder;
import signin.key.ClientKey;

/**
 * Constants used by the SignIn API
 */
public abstract class SignInConstants {
    public static final ClientKey CLIENT_KEY;
    public static final SignInApiSpec API;

    static {
        SignInClientBuilder clientBuilder = new SignInClientBuilder();
        ClientKey clientKey = new ClientKey(5);
        CLIENT_KEY = clientKey;
        new ClientKey(6);

        new Scope(1, "profile");
        new Scope(1, "email");

        API = new SignInApiSpec("SignIn.API", clientKey, clientBuilder);
    }
}
