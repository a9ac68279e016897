package app.ui.coroutines;

import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment;

/**
 * Starting point for the detail screen's work: create keeps the incoming scope, and invokeSuspend
 * hands that scope to three lambdas.
 */
public final class DetailedDiscoverLaunchLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DetailedDiscoverImageFragment fragment;

    public DetailedDiscoverLaunchLambda(DetailedDiscoverImageFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DetailedDiscoverLaunchLambda detailedDiscoverLaunchLambda = new DetailedDiscoverLaunchLambda(this.fragment, continuation);
        detailedDiscoverLaunchLambda.scope = obj;
        return detailedDiscoverLaunchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailedDiscoverLaunchLambda) create((H6.D_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        H6.D_2 coroutineScope = (H6.D_2) this.scope;
        final DetailedDiscoverImageFragment detailedDiscoverImageFragment = this.fragment;
        // The launcher, launch continuation and storage collector are each given the same scope
        // and fragment, with a null continuation, in this order.
        r6.f_2.t(coroutineScope, null, null, new DetailedDiscoverLauncher(detailedDiscoverImageFragment, null), 3);
        r6.f_2.t(coroutineScope, null, null, new DiscoverImageLaunchContinuation(detailedDiscoverImageFragment, null), 3);
        r6.f_2.t(coroutineScope, null, null, new DiscoverImageStorageCollector(detailedDiscoverImageFragment, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
