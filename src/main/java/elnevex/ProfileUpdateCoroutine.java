/*
 * Saves the name and phone entered on PersonalInfoFragment. It reads AuthViewModel's pending
 * state, awaits UserViewModel.updateProfile, then shows the success animation and starts clearing
 * that state in AuthViewModel's scope. label records whether the coroutine is starting (0) or
 * resuming after updateProfile suspended (1). Failures other than cancellation are logged and
 * shown in a toast.
 */
package elnevex;

import android.content.Context;

import app.subscription.ApiHelper;
import app.viewmodels.coroutines.ClearTempPasswordActionKt;

import com.evmerix.app.ui.signup.PersonalInfoFragment;
import com.evmerix.app.viewmodels.AuthViewModel;
import com.evmerix.app.viewmodels.UserViewModel;

import timber.log.Timber;

public final class ProfileUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ PersonalInfoFragment fragment;
    public final /* synthetic */ String fullName;
    public final /* synthetic */ String phoneNumber;
    public final /* synthetic */ String userId;
    public int label;

    public ProfileUpdateCoroutine(PersonalInfoFragment fragment, String str, String str2, String str3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.fullName = str;
        this.phoneNumber = str2;
        this.userId = str3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.phoneNumber;
        String str2 = this.userId;
        return new ProfileUpdateCoroutine(this.fragment, this.fullName, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PersonalInfoFragment fragment = this.fragment;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        try {
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(obj);
                    // The account update takes the temporary password kept since sign-up.
                    String tempPassword = (String) fragment.getViewModel().get_pendingState$evmerix_app().getValue();
                    this.label = 1;
                    // A missing pending value is passed as an empty string. If updateProfile
                    // suspends, the marker is returned and invokeSuspend runs again with label 1
                    // once it completes.
                    if (fragment.getUserViewModel().updateProfile(fullName, phoneNumber, tempPassword != null ? tempPassword : "", this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                case 1:
                    // On resume, obj holds the update's outcome, and a failure is thrown here into
                    // the catch below.
                    kotlin.ResultKt.throwOnFailure(obj);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Reached only when the update completed normally, whether directly or after resuming.
            fragment.showSuccessAnimation();
            AuthViewModel authViewModel = fragment.getViewModel();
            authViewModel.getClass();
            Timber.Forest forest = Timber.Forest;
            forest.d("Starting clear after update timer", new Object[0]);
            // Launched in the ViewModel's scope and not awaited, so clearing continues after this
            // coroutine ends.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(authViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ClearTempPasswordActionKt.clearTempPassword(authViewModel, cont));
        } catch (java.util.concurrent.CancellationException e6) {
            // Cancellation is rethrown so the enclosing job still sees it; the general catch below
            // would otherwise absorb it.
            throw e6;
        } catch (Exception e7) {
            Timber.Forest.e(e7, "Failed to update profile");
            Context context = fragment.getContext();
            if (context != null) {
                // The exception's own text is shown; a null message appears as "null".
                ApiHelper.showToast(context, "Error updating profile: " + e7.getMessage());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
