/*
 * Data-free recovery event; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ResetIdle extends PasswordRecoveryEvent {
    public static final ResetIdle INSTANCE = new ResetIdle();
}
