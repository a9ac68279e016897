/*
 * Coroutine body that, run with a scope, starts the detailed discover screen's work. create makes
 * a copy for a new continuation and stores its first argument in scope, which invokeSuspend reads
 * back as an H6.D_2. invokeSuspend then calls r6.f_2.t three times with that scope and a new block
 * bound to the same fragment: DetailedDiscoverLauncher, DiscoverImageLaunchContinuation and
 * DiscoverImageStorageCollector, in that order. It returns right after the third call.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment;

public final class DetailedDiscoverLaunchLambda extends r6.i_2 implements x6.e_2 {
    /**
     * Set only by create; invokeSuspend reads it, so it must be run through create or invoke, not
     * on the original instance.
     */
    public Object scope;
    public final DetailedDiscoverImageFragment fragment;

    public DetailedDiscoverLaunchLambda(DetailedDiscoverImageFragment fragment, p6.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final p6.e_2 create(Object obj, p6.e_2 continuation) {
        DetailedDiscoverLaunchLambda detailedDiscoverLaunchLambda = new DetailedDiscoverLaunchLambda(this.fragment, continuation);
        detailedDiscoverLaunchLambda.scope = obj;
        return detailedDiscoverLaunchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so repeated calls do not share scope.
        return ((DetailedDiscoverLaunchLambda) create((H6.D_2) obj, (p6.e_2) obj2)).invokeSuspend(l6.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q6.a_2 coroutineSingletons = q6.a_2.COROUTINE_SUSPENDED;
        l6.l_2.B(obj);
        H6.D_2 coroutineScope = (H6.D_2) this.scope;
        final DetailedDiscoverImageFragment detailedDiscoverImageFragment = this.fragment;
        r6.f_2.t(coroutineScope, null, null, new DetailedDiscoverLauncher(detailedDiscoverImageFragment, null), 3);
        r6.f_2.t(coroutineScope, null, null, new DiscoverImageLaunchContinuation(detailedDiscoverImageFragment, null), 3);
        r6.f_2.t(coroutineScope, null, null, new DiscoverImageStorageCollector(detailedDiscoverImageFragment, null), 3);
        return l6.x_2.a;
    }
}
