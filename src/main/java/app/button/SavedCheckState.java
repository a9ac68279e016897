/*
 * Parcelable saved state that adds one checked flag to the superclass state. The flag is written
 * after the super state as the int 1 or 0 and read back in the same order.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedCreator;

import savedstate.AbstractSavedState;

public final class SavedCheckState extends AbstractSavedState {
    public static final Parcelable.Creator<SavedCheckState> CREATOR = new IndexedCreator(9);
    public boolean checked;

    public SavedCheckState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        if (classLoader == null) {
            SavedCheckState.class.getClassLoader();
        }
        // Any stored value other than 1 reads back as false.
        checked = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
    }

    public SavedCheckState(Parcelable superState) {
        super(superState);
    }
}
