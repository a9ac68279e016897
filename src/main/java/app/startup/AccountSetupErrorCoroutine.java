package app.startup;

import app.continuation.SuspendContinuation;
import app.function.TwoArgFunction;
import app.lambda.ContinuationImpl2;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;
import app.subscription.ApiHelper;

import com.evmerix.app.ui.activity.MainActivity;

/**
 * Shows a fixed account-setup error toast. It has no other side effect and does not navigate.
 */
public final class AccountSetupErrorCoroutine extends ContinuationImpl2 implements TwoArgFunction {
    public final MainActivity activity;

    public AccountSetupErrorCoroutine(MainActivity mainActivity, SuspendContinuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new AccountSetupErrorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountSetupErrorCoroutine) create(obj, (SuspendContinuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the toast is not shown in that case.
        KotlinIntrinsics.throwOnFailure(obj);
        ApiHelper.showToast(this.activity, "Error setting up user account");
        return KotlinUnit.INSTANCE;
    }
}
