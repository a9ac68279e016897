package elnevex;

import android.content.Context;

import app.subscription.ApiHelper;
import app.viewmodels.coroutines.ClearTempPasswordAction;

import com.evmerix.app.ui.signup.PersonalInfoFragment;
import com.evmerix.app.viewmodels.AuthViewModel;
import com.evmerix.app.viewmodels.UserViewModel;

import timber.log.Timber;

/**
 * Saves the name and phone for userId, shows the success animation, then schedules clearing of the
 * temporary password.
 */
public final class ProfileUpdateCoroutine extends r6.i_2 implements x6.e_2 {
    public final /* synthetic */ PersonalInfoFragment fragment;
    public final /* synthetic */ String fullName;
    public final /* synthetic */ String phoneNumber;
    public final /* synthetic */ String userId;

    public ProfileUpdateCoroutine(PersonalInfoFragment fragment, String str, String str2, String str3, p6.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.fullName = str;
        this.phoneNumber = str2;
        this.userId = str3;
    }

    @Override
    public final p6.e_2 create(Object obj, p6.e_2 continuation) {
        String str = this.phoneNumber;
        String str2 = this.userId;
        // The captured values are copied into the new instance; the obj argument is not used.
        return new ProfileUpdateCoroutine(this.fragment, this.fullName, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileUpdateCoroutine) create((H6.D_2) obj, (p6.e_2) obj2)).invokeSuspend(l6.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PersonalInfoFragment fragment = this.fragment;
        q6.a_2 coroutineSingletons = q6.a_2.COROUTINE_SUSPENDED;
        l6.l_2.B(obj);
        try {
            int i6 = PersonalInfoFragment.DEFAULT_FLAGS;
            ((UserViewModel) fragment.userViewModel.getValue()).updateProfile(fullName, phoneNumber, userId);
            // Runs only if updateProfile returned without throwing. A failure skips both the
            // animation and the clear step.
            PersonalInfoFragment.showSuccessAnimation(fragment);
            AuthViewModel authViewModel = (AuthViewModel) fragment.viewModel.getValue();
            authViewModel.getClass();
            Timber.Forest forest = Timber.Forest;
            forest.d("Starting clear after update timer", new Object[0]);
            // Clearing is launched in the view model's scope, and this coroutine does not wait for
            // it.
            r6.f_2.t(p6.h_2.O(authViewModel), null, null, new ClearTempPasswordAction(authViewModel, null), 3);
        } catch (Exception e7) {
            Timber.Forest.e(e7, "Failed to update profile");
            Context context = fragment.k();
            if (context != null) {
                // The exception message is added to the toast verbatim; a null message shows as
                // "null".
                ApiHelper.showToast(context, "Error updating profile: " + e7.getMessage());
            }
        }
        return l6.x_2.a;
    }
}
