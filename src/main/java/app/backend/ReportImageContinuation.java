/*
 * Continuation for AppwriteRepository.reportImage that keeps the resumed result, flags label and
 * calls reportImage again with null, null, 0, null and itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportImageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public ReportImageContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result may hold a value or a failure from the suspended step.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.reportImage(null, null, 0, null, this);
    }
}
