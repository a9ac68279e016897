package app.state;

/**
 * Outcome of a like request: none, success or error.
 */
public abstract class LikeResult {
}
