/*
 * Holds the three navigation arguments of a report dialog and rebuilds them from a Bundle. imageId
 * and userId are required and non-null, while originFragment is optional and defaults to
 * "discover". Equality, hashing and the text form all cover the three fields.
 */
package app.ui.coroutines;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDialogFragmentArgs implements NavArgs {
    public final String imageId;

    public final String originFragment;

    public final String userId;

    public ReportDialogFragmentArgs(String imageId, String userId, String originFragment) {
        this.imageId = imageId;
        this.userId = userId;
        this.originFragment = originFragment;
    }

    public static final ReportDialogFragmentArgs fromBundle(Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(ReportDialogFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null are told apart: the first reports a missing
        // argument and the second a null value, and both throw IllegalArgumentException.
        if (!bundle.containsKey("imageId")) {
            throw new IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("imageId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("userId")) {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("userId");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
        }
        // A present originFragment key that holds null still throws; only an absent key falls back
        // to the default.
        if (bundle.containsKey("originFragment")) {
            String string3 = bundle.getString("originFragment");
            if (string3 == null) {
                throw new IllegalArgumentException("Argument \"originFragment\" is marked as non-null but was passed a null value.");
            }
            str = string3;
        } else {
            str = "discover";
        }
        return new ReportDialogFragmentArgs(string, string2, str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportDialogFragmentArgs)) {
            return false;
        }
        ReportDialogFragmentArgs reportDialogFragmentArgs = (ReportDialogFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.imageId, reportDialogFragmentArgs.imageId) || !Intrinsics.areEqual(this.userId, reportDialogFragmentArgs.userId) || !Intrinsics.areEqual(this.originFragment, reportDialogFragmentArgs.originFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals ((imageId*31)+userId)*31+originFragment over the strings' hash codes. For
        // example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026. A null field, which only the
        // constructor can let in, makes this throw.
        return this.originFragment.hashCode() + ((this.imageId.hashCode() * 31 + this.userId.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReportDialogFragmentArgs(imageId=");
        builder.append(this.imageId);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", originFragment=");
        return builder.append(this.originFragment).append(")").toString();
    }
}
