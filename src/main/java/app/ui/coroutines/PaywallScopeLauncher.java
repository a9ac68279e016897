package app.ui.coroutines;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import continuations.ContinuationImpl2;
import continuations.CoroutineLauncher;
import coroutine.Continuation;
import functions.SuspendFunction2;
import lang.KotlinIntrinsics;
import lang.KotlinUnit;
import scope.CoroutineScope;

public final class PaywallScopeLauncher extends ContinuationImpl2 implements SuspendFunction2 {
    public Object L$0;
    public final PaywallDialogFragment this$0;

    public PaywallScopeLauncher(PaywallDialogFragment paywallDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaywallScopeLauncher launcher = new PaywallScopeLauncher(this$0, continuation);
        launcher.L$0 = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PaywallScopeLauncher launcher = (PaywallScopeLauncher) create(obj, (Continuation) continuation);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinIntrinsics.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) L$0;
        PaywallDialogFragment fragment;
        CoroutineLauncher.launch(coroutineScope, null, null, new PaywallOfferingsJob(fragment = this$0, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new PaywallStatusJob(fragment, null), 3);
        return KotlinUnit.INSTANCE;
    }
}
