/*
 * Image-like state pairing a like count with a liked flag; both must match for equality. The
 * constructor takes the count first, the flag second.
 */
package app.state;

public final class ImageLikeSuccess extends ImageLikeState {
    public final boolean isLiked;
    public final int likeCount;

    public ImageLikeSuccess(int likeCount, boolean isLiked) {
        super();
        this.isLiked = isLiked;
        this.likeCount = likeCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLikeSuccess)) {
            return false;
        }
        ImageLikeSuccess other = (ImageLikeSuccess) obj;
        if (this.isLiked != other.isLiked) {
            return false;
        }
        if (this.likeCount != other.likeCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is the count plus 31 when liked: 5 liked gives 36, 5 not liked gives 5; 5 liked and
        // 36 not liked collide at 36, which equals still separates.
        return Integer.hashCode(this.likeCount) + ((this.isLiked ? 1 : 0) * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "Success(isLiked=" + this.isLiked + ", likeCount=" + this.likeCount + ")";
    }
}
