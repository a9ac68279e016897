/*
 * Data-free restore state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class RestoreIdle extends RestoreState {
    public static final RestoreIdle INSTANCE = new RestoreIdle();
}
