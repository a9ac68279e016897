/*
 * Coroutine body run when connectivity returns. It rethrows any failure it was resumed with, calls
 * the activity to hide the no-internet snackbar and finishes with Unit without suspending. invoke
 * builds a fresh instance per call through create, so one object can be launched many times.
 */
package app.startup;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.evmerix.app.ui.activity.MainActivity;

/**
 * Back online: hides the offline UI on the main activity.
 */
public final class ActivateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ActivateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Back online: the no-internet snackbar goes away.
        this.activity.hideNoInternetSnackbar();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never used.
        return ((ActivateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
