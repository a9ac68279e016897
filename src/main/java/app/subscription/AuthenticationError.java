/*
 * API error value type carrying a caller-supplied message, with equality decided by that message.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationError extends ApiError {
    public final String message;

    public AuthenticationError(String str) {
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AuthenticationError)) {
                return false;
            }
            else {
                obj = ((AuthenticationError) obj).message;
                // areEqual treats two null messages as equal.
                if (!Intrinsics.areEqual(this.message, obj)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "AuthenticationError(message=" + this.message + ")";
    }

    @Override
    public final int hashCode() {
        // A null message makes this throw NullPointerException.
        return this.message.hashCode();
    }
}
