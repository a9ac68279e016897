/*
 * Holds a badge's display settings (count, colours, offsets, sizes, text, descriptions, visibility
 * and locale) as public fields and flattens them into an Android Parcel. The int fields are
 * written raw, and the reference-typed fields may be null. Reading back goes through CREATOR,
 * which must consume the values in the same order writeToParcel produces them.
 */
package app.badge;

import app.parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeSavedState implements Parcelable {
    public int number;
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer borderColor;
    public Integer horizontalOffset;
    public Integer verticalOffset;
    public Integer horizontalOffsetWithText;
    public Integer verticalOffsetWithText;
    public int alpha;
    public String badgeText;
    public int badgeWidth;
    public int badgeHeight;
    public int badgeHeightWithText;
    public CharSequence contentDescription;
    public CharSequence contentDescriptionWithNumber;
    public int contentDescriptionNumber;
    public int contentDescriptionQuantityStrings;
    public Integer badgeRadius;
    public Integer badgeGravity;
    public Integer badgeSavedWidth;
    public Integer badgeSavedHeight;
    public Integer badgePadding;
    public Integer badgeStroke;
    public Integer badgeShadow;
    public Integer badgeMinHeight;
    public Integer badgeMaxCharacterCount;
    public Integer badgeMinWidth;
    public Boolean visible;

    public Locale locale;
    public Boolean autoResize;

    /**
     * Sets the starting state for a new badge: alpha is 255, the three size fields are -2 instead
     * of Java's 0, and visible is TRUE. Every other field stays null or 0.
     */
    public BadgeSavedState () {
        this.alpha = 255;
        this.badgeWidth = -2;
        this.badgeHeight = -2;
        this.badgeHeightWithText = -2;
        this.visible = Boolean.TRUE;
    }

    // Leaves every field at its Java default.
    public BadgeSavedState (int i) {
    }

    public static final Creator<BadgeSavedState> CREATOR = new SavedStateCreator(3);

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * A Parcel stores no field names, so values are read back purely by position. Adding, removing
     * or reordering any write here shifts every later value.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(this.number);
        dest.writeSerializable(this.backgroundColor);
        dest.writeSerializable(this.badgeTextColor);
        dest.writeSerializable(this.borderColor);
        dest.writeSerializable(this.horizontalOffset);
        dest.writeSerializable(this.verticalOffset);
        dest.writeSerializable(this.horizontalOffsetWithText);
        dest.writeSerializable(this.verticalOffsetWithText);
        dest.writeInt(this.alpha);
        dest.writeString(this.badgeText);
        dest.writeInt(this.badgeWidth);
        dest.writeInt(this.badgeHeight);
        dest.writeInt(this.badgeHeightWithText);
        // Each description is written as its plain toString() text, so any styling spans are
        // dropped, and null is written as a null string.
        CharSequence charSequence = this.contentDescription;
        dest.writeString(charSequence != null ? charSequence.toString() : null);
        charSequence = this.contentDescriptionWithNumber;
        dest.writeString(charSequence != null ? charSequence.toString() : null);
        dest.writeInt(this.contentDescriptionNumber);
        dest.writeInt(this.contentDescriptionQuantityStrings);
        // Boxed Integers, Boolean and Locale go through writeSerializable, which also accepts
        // null, unlike the writeInt calls used for the primitive fields.
        dest.writeSerializable(this.badgeRadius);
        dest.writeSerializable(this.badgeGravity);
        dest.writeSerializable(this.badgeSavedWidth);
        dest.writeSerializable(this.badgeSavedHeight);
        dest.writeSerializable(this.badgePadding);
        dest.writeSerializable(this.badgeStroke);
        dest.writeSerializable(this.badgeShadow);
        dest.writeSerializable(this.badgeMinHeight);
        dest.writeSerializable(this.badgeMaxCharacterCount);
        dest.writeSerializable(this.badgeMinWidth);
        dest.writeSerializable(this.visible);
        dest.writeSerializable(this.locale);
        dest.writeSerializable(this.autoResize);
    }
}
