/*
 * Handles two flows for EmailVerificationFragment, and caseIndex picks which one an instance
 * serves: 0 takes AuthState values, and any other index takes VerificationResult values. Auth
 * states drive the fragment's loading indicator. A session leads to navigation into the
 * authenticated area, and an error leads to a toast. Verification results toggle the binding's
 * save button and show the messages carried by sent and error results. Both branches return Unit
 * directly, so emit never suspends, and the fragment, its binding and its context are read again
 * for every value.
 */
package elnevex;

import app.databinding.ContactFormBindingBase;
import app.state.AuthError;
import app.state.AuthSession;
import app.state.AuthSignedOut;
import app.state.AuthState;
import app.state.VerificationChecking;
import app.state.VerificationError;
import app.state.VerificationIdle;
import app.state.VerificationResult;
import app.state.VerificationSent;
import app.subscription.ApiHelper;

import android.content.Context;

import com.evmerix.app.R;
import com.evmerix.app.ui.signup.EmailVerificationFragment;

public final class EmailVerificationCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final /* synthetic */ EmailVerificationFragment fragment;
    /**
     * Fixed at construction. 0 selects the auth-state branch in emit, and every other value
     * selects the verification-result branch.
     */
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ EmailVerificationCollector(EmailVerificationFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit empty = kotlin.Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        EmailVerificationFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                AuthState authState = (AuthState) value;
                // AuthSignedOut is the one state that turns loading on; it changes nothing else.
                if (!(authState instanceof AuthSignedOut)) {
                    if (authState instanceof AuthSession) {
                        fragment.setLoadingState(false);
                        // Any AuthSession, whatever it holds, clears loading before navigating
                        // away.
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_signUpFragment_to_authenticatedNavigation, null, null, null);
                    } else {
                        // Every remaining state, including unrecognised ones, stops loading. Only
                        // an AuthError whose message is non-null also clears the fields and may
                        // show a toast.
                        boolean isError = authState instanceof AuthError;
                        fragment.setLoadingState(false);
                        String message;
                        if (isError && (message = ((AuthError) authState).message) != null) {
                            // A wrong code empties the six fields for the next try.
                            fragment.clearOtpFields();
                            // getContext() is null when the fragment is detached; the toast is then
                            // skipped.
                            Context context = fragment.getContext();
                            if (context != null) {
                                ApiHelper.showToast(context, message);
                            }
                        }
                    }
                } else {
                    fragment.setLoadingState(true);
                }
                return empty;
            default:
                // The cast is unchecked, so an instance with a non-zero index must only collect a
                // VerificationResult flow, or emit throws ClassCastException.
                VerificationResult verificationResult = (VerificationResult) value;
                // While a check is pending the button is disabled, so a second request cannot
                // start from it.
                if (verificationResult instanceof VerificationChecking) {
                    ContactFormBindingBase contactFormBindingBase = fragment.binding;
                    contactFormBindingBase.saveButton.setEnabled(false);
                } else if (verificationResult instanceof VerificationSent) {
                    ContactFormBindingBase contactFormBindingBase2 = fragment.binding;
                    contactFormBindingBase2.saveButton.setEnabled(true);
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        ApiHelper.showToast(context2, ((VerificationSent) verificationResult).message);
                    }
                    ContactFormBindingBase contactFormBindingBase3 = fragment.binding;
                    contactFormBindingBase3.saveButton.setEnabled(false);
                    // The button is left disabled after the toast while ResendOtpCountdown runs in
                    // the scope from fragment.getViewLifecycleOwner().
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ResendOtpCountdown(fragment).invoke(cont));
                } else if (verificationResult instanceof VerificationError) {
                    // An error makes the button usable again so the user can retry, then shows the
                    // error's message if the fragment still has a context.
                    ContactFormBindingBase contactFormBindingBase4 = fragment.binding;
                    contactFormBindingBase4.saveButton.setEnabled(true);
                    Context context3 = fragment.getContext();
                    if (context3 != null) {
                        ApiHelper.showToast(context3, ((VerificationError) verificationResult).message);
                    }
                } else if (verificationResult instanceof VerificationIdle) {
                    // Idle only restores the button. A result of any other type leaves the UI as
                    // it is.
                    ContactFormBindingBase contactFormBindingBase5 = fragment.binding;
                    contactFormBindingBase5.saveButton.setEnabled(true);
                }
                return empty;
        }
    }
}
