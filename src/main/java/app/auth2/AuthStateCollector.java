/*
 * Drives the sign-in fragment's UI from each emitted authentication state. emit casts the value to
 * AuthState, logs it, and branches by subtype: signed-out shows progress; a session plays a
 * success overlay animation, shows a toast and launches PostLoginSync; verification navigates to
 * the email verification screen; logged-out or registered hide progress; an error shows its
 * message. The collector reads the fragment's view binding directly, so states that touch the
 * binding must arrive while the fragment's view exists.
 */
package app.auth2;

import android.content.Context;

import app.databinding.SignInBinding;
import app.state.AuthError;
import app.state.AuthLoading;
import app.state.AuthLoggedOut;
import app.state.AuthRegistered;
import app.state.AuthRequiresVerification;
import app.state.AuthSession;
import app.state.AuthSignedOut;
import app.state.AuthState;
import app.subscription.ApiHelper;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.evmerix.app.R;
import com.evmerix.app.ui.login.SignInFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;


import timber.log.Timber;

public final class AuthStateCollector implements FlowCollector<Object> {
    public final SignInFragment fragment;

    public AuthStateCollector(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object state, Continuation continuation) {
        // Any value that is not an AuthState makes this cast throw ClassCastException.
        AuthState authState = (AuthState) state;
        Timber.Forest forest = Timber.Forest;
        forest.d("auth state: " + authState);
        // A loading state changes nothing, so the progress indicator keeps whatever state it
        // already had.
        if (authState instanceof AuthLoading) {
            // Do nothing
        } else {
            boolean signedOut = authState instanceof AuthSignedOut;
            SignInFragment fragment = this.fragment;
            if (signedOut) {
                fragment.showProgress(true);
            } else if (authState instanceof AuthSession) {
                fragment.showProgress(false);
                SignInBinding binding = fragment.binding;
                // checkNotNull throws if the binding has been cleared, so this branch needs the
                // fragment's view to still be alive.
                Intrinsics.checkNotNull(binding);
                binding.contentView.animate().alpha(0.3f).setDuration(300L).start();
                SignInBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // A visibility of 0 is View.VISIBLE.
                binding2.overlayView.setVisibility(0);
                SignInBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.successView.setVisibility(0);
                SignInBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                // Alpha starts at 0 so the next animation fades the success view in over 300 ms
                // while the content dims to 30% opacity.
                binding4.successView.setAlpha(0.0f);
                SignInBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.successView.animate().alpha(1.0f).setDuration(300L).start();
                Context context = fragment.getContext();
                // getContext returns null once the fragment is detached, and the toast is then
                // skipped.
                if (context != null) {
                    ApiHelper.showToast(context, "logged in successfully");
                }
                fragment.showProgress(true);
                // The job runs in the view lifecycle scope, so it is cancelled when the fragment's
                // view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostLoginSync(fragment));
            } else if (authState instanceof AuthRequiresVerification) {
                fragment.showProgress(false);
                NavHostFragment.findNavController(fragment).navigate(R.id.verifyEmailFragment, null, null, null);
            } else if (authState instanceof AuthLoggedOut ? true : authState instanceof AuthRegistered) {
                fragment.showProgress(false);
            } else if (authState instanceof AuthError) {
                fragment.showProgress(false);
                fragment.showErrorToast(((AuthError) authState).message);
            }
        }
        // The state is logged a second time, after the UI has been updated.
        forest.d("auth state: " + authState);
        // Returns Unit without suspending, so the flow moves straight on to the next state.
        return Unit.INSTANCE;
    }
}
