/*
 * Click handler for SignUpFragment's controls, with caseIndex choosing the action. Index 0 submits
 * email sign-up through SetTempPasswordCoroutine, but only with the terms box ticked. Index 1
 * starts Google OAuth login in AuthViewModel's scope. Index 2 and any higher index navigate to
 * other destinations, and the last of these passes a fromSignUp flag.
 */
package elnevex;

import app.databinding.FormFieldsBindingBase;
import app.subscription.ApiHelper;
import app.viewmodels.coroutines.OAuthLoginActionKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evmerix.app.ui.signup.SignUpFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import io.appwrite.enums.OAuthProvider;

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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                FormFieldsBindingBase formFieldsBindingBase = fragment.binding;
                // String.valueOf turns a null text into "null", so email and password are never
                // null; they are not trimmed or validated here.
                String email = String.valueOf(formFieldsBindingBase.firstInput.getText());
                FormFieldsBindingBase formFieldsBindingBase2 = fragment.binding;
                String password = String.valueOf(formFieldsBindingBase2.secondInput.getText());
                // Without the terms box ticked, nothing is launched and a toast gives the reason.
                if (fragment.binding.checkBox.isChecked()) {
                    // Uses the fragment's own lifecycle scope rather than its view's.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetTempPasswordCoroutine(fragment, password, email, null));
                    return;
                }
                Context context = fragment.getContext();
                if (context != null) {
                    ApiHelper.showToast(context, "You must agree to the terms and privacy policy to sign up.");
                    return;
                }
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                AuthViewModel authViewModel = fragment.getAuthViewModel();
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // the login launch is skipped in that case.
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                OAuthProvider provider = OAuthProvider.GOOGLE;
                authViewModel.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "oAuthProvider");
                // Launched in the ViewModel's scope and not awaited; the click returns
                // immediately.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(authViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> OAuthLoginActionKt.oauthLogin(authViewModel, activity, provider, cont));
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(2131361951, null, null, null);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                // The destination can read fromSignUp from its arguments to tell that it was
                // opened from this screen.
                bundle.putBoolean("fromSignUp", true);
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(2131361952, bundle, null, null);
                return;
        }
    }
}
