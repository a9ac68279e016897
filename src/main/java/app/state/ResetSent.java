/*
 * Data-free recovery event; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ResetSent extends PasswordRecoveryEvent {
    public static final ResetSent INSTANCE = new ResetSent();
}
