/*
 * Runs the paywall's offerings collector as a restartable suspend block with two resume states.
 * create binds a new instance to the same fragment, and invoke starts it with Unit as the first
 * result. invokeSuspend then calls PaywallStateCollector once, handing back the suspension marker
 * while it runs and Unit when it finishes or resumes.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by PaywallScopeLauncher: collects the offerings state (PaywallStateCollector →
 * PaywallEventCollector 0: spinner, error toast) until cancelled.
 */
public final class PaywallOfferingsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the collector starts and 1 once it has; any other value makes invokeSuspend throw.
     */
    public int label;
    public final PaywallDialogFragment fragment;

    public PaywallOfferingsJob(PaywallDialogFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaywallOfferingsJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PaywallOfferingsJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that a later resume lands in case 1 rather than starting
                // a second collector.
                this.label = 1;
                if (new PaywallStateCollector(this.fragment).invoke(this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
