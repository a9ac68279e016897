/*
 * Suspend lambda that echoes a Boolean: each invoke makes a fresh instance via create, so each
 * call gets its own flag, then invokeSuspend returns the stored flag without suspending.
 */
package app.backend;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagPassThroughLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public FlagPassThroughLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlagPassThroughLambda lambda = new FlagPassThroughLambda(2, continuation);
        lambda.flag = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FlagPassThroughLambda) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here; otherwise the stored flag is returned, boxed as a
        // Boolean.
        ResultKt.throwOnFailure(result);
        return flag;
    }
}
