/*
 * Click handler for three controls of PersonalInfoFragment, with caseIndex choosing the action.
 * Index 0 asks galleryPermissionLauncher for the photo permission that fits the running API level.
 * Index 1 cleans and validates the name and phone entries, then starts ProfileUpdateCoroutine in
 * the view's lifecycle scope. Every other index navigates on to the subscription-checking screen.
 */
package elnevex;

import app.databinding.FormBindingBase;
import app.subscription.ApiHelper;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.evmerix.app.R;
import com.evmerix.app.ui.signup.PersonalInfoFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import java.util.regex.Pattern;

public final class PersonalInfoClickListener implements View.OnClickListener {
    public final /* synthetic */ PersonalInfoFragment fragment;
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ PersonalInfoClickListener(PersonalInfoFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        PersonalInfoFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // From API 33 on, photo access is requested as READ_MEDIA_IMAGES, and below that
                // as READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    androidx.activity.result.ActivityResultLauncher<String[]> permissionLauncher = fragment.galleryPermissionLauncher;
                    String[] strArr = {"android.permission.READ_MEDIA_IMAGES"};
                    permissionLauncher.launch(strArr);
                    return;
                }
                androidx.activity.result.ActivityResultLauncher<String[]> permissionLauncher2 = fragment.galleryPermissionLauncher;
                String[] strArr2 = {"android.permission.READ_EXTERNAL_STORAGE"};
                permissionLauncher2.launch(strArr2);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                FormBindingBase formBindingBase = fragment.binding;
                EditText editText = formBindingBase.firstInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.fullNameEntry");
                FormBindingBase formBindingBase2 = fragment.binding;
                EditText editText2 = formBindingBase2.secondInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText2, "binding.phoneNumberEntry");
                // The name is trimmed at both ends only, while the phone loses every whitespace
                // character, e.g. " +1 202 555 0123 " becomes "+12025550123".
                String obj = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                Pattern compile = Pattern.compile("\\s");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                String str = editText2.getText().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "input");
                String obj2 = compile.matcher(str).replaceAll("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "replaceAll(...)");
                // An empty name, or a phone of zero or one character, ends the click silently
                // without a toast.
                if (obj.length() > 0 && obj2.length() > 1) {
                    boolean isValid;
                    try {
                        com.google.i18n.phonenumbers.PhoneNumberUtil phoneValidator = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
                        // With a null region, parse accepts only international numbers that start
                        // with '+'; anything else throws and counts as invalid. The 16-character
                        // limit includes the '+'.
                        isValid = phoneValidator.isValidNumber(phoneValidator.parse(obj2, null)) && obj2.length() <= 16;
                    } catch (Exception e7) {
                        isValid = false;
                    }
                    if (!isValid) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            ApiHelper.showToast(context, "Please enter a valid phone number");
                            return;
                        }
                        return;
                    }
                    String str2 = fragment.userId;
                    // userId is filled in from the auth session. While it is null or empty the
                    // update is refused with a toast instead of being launched.
                    if (str2 != null && str2.length() != 0) {
                        // Launched in the view's lifecycle scope, so leaving the screen cancels a
                        // pending update.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileUpdateCoroutine(fragment, obj, obj2, str2, null));
                        return;
                    }
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        ApiHelper.showToast(context2, "Unable to update phone number at this time");
                        return;
                    }
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_personalInfoFragment_to_subscriptionCheckingFragment, null, null, null);
                return;
        }
    }
}
