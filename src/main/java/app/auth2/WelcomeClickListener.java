/*
 * Dispatches the welcome screen's clicks by action code: 0 goes to sign-up, 1 starts Google OAuth
 * login, and any other value goes to sign-in. The OAuth path takes the fragment's AuthViewModel
 * and host activity and launches oauthLogin in the view model's scope. That coroutine therefore
 * outlives the fragment view, but it is cancelled when the view model is cleared.
 */
package app.auth2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import app.viewmodels.coroutines.OAuthLoginActionKt;

import com.evmerix.app.R;
import com.evmerix.app.ui.login.WelcomeScreenFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import androidx.navigation.fragment.NavHostFragment;

import io.appwrite.enums.OAuthProvider;

import kotlin.jvm.internal.Intrinsics;



public final class WelcomeClickListener implements View.OnClickListener {
    public final int action;
    public final WelcomeScreenFragment fragment;

    public WelcomeClickListener(WelcomeScreenFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // register
                WelcomeScreenFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(R.id.signUpFragment2, null, null, null);
                break;
            case 1:
                //google
                WelcomeScreenFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                AuthViewModel viewModel = fragment2.getViewModel();
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // a click after detach fails here.
                FragmentActivity activity = fragment2.requireActivity();
                OAuthProvider provider = OAuthProvider.GOOGLE;
                // The result is discarded; the call only dereferences the view model, so a null
                // one fails with NullPointerException before the launch.
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(provider, "oAuthProvider");
                // The lambda captures viewModel, activity and provider and passes the coroutine's
                // continuation on to oauthLogin; the scope argument is ignored.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OAuthLoginActionKt.oauthLogin(viewModel, activity, provider, cont));
                break;
            // Any action other than 0 or 1 navigates to sign-in.
            default:
                // login
                WelcomeScreenFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                NavHostFragment.findNavController(fragment3).navigate(R.id.signInFragment2, null, null, null);
                break;
        }
    }
}
