package app.backend;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loader run by ServiceHub.getValue on a cache miss: fetches the key of type through ApiKeyFetcher,
 * which also puts it in the hub's cache.
 */
public final class ServiceValueLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ServiceHub hub;
    public final ServiceType type;

    public ServiceValueLoader(ServiceHub hub, ServiceType type, Continuation continuation) {
        super(2, continuation);
        this.hub = hub;
        this.type = type;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ServiceValueLoader(this.hub, this.type, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ServiceValueLoader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // Either the key or COROUTINE_SUSPENDED; on resumption case 1 returns the key.
                return new ApiKeyFetcher(this.hub, this.type).fetch(this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
