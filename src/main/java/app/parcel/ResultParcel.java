/*
 * A parcelable result that pairs a result code with a status payload, written as one tagged object
 * with field 1 for the code and field 2 for the status.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import payload.StatusPayload;

public final class ResultParcel extends parcelable.BaseParcelable {

    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelCreator(1);

    public final int resultCode;

    public final StatusPayload status;

    public ResultParcel(int resultCode, StatusPayload status) {
        this.resultCode = resultCode;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = parcelwriter.ParcelWriter.beginObject(dest, 20293);
        parcelwriter.ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.resultCode);
        // The status is written under id 2, and the caller's flags are passed through unchanged.
        parcelwriter.ParcelWriter.writeParcelable(dest, 2, this.status, flags);
        parcelwriter.ParcelWriter.finishObject(dest, start);
    }
}
