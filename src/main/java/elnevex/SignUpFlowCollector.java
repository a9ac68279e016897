package elnevex;

import android.content.Context;

import app.state.AuthError;
import app.state.AuthRegistered;
import app.state.AuthSignedOut;
import app.state.AuthState;
import app.subscription.ApiHelper;

import com.evmerix.app.R;
import com.evmerix.app.ui.signup.SignUpFragment;

/**
 * caseIndex 0 reacts to AuthState, any other index shows values of a String flow as toasts.
 */
public final class SignUpFlowCollector implements K6.i_2 {
    public final /* synthetic */ SignUpFragment fragment;
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ SignUpFlowCollector(SignUpFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, p6.e_2 continuation) {
        l6.x_2 empty = l6.x_2.a;
        int caseIndex = this.caseIndex;
        SignUpFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                AuthState authState = (AuthState) value;
                if (!(authState instanceof AuthSignedOut)) {
                    if (authState instanceof AuthRegistered) {
                        SignUpFragment.setLoadingState(fragment, false);
                        // A registered account moves to the verification graph.
                        i6.a_2.u(fragment).l(R.id.action_signUpFragment_to_verificationNavigation, null, null, null);
                    } else {
                        boolean isError = authState instanceof AuthError;
                        SignUpFragment.setLoadingState(fragment, false);
                        String message;
                        // An error shows only if its message is non-null and contains neither
                        // "missing scope" nor "null".
                        if (isError && (message = ((AuthError) authState).message) != null && !F6.o_2.Z0(message, "missing scope", false) && !F6.o_2.Z0(message, "null", false)) {
                            Context context = fragment.k();
                            if (context != null) {
                                ApiHelper.showToast(context, message);
                            }
                        }
                    }
                } else {
                    SignUpFragment.setLoadingState(fragment, true);
                }
                return empty;
            default:
                String userId = (String) value;
                // Null values and any value containing "null" are dropped; others are shown
                // verbatim.
                if (userId != null && !F6.o_2.Z0(userId, "null", false)) {
                    Context context2 = fragment.k();
                    if (context2 != null) {
                        ApiHelper.showToast(context2, userId);
                    }
                }
                return empty;
        }
    }
}
