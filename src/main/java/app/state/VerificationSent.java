package app.state;

import app.util.concurrent.StringUtils;

import runtime.KotlinIntrinsics;

/**
 * Sent state whose message is always the fixed text set in the constructor, so any two instances
 * are equal and share one hash.
 */
public final class VerificationSent extends VerificationResult {
    public final String message;

    public VerificationSent() {
        super();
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
        return StringUtils.concat(new StringBuilder("Sent(message="), this.message, ")");
    }
}
