package app.state;

/**
 * Image result state: idle, loading (success) or error.
 */
public abstract class RestoreState {
}
