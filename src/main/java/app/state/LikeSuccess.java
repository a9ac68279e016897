/*
 * Like result pairing a like count with a liked flag; both must match for equality. The
 * constructor takes the count first, then the flag.
 */
package app.state;

public final class LikeSuccess extends LikeResult {
    public final boolean isLiked;
    public final int likeCount;

    public LikeSuccess(int likeCount, boolean isLiked) {
        super();
        this.isLiked = isLiked;
        this.likeCount = likeCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LikeSuccess)) {
            return false;
        }
        LikeSuccess other = (LikeSuccess) obj;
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
        // Hash is the count plus 31 when liked: 5 liked gives 36, 5 not liked gives 5, and 36 not
        // liked also gives 36.
        return Integer.hashCode(this.likeCount) + ((this.isLiked ? 1 : 0) * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "Success(isLiked=" + this.isLiked + ", likeCount=" + this.likeCount + ")";
    }
}
