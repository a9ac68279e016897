/*
 * Suspend lambda whose only effect is to make NetworkMonitor recompute its state through refresh;
 * it carries no data of its own.
 */
package app.subscription;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClearSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure result, so refresh runs only on success.
        ResultKt.throwOnFailure(obj);
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        NetworkMonitor.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but unused; a fresh instance runs with Unit.
        return ((ClearSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearSessionCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
