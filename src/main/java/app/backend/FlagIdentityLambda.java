/*
 * A suspend lambda that hands back its Boolean argument: invoke builds a new instance through
 * create, which unboxes the argument into flag, then runs invokeSuspend with Unit, which returns
 * that flag at once.
 */
package app.backend;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagIdentityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public FlagIdentityLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlagIdentityLambda lambda = new FlagIdentityLambda(2, continuation);
        // A null argument makes this unboxing throw NullPointerException, and a non-Boolean throws
        // ClassCastException.
        lambda.flag = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FlagIdentityLambda) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return flag;
    }
}
