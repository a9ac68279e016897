/*
 * Collects two flows for PersonalInfoFragment, chosen by caseIndex. With 0, each AuthSession's
 * user id is copied into fragment.userId, which the avatar upload and the profile update later
 * read; other auth states keep the last id. With any other index a String is received and nothing
 * is changed on the fragment. Every emit returns Unit without suspending.
 */
package elnevex;

import app.state.AuthSession;
import app.state.AuthState;

import com.evmerix.app.ui.signup.PersonalInfoFragment;

public final class PersonalInfoFlowCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final /* synthetic */ PersonalInfoFragment fragment;
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ PersonalInfoFlowCollector(PersonalInfoFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit empty = kotlin.Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                AuthState authState = (AuthState) value;
                if (authState instanceof AuthSession) {
                    this.fragment.userId = ((AuthSession) authState).session.getUserId();
                }
                break;
            default:
                if (((String) value) != null) {
                    this.fragment.getClass();
                    break;
                }
                break;
        }
        return empty;
    }
}
