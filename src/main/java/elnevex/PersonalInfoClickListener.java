package elnevex;

import app.databinding.FormBindingBase;
import app.subscription.ApiHelper;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.play_billing.J_2;
import com.evmerix.app.R;
import com.evmerix.app.ui.signup.PersonalInfoFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import java.util.regex.Pattern;

/**
 * caseIndex 0 asks for gallery permission, 1 validates and saves name and phone, any other index
 * navigates onward.
 */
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
                int i5 = PersonalInfoFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                // API 33 and above use READ_MEDIA_IMAGES; older versions ask for
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    d.h_2 permissionLauncher = fragment.galleryPermissionLauncher;
                    String[] strArr = {"android.permission.READ_MEDIA_IMAGES"};
                    permissionLauncher.a(strArr);
                    return;
                }
                d.h_2 permissionLauncher2 = fragment.galleryPermissionLauncher;
                String[] strArr2 = {"android.permission.READ_EXTERNAL_STORAGE"};
                permissionLauncher2.a(strArr2);
                return;
            case 1:
                int i7 = PersonalInfoFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                FormBindingBase formBindingBase = fragment.binding;
                EditText editText = formBindingBase.fullNameEntry;
                l6.l_2.j(editText, "binding.fullNameEntry");
                FormBindingBase formBindingBase2 = fragment.binding;
                EditText editText2 = formBindingBase2.phoneNumberEntry;
                l6.l_2.j(editText2, "binding.phoneNumberEntry");
                // The name is trimmed; internal spaces are kept.
                String obj = F6.o_2.L1(editText.getText().toString()).toString();
                // All whitespace is removed from the phone number, e.g. "+1 555 123 4567" becomes
                // "+15551234567".
                Pattern compile = Pattern.compile("\\s");
                l6.l_2.j(compile, "compile(...)");
                String str = editText2.getText().toString();
                l6.l_2.k(str, "input");
                String obj2 = compile.matcher(str).replaceAll("");
                l6.l_2.j(obj2, "replaceAll(...)");
                // With an empty name or a phone shorter than two characters, the click does
                // nothing, with no message shown.
                if (obj.length() > 0 && obj2.length() > 1) {
                    boolean isValid;
                    try {
                        y5.c_2 phoneValidator = y5.c_2.e();
                        // The number must parse and validate and be at most 16 characters after
                        // stripping ("+15551234567" is 12). Any parse exception counts as invalid.
                        isValid = phoneValidator.l(phoneValidator.q(obj2)) && obj2.length() <= 16;
                    } catch (Exception e7) {
                        isValid = false;
                    }
                    if (!isValid) {
                        Context context = fragment.k();
                        if (context != null) {
                            ApiHelper.showToast(context, "Please enter a valid phone number");
                            return;
                        }
                        return;
                    }
                    String str2 = (String) ((AuthViewModel) fragment.viewModel.getValue()).session.userIdFlow.getValue();
                    // Without a non-empty user id from the session, nothing is saved and a toast
                    // explains it.
                    if (str2 != null && str2.length() != 0) {
                        r6.f_2.t(J_2.f(fragment.q()), null, null, new ProfileUpdateCoroutine(fragment, obj, obj2, str2, null), 3);
                        return;
                    }
                    Context context2 = fragment.k();
                    if (context2 != null) {
                        ApiHelper.showToast(context2, "Unable to update phone number at this time");
                        return;
                    }
                    return;
                }
                return;
            default:
                int i8 = PersonalInfoFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                i6.a_2.u(fragment).l(R.id.action_personalInfoFragment_to_subscriptionCheckingFragment, null, null, null);
                return;
        }
    }
}
