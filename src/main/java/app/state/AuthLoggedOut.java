/*
 * Data-free auth state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class AuthLoggedOut extends AuthState {
    public static final AuthLoggedOut INSTANCE = new AuthLoggedOut();
}
