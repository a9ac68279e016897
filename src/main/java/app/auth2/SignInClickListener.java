/*
 * Handles two sign-in screen clicks with one class and picks the destination from the action code:
 * 0 opens forgot-password, and any other value opens sign-up.
 */
package app.auth2;

import android.view.View;

import com.evmerix.app.R;
import com.evmerix.app.ui.login.SignInFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SignInClickListener implements View.OnClickListener {
    public final int action;
    public final SignInFragment fragment;

    public SignInClickListener(SignInFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // forgot
                SignInFragment fragment = this.fragment;
                // If the fragment reference is null, this throws with the "this$0" label before
                // navigation is attempted.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(R.id.forgotPasswordFragment, null, null, null);
                break;
            // Every nonzero action, not only 1, leads to registration.
            default:
                // register
                SignInFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                NavHostFragment.findNavController(fragment2).navigate(R.id.signUpFragment, null, null, null);
                break;
        }
    }
}
