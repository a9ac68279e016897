/*
 * Describes one navigation action that carries a user id. The constructor rejects a null id,
 * getArguments packs it into a fresh Bundle under the key "userId", and getActionId returns the
 * fixed action id. Equality, hashing and toString depend on the user id alone, so two instances
 * with the same id compare equal.
 */
package app.di;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalPaywallFragment implements NavDirections {
    public final String userId;
    public final int actionId = 2131361852;

    public ActionGlobalPaywallFragment(String str) {
        Intrinsics.checkNotNullParameter(str, "userId");
        this.userId = str;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", this.userId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public final int hashCode() {
        return this.userId.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalPaywallFragment)) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, ((ActionGlobalPaywallFragment) obj).userId);
    }

    public final String toString() {
        return "ActionGlobalPaywallFragment(userId=" + this.userId + ")";
    }
}
