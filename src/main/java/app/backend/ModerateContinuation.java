/*
 * Resumes ImageModerator.moderate: invokeSuspend saves the delivered result, sets the sign bit of
 * label and calls moderate on the moderator held in this$0, passing itself.
 */
package app.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModerateContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 are public slots that no code in this class assigns.
     */
    public ImageModerator L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ImageModerator this$0;

    public ModerateContinuation(ImageModerator moderator, Continuation continuation) {
        super(continuation);
        this.this$0 = moderator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moderate(null, this);
    }
}
