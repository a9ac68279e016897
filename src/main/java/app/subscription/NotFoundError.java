/*
 * API error for a user that does not exist, with a fixed message.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class NotFoundError extends ApiError {
    public final String message = "User not found";

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NotFoundError)) {
                return false;
            }
            else {
                // The message is the same constant in every instance, so any two NotFoundErrors
                // compare equal.
                obj = ((NotFoundError) obj).message;
                if (!Intrinsics.areEqual(this.message, obj)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "NotFoundError(message=" + this.message + ")";
    }

    @Override
    public final int hashCode() {
        // All instances therefore share one hash code, consistent with equals.
        return this.message.hashCode();
    }
}
