/*
 * Verification result carrying a message that may be null; equality compares messages null-aware,
 * so two null messages are equal.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationError extends VerificationResult {
    public final String message;

    public VerificationError(String message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationError)) {
            return false;
        }
        VerificationError other = (VerificationError) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the message string's own, so equal messages give equal hashes.
        return this.message.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Error(message=" + this.message + ")";
    }
}
