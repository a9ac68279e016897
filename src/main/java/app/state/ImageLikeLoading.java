/*
 * Data-free image-like state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ImageLikeLoading extends ImageLikeState {
    public static final ImageLikeLoading INSTANCE = new ImageLikeLoading();
}
