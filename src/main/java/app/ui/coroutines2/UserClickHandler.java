/*
 * Click listener for the edit-profile screen whose kind picks the action: kind 0 launches the
 * fragment's document launcher with the media-read permission for the running SDK, and any other
 * kind validates the form and submits it to updateUserInfo. After validation it also swaps in a
 * fresh PhoneNumberFormatWatcher on the phone field and makes sure that field starts with a plus.
 * The watcher it added is kept in phoneWatcher so the next click can remove it.
 */
package app.ui.coroutines2;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.view.View;

import com.evmerix.app.ui.fragments.user.EditUserInfoFragment;

import app.databinding.ProfileEditBindingBase;
import app.subscription.ApiHelper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import app.viewmodels.coroutines.ProfileStateFlowsKt;

import java.util.regex.Pattern;

public final class UserClickHandler implements View.OnClickListener {
    public final int kind;
    public final EditUserInfoFragment fragment;
    /**
     * Last watcher this handler attached; null until the first click with a non-zero kind.
     */
    private PhoneNumberFormatWatcher phoneWatcher;

    public UserClickHandler(EditUserInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // API 34 and up use the partial media-access permission, 33 uses
                // READ_MEDIA_IMAGES, and older releases use READ_EXTERNAL_STORAGE; the launcher
                // receives a one-element array.
                String[] permission = {Build.VERSION.SDK_INT >= 34 ? "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" : Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"};
                this.fragment.getDocumentLauncher().launch(permission);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ProfileEditBindingBase binding = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                com.google.android.material.textfield.TextInputEditText titleTextInput = binding.titleInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleTextInput, "binding.fullNameEntry");
                binding = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                com.google.android.material.textfield.TextInputEditText emailTextInput = binding.emailInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emailTextInput, "binding.phoneNumberEntry");
                binding = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                com.google.android.material.textfield.TextInputEditText nameTextInput = binding.nameInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameTextInput, "binding.passwordEntry");
                // The name comes from titleInput and is trimmed, the phone from emailInput has all
                // whitespace removed, and the password from nameInput is used exactly as typed.
                String fullName = kotlin.text.StringsKt.trim((CharSequence) titleTextInput.getText().toString()).toString();
                String phoneNumber = emailTextInput.getText().toString();
                Pattern pattern = Pattern.compile("\\s");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumber, "input");
                phoneNumber = pattern.matcher(phoneNumber).replaceAll("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(phoneNumber, "replaceAll(...)");
                String password = nameTextInput.getText().toString();
                Context context = null;
                Context context1 = null;

                // This stops only when both are empty, so a name with no phone or a phone with no
                // name goes on to validation; a phone of just "+" counts as empty here because its
                // length is 1.
                if (fullName.length() <= 0 && phoneNumber.length() <= 1) {
                    context = this.fragment.getContext();
                    if (context != null) {
                        ApiHelper.showToast(context, "Please fill the missing information");
                    }
                } else {
                    boolean isValid = false;

                    try {
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                        // parse with no default region throws unless the number starts with a
                        // plus, and the catch then leaves isValid false. The 16-character cap
                        // counts the plus, so "+16502530000" (12 characters) passes the cap if
                        // libphonenumber accepts the number.
                        if (phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, null)) && phoneNumber.length() <= 16) {
                            isValid = true;
                        }
                    } catch (Exception e) {
                        isValid = false;
                    }

                    if (isValid) {
                        // A valid phone number can only be changed together with the password
                        if (password.length() > 0) {
                            ProfileStateFlowsKt.updateUserInfo(this.fragment.getUserViewModel(), fullName, phoneNumber, password);
                            this.fragment.showLoadingState();
                        } else {
                            context1 = this.fragment.getContext();
                            if (context1 != null) {
                                ApiHelper.showToast(context1, "Unable to update phone number at this time");
                            }
                        }
                    } else if (phoneNumber.length() <= 1) {
                        ProfileStateFlowsKt.updateUserInfo(this.fragment.getUserViewModel(), fullName, phoneNumber, password);
                        this.fragment.showLoadingState();
                    } else {
                        context1 = this.fragment.getContext();
                        if (context1 != null) {
                            // Example: phone "12345" with a password gives the invalid-number
                            // message, while the same phone with an empty password asks for the
                            // password instead.
                            ApiHelper.showToast(context1, password.length() != 0 ? "Please enter a valid phone number" : "Password is required to update the phone number");
                        }
                    }
                }

                // This runs after every branch above, whether or not anything was submitted, and
                // each time it replaces the watcher it added earlier to the phone field.
                ProfileEditBindingBase binding2 = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                // Removing the earlier watcher first keeps repeated clicks from stacking several
                // formatters on the same field.
                if (this.phoneWatcher != null) {
                    binding2.emailInput.removeTextChangedListener(this.phoneWatcher);
                }
                PhoneNumberFormatWatcher watcher = new PhoneNumberFormatWatcher(0);
                this.phoneWatcher = watcher;
                binding2.emailInput.addTextChangedListener(watcher);

                binding2 = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                // This insert happens after the new watcher is attached, so the watcher sees it
                // and reformats the whole field.
                if (!kotlin.text.StringsKt.startsWith(String.valueOf(binding2.emailInput.getText()), "+", false)) {
                    binding2 = this.fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    Editable text = binding2.emailInput.getText();
                    if (text != null) {
                        text.insert(0, "+");
                    }
                }
        }
    }
}
