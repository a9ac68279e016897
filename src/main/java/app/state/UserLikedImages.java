/*
 * Image-like state holding a required list of images, compared by the list's own equals.
 */
package app.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserLikedImages extends ImageLikeState {

    public final List images;

    public UserLikedImages(List images) {
        super();
        Intrinsics.checkNotNullParameter(images, "images");
        // The caller's list reference is stored as given, so later changes to that list change
        // this state's equality and hash.
        this.images = images;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLikedImages)) {
            return false;
        }
        UserLikedImages other = (UserLikedImages) obj;
        if (!Intrinsics.areEqual(this.images, other.images)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.images.hashCode();
    }

    public final java.lang.String toString() {
        return "UserLikedImages(images=" + this.images + ")";
    }
}
