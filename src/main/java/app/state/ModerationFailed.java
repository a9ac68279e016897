/*
 * A RestoreState case carrying a non-null message string; equality and hashing both use that
 * string, so two failures with the same text are equal.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Generated image rejected by moderation, with the reason shown to the user.
 */
public final class ModerationFailed extends RestoreState {
    public final String message;

    public ModerationFailed(String message) {
        super();
        // A null message fails here, which keeps hashCode from dereferencing null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ModerationFailed && Intrinsics.areEqual(this.message, ((ModerationFailed) obj).message));
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "ModerationFailed(message=" + this.message + ")";
    }
}
