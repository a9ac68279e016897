/*
 * Data-free verification result; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class VerificationIdle extends VerificationResult {
    public static final VerificationIdle INSTANCE = new VerificationIdle();
}
