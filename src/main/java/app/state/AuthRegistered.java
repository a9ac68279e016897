/*
 * Auth state wrapping one non-null User; equality, hash and the "Registered(...)" text all come
 * from that User.
 */
package app.state;

import io.appwrite.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRegistered extends AuthState {
    public final User user;

    public AuthRegistered(User user) {
        super();
        // Null is rejected here with the parameter name, so hashCode can call user.hashCode() with
        // no null branch.
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check comes first, so another auth state holding an equal User is still
        // unequal.
        if (!(obj instanceof AuthRegistered)) {
            return false;
        }
        AuthRegistered other = (AuthRegistered) obj;
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Registered(user=" + this.user + ")";
    }
}
