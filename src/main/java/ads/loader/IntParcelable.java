/*
 * Parcelable wrapper around a single int, written in a header-delimited layout through
 * FontCallback's header helpers.
 */
package ads.loader;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import safeparcel.ParcelableBase;

import support.FontCallback;

public final class IntParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new IndexedCreator(15);
    public final int value;

    public IntParcelable(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = FontCallback.beginHeader(parcel, 20293);
        FontCallback.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        // Closes the header at the start position beginHeader returned, so the int sits between
        // the two calls.
        FontCallback.finishHeader(parcel, headerStart);
    }
}
