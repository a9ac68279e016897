/*
 * Suspend block started from the logout confirmation button. It turns on the fragment's progress
 * indicator and then launches the AuthViewModel's logout in the view model's own scope. The logout
 * therefore runs in that scope rather than in the fragment view's scope that started this block.
 * invokeSuspend returns right after the launch, without waiting for logout to finish and without
 * turning progress off.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.SettingsFragment;
import com.evmerix.app.viewmodels.AuthViewModel;
import app.viewmodels.coroutines.LogoutActionKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsLogoutLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment fragment;

    public SettingsLogoutLambda(SettingsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the copy only needs the fragment.
        return new SettingsLogoutLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsLogoutLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SettingsFragment settingsFragment = this.fragment;
        // Progress is shown before logout is launched, so it is visible while logout runs.
        settingsFragment.showProgress(true);
        AuthViewModel authViewModel = settingsFragment.getAuthViewModel();
        authViewModel.getClass();
        // Each run launches a new logout call on the view model.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(authViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LogoutActionKt.logout(authViewModel, cont));
        return Unit.INSTANCE;
    }
}
