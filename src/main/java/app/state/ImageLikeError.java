package app.state;

import app.util.concurrent.StringUtils;

import runtime.KotlinIntrinsics;

/**
 * Image like failure; the message is null-checked before being stored, and equality, hash and text
 * all follow it.
 */
public final class ImageLikeError extends ImageLikeState {
    public final String message;

    public ImageLikeError(String message) {
        super();
        KotlinIntrinsics.checkNotNullParameter(message, "message");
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
        if (!KotlinIntrinsics.areEqual(this.message, other.message)) {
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
        return StringUtils.concat(new StringBuilder("Error(message="), this.message, ")");
    }
}
