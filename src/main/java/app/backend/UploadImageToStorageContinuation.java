/*
 * Resumption state for AppwriteRepository.uploadImageToStorage: on resume it records the result,
 * sets the sign bit of label and calls the method again with nine null or zero arguments and
 * itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadImageToStorageContinuation extends ContinuationImpl {
    /**
     * L$0 to L$8 and I$0 span repository, String, Double and Integer types plus an int, and this
     * class never assigns any of them.
     */
    public AppwriteRepository L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public Double L$5;
    public Double L$6;
    public Integer L$7;
    public String L$8;
    public int I$0;
    public Object result;
    public int label;
    public final AppwriteRepository repository;

    public UploadImageToStorageContinuation(AppwriteRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadImageToStorage(null, null, 0, null, null, null, null, null, null, this);
    }
}
