/*
 * Error handler for the explore-prompt flow, invoked with a collector, the thrown error and a
 * continuation. It logs the error and shows it on the fragment unless the error is a cancellation
 * or the fragment's view is gone.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.ExplorePromptFragment;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;

public final class ExplorePromptErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable throwable;
    public final ExplorePromptFragment this$0;

    public ExplorePromptErrorHandler(ExplorePromptFragment explorePromptFragment, Continuation $completion) {
        super(3, $completion);
        this.this$0 = explorePromptFragment;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // Each call builds a fresh instance, so the stored throwable belongs to that call only.
        ExplorePromptErrorHandler explorePromptErrorHandler = new ExplorePromptErrorHandler(this.this$0, (Continuation) continuation);
        explorePromptErrorHandler.throwable = (Throwable) th;
        Unit unit = Unit.INSTANCE;
        explorePromptErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable error = throwable;
        // Cancellation is ordinary coroutine shutdown, so it is neither logged nor shown.
        if (!(error instanceof CancellationException)) {
            Timber.Forest.e(error, "Error in prompt explore flow");
            ExplorePromptFragment fragment = this$0;
            // No error is shown once the fragment's view has been destroyed.
            if (!fragment.isViewDestroyed) {
                fragment.showError(error);
            }
        }
        return Unit.INSTANCE;
    }
}
