/*
 * Reformats a phone-number field in place after each edit: it forces a leading plus, strips
 * everything but digits and plus signs, then lets libphonenumber rewrite the text in international
 * format, falling back to the stripped text when parsing fails. The isUpdating flag guards the
 * rewrite, because each insert or replace on the Editable calls afterTextChanged again on this
 * same watcher.
 */
package app.ui.coroutines2;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.regex.Pattern;

public final class PhoneNumberFormatWatcher implements TextWatcher {
    /**
     * Every value of kind takes the same path, both in the constructor and in afterTextChanged.
     */
    public final int kind;
    // Set while the text is being rewritten so the change does not re-trigger formatting
    public boolean isUpdating;
    public final PhoneNumberUtil phoneUtil;

    public PhoneNumberFormatWatcher(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.phoneUtil = PhoneNumberUtil.getInstance();
        } else {
            this.phoneUtil = PhoneNumberUtil.getInstance();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {}

    @Override
    public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            default:
                if (this.isUpdating) {
                    return;
                }

                this.isUpdating = true;
                // String.valueOf keeps a null editable from throwing here, and the insert is then
                // skipped.
                if (!kotlin.text.StringsKt.startsWith(String.valueOf(editable), "+", false) && editable != null) {
                    editable.insert(0, "+");
                }

                String cleanString = String.valueOf(editable);
                Pattern pattern = Pattern.compile("[^+\\d]");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                // Example: typed "(650) 253-0000" becomes "+(650) 253-0000" after the insert and
                // "+6502530000" after this replace.
                cleanString = pattern.matcher(cleanString).replaceAll("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cleanString, "replaceAll(...)");

                try {
                    // With a null default region, parse accepts only numbers written with a
                    // leading plus, which the insert above supplies; any parse failure lands in
                    // the catch.
                    String formattedNumber = this.phoneUtil.format(this.phoneUtil.parse(cleanString, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    if (editable != null) {
                        editable.replace(0, editable.length(), formattedNumber);
                    }
                } catch (Exception e) {
                    if (editable != null) {
                        // Even when the number cannot be formatted, the field is rewritten with
                        // the stripped text, so spaces, dashes and letters are dropped.
                        editable.replace(0, editable.length(), cleanString);
                    }
                }

                // Cleared after both edits, so the nested callbacks those edits trigger return at
                // the guard above.
                this.isUpdating = false;
                break;

            case 0:
                if (this.isUpdating) {
                    return;
                }

                this.isUpdating = true;
                if (!kotlin.text.StringsKt.startsWith(String.valueOf(editable), "+", false) && editable != null) {
                    editable.insert(0, "+");
                }

                cleanString = String.valueOf(editable);
                pattern = Pattern.compile("[^+\\d]");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                cleanString = pattern.matcher(cleanString).replaceAll("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cleanString, "replaceAll(...)");

                try {
                    String formattedNumber = this.phoneUtil.format(this.phoneUtil.parse(cleanString, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    if (editable != null) {
                        editable.replace(0, editable.length(), formattedNumber);
                    }
                } catch (Exception e) {
                    if (editable != null) {
                        editable.replace(0, editable.length(), cleanString);
                    }
                }

                this.isUpdating = false;
        }
    }
}
