/*
 * Coroutine body that navigates MainActivity's navController to destination id 2131361896 with no
 * arguments or options, then completes with Unit. create rebinds the same activity to a new
 * continuation, and invoke runs create followed by invokeSuspend.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.evmerix.app.ui.activity.MainActivity;

public final class NavigateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public NavigateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NavController navController;
        ResultKt.throwOnFailure(obj);
        navController = this.activity.navController;
        // navController is read when the coroutine runs, not when it is built. If the activity has
        // not set it yet, Kotlin's uninitialized-property exception is thrown and no navigation
        // happens.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.navigate(2131361896, null, null, null);
        return Unit.INSTANCE;
    }
}
