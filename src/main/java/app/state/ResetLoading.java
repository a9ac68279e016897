/*
 * Data-free recovery event; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ResetLoading extends PasswordRecoveryEvent {
    public static final ResetLoading INSTANCE = new ResetLoading();
}
