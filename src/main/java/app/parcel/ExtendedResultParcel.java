/*
 * A parcelable result that holds a result code, a resolution payload and an account payload, and
 * writes them as one tagged object under field ids 1 to 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import payload.AccountPayload;

public final class ExtendedResultParcel extends parcelable.BaseParcelable {

    public static final Parcelable.Creator<ExtendedResultParcel> CREATOR = new ParcelCreator(2);

    public final int resultCode;

    public final resolution.ResolutionPayload resolution;

    public final AccountPayload account;

    public ExtendedResultParcel(int resultCode, resolution.ResolutionPayload resolution, AccountPayload account) {
        this.resultCode = resultCode;
        this.resolution = resolution;
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = parcelwriter.ParcelWriter.beginObject(dest, 20293);
        // The header for field 1 carries 4, the byte size of the int that writeInt writes right
        // after it.
        parcelwriter.ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.resultCode);
        parcelwriter.ParcelWriter.writeParcelable(dest, 2, this.resolution, flags);
        parcelwriter.ParcelWriter.writeParcelable(dest, 3, this.account, flags);
        // The start value returned by beginObject is passed back here so that the object opened
        // there is closed.
        parcelwriter.ParcelWriter.finishObject(dest, start);
    }

}
