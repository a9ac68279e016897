package app.state;

/**
 * Like state of one image: idle, loading, success, error, or the user's liked images.
 */
public abstract class ImageLikeState {
}
