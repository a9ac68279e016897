/*
 * Auth state wrapping one non-null Session and compared by value; its text form is labelled
 * "Authenticated", not the class name.
 */
package app.state;

import io.appwrite.models.Session;

import kotlin.jvm.internal.Intrinsics;

public final class AuthSession extends AuthState {
    public final Session session;

    public AuthSession(Session session) {
        super();
        // Null is rejected here with the parameter name, so hashCode can call session.hashCode()
        // with no null branch.
        Intrinsics.checkNotNullParameter(session, "session");
        this.session = session;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another AuthSession can be equal; the wrapped Sessions then decide.
        if (!(obj instanceof AuthSession)) {
            return false;
        }
        AuthSession other = (AuthSession) obj;
        if (!Intrinsics.areEqual(this.session, other.session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Authenticated(session=" + this.session + ")";
    }
}
