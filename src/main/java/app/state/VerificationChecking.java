/*
 * Data-free verification result; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class VerificationChecking extends VerificationResult {
    public static final VerificationChecking INSTANCE = new VerificationChecking();
}
