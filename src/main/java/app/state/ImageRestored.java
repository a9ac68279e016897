/*
 * A value-style RestoreState case: it wraps one non-null ResponseImage, and equals and hashCode
 * both delegate to that result, so the two always agree.
 */
package app.state;

import com.evmerix.app.model.ResponseImage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Generated image ready, with its URL and cost; equality, hash and text follow the result.
 */
public final class ImageRestored extends RestoreState {
    public final ResponseImage result;

    public ImageRestored(ResponseImage result) {
        super();
        // Rejects a null result at construction, so hashCode and toString can use it without a
        // check.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ImageRestored && Intrinsics.areEqual(this.result, ((ImageRestored) obj).result));
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(result=" + this.result + ")";
    }
}
