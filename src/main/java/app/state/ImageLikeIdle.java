/*
 * Data-free image-like state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ImageLikeIdle extends ImageLikeState {
    public static final ImageLikeIdle INSTANCE = new ImageLikeIdle();
}
