/*
 * Data-free restore state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class RestoreSuccess extends RestoreState {
    public static final RestoreSuccess INSTANCE = new RestoreSuccess();
}
