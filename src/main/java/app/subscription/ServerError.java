/*
 * API error for an unavailable service, with a fixed message.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class ServerError extends ApiError {
    public final String message = "Service unavailable";

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ServerError)) {
                return false;
            }
            else {
                // The message is the same constant in every instance, so any two ServerErrors
                // compare equal.
                obj = ((ServerError) obj).message;
                if (!Intrinsics.areEqual(this.message, obj)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ServerError(message=" + this.message + ")";
    }

    @Override
    public final int hashCode() {
        // All instances therefore share one hash code, consistent with equals.
        return this.message.hashCode();
    }
}
