/*
 * Coroutine body that opens an image screen for imageId. It first navigates MainActivity's
 * navController to destination 2131362292, then to 2131362146 with a Bundle carrying the id under
 * "imageId". create keeps both the activity and the id, so each run builds a fresh instance with
 * the same arguments.
 */
package app.startup;

import android.os.Bundle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.evmerix.app.ui.activity.MainActivity;

public final class OpenImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Put into the Bundle unchanged, so a null id is stored as null under the key.
     */
    public final String imageId;

    public OpenImageCoroutine(MainActivity mainActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.imageId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenImageCoroutine(this.activity, this.imageId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenImageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bundle bundle = new Bundle();
        bundle.putString("imageId", this.imageId);
        MainActivity mainActivity = this.activity;
        NavController navController = mainActivity.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // The two navigations run back to back in this order. The first takes no arguments, and
        // only the second receives the bundle with the id.
        navController.navigate(2131362292, null, null, null);
        NavController navController2 = mainActivity.navController;
        if (navController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController2.navigate(2131362146, bundle, null, null);
        return Unit.INSTANCE;
    }
}
