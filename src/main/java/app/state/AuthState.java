package app.state;

/**
 * Sign-in state: loading, session, signed out, logged out, registered, needs verification or error.
 */
public abstract class AuthState {
}
