/*
 * Auth state wrapping one non-null User; equality, hash and the "RequiresVerification(...)" text
 * all derive from that User alone.
 */
package app.state;

import io.appwrite.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRequiresVerification extends AuthState {
    public final User user;

    public AuthRequiresVerification(User user) {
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
        // The type check comes first, so an AuthRegistered holding an equal User is still unequal.
        if (!(obj instanceof AuthRequiresVerification)) {
            return false;
        }
        AuthRequiresVerification other = (AuthRequiresVerification) obj;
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
        return "RequiresVerification(user=" + this.user + ")";
    }
}
