package app.backend;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogImageCostContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public LogImageCostContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED must be returned as is and never wrapped, or the caller would take
        // the marker for a finished value.
        Object value = this.repository.logImageCost(null, 0.0D, this);
        // A finished call is handed back wrapped in a Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : boxResult(value);
    }

    /** Result.box-impl, the boxing Kotlin uses here, has a name Java source cannot call. */
    private static Object boxResult(Object value) {
        try {
            return Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
