/*
 * Coroutine body that shows the toast "OAuth processing failed" on MainActivity and then navigates
 * to destination id 2131361897. create copies the activity into a new instance for each
 * continuation, and invoke runs create followed by invokeSuspend once.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.subscription.ApiHelper;

import com.evmerix.app.ui.activity.MainActivity;

public final class OAuthFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public OAuthFailureCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OAuthFailureCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OAuthFailureCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final MainActivity mainActivity = this.activity;
        // The toast is shown before navController is checked, so it still appears even when a
        // missing controller then throws.
        ApiHelper.showToast(mainActivity, "OAuth processing failed");
        NavController navController = mainActivity.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.navigate(2131361897, null, null, null);
        return Unit.INSTANCE;
    }
}
