package app.auth2;

import host.HostActivity;

import android.view.View;

import app.viewmodels.coroutines.OAuthLoginAction;

import com.evmerix.app.R;
import com.evmerix.app.ui.login.WelcomeScreenFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import nav.NavHelper;

import io.appwrite.enums.OAuthProvider;

import runtime.KotlinIntrinsics;

import coroutines.CloseableUtils;

import coroutinesupport.CoroutineLauncher;

/**
 * Dispatches welcome-screen clicks by action. 0 opens sign-up, 1 starts Google OAuth login, and
 * any other value opens sign-in.
 */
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
                int stateVersion = WelcomeScreenFragment.stateVersion;
                WelcomeScreenFragment fragment = this.fragment;
                KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
                NavHelper.findNavController(fragment).navigate(R.id.signUpFragment2, null, null, null);
                break;
            case 1:
                //google
                int stateVersion2 = WelcomeScreenFragment.stateVersion;
                WelcomeScreenFragment fragment2 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter(fragment2, "this$0");
                AuthViewModel viewModel = (AuthViewModel) fragment2.viewModel.getValue();
                // requireActivity throws if the fragment is not attached to an activity.
                HostActivity activity = fragment2.requireActivity();
                OAuthProvider provider = OAuthProvider.GOOGLE;
                viewModel.getClass();
                KotlinIntrinsics.checkNotNullParameter(provider, "oAuthProvider");
                // Launched in the view model's scope, so the login is tied to the view model
                // rather than this fragment's view.
                CoroutineLauncher.launch(CloseableUtils.viewModelScope(viewModel), null, null, new OAuthLoginAction(viewModel, activity, provider, null), 3);
                break;
            default:
                // login
                int stateVersion3 = WelcomeScreenFragment.stateVersion;
                WelcomeScreenFragment fragment3 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter(fragment3, "this$0");
                NavHelper.findNavController(fragment3).navigate(R.id.signInFragment2, null, null, null);
                break;
        }
    }
}
