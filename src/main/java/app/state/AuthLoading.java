/*
 * Data-free auth state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class AuthLoading extends AuthState {
    public static final AuthLoading INSTANCE = new AuthLoading();
}
