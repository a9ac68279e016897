/*
 * Data-free auth state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class AuthSignedOut extends AuthState {
    public static final AuthSignedOut INSTANCE = new AuthSignedOut();
}
