package app.state;

/**
 * E-mail verification state: idle, checking, sent or error.
 */
public abstract class VerificationResult {
}
