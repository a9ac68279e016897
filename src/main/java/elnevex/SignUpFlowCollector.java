/*
 * Collects two flows for SignUpFragment, chosen by caseIndex. With 0 it follows AuthState:
 * signed-out turns loading on, AuthRegistered stops loading and navigates to verification, and any
 * other state stops loading and may show an error toast. Any other index receives a String and
 * shows it as a toast, using the same filter. Both branches return Unit without suspending.
 */
package elnevex;

import android.content.Context;

import app.state.AuthError;
import app.state.AuthRegistered;
import app.state.AuthSignedOut;
import app.state.AuthState;
import app.subscription.ApiHelper;

import com.evmerix.app.R;
import com.evmerix.app.ui.signup.SignUpFragment;

public final class SignUpFlowCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final /* synthetic */ SignUpFragment fragment;
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ SignUpFlowCollector(SignUpFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit empty = kotlin.Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        SignUpFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                AuthState authState = (AuthState) value;
                if (!(authState instanceof AuthSignedOut)) {
                    if (authState instanceof AuthRegistered) {
                        fragment.setLoading(false);
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_signUpFragment_to_verificationNavigation, null, null, null);
                    } else {
                        boolean isError = authState instanceof AuthError;
                        fragment.setLoading(false);
                        String message;
                        // Messages that contain "missing scope" or "null" (case-sensitive) are not
                        // shown, so "Request failed: null" stays silent while "Invalid email" is
                        // shown.
                        if (isError && (message = ((AuthError) authState).message) != null && !kotlin.text.StringsKt.contains(message, "missing scope", false) && !kotlin.text.StringsKt.contains(message, "null", false)) {
                            Context context = fragment.getContext();
                            if (context != null) {
                                ApiHelper.showToast(context, message);
                            }
                        }
                    }
                } else {
                    fragment.setLoading(true);
                }
                return empty;
            default:
                String userId = (String) value;
                // A null value is ignored, and any text containing "null" is suppressed, as in the
                // auth branch.
                if (userId != null && !kotlin.text.StringsKt.contains(userId, "null", false)) {
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        ApiHelper.showToast(context2, userId);
                    }
                }
                return empty;
        }
    }
}
