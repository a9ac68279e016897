/*
 * Navigation arguments for the result screen: a BaseImageQuery, a user id and the name of the
 * fragment that opened it. fromBundle reads all three from a Bundle and throws
 * IllegalArgumentException when any key is missing or maps to null, so a built instance always
 * holds three non-null values. equals, hashCode and toString are based on all three fields.
 */
package app.ui.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import com.evmerix.app.model.BaseImageQuery;

import java.io.Serializable;

public final class ResultFragmentArgs implements androidx.navigation.NavArgs {

    public final BaseImageQuery query;
    public final String userId;
    public final String originFragment;

    public ResultFragmentArgs(BaseImageQuery baseImageQuery, String userId, String originFragment) {
        this.query = baseImageQuery;
        this.userId = userId;
        this.originFragment = originFragment;
    }

    public static final ResultFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set first so the bundle can rebuild the app's BaseImageQuery class
        // when it is read below.
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("query")) {
            throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
        }
        // Runs on every call, after the key check. If BaseImageQuery were neither Parcelable nor
        // Serializable the bundle could not carry it, and an UnsupportedOperationException is
        // thrown.
        if (!Parcelable.class.isAssignableFrom(BaseImageQuery.class) && !Serializable.class.isAssignableFrom(BaseImageQuery.class)) {
            throw new UnsupportedOperationException(BaseImageQuery.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast throws ClassCastException if "query" holds an object of another type.
        BaseImageQuery baseImageQuery = (BaseImageQuery) bundle.get("query");
        if (baseImageQuery == null) {
            throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("userId")) {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getString returns null for a value that is not a String, so such a value fails
        // with the null message below rather than a cast error.
        String string = bundle.getString("userId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("originFragment")) {
            throw new IllegalArgumentException("Required argument \"originFragment\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("originFragment");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"originFragment\" is marked as non-null but was passed a null value.");
        }
        return new ResultFragmentArgs(baseImageQuery, string, string2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultFragmentArgs)) {
            return false;
        }
        ResultFragmentArgs resultFragmentArgs = (ResultFragmentArgs) obj;
        // Fields are compared with null-aware equality in declaration order; all three must match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.query, resultFragmentArgs.query) && kotlin.jvm.internal.Intrinsics.areEqual(this.userId, resultFragmentArgs.userId) && kotlin.jvm.internal.Intrinsics.areEqual(this.originFragment, resultFragmentArgs.originFragment);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals (query.hashCode() * 31 + userId.hashCode()) * 31 + originFragment.hashCode();
        // with hashes 1, 2 and 3 that is (31 + 2) * 31 + 3 = 1026.
        return this.originFragment.hashCode() + (this.userId.hashCode() + this.query.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as "ResultFragmentArgs(query=..., userId=u1, originFragment=home)",
        // where each part comes from the field's own toString.
        StringBuilder sb = new StringBuilder("ResultFragmentArgs(query=");
        sb.append(this.query);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", originFragment=");
        sb.append(this.originFragment);
        sb.append(")");
        return sb.toString();
    }
}
