package elnevex;

import app.databinding.FormFieldsBindingBase;
import app.subscription.ApiHelper;
import app.viewmodels.coroutines.OAuthLoginAction;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.play_billing.J_2;
import com.evmerix.app.ui.signup.SignUpFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import io.appwrite.enums.OAuthProvider;

/**
 * caseIndex 0 starts email sign-up, 1 starts OAuth with the Google provider, 2 and any higher
 * index navigate to other destinations.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final /* synthetic */ SignUpFragment fragment;
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ SignUpClickListener(SignUpFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        SignUpFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                int i5 = SignUpFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                FormFieldsBindingBase formFieldsBindingBase = fragment.binding;
                // String.valueOf turns null field text into the string "null" instead of throwing.
                String email = String.valueOf(formFieldsBindingBase.firstInput.getText());
                FormFieldsBindingBase formFieldsBindingBase2 = fragment.binding;
                String password = String.valueOf(formFieldsBindingBase2.secondInput.getText());
                // The terms checkbox must be checked; otherwise a toast is shown and nothing is
                // launched.
                if (fragment.binding.checkBox.isChecked()) {
                    // The constructor takes password before email, so the argument order matters.
                    r6.f_2.t(J_2.f(fragment), null, null, new SetTempPasswordCoroutine(fragment, password, email, null), 3);
                    return;
                }
                Context context = fragment.k();
                if (context != null) {
                    ApiHelper.showToast(context, "You must agree to the terms and privacy policy to sign up.");
                    return;
                }
                return;
            case 1:
                int i7 = SignUpFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                AuthViewModel authViewModel = fragment.getAuthViewModel();
                C1.D_2 activity = fragment.R();
                OAuthProvider provider = OAuthProvider.GOOGLE;
                authViewModel.getClass();
                l6.l_2.k(provider, "oAuthProvider");
                // The OAuth flow is given the hosting activity from R().
                r6.f_2.t(p6.h_2.O(authViewModel), null, null, new OAuthLoginAction(authViewModel, activity, provider, null), 3);
                return;
            case 2:
                int i8 = SignUpFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                i6.a_2.u(fragment).l(2131361951, null, null, null);
                return;
            default:
                int i9 = SignUpFragment.DEFAULT_FLAGS;
                l6.l_2.k(fragment, "this$0");
                Bundle bundle = new Bundle();
                // The destination gets fromSignUp=true in its arguments; case 2 navigates with no
                // arguments.
                bundle.putBoolean("fromSignUp", true);
                i6.a_2.u(fragment).l(2131361952, bundle, null, null);
                return;
        }
    }
}
