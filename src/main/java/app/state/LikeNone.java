/*
 * Data-free like result; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class LikeNone extends LikeResult {
    public static final LikeNone INSTANCE = new LikeNone();
}
