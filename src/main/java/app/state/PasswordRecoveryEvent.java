package app.state;

/**
 * Password recovery state: idle, loading, sent or error.
 */
public abstract class PasswordRecoveryEvent {
}
