package app.state;

/**
 * A failed start-up security check, with its message.
 */
public final class SecurityCheckException extends Exception {
    public SecurityCheckException(String message) {
        super(message);
    }
}
