/*
 * Restore state carrying a message that may be null; equality compares messages null-aware, so two
 * null messages are equal.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreError extends RestoreState {
    public final String message;

    public RestoreError(String message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreError)) {
            return false;
        }
        RestoreError other = (RestoreError) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the message string's own, so equal messages hash alike.
        return this.message.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Error(message=" + this.message + ")";
    }
}
