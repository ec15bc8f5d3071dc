/*
 * Sign-in client contract extending SignInClientBase with calls to start or cancel sign-in and to
 * deliver a result, or an account with a flag.
 */
package signin;

import signin.account.SignInAccount;
import signin.api.SignInClientBase;
import signin.result.SignInResult;

/**
 * Interface allowing methods to interact with Google API Service
 */
public interface SignInClient extends SignInClientBase {
    public abstract void deliverResult(SignInResult result);

    public abstract void deliverSignInResult(SignInAccount account,
                                             boolean predicate);

    public abstract void startSignIn();

    public abstract void cancelSignIn();
}
