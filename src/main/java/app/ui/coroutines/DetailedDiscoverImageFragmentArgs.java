/*
 * Carries two string navigation arguments, an image id and a user id, and rebuilds them from a
 * Bundle. fromBundle checks each key in turn and throws IllegalArgumentException when a key is
 * missing or its value is null, so every instance it builds has both fields non-null. equals,
 * hashCode and toString give the pair value semantics.
 */
package app.ui.coroutines;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class DetailedDiscoverImageFragmentArgs implements NavArgs {
    public final String imageId;
    public final String userId;

    public DetailedDiscoverImageFragmentArgs(String imageId, String userId) {
        this.imageId = imageId;
        this.userId = userId;
    }

    public static final DetailedDiscoverImageFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before any key is read so the Bundle unparcels its contents with this app's class
        // loader.
        bundle.setClassLoader(DetailedDiscoverImageFragmentArgs.class.getClassLoader());
        // imageId is checked before userId, so a Bundle missing both keys reports only imageId.
        if (!bundle.containsKey("imageId")) {
            throw new IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue");
        }
        String imageId = bundle.getString("imageId");
        if (imageId == null) {
            throw new IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value.");
        } else if (bundle.containsKey("userId")) {
            String string = bundle.getString("userId");
            if (string != null) {
                return new DetailedDiscoverImageFragmentArgs(imageId, string);
            }
            throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailedDiscoverImageFragmentArgs)) {
            return false;
        }
        DetailedDiscoverImageFragmentArgs detailedDiscoverImageFragmentArgs = (DetailedDiscoverImageFragmentArgs) obj;
        // Intrinsics.areEqual tolerates nulls, so equals works even on instances built directly
        // with null fields.
        return Intrinsics.areEqual(this.imageId, detailedDiscoverImageFragmentArgs.imageId) && Intrinsics.areEqual(this.userId, detailedDiscoverImageFragmentArgs.userId);
    }

    @Override
    public final int hashCode() {
        // Expects both fields non-null, as fromBundle ensures. Example: imageId "a" (hash 97) and
        // userId "b" (hash 98) give 97 * 31 + 98 = 3105.
        return this.userId.hashCode() + (this.imageId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as DetailedDiscoverImageFragmentArgs(imageId=a, userId=b).
        StringBuilder sb = new StringBuilder("DetailedDiscoverImageFragmentArgs(imageId=");
        sb.append(this.imageId);
        sb.append(", userId=");
        return sb.append(this.userId).append(")").toString();
    }
}
