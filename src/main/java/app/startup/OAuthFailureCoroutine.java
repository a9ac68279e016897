package app.startup;

import app.continuation.SuspendContinuation;
import app.function.TwoArgFunction;
import app.lambda.ContinuationImpl2;
import app.navigation.RouteController;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;
import app.subscription.ApiHelper;

import com.evmerix.app.ui.activity.MainActivity;

/**
 * On OAuth failure, shows a toast and then navigates to a fixed destination.
 */
public final class OAuthFailureCoroutine extends ContinuationImpl2 implements TwoArgFunction {
    public final MainActivity activity;

    public OAuthFailureCoroutine(MainActivity mainActivity, SuspendContinuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new OAuthFailureCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OAuthFailureCoroutine) create(obj, (SuspendContinuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinIntrinsics.throwOnFailure(obj);
        final MainActivity mainActivity = this.activity;
        // The toast is shown before navController is checked. If navController is uninitialized,
        // the toast still appears and the navigation then throws.
        ApiHelper.showToast(mainActivity, "OAuth processing failed");
        RouteController navController = mainActivity.navController;
        if (navController == null) {
            KotlinIntrinsics.throwUninitializedProperty("navController");
            throw null;
        }
        navController.navigate(2131361897, null, null, null);
        return KotlinUnit.INSTANCE;
    }
}
