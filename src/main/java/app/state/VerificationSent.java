/*
 * Verification result whose message is fixed at construction, so every instance equals every other
 * and all share one hash.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationSent extends VerificationResult {
    public final String message;

    public VerificationSent() {
        super();
        // The only constructor sets this same text, leaving no way to build a VerificationSent
        // with another message.
        this.message = "Verification email sent";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationSent)) {
            return false;
        }
        VerificationSent other = (VerificationSent) obj;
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
        return "Sent(message=" + this.message + ")";
    }
}
