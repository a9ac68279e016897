/*
 * Navigation arguments for the paywall dialog, carrying one required user id. fromBundle reads the
 * id from a Bundle and rejects a bundle without the key or with a null value. Equality, hash and
 * text form all depend on that id alone.
 */
package app.ui.coroutines;

import android.os.Bundle;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class PaywallDialogFragmentArgs implements NavArgs {
    public final String userId;

    public PaywallDialogFragmentArgs(String userId) {
        this.userId = userId;
    }

    public static final PaywallDialogFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set on the bundle before its values are read.
        bundle.setClassLoader(PaywallDialogFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value fail with different messages.
        if (!bundle.containsKey("userId"))
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");

        String string = bundle.getString("userId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
        }
        return new PaywallDialogFragmentArgs(string);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PaywallDialogFragmentArgs)) return false;

        PaywallDialogFragmentArgs paywallDialogFragmentArgs = (PaywallDialogFragmentArgs) obj;
        return Intrinsics.areEqual(this.userId, paywallDialogFragmentArgs.userId);
    }

    @Override
    public final int hashCode() {
        // When built through fromBundle, userId is never null, so this call cannot fail there.
        return this.userId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaywallDialogFragmentArgs(userId=");
        return sb.append(this.userId).append(")").toString();
    }
}
