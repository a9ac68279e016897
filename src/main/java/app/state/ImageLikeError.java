/*
 * Image-like state carrying a required failure message; two instances are equal when their
 * messages are equal.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLikeError extends ImageLikeState {
    public final String message;

    public ImageLikeError(String message) {
        super();
        // Null is rejected at construction, so equals and hashCode always work on a real string.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLikeError)) {
            return false;
        }
        ImageLikeError other = (ImageLikeError) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Error(message=" + this.message + ")";
    }
}
