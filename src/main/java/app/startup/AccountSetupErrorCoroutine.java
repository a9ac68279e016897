/*
 * Coroutine body that, when run, shows the toast "Error setting up user account" on the given
 * MainActivity through ApiHelper.showToast and completes with Unit. create copies the activity
 * into a fresh instance for a new continuation, and invoke chains create with invokeSuspend, so
 * each launch shows the toast once.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.subscription.ApiHelper;

import com.evmerix.app.ui.activity.MainActivity;

public final class AccountSetupErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AccountSetupErrorCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountSetupErrorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountSetupErrorCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, so the toast only appears on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        ApiHelper.showToast(this.activity, "Error setting up user account");
        return Unit.INSTANCE;
    }
}
