/*
 * Auth state that carries an optional failure message and compares by value: two instances are
 * equal when their messages are equal, two null messages included.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class AuthError extends AuthState {
    public final String message;

    public AuthError(String message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthError)) {
            return false;
        }
        AuthError other = (AuthError) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // A null message hashes to 0, which keeps hashing consistent with equals treating two null
        // messages as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Error(message=" + this.message + ")";
    }
}
