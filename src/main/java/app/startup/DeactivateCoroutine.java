/*
 * Coroutine body run when connectivity is lost. It rethrows any failure it was resumed with, then
 * asks the activity to show its custom snackbar with a fixed message, and returns Unit without
 * suspending.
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
 * Offline: shows the no-internet snackbar on the main activity.
 */
public final class DeactivateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DeactivateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed to the first resume is thrown here, before the snackbar call.
        ResultKt.throwOnFailure(obj);
        this.activity.showCustomNoInternetSnackbar("No internet connection");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeactivateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies only the activity into a new instance, so each launch runs with its own
        // continuation.
        return ((DeactivateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
