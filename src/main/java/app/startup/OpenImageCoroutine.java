package app.startup;

import android.os.Bundle;

import app.continuation.SuspendContinuation;
import app.function.TwoArgFunction;
import app.lambda.ContinuationImpl2;
import app.navigation.RouteController;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;

import com.evmerix.app.ui.activity.MainActivity;

/**
 * Opens an image by id. It first navigates to one fixed destination, then to the image destination
 * with the id as an argument.
 */
public final class OpenImageCoroutine extends ContinuationImpl2 implements TwoArgFunction {
    public final MainActivity activity;
    public final String imageId;

    public OpenImageCoroutine(MainActivity mainActivity, String str, SuspendContinuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.imageId = str;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new OpenImageCoroutine(this.activity, this.imageId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenImageCoroutine) create(obj, (SuspendContinuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinIntrinsics.throwOnFailure(obj);
        Bundle bundle = new Bundle();
        // The key "imageId" must match the name the target destination reads its argument from.
        bundle.putString("imageId", this.imageId);
        MainActivity mainActivity = this.activity;
        RouteController navController = mainActivity.navController;
        if (navController == null) {
            KotlinIntrinsics.throwUninitializedProperty("navController");
            throw null;
        }
        // This navigation must run first, so the image screen is opened on top of that destination
        // rather than in its place.
        navController.navigate(2131362292, null, null, null);
        // navController is checked again, and the second navigation throws if it is uninitialized.
        RouteController navController2 = mainActivity.navController;
        if (navController2 == null) {
            KotlinIntrinsics.throwUninitializedProperty("navController");
            throw null;
        }
        navController2.navigate(2131362146, bundle, null, null);
        return KotlinUnit.INSTANCE;
    }
}
