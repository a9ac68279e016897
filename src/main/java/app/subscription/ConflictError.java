/*
 * API error for an email that is already registered, with a fixed message.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class ConflictError extends ApiError {
    public final String message = "Email already exists";

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConflictError)) {
                return false;
            }
            else {
                // The message is the same constant in every instance, so any two ConflictErrors
                // compare equal.
                obj = ((ConflictError) obj).message;
                if (!Intrinsics.areEqual(this.message, obj)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ConflictError(message=" + this.message + ")";
    }

    @Override
    public final int hashCode() {
        // All instances therefore share one hash code, consistent with equals.
        return this.message.hashCode();
    }
}
