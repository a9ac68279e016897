package app.startup;

import app.continuation.SuspendContinuation;
import app.function.TwoArgFunction;
import app.lambda.ContinuationImpl2;
import app.navigation.RouteController;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;

import com.evmerix.app.ui.activity.MainActivity;

/**
 * Navigates to one fixed destination with no arguments or options.
 */
public final class NavigateCoroutine extends ContinuationImpl2 implements TwoArgFunction {
    public final MainActivity activity;

    public NavigateCoroutine(MainActivity mainActivity, SuspendContinuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new NavigateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateCoroutine) create(obj, (SuspendContinuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RouteController navController;
        // A failed result is rethrown before navigating, so failure never triggers the navigation.
        KotlinIntrinsics.throwOnFailure(obj);
        navController = this.activity.navController;
        // navController is read as an uninitialized property. This throws if it runs before the
        // activity sets up navigation.
        if (navController == null) {
            KotlinIntrinsics.throwUninitializedProperty("navController");
            throw null;
        }
        navController.navigate(2131361896, null, null, null);
        return KotlinUnit.INSTANCE;
    }
}
